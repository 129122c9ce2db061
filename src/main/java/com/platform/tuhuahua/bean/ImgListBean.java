/*
 * Describes one image entry: several URL strings, identifiers, a title, type and module markers,
 * and a single boolean named gif. It is a plain mutable holder with public fields, one getter and
 * setter per field, and no checks. Callers therefore read back exactly what was set, and every
 * string is null until assigned.
 */
package com.platform.tuhuahua.bean;

public class ImgListBean {

    public String type;
    /**
     * Primitive boolean, so an entry on which setGif was never called reports false from isGif
     * rather than null. Its getter is named isGif, not getGif, following the JavaBeans convention
     * for boolean properties.
     */
    public boolean gif;
    public String moduleId;
    public String outline;

    /**
     * editUrl, linkUrl and url are three separate strings. This class never chooses between them,
     * so which one a caller opens is decided outside it.
     */
    public String editUrl;
    public String linkUrl;

    public String id;
    public String function;
    public String title;
    public String mid;
    public String moduleType;
    public String flag;
    /**
     * imgUrl and imgUrl2 are independent fields. Nothing ties one to the other, and nothing falls
     * back from one to the other when it is null.
     */
    public String imgUrl;
    public String imgUrl2;
    public String url;

    public String getEditUrl() {
        return editUrl;
    }

    public String getFlag() {
        return flag;
    }

    public String getFunction() {
        return function;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgUrl2() {
        return imgUrl2;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getMid() {
        return mid;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public String getOutline() {
        return outline;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isGif() {
        return gif;
    }

    public void setEditUrl(String editUrl) {
        this.editUrl = editUrl;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setGif(boolean gif) {
        this.gif = gif;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgUrl2(String imgUrl2) {
        this.imgUrl2 = imgUrl2;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setOutline(String outline) {
        this.outline = outline;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
