/*
 * Adds one queryInfo string, null until set, to the members inherited from BaseMetaInfo.
 */
package com.platform.tuhuahua.bean.request;

import com.platform.tuhuahua.base.bean.BaseMetaInfo;

public class QueryUserInfoRequest extends BaseMetaInfo {

    public String queryInfo;

    public String getQueryInfo() {
        return queryInfo;
    }

    public void setQueryInfo(String queryInfo) {
        this.queryInfo = queryInfo;
    }
}
