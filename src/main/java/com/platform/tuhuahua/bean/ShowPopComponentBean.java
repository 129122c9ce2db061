/*
 * A server answer whose data holds the popup components, each a ComponentsItemBean with a
 * templateType and content.
 */
package com.platform.tuhuahua.bean;

import java.util.List;

import lorlelin.ApiResponse;

/**
 * The home page's popups.
 */
public class ShowPopComponentBean extends ApiResponse<ShowPopComponentBean.Data> {

    public static class Data {
        public List<ComponentsItemBean> containerList;
    }
}
