/*
 * A server answer whose data carries a single footer string for guests.
 */
package com.platform.tuhuahua.bean;

import lorlelin.ApiResponse;

/**
 * The home page's footer text for a guest.
 */
public class HomePageGuestBean extends ApiResponse<HomePageGuestBean.Data> {

    public static class Data {
        public String bottomDesc;
    }
}
