/*
 * Three header slots, each a component that may be null.
 */
package com.platform.tuhuahua.bean;

/**
 * The home page's header.
 */
public class UserHeaderContainerBean {
    public SupportComponentBean logo;
    public SupportComponentBean link;
    public SupportComponentBean notice;
}
