/*
 * Holds the fields of one login step plus a nested device description. Both classes extend
 * BaseMetaInfo, so each also carries whatever that base class declares. Every value is a public
 * field with a matching getter and setter, and none is initialised or validated, so deviceInfo
 * stays null unless set explicitly. Callers fill in the instance field by field, and this class
 * imposes no order or required combination.
 */
package com.platform.tuhuahua.bean.request;

import com.platform.tuhuahua.base.bean.BaseMetaInfo;

public class LoginRequest extends BaseMetaInfo {
    public DeviceInfo deviceInfo;
    /**
     * eventStep, loginType and registerChannel are free Strings. No set of allowed values is
     * enforced here, so any text, empty or null, passes through.
     */
    public String eventStep;
    public String loginAccount;
    public String loginType;
    public String registerChannel;
    /**
     * smsCode is stored as given, with no trimming or length check.
     */
    public String smsCode;

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getEventStep() {
        return eventStep;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getRegisterChannel() {
        return registerChannel;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setEventStep(String eventStep) {
        this.eventStep = eventStep;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setRegisterChannel(String registerChannel) {
        this.registerChannel = registerChannel;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    /**
     * DeviceInfo extends BaseMetaInfo on its own, separately from the outer request. The outer and
     * nested objects therefore each hold their own set of inherited members.
     */
    public static class DeviceInfo extends BaseMetaInfo {
        public String brand;
        public String deviceId;
        public String language;
        public String mac;
        public String net;
        public String operatingSystem;
        public String operator;
        public String phoneSystem;
        /**
         * screenSize and version are kept as text, so comparing sizes or ordering versions needs
         * parsing first.
         */
        public String screenSize;
        public String version;

        public String getBrand() {
            return brand;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getLanguage() {
            return language;
        }

        public String getMac() {
            return mac;
        }

        public String getNet() {
            return net;
        }

        public String getOperatingSystem() {
            return operatingSystem;
        }

        public String getOperator() {
            return operator;
        }

        public String getPhoneSystem() {
            return phoneSystem;
        }

        public String getScreenSize() {
            return screenSize;
        }

        public String getVersion() {
            return version;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setNet(String net) {
            this.net = net;
        }

        public void setOperatingSystem(String operatingSystem) {
            this.operatingSystem = operatingSystem;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setPhoneSystem(String phoneSystem) {
            this.phoneSystem = phoneSystem;
        }

        public void setScreenSize(String screenSize) {
            this.screenSize = screenSize;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

}
