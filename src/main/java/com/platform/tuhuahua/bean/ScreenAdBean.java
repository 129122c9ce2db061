/*
 * Describes one screen advertisement as plain data. It implements Serializable, which lets
 * ScreenAdPageBean, which holds it, be serialized as well.
 */
package com.platform.tuhuahua.bean;

import java.io.Serializable;

public class ScreenAdBean implements Serializable {

    /**
     * No serialVersionUID is declared, so changing these fields changes the computed one and
     * breaks reading older serialized copies.
     */
    public String adsDesc;
    public String androidImg;
    public String id;
    /**
     * immersionFlag is an int that reads 0 when never set; jumpType, by contrast, is a String.
     */
    public int immersionFlag;
    public String jumpType;
    public String linkUrl;

    public String getAdsDesc() {
        return adsDesc;
    }

    public String getAndroidImg() {
        return androidImg;
    }

    public String getId() {
        return id;
    }

    public int getImmersionFlag() {
        return immersionFlag;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setAdsDesc(String adsDesc) {
        this.adsDesc = adsDesc;
    }

    public void setAndroidImg(String androidImg) {
        this.androidImg = androidImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImmersionFlag(int immersionFlag) {
        this.immersionFlag = immersionFlag;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }


}
