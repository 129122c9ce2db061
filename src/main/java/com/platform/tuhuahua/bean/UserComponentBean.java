/*
 * A server answer whose data holds the header's three components and the list of containers below
 * the header.
 */
package com.platform.tuhuahua.bean;

import java.util.List;

import lorlelin.ApiResponse;

/**
 * The home page's components: its header and its containers.
 */
public class UserComponentBean extends ApiResponse<UserComponentBean.Data> {

    public static class Data {
        public UserHeaderContainerBean homeHeaderContainer;
        public List<ContainerHomeListBean> containerHomeList;
    }
}
