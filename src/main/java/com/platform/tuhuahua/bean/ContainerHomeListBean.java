/*
 * One home page container: its content type string and the components placed inside it.
 */
package com.platform.tuhuahua.bean;

import java.util.List;

/**
 * A container of the home page: containerContentType "banner", "image" or "gridNavigate".
 */
public class ContainerHomeListBean {
    public String containerContentType;
    public List<ComponentsItemBean> components;
}
