/*
 * A mutable bean for the home card's server data: credit limit, validity flag, progress, node,
 * tagType, descriptions, popup data, button URL, rejection time and a list of message entries.
 * Every field is public, and the getters and setters only read or write the field, with no checks
 * and no copying. QueryNewTagEntity carries one as its data. HomeCardLayout reads showDesc,
 * creditLimit, rateDesc, tagType and buttonUrl from it to fill in the card and decide what its
 * button does.
 */
package com.platform.tuhuahua.bean;

import java.util.List;
import java.util.Objects;

/**
 * The home card: the credit state and the message tags.
 */
public class DataEntity {

    /**
     * Limits, flags and descriptions are held as text; any arithmetic on creditLimit needs
     * parsing by the caller.
     */
    public String           creditLimit;
    public String           quotaValidityFlag;
    public String           progress;
    public String           node;
    /**
     * HomeCardLayout maps this to the button label for creditProcessing, limitReached,
     * creditSuccess, creditFailed or creditFailReject; any other value, including null, gets the
     * apply label.
     */
    public String              tagType;
    /**
     * HomeCardLayout shows this as the card's description text, unchanged.
     */
    public String              showDesc;
    /**
     * Kept as an unparsed string; any structure inside it is left to the reader.
     */
    public String              popupData;
    /**
     * Also serves as the rate tip's text: HomeCardLayout opens the tip only when this is
     * non-empty.
     */
    public String           rateDesc;
    /** The URL the card's button opens for its tagType. */
    public String           buttonUrl;
    /**
     * Primitive int, so an absent value reads as 0 and cannot be told apart from an explicit
     * 0.
     */
    public int           rejectValidTime;
    /**
     * Holds MessageBean entries, not the nested Message type below. Message's equals and
     * hashCode therefore play no part in comparing or deduplicating this list. MessageBean
     * defines neither, so entries compare by identity.
     */
    public List<MessageBean> messageList;

    public String getCreditLimit() {
        return creditLimit;
    }

    public List<MessageBean> getMessageList() {
        return messageList;
    }

    public String getNode() {
        return node;
    }

    public String getPopupData() {
        return popupData;
    }

    public String getProgress() {
        return progress;
    }

    public String getQuotaValidityFlag() {
        return quotaValidityFlag;
    }

    public String getRateDesc() {
        return rateDesc;
    }

    public int getRejectValidTime() {
        return rejectValidTime;
    }

    public String getShowDesc() {
        return showDesc;
    }

    public String getTagType() {
        return tagType;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    /**
     * Stores the caller's list object itself, so later changes to that list show through
     * getMessageList.
     */
    public void setMessageList(List<MessageBean> messageList) {
        this.messageList = messageList;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public void setPopupData(String popupData) {
        this.popupData = popupData;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setQuotaValidityFlag(String quotaValidityFlag) {
        this.quotaValidityFlag = quotaValidityFlag;
    }

    public void setRateDesc(String rateDesc) {
        this.rateDesc = rateDesc;
    }

    public void setRejectValidTime(int rejectValidTime) {
        this.rejectValidTime = rejectValidTime;
    }

    public void setShowDesc(String showDesc) {
        this.showDesc = showDesc;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }


    /**
     * Value type: two instances are equal when orderNum, messageType and amount all match.
     */
    public static class Message {

        /**
         * The amount is text, like the card's other figures, so equals compares it as a string:
         * "100" and "100.00" are different.
         */
        public String amount;
        public String messageType;
        /**
         * A primitive, so a value missing from the input reads as 0.
         */
        public int    orderNum;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            // Uses getClass() rather than instanceof, so a subclass instance is never equal to
            // a plain Message.
            if (obj == null || Message.class != obj.getClass()) return false;
            Message message = (Message) obj;
            // Objects.equals treats two nulls as equal, so two Messages with the same orderNum and
            // null messageType and amount are equal.
            return orderNum == message.orderNum &&
                    Objects.equals(messageType, message.messageType) &&
                    Objects.equals(amount, message.amount);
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

        @Override
        public int hashCode() {
            // Hashes the same three fields that equals compares, keeping equal objects in the
            // same bucket; changing one method without the other breaks HashSet and HashMap
            // lookups. The fields are mutable, so changing one after insertion into a hash set
            // makes the entry unreachable.
            return Objects.hash(messageType, orderNum, amount);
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
}
