/*
 * A server answer describing the newest version of the app.
 */
package com.platform.tuhuahua.bean;

import lorlelin.ApiResponse;

/**
 * The app's latest version; updateFlag asks for an update.
 */
public class QueryAppVersion extends ApiResponse<QueryAppVersion.Data> {

    public static class Data {
        /**
         * A primitive boolean, so a missing flag reads as false and no update is requested.
         */
        public boolean updateFlag;
        public String appVersion;
        public String updateDesc;
        public String updateUrl;

        public boolean getUpdateFlag() {
            return updateFlag;
        }
    }
}
