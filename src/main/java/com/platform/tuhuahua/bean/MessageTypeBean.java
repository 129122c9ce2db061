/*
 * Holds two boolean flags and a list of MessageTypeItemBean entries. The flags default to false
 * and the list to null, so a reader must null-check getMessageData before iterating. The setter
 * keeps the list reference it is given.
 */
package com.platform.tuhuahua.bean;

import java.util.List;

public class MessageTypeBean {

    public boolean needRead;
    public boolean read;
    public List<MessageTypeItemBean> messageData;

    public List<MessageTypeItemBean> getMessageData() {
        return messageData;
    }

    public boolean isNeedRead() {
        return needRead;
    }

    public boolean isRead() {
        return read;
    }

    public void setMessageData(List<MessageTypeItemBean> messageData) {
        this.messageData = messageData;
    }

    public void setNeedRead(boolean needRead) {
        this.needRead = needRead;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
