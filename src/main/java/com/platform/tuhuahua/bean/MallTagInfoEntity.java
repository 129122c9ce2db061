/*
 * HomeCardLayout builds one from its DataEntity each time the button is tapped.
 */
package com.platform.tuhuahua.bean;

/**
 * A step of the home card: its tagType and the URL its button opens.
 */
public class MallTagInfoEntity {
    public String tagType;
    public String buttonUrl;
}
