package com.platform.tuhuahua.bean;

/**
 * A component of the home page's header (logo, link, notice).
 */
public class SupportComponentBean extends ComponentsItemBean {
}
