/*
 * Carries identity-card data as plain strings, along with a request id, an extra info string, a
 * base64 image string and a list of detail entries. Every field is public and mirrored by a getter
 * and setter. Nothing here validates, trims or copies a value, so each getter returns exactly what
 * was last assigned, or null if nothing was.
 */
package com.platform.tuhuahua.bean;

import java.util.List;

public class IdCardBackInfo {

    public String          IdNum;
    public String          Authority;
    public String          Address;
    public String          AdvancedInfo;
    public String          Birth;
    public String          ValidDate;
    public String          RequestId;
    public String          Nation;
    public String          Name;
    public String          Sex;
    public String          imageBase64Str;
    /**
     * Declared with a wildcard element type, so any List can be stored here. Through this type
     * nothing except null can be added to it, and readers get elements back as Object and must
     * cast them.
     */
    public List<?> ReflectDetailInfos;

    public String getAddress() {
        return Address;
    }

    public String getAdvancedInfo() {
        return AdvancedInfo;
    }

    public String getAuthority() {
        return Authority;
    }

    public String getBirth() {
        return Birth;
    }

    public String getIdNum() {
        return IdNum;
    }

    public String getImageBase64Str() {
        return imageBase64Str;
    }

    public String getName() {
        return Name;
    }

    public String getNation() {
        return Nation;
    }

    public List<?> getReflectDetailInfos() {
        return ReflectDetailInfos;
    }

    public String getRequestId() {
        return RequestId;
    }

    public String getSex() {
        return Sex;
    }

    public String getValidDate() {
        return ValidDate;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setAdvancedInfo(String advancedInfo) {
        AdvancedInfo = advancedInfo;
    }

    public void setAuthority(String authority) {
        Authority = authority;
    }

    public void setBirth(String birth) {
        Birth = birth;
    }

    public void setIdNum(String idNum) {
        IdNum = idNum;
    }

    /**
     * Only this setter needs this., because its parameter has exactly the field's name. The other
     * parameters differ from their fields by the capital first letter (address against Address),
     * so the bare name already resolves to the field. Without this. here the parameter would be
     * assigned to itself and the field would stay unchanged.
     */
    public void setImageBase64Str(String imageBase64Str) {
        this.imageBase64Str = imageBase64Str;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNation(String nation) {
        Nation = nation;
    }

    public void setReflectDetailInfos(List<?> reflectDetailInfos) {
        ReflectDetailInfos = reflectDetailInfos;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public void setValidDate(String validDate) {
        ValidDate = validDate;
    }
}
