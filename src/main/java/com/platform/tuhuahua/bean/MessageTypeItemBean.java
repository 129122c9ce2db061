/*
 * Describes one message type entry with its typeId, name, image, message text, time, a count and
 * two flags. It also declares the four typeId codes an entry can be matched against. The codes are
 * compile-time String constants, so they can serve as case labels in a switch on getTypeId(). That
 * switch throws NullPointerException when typeId is null, whereas
 * MSG_TYPE_SYSTEM.equals(getTypeId()) simply returns false.
 */
package com.platform.tuhuahua.bean;

public class MessageTypeItemBean {

    /**
     * typeId values are two-digit strings with a leading zero, so compare with equals; "1" does
     * not match "01".
     */
    public static final String MSG_TYPE_SYSTEM       = "01";
    public static final String MSG_TYPE_ANNOUNCEMENT = "02";
    public static final String MSG_TYPE_ROUTE        = "03";
    public static final String MSG_TYPE_ACTIVITY     = "04";

    public String typeId;
    public String imgUrl;
    public String typeName;
    public String message;
    public String time;
    /**
     * Primitive int, so an unset count reads as 0. Nothing here keeps it in step with needRead or
     * with the message text.
     */
    public int messageNum;
    /**
     * needRead and needNotice are separate primitive flags, both false by default, and setting one
     * never changes the other.
     */
    public boolean needRead;
    public String mailId;
    public boolean needNotice;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMailId() {
        return mailId;
    }

    public String getMessage() {
        return message;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public String getTime() {
        return time;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isNeedNotice() {
        return needNotice;
    }

    public boolean isNeedRead() {
        return needRead;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMailId(String mailId) {
        this.mailId = mailId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    public void setNeedNotice(boolean needNotice) {
        this.needNotice = needNotice;
    }

    public void setNeedRead(boolean needRead) {
        this.needRead = needRead;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
