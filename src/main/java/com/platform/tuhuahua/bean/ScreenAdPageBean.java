/*
 * Wraps one ScreenAdBean, and ads stays null until it is set. Both classes are Serializable, so
 * the whole object can be serialized.
 */
package com.platform.tuhuahua.bean;

import java.io.Serializable;

/**
 * 首页 -> 获取页广告
 */
public class ScreenAdPageBean implements Serializable {

    public ScreenAdBean ads;

    public ScreenAdBean getAds() {
        return ads;
    }

    public void setAds(ScreenAdBean ads) {
        this.ads = ads;
    }



}
