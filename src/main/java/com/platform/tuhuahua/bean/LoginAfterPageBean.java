package com.platform.tuhuahua.bean;

/**
 * The page to open after login (pageType "member" with its pageUrl and skipFlag).
 */
public class LoginAfterPageBean extends LoginResultBean {
}
