/*
 * Holds one record extending BaseMetaInfo: a company code and name, creation and update stamps,
 * flags, a level, a path and a type. It mixes strings, primitive ints and loosely typed Object
 * fields. The ints default to 0 when never set, the Object fields accept any value, and every
 * getter returns the stored field unchanged.
 */
package com.platform.tuhuahua.bean;

import com.platform.tuhuahua.base.bean.BaseMetaInfo;

public class JoinTeamBean extends BaseMetaInfo {

    public String    companyCode;
    public String    companyName;
    public String    createTime;
    public String    createUser;
    /**
     * delFlag, enabled, level and type are primitive ints, so a value that was never set cannot be
     * told apart from an explicit 0.
     */
    public int       delFlag;
    /**
     * describe, image, ext1 to ext3, updateTime and updateUser are typed Object, so their setters
     * accept any value. Each reader must test with instanceof or cast before use, and a wrong cast
     * throws ClassCastException at the reader, not here.
     */
    public Object    describe;
    public int       enabled;
    public Object    ext1;
    public Object    ext2;
    public Object    ext3;
    /**
     * id is a String here, while LifeBean uses an int id, so ids from the two beans cannot be
     * compared directly.
     */
    public String       id;
    public Object    image;
    public int       level;
    public String    path;
    public int       type;
    /**
     * updateTime is an Object whereas createTime is a String, so the two stamps cannot be compared
     * without first checking what updateTime holds.
     */
    public Object    updateTime;
    public Object    updateUser;

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public Object getDescribe() {
        return describe;
    }

    public int getEnabled() {
        return enabled;
    }

    public Object getExt1() {
        return ext1;
    }

    public Object getExt2() {
        return ext2;
    }

    public Object getExt3() {
        return ext3;
    }

    public String getId() {
        return id;
    }

    public Object getImage() {
        return image;
    }

    public int getLevel() {
        return level;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public Object getUpdateUser() {
        return updateUser;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setDescribe(Object describe) {
        this.describe = describe;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setExt1(Object ext1) {
        this.ext1 = ext1;
    }

    public void setExt2(Object ext2) {
        this.ext2 = ext2;
    }

    public void setExt3(Object ext3) {
        this.ext3 = ext3;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setImage(Object image) {
        this.image = image;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(Object updateUser) {
        this.updateUser = updateUser;
    }
}
