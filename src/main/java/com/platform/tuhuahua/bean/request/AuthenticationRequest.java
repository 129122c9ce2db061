/*
 * Holds one identity-document record and a list of image records in a mutable object with no logic
 * of its own. Every field is public and also has a getter and setter, so direct field access and
 * the accessors read and write the same value. Nothing is initialised, so a new instance has null
 * for both the card details and the image list. Callers must set both before reading through them.
 */
package com.platform.tuhuahua.bean.request;

import java.util.List;

public class AuthenticationRequest {
    public CertiCardInfo certiCardInfo;
    /**
     * Left null until set. The setter keeps the caller's list reference rather than a copy, so
     * later changes to that list show through here.
     */
    public List<ImgInfoList> imgInfoList;

    public CertiCardInfo getCertiCardInfo() {
        return certiCardInfo;
    }

    public List<ImgInfoList> getImgInfoList() {
        return imgInfoList;
    }

    public void setCertiCardInfo(CertiCardInfo certiCardInfo) {
        this.certiCardInfo = certiCardInfo;
    }

    public void setImgInfoList(List<ImgInfoList> imgInfoList) {
        this.imgInfoList = imgInfoList;
    }

    /**
     * Every value is kept as an unparsed String, including the birth, start and end dates. No
     * format, range or start-before-end check is applied here.
     */
    public static class CertiCardInfo {
        public String authority;
        public String birthDay;
        public String certiAddress;
        public String certiCode;
        public String certiName;
        public String certiType;
        public String endDate;
        public String nation;
        public String sex;
        public String startDate;

        public String getAuthority() {
            return authority;
        }

        public String getBirthDay() {
            return birthDay;
        }

        public String getCertiAddress() {
            return certiAddress;
        }

        public String getCertiCode() {
            return certiCode;
        }

        public String getCertiName() {
            return certiName;
        }

        public String getCertiType() {
            return certiType;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getNation() {
            return nation;
        }

        public String getSex() {
            return sex;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setAuthority(String authority) {
            this.authority = authority;
        }

        public void setBirthDay(String birthDay) {
            this.birthDay = birthDay;
        }

        public void setCertiAddress(String certiAddress) {
            this.certiAddress = certiAddress;
        }

        public void setCertiCode(String certiCode) {
            this.certiCode = certiCode;
        }

        public void setCertiName(String certiName) {
            this.certiName = certiName;
        }

        public void setCertiType(String certiType) {
            this.certiType = certiType;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }
    }

    /**
     * One image entry. desp and imgUuid are typed Object, so they accept any value, including
     * null, and readers must check or cast the type themselves.
     */
    public static class ImgInfoList {
        public Object desp;
        public String imgType;
        public String imgUrl;
        public Object imgUuid;

        public Object getDesp() {
            return desp;
        }

        public String getImgType() {
            return imgType;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public Object getImgUuid() {
            return imgUuid;
        }

        public void setDesp(Object desp) {
            this.desp = desp;
        }

        public void setImgType(String imgType) {
            this.imgType = imgType;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setImgUuid(Object imgUuid) {
            this.imgUuid = imgUuid;
        }
    }
}
