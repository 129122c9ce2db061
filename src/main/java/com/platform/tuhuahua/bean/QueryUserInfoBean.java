/*
 * Models a user-info response: a code and msg envelope around a Data payload. The payload nests
 * member status, account details, a coupon result string and a list of coupon orders. Each type is
 * plain data whose accessors only read or assign public fields. CouponOrderList also implements
 * MultiItemEntity, so the list can feed a multi-type adapter directly, with getItemType turning
 * each order's fieldType into its row type.
 */
package com.platform.tuhuahua.bean;

import com.platform.tuhuahua.base.bean.BaseMetaInfo;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class QueryUserInfoBean extends BaseMetaInfo {

    /**
     * code and msg are plain strings. Nothing in this class interprets code, so callers decide on
     * success themselves before reading data.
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
     * Data is a static nested class, so it can be instantiated without an outer QueryUserInfoBean.
     */
    public static class Data {

        public MemberInfo memberInfo;
        public String couponResult;
        public AccountInfo accountInfo;
        /**
         * basicInfo and bankCardInfoList are typed Object. Their getters return whatever instance
         * was stored, so callers must check its runtime type before casting.
         */
        public Object basicInfo;
        public Object bankCardInfoList;
        /**
         * couponOrderList stays null until it is set, so callers must handle null separately from
         * an empty list.
         */
        public List<CouponOrderList> couponOrderList;

        public MemberInfo getMemberInfo() {
            return memberInfo;
        }

        public String getCouponResult() {
            return couponResult;
        }

        public AccountInfo getAccountInfo() {
            return accountInfo;
        }

        public Object getBasicInfo() {
            return basicInfo;
        }

        public Object getBankCardInfoList() {
            return bankCardInfoList;
        }

        public List<CouponOrderList> getCouponOrderList() {
            return couponOrderList;
        }

        public void setMemberInfo(MemberInfo memberInfo) {
            this.memberInfo = memberInfo;
        }

        public void setCouponResult(String couponResult) {
            this.couponResult = couponResult;
        }

        public void setAccountInfo(AccountInfo accountInfo) {
            this.accountInfo = accountInfo;
        }

        public void setBasicInfo(Object basicInfo) {
            this.basicInfo = basicInfo;
        }

        public void setBankCardInfoList(Object bankCardInfoList) {
            this.bankCardInfoList = bankCardInfoList;
        }

        public void setCouponOrderList(List<CouponOrderList> couponOrderList) {
            this.couponOrderList = couponOrderList;
        }

        /**
         * MemberInfo wraps a single status string; no fixed set of values is defined here.
         */
        public static class MemberInfo {

            public String status;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        public static class AccountInfo {

            public String orderId;
            public String authResult;
            public String registerAccount;
            public String registerTime;
            /**
             * loanOrderFlag is a boxed Boolean and may be null. Unboxing it, as in if
             * (info.getLoanOrderFlag()), throws NullPointerException when it is null, whereas
             * Boolean.TRUE.equals(flag) simply yields false.
             */
            public Boolean loanOrderFlag;
            public String tag;
            public String node;

            public String getOrderId() {
                return orderId;
            }

            public String getAuthResult() {
                return authResult;
            }

            public String getRegisterAccount() {
                return registerAccount;
            }

            public String getRegisterTime() {
                return registerTime;
            }

            public Boolean getLoanOrderFlag() {
                return loanOrderFlag;
            }

            public String getTag() {
                return tag;
            }

            public String getNode() {
                return node;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setAuthResult(String authResult) {
                this.authResult = authResult;
            }

            public void setRegisterAccount(String registerAccount) {
                this.registerAccount = registerAccount;
            }

            public void setRegisterTime(String registerTime) {
                this.registerTime = registerTime;
            }

            public void setLoanOrderFlag(Boolean loanOrderFlag) {
                this.loanOrderFlag = loanOrderFlag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setNode(String node) {
                this.node = node;
            }
        }

        /**
         * Represents one coupon order row. As a MultiItemEntity, its getItemType tells the adapter
         * which layout to use.
         */
        public static class CouponOrderList implements MultiItemEntity {
            // item types returned by getItemType
            public static final int ONE = 0;
            /**
             * ONE is 0, the default value of fieldType, so an order whose fieldType was never set
             * reports type ONE. TWO is 1.
             */
            public static final int TWO = 1;
            /**
             * Amounts, including couponAmount and marketAmount, are stored as strings, so sums or
             * comparisons need parsing first.
             */
            public String couponAmount;
            public String orderId;
            public String couponCompany;
            public String channelCode;
            public String couponStatus;
            /**
             * fieldType is the value getItemType returns, so setting it changes which row type the
             * order is shown as.
             */
            public int fieldType;
            public String marketAmount;
            public String couponCardType;
            public String couponPackageId;
            /**
             * couponInfoUrl is stored as given, with no format check.
             */
            public String couponInfoUrl;

            public String getCouponAmount() {
                return couponAmount;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getCouponCompany() {
                return couponCompany;
            }

            public String getChannelCode() {
                return channelCode;
            }

            public String getCouponStatus() {
                return couponStatus;
            }

            public int getFieldType() {
                return fieldType;
            }

            public void setCouponAmount(String couponAmount) {
                this.couponAmount = couponAmount;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setCouponCompany(String couponCompany) {
                this.couponCompany = couponCompany;
            }

            public void setChannelCode(String channelCode) {
                this.channelCode = channelCode;
            }

            public void setCouponStatus(String couponStatus) {
                this.couponStatus = couponStatus;
            }

            public void setFieldType(int fieldType) {
                this.fieldType = fieldType;
            }

            public String getMarketAmount() {
                return marketAmount;
            }

            public void setMarketAmount(String marketAmount) {
                this.marketAmount = marketAmount;
            }

            public String getCouponCardType() {
                return couponCardType;
            }

            public void setCouponCardType(String couponCardType) {
                this.couponCardType = couponCardType;
            }

            public String getCouponPackageId() {
                return couponPackageId;
            }

            public void setCouponPackageId(String couponPackageId) {
                this.couponPackageId = couponPackageId;
            }

            public String getCouponInfoUrl() {
                return couponInfoUrl;
            }

            public void setCouponInfoUrl(String couponInfoUrl) {
                this.couponInfoUrl = couponInfoUrl;
            }

            @Override
            public int getItemType() {
                // Returns fieldType unchanged. fieldType 1 yields 1, which matches TWO, while a
                // value such as 5 passes through as 5 and matches neither constant.
                return fieldType;
            }
        }

    }
}
