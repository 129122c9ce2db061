/*
 * Groups one home-page module, named by moduleId and moduleName, with its list of NewsCategoryBean
 * entries.
 */
package com.platform.tuhuahua.bean;

import java.util.List;

/**
 * 首页 资讯分类
 */
public class NewsCategoryListBean {

    public String moduleId;
    public String moduleName;
    /**
     * documentList stays null until it is set, so callers that iterate it must handle null as well
     * as an empty list.
     */
    public List<NewsCategoryBean> documentList;

    public List<NewsCategoryBean> getDocumentList() {
        return documentList;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setDocumentList(List<NewsCategoryBean> documentList) {
        this.documentList = documentList;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
