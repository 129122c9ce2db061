/*
 * Carries the same nine string fields as IdCardBackInfo, but not that class's request id, extra
 * info or detail list. It is a mutable holder whose public fields are mirrored by getters and
 * setters. Values are stored exactly as given, with no parsing of dates or numbers, so an unset
 * field reads back as null.
 */
package com.platform.tuhuahua.bean;

public class IdCardFontInfo {
    public String Address;
    public String Authority;
    public String Birth;
    public String IdNum;
    /**
     * This is the only field named in lower camel case, while every other field starts with a
     * capital letter. Code that looks fields up by name through reflection must therefore match
     * each spelling exactly.
     */
    public String imageBase64Str;
    public String Name;
    public String Nation;
    public String Sex;
    public String ValidDate;

    /**
     * Explicit no-argument constructor; as the only constructor it acts like the default one and
     * leaves every field null.
     */
    public IdCardFontInfo() {
    }

    public String getAddress() {
        return this.Address;
    }

    public String getAuthority() {
        return this.Authority;
    }

    public String getBirth() {
        return this.Birth;
    }

    public String getIdNum() {
        return this.IdNum;
    }

    public String getImageBase64Str() {
        return this.imageBase64Str;
    }

    public String getName() {
        return this.Name;
    }

    public String getNation() {
        return this.Nation;
    }

    public String getSex() {
        return this.Sex;
    }

    public String getValidDate() {
        return this.ValidDate;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public void setAuthority(String authority) {
        this.Authority = authority;
    }

    public void setBirth(String birth) {
        this.Birth = birth;
    }

    public void setIdNum(String idNum) {
        this.IdNum = idNum;
    }

    public void setImageBase64Str(String imageBase64Str) {
        this.imageBase64Str = imageBase64Str;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setNation(String nation) {
        this.Nation = nation;
    }

    public void setSex(String sex) {
        this.Sex = sex;
    }

    public void setValidDate(String validDate) {
        this.ValidDate = validDate;
    }
}
