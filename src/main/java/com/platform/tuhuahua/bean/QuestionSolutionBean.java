/*
 * Pairs a question with its solution text, on top of the fields it inherits.
 */
package com.platform.tuhuahua.bean;

import com.platform.tuhuahua.base.bean.BaseMetaInfo;

/**
 * A question of the question list with its solution.
 */
public class QuestionSolutionBean extends BaseMetaInfo {
    public String question;
    public String solution;
}
