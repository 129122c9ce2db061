/*
 * A server answer whose data holds one list of components. ApiResponse supplies code, msg and the
 * success check, and Data exposes the list both as a field and through a getter.
 */
package com.platform.tuhuahua.bean;

import java.util.List;

import lorlelin.ApiResponse;

/**
 * A list of components to show: the floating image of the home page, the main screen's tabs.
 */
public class FloatComponentBean extends ApiResponse<FloatComponentBean.Data> {

    public static class Data {
        public List<ComponentsItemBean> appShowComponentVOList;

        public List<ComponentsItemBean> getAppShowComponentVOList() {
            return appShowComponentVOList;
        }
    }
}
