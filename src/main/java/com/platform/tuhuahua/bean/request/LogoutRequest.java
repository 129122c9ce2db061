/*
 * Holds the fields of one logout step as public Strings with matching accessors, on top of what
 * BaseMetaInfo supplies.
 */
package com.platform.tuhuahua.bean.request;

import com.platform.tuhuahua.base.bean.BaseMetaInfo;

public class LogoutRequest extends BaseMetaInfo {

    /**
     * All four fields start null and are never checked here, so a missing reason or code is passed
     * on as null.
     */
    public String eventStep;
    public String logoutReason;
    public String logoutType;
    public String smsCode;


    public String getEventStep() {
        return eventStep;
    }

    public String getLogoutReason() {
        return logoutReason;
    }

    public String getLogoutType() {
        return logoutType;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setEventStep(String eventStep) {
        this.eventStep = eventStep;
    }

    public void setLogoutReason(String logoutReason) {
        this.logoutReason = logoutReason;
    }

    public void setLogoutType(String logoutType) {
        this.logoutType = logoutType;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
