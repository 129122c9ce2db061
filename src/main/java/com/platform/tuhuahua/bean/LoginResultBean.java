/*
 * Holds a response made of a message string, a code string and a nested Data object. Data holds an
 * account, a page type and URL, a skip flag, a register id and a user token. The outer bean and
 * Data are independent mutable holders, and the outer data field stays null until set, so callers
 * reach Data fields only after checking it.
 */
package com.platform.tuhuahua.bean;

/**
 * 登录响应结果bean
 */

public class LoginResultBean {

    public String            msg;
    /**
     * Refers to the static nested Data class below, which can be created on its own with new
     * LoginResultBean.Data(), without an outer instance.
     */
    public Data data;
    /**
     * code is a String, so it must be compared with equals, not with ==.
     */
    public String            code;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public static class Data {
        public String loginAccount;
        public String pageType;
        public String pageUrl;
        /**
         * A Boolean wrapper, so it can be null. Writing if (getSkipFlag()) unboxes it and throws
         * NullPointerException when it is unset, while Boolean.TRUE.equals(getSkipFlag()) yields
         * false instead.
         */
        public Boolean skipFlag;
        public String registerId;
        public String userToken;

        public String getLoginAccount() {
            return loginAccount;
        }

        public String getPageType() {
            return pageType;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public String getRegisterId() {
            return registerId;
        }

        public Boolean getSkipFlag() {
            return skipFlag;
        }

        public String getUserToken() {
            return userToken;
        }

        public void setLoginAccount(String loginAccount) {
            this.loginAccount = loginAccount;
        }

        public void setPageType(String pageType) {
            this.pageType = pageType;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        public void setRegisterId(String registerId) {
            this.registerId = registerId;
        }

        public void setSkipFlag(Boolean skipFlag) {
            this.skipFlag = skipFlag;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }
    }
}
