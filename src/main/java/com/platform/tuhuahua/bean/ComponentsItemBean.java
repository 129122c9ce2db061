/*
 * Holds one component the server supplies: its title, its normal and selected images, its jump
 * argument, and its template type with content. The fields are public, and four of them also have
 * getters.
 */
package com.platform.tuhuahua.bean;

/**
 * A component the server places on a page: a tab, a banner or grid item, the floating image or a
 * popup (templateType "image" or "html" with its content).
 */
public class ComponentsItemBean {
    public String componentTitle;
    public String componentImg;
    public String componentImgSelected;
    public String jumpArg;
    public String templateType;
    public String content;
    /** 0 hides the floating image's close button. */
    public Integer popWindowClosebtnStatus;

    public String getComponentTitle() {
        return componentTitle;
    }

    public String getComponentImg() {
        return componentImg;
    }

    public String getComponentImgSelected() {
        return componentImgSelected;
    }

    public String getJumpArg() {
        return jumpArg;
    }
}
