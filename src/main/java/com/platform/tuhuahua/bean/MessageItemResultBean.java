/*
 * Wraps one list of MessageItemBean entries. The setter keeps the list reference it is given, and
 * the getter returns null until a list is set.
 */
package com.platform.tuhuahua.bean;

import java.util.List;

public class MessageItemResultBean {

    public List<MessageItemBean> list;

    public List<MessageItemBean> getList() {
        return list;
    }

    public void setList(List<MessageItemBean> list) {
        this.list = list;
    }
}
