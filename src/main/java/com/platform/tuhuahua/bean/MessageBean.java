/*
 * Holds a message type, an order number and an amount, all of which must be supplied at
 * construction. The setters can later replace them one at a time.
 */
package com.platform.tuhuahua.bean;

public class MessageBean {
    public String messageType;
    public int orderNum;
    public String amount;

    /**
     * This is the only constructor, so new MessageBean() with no arguments does not compile.
     * Values are stored as given, with no check for null or for a negative orderNum.
     */
    public MessageBean(String messageType, int orderNum, String amount) {
        this.messageType = messageType;
        this.orderNum = orderNum;
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public String getMessageType() {
        return messageType;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }
}
