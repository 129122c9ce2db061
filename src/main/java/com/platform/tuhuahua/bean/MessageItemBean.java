/*
 * Holds one message entry: identifiers, title, content, time, a status string, a company string, a
 * read flag, a long serial number and a nested MessageItemSwitchBean. The class only stores and
 * returns these values. read defaults to false and serialId to 0 when never set, and the nested
 * object stays null until setMailJumpVo is called.
 */
package com.platform.tuhuahua.bean;

public class MessageItemBean {

    public String  id;
    public String  title;
    public String  titleId;
    public String  content;
    public String  time;
    public String  applyStatus;
    public String  companyName;
    /**
     * Primitive boolean, so there is no unknown state, and an entry whose read flag was never set
     * reads as false.
     */
    public boolean read;
    /**
     * A long, so values above Integer.MAX_VALUE (2147483647) fit. Assigning the value to an int
     * needs a cast, and that cast can truncate it.
     */
    public long    serialId;
    /**
     * Stored by reference: setMailJumpVo keeps the object passed in, so later changes to that
     * object show through getMailJumpVo.
     */
    public MessageItemSwitchBean mailJumpVo;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleId() {
        return titleId;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public String getCompanyName() {
        return companyName;
    }

    public MessageItemSwitchBean getMailJumpVo() {
        return mailJumpVo;
    }

    public boolean isRead() {
        return read;
    }

    public long getSerialId() {
        return serialId;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMailJumpVo(MessageItemSwitchBean mailJumpVo) {
        this.mailJumpVo = mailJumpVo;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setSerialId(long serialId) {
        this.serialId = serialId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }
}
