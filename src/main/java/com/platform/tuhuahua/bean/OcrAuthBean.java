/*
 * Holds an identity-card recognition response as plain data: a code and msg, plus a Data payload
 * with one parsed card record and a list of image entries. The accessors only read or assign the
 * public fields, so any field stays null until it is set. All three levels nest as static classes
 * inside this one.
 */
package com.platform.tuhuahua.bean;

import java.util.List;

public class OcrAuthBean {

    /**
     * code is a String, so any check on it must compare text rather than numbers.
     */
    public String code;
    public String msg;
    public Data data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data and its nested types are static, so each can be created without an enclosing instance
     * of the outer class.
     */
    public static class Data {

        public CertiCardInfo certiCardInfo;
        /**
         * imgInfoList stays null until it is set, so callers must handle null as well as an empty
         * list.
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
         * Every card field, including birthDay, startDate and endDate, is kept as a raw string. No
         * date parsing or format check happens here.
         */
        public static class CertiCardInfo {

            public String authority;
            public String birthDay;
            public String certiAddress;
            public String certiCode;
            public String certiName;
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
         * Each ImgInfoList instance is one element of Data.imgInfoList and holds one image's type
         * and URL plus two loosely typed values.
         */
        public static class ImgInfoList {

            /**
             * desp and imgUuid are typed Object. Their getters return whatever instance was
             * stored, so callers must check its type before casting.
             */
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
}
