/*
 * Holds five strings in a mutable holder with no logic: a phone, an amount and three status
 * values. Because the amount and statuses are strings, callers compare them with equals and must
 * parse the amount themselves before any arithmetic. An unset field reads back as null.
 */
package com.platform.tuhuahua.bean;

public class LoanApplyInitBean {

    public String phone;
    public String userAmount;
    public String auditStatus;
    public String baseInfoStatus;
    public String authStatus;

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public String getBaseInfoStatus() {
        return baseInfoStatus;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserAmount() {
        return userAmount;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public void setBaseInfoStatus(String baseInfoStatus) {
        this.baseInfoStatus = baseInfoStatus;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserAmount(String userAmount) {
        this.userAmount = userAmount;
    }
}
