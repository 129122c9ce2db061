/*
 * Carries the outcome fields of one face-check order as plain Strings, readable through the public
 * fields or the matching accessors.
 */
package com.platform.tuhuahua.bean.request;

public class FaceAuthRequest {
    public String code;
    /**
     * isSuccess is a String, not a boolean, so any text is accepted and nothing is parsed here.
     * The similarity and liveRate scores are handled the same way.
     */
    public String isSuccess;
    public String liveRate;
    public String orderNo;
    public String similarity;

    public String getCode() {
        return code;
    }

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getLiveRate() {
        return liveRate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSimilarity() {
        return similarity;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setLiveRate(String liveRate) {
        this.liveRate = liveRate;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }
}
