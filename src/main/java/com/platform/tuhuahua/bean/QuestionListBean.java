/*
 * Carries a home-page question-list entry and also serves as a submission payload. The two static
 * factories build a bean from content text and mark it as an ask or an answer through askData.
 */
package com.platform.tuhuahua.bean;

import com.platform.tuhuahua.base.bean.BaseMetaInfo;

import java.util.List;

import com.google.gson.annotations.Expose;

/**
 * 首页提问列表bean
 */
public class QuestionListBean extends BaseMetaInfo {
    public String content;
    /**
     * questions stays null in beans built by either factory; only setQuestions fills it.
     */
    public List<QuestionSolutionBean> questions;
    /**
     * askData carries Expose(serialize = false). Removing that option changes what is
     * serialized for this bean.
     */
    @Expose(serialize = false)
    public boolean askData; //提交类型， 区分提问、解答

    /**
     * Builds a bean with askData false. For example, getAnswerQuestion("text") gives content
     * "text" and askData false.
     */
    public static QuestionListBean getAnswerQuestion(String content) {
        QuestionListBean bean = new QuestionListBean();
        bean.setContent(content);
        bean.setAskData(false);
        return bean;
    }

    /**
     * Works like getAnswerQuestion but sets askData to true.
     */
    public static QuestionListBean getAskQuestion(String content) {
        QuestionListBean bean = new QuestionListBean();
        bean.setContent(content);
        bean.setAskData(true);
        return bean;

    }

    public String getContent() {
        return content;
    }

    public List<QuestionSolutionBean> getQuestions() {
        return questions;
    }

    /**
     * Returns the flag set by the factories. Gson honours askData's Expose setting only when the
     * Gson instance is built to exclude fields that lack Expose.
     */
    public boolean isAskData() {
        return askData;
    }

    public void setAskData(boolean askData) {
        this.askData = askData;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setQuestions(List<QuestionSolutionBean> questions) {
        this.questions = questions;
    }
}
