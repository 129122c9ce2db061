/*
 * A plain data holder for the protocol's version and the two document URLs.
 */
package com.platform.tuhuahua.bean;

/**
 * The app's protocol: the user agreement and the privacy policy.
 */
public class AppProtocolBean {
    public String version;
    public String userAgreementUrl;
    public String privacyPolicyUrl;
}
