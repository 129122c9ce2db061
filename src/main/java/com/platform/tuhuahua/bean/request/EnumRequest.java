/*
 * Mutable holder for a single enumType string, which is null until set.
 */
package com.platform.tuhuahua.bean.request;

public class EnumRequest {
    public String enumType;

    public String getEnumType() {
        return enumType;
    }

    public void setEnumType(String enumType) {
        this.enumType = enumType;
    }
}
