/*
 * Wraps one int status. An unset instance reads 0, the same as an explicit 0.
 */
package com.platform.tuhuahua.bean.request;

public class MessageMarkRequest {
    public int messageStatus;

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }
}
