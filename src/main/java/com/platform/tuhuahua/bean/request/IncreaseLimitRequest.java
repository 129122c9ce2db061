/*
 * A request body with one text field, set once through the constructor.
 */
package com.platform.tuhuahua.bean.request;

/**
 * Asks the server to raise the credit limit; type "2" raises a reduced limit.
 */
public class IncreaseLimitRequest {
    public String type;

    public IncreaseLimitRequest(String type) {
        this.type = type;
    }
}
