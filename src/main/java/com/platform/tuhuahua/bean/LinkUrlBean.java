/*
 * Wraps a single link string in a mutable holder with one getter and one setter.
 */
package com.platform.tuhuahua.bean;

public class LinkUrlBean {

    public String linkUrl;

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
