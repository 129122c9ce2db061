/*
 * Describes one entry in a home-page news listing, which either points to a category through
 * funcId or carries a single NewsBean, as reported by isCategory and isNews.
 */
package com.platform.tuhuahua.bean;

import java.util.List;

import lorlelin.ResultCodeUtil;

/**
 * 首页 -> 资讯、快讯 列表
 */
public class NewsCategoryBean {

    public String funcId;
    public String funcName;
    public String funcType;
    public NewsBean news;
    public List<NewsBean> newsList;

    public String getFuncId() {
        return funcId;
    }

    public String getFuncName() {
        return funcName;
    }

    public String getFuncType() {
        return funcType;
    }

    public NewsBean getNews() {
        return news;
    }

    public List<NewsBean> getNewsList() {
        return newsList;
    }

    /**
     * True only when ResultCodeUtil finds funcType equal to "02" and funcId not empty. An entry
     * with funcType "02" and an empty funcId returns false.
     */
    public boolean isCategory() {
        return ResultCodeUtil.isEqual(funcType, "02")
                && ResultCodeUtil.isNotEmpty(funcId);
    }

    /**
     * True only when funcType matches "01" and news is non-null. An entry with funcType "01" but
     * no news object therefore returns false from both this method and isCategory.
     */
    public boolean isNews() {
        return ResultCodeUtil.isEqual(funcType, "01")
                && news != null;
    }

    public void setFuncId(String funcId) {
        this.funcId = funcId;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setFuncType(String funcType) {
        this.funcType = funcType;
    }

    public void setNews(NewsBean news) {
        this.news = news;
    }

    public void setNewsList(List<NewsBean> newsList) {
        this.newsList = newsList;
    }

}
