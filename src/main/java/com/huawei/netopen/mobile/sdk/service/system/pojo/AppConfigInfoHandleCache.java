/*
 * Keeps one shared AppConfigHandle for the process behind a single instance.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

/**
 * 缓存app配置信息实体类
 *
 */
public final class AppConfigInfoHandleCache {

    /**
     * Created when the class loads, so getInstance needs no check and always returns this one
     * object.
     */
    private static final AppConfigInfoHandleCache OURINSTANCE = new AppConfigInfoHandleCache();

    /**
     * Stays null until setHandle is called, so getHandle before then returns null.
     */
    private AppConfigHandle handle;

    private AppConfigInfoHandleCache() {}

    public static AppConfigInfoHandleCache getInstance() {
        return OURINSTANCE;
    }

    public AppConfigHandle getHandle() {
        return handle;
    }

    public void setHandle(AppConfigHandle handle) {
        this.handle = handle;
    }

}
