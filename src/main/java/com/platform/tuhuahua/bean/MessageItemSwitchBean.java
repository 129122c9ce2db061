/*
 * Two strings: the jump's type and its target URL.
 */
package com.platform.tuhuahua.bean;

/**
 * Where a message of the message list leads.
 */
public class MessageItemSwitchBean {
    public String jumpType;
    public String jumpUrl;
}
