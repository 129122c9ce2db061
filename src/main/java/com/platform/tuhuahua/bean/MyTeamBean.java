/*
 * Holds one team record as plain data: company fields, creator and update fields, numeric flags
 * and several loosely typed extension slots, on top of whatever BaseMetaInfo adds. Every field is
 * public and also has a getter and setter that only read or assign it. Nothing here validates,
 * copies or converts a value, and callers can bypass the accessors entirely.
 */
package com.platform.tuhuahua.bean;

import com.platform.tuhuahua.base.bean.BaseMetaInfo;

/**
 * 我的团队
 */


public class MyTeamBean extends BaseMetaInfo {

    public String companyCode;
    public String companyName;
    public String createTime;
    public String createUser;
    /**
     * delFlag, enabled, level and type are primitive ints. A record whose value was never set
     * reads as 0 rather than null, and that cannot be told apart from an explicit 0.
     */
    public int delFlag;
    /**
     * describe is typed Object, as are image, ext2, ext3, updateTime and updateUser. Their getters
     * hand back whatever instance was stored, so callers must check its runtime type before
     * casting.
     */
    public Object describe;
    public int enabled;
    public String ext1;
    public Object ext2;
    public Object ext3;
    /**
     * id is a primitive long, so it reads 0 when never set.
     */
    public long id;
    public Object image;
    public int level;
    public String path;
    public int type;
    /**
     * createTime is a String but updateTime is an Object, so the two timestamps cannot be compared
     * directly without first converting updateTime.
     */
    public Object updateTime;
    public Object updateUser;

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public Object getDescribe() {
        return describe;
    }

    public void setDescribe(Object describe) {
        this.describe = describe;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public Object getExt2() {
        return ext2;
    }

    public void setExt2(Object ext2) {
        this.ext2 = ext2;
    }

    public Object getExt3() {
        return ext3;
    }

    public void setExt3(Object ext3) {
        this.ext3 = ext3;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Object getImage() {
        return image;
    }

    public void setImage(Object image) {
        this.image = image;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public Object getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(Object updateUser) {
        this.updateUser = updateUser;
    }
}
