/*
 * Holds the home card's answer: a code, a message and a DataEntity, each with a getter and setter
 * that copy nothing. It does not extend ApiResponse, so isSuccess is not available here.
 * IncreaseLimitEntity reuses this same shape.
 */
package com.platform.tuhuahua.bean;

/**
 * Response wrapper that keeps code and msg as strings, so any status check compares text, not
 * numbers.
 */
public class QueryNewTagEntity {

    public String code;
    public String msg;
    /**
     * Stays null when the response carries no data, so check it before calling its getters.
     */
    public DataEntity data;

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
