/*
 * Wraps a single authInfo string with a plain getter and setter.
 */
package com.platform.tuhuahua.bean;

public class RealNameAuthBean {

    public String authInfo;

    public String getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(String authInfo) {
        this.authInfo = authInfo;
    }
}
