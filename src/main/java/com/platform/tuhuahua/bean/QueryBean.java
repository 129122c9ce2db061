/*
 * Holds a user's account settings and identity fields as plain data: public fields with accessors
 * that only read or assign them.
 */
package com.platform.tuhuahua.bean;

public class QueryBean {


    /**
     * acceptPush : false
     * disable : false
     * id : 1
     * image : string
     * mobilePhone : string
     * nickName : string
     * ownerIdEx : 0
     * rangeAccept : false
     * smsFlag : false
     */

    public boolean acceptPush;
    /**
     * The boolean flags use is-prefixed getters and default to false when never set. An unset flag
     * is therefore indistinguishable from an explicit false.
     */
    public boolean disable;
    /**
     * id and ownerIdEx are primitive ints that default to 0. They cannot hold a value beyond the
     * int range.
     */
    public int id;
    public String image;
    public String mobilePhone;
    public String nickName;
    public int ownerIdEx;
    public boolean rangeAccept;
    public boolean smsFlag;

    public boolean isAcceptPush() {
        return acceptPush;
    }

    public void setAcceptPush(boolean acceptPush) {
        this.acceptPush = acceptPush;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getOwnerIdEx() {
        return ownerIdEx;
    }

    public void setOwnerIdEx(int ownerIdEx) {
        this.ownerIdEx = ownerIdEx;
    }

    public boolean isRangeAccept() {
        return rangeAccept;
    }

    public void setRangeAccept(boolean rangeAccept) {
        this.rangeAccept = rangeAccept;
    }

    public boolean isSmsFlag() {
        return smsFlag;
    }

    public void setSmsFlag(boolean smsFlag) {
        this.smsFlag = smsFlag;
    }
}
