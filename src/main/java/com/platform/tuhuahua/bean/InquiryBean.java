/*
 * Holds the two encrypted parts of an answer as strings; decrypting them is left to the reader.
 */
package com.platform.tuhuahua.bean;

/**
 * An encrypted answer: params is the AES-encrypted JSON, key its AES key, RSA-encrypted for the
 * app.
 */
public class InquiryBean {
    public String key;
    public String params;

    public String getKey() {
        return key;
    }

    public String getParams() {
        return params;
    }
}
