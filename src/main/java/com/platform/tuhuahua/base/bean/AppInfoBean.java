/*
 * Holds eight string fields that describe the app and the device, and can be passed between
 * components as a Parcelable. It can be built three ways: the no-arg constructor plus setters (the
 * path createFromContext takes), the Builder, or the Parcel constructor. The Parcel constructor
 * and writeToParcel have to handle the same fields in the same order: versionName, osName,
 * appName, deviceId, packageName, channel, deviceBrand, networkType. Any field that is never set
 * stays null, and that null goes through the parcel as is.
 */
package com.platform.tuhuahua.base.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.NetworkUtils;

import lorlelin.AppInfoBeanCreator;
import lorlelin.AppInfoUtils;
import lorlelin.ChannelUtils;
import lorlelin.DeviceInfoUtils;

/**
 * 应用基本信息实体类，实现 Parcelable 接口
 * @description 该类用于存储应用的基本信息，包括版本名称、包名、设备ID、应用名称等
 */
public class AppInfoBean implements Parcelable {

    // 以下为应用信息的相关属性
    public String versionName;    // 版本名称
    public String packageName;    // 包名
    public String deviceId;       // 设备ID
    public String appName;        // 应用名称
    public String osName;         // 操作系统名称
    public String channel;        // 推广渠道ID
    public String deviceBrand;    // 设备品牌
    public String networkType;    // 网络类型

    /**
     * Leaves all eight fields null; createFromContext fills them in afterwards through the
     * setters.
     */
    public AppInfoBean() {
    }
    /**
     * Copies all eight fields once. Later changes to the builder do not reach this bean, and
     * building again from the same builder gives a separate bean with the same values.
     */
    public AppInfoBean(Builder builder){
        this.appName = builder.appName;
        this.deviceId = builder.deviceId;
        this.packageName = builder.packageName;
        this.channel = builder.channel;
        this.deviceBrand = builder.deviceBrand;
        this.versionName = builder.versionName;
        this.osName = builder.osName;
        this.networkType = builder.networkType;
    }
    /**
     * 用于从 Parcel 中重建 AppInfoBean 对象，读取顺序与 writeToParcel 一致
     */
    public AppInfoBean(Parcel in) {
        // Each read takes the next string in sequence. If writeToParcel wrote appName before
        // osName, the OS name would land in appName, so a new field must go at the same position
        // in both methods.
        versionName = in.readString();
        osName = in.readString();
        appName = in.readString();
        deviceId = in.readString();
        packageName = in.readString();
        channel = in.readString();
        deviceBrand = in.readString();
        networkType = in.readString();

    }
    /**
     * 设置版本名称
     * @param versionName 版本名称
     */
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
    /**
     * 设置包名
     * @param packageName 包名
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
    /**
     * 设置设备ID
     * @param deviceId 设备ID
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    /**
     * 设置应用名称
     * @param appName 应用名称
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }
    /**
     * 设置操作系统名称
     * @param osName 系统名称
     */
    public void setOsName(String osName) {
        this.osName = osName;
    }

    /**
     * 获取版本名称
     * @return 版本名称
     */
    public String getVersionName() {
        return versionName;
    }

    /**
     * 设置网络类型
     * @param networkType 网络类型代码
     */
    public void setNetworkType(String networkType) {this.networkType = networkType;}

    /**
     * 获取包名
     * @return 包名
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * 设置设备品牌
     * @param deviceBrand 设备品牌
     */
    public void setDeviceBrand(String deviceBrand) {this.deviceBrand = deviceBrand;}

    /**
     * 获取设备ID
     * @return 设备ID
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * 设置推广渠道ID
     * @param channel 渠道ID
     */
    public void setChannel(String channel) {this.channel = channel;}

    /**
     * 获取应用名称
     * @return 应用名称
     */
    public String getAppName() {
        return appName;
    }

    /**
     * 获取系统名称
     * @return 系统名称
     */
    public String getOsName() {
        return osName;
    }

    /**
     * 获取网络类型
     * @return 网络类型
     */
    public String getNetworkType() {
        return networkType;
    }

    /**
     * 获取设备品牌
     * @return 设备品牌
     */
    public String getDeviceBrand() {return deviceBrand;}

    /**
     * 获取推广渠道
     * @return 渠道ID
     */
    public String getChannel() {return channel;}

    /**
     * Returns 0 because the bean holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags){
        // writeString accepts null, so unset fields come back as null rather than as empty
        // strings.
        dest.writeString(versionName);
        dest.writeString(osName);
        dest.writeString(appName);
        dest.writeString(deviceId);
        dest.writeString(packageName);
        dest.writeString(channel);
        dest.writeString(deviceBrand);
        dest.writeString(networkType);
    }
    /**
     * The Parcelable contract requires a static field named CREATOR; this one hands the work to
     * AppInfoBeanCreator.
     */
    public static final Creator<AppInfoBean> CREATOR = new AppInfoBeanCreator();

    /**
     * 使用 Builder 模式构建 AppInfoBean 对象
     */
    public static final class Builder {
        /**
         * The Builder's fields are public and default to null; the bean receives them directly
         * from here in build().
         */
        public String versionName;      // 版本名称
        public String packageName;      // 包名
        public String deviceId;         // 设备ID
        public String appName;          // 应用名称
        public String osName;           // 系统名称
        public String channel;          // 渠道ID
        public String deviceBrand;      // 品牌
        public String networkType;      // 网络类型

        /**
         * Every Builder setter returns the same builder, so calls can be chained before build().
         */
        public Builder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setOsName(String osName) {
            this.osName = osName;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder setNetworkType(String networkType) {
            this.networkType = networkType;
            return this;
        }

        public Builder setDeviceBrand(String deviceBrand) {
            this.deviceBrand = deviceBrand;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * Builds a new bean on every call instead of caching one.
         */
        public AppInfoBean build() {
            return new AppInfoBean(this);
        }
    }

    /**
     * 创建一个AppInfoBean对象
     * @param context 上下文
     * @return AppInfoBean
     */
    public static final AppInfoBean createFromContext(Context context) {
        AppInfoBean appVo = new AppInfoBean();
        appVo.setVersionName(AppInfoUtils.getVersionName(context));
        // The OS name is a fixed literal, while every other field is read from the context or from
        // device and network utilities.
        appVo.setOsName("android");
        appVo.setPackageName(AppInfoUtils.getPackageName(context));
        appVo.setDeviceId(AppInfoUtils.getDeviceId());
        appVo.setChannel(ChannelUtils.getChannel(context));
        appVo.setDeviceBrand(DeviceInfoUtils.getBrand());
        // Concatenating with "" turns whatever getNetworkType() returns into its string form. The
        // result is never null.
        appVo.setNetworkType(NetworkUtils.getNetworkType() + "");

        // Only the network type is sure to be non-null; the other fields hold whatever their
        // utility calls returned.
        return appVo;
    }
}
