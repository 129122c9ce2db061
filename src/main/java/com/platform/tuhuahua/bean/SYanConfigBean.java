/*
 * Holds a verification response as seven public strings. It inherits BaseMetaInfo, implements
 * Serializable, and overrides toString to render every field.
 */
package com.platform.tuhuahua.bean;

import com.platform.tuhuahua.base.bean.BaseMetaInfo;

import java.io.Serializable;

/**
 * 闪验接口返回
 */
public class SYanConfigBean extends BaseMetaInfo implements Serializable {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or
     * removing a field makes previously serialized instances fail to deserialize.
     */
    public String innerCode;
    public String innerDesc;
    public String message;
    public String number;
    public String telecom;
    /**
     * protocolName and protocolUrl are stored as given; nothing pairs or validates them.
     */
    public String protocolName;
    public String protocolUrl;

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public String getInnerDesc() {
        return innerDesc;
    }

    public void setInnerDesc(String innerDesc) {
        this.innerDesc = innerDesc;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTelecom() {
        return telecom;
    }

    public void setTelecom(String telecom) {
        this.telecom = telecom;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    @Override
    public String toString() {
        // Prints all seven fields in declaration order, with each value in single quotes. A null
        // field prints as the text null, for example number='null'.
        return "SYanConfigBean{" +
                "innerCode='" + innerCode + '\'' +
                ", innerDesc='" + innerDesc + '\'' +
                ", message='" + message + '\'' +
                ", number='" + number + '\'' +
                ", telecom='" + telecom + '\'' +
                ", protocolName='" + protocolName + '\'' +
                ", protocolUrl='" + protocolUrl + '\'' +
                '}';
    }
}
