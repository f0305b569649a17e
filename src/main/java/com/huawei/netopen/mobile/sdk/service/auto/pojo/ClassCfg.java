/*
 * Serializable settings for one class, pairing its name with an on/off state and an AppList of
 * disabled and enabled apps. The state is a string, so callers compare its text rather than a
 * boolean.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import java.io.Serializable;

/**
 * 分类配置
 */
public class ClassCfg implements Serializable {
    private static final long serialVersionUID = -4775944611992299871L;

    /**
     * 应用列表
     */
    private AppList appList;

    /**
     * 分类ID
     */
    private String className;

    /**
     * 分类开关状态
     */
    private String enabled;

    public AppList getAppList() {
        return appList;
    }

    public String getClassName() {
        return className;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setAppList(AppList appList) {
        this.appList = appList;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }
}
