/*
 * Holds a phone number, three status flags and an amount, all kept as strings with pass-through
 * accessors.
 */
package com.platform.tuhuahua.bean;

public class PersonalBean {


    /**
     * phone : 你的手机号
     * authStatus : 是否认证 0 未认证 1 已认证
     * auditStatus : 是否上传证件 0 未上传  1 已上传
     * baseInfoStatus : 是否填写信息 0 未填写 1 已填写
     * userAmount  借款金额
     */

    public String phone;
    /**
     * The status fields are Strings, so their 0/1 values must be compared as text, for example
     * "1".equals(authStatus). A null means the value was never set.
     */
    public String authStatus;
    public String auditStatus;
    public String baseInfoStatus;
    /**
     * userAmount is text, so any arithmetic needs explicit parsing that handles null or
     * non-numeric input.
     */
    public String userAmount;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getBaseInfoStatus() {
        return baseInfoStatus;
    }

    public void setBaseInfoStatus(String baseInfoStatus) {
        this.baseInfoStatus = baseInfoStatus;
    }

    public String getUserAmount() {
        return userAmount;
    }

    public void setUserAmount(String userAmount) {
        this.userAmount = userAmount;
    }
}
