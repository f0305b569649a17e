/*
 * Passes the IDs of functions the user opens on to a callback set from outside, through a lazily
 * created singleton. The callback is static, so setCallback on the instance replaces it for all
 * callers, and IDs cached before any callback is set are ignored.
 */
package com.huawei.netopen.common.util;

/**
 * 用户过程中使用的应用功能缓存及上报工具
 *
 */
public final class ReportAppFunctionSdkUtil {
    /**
     * 向Sdk module 传递缓存接口的回调
     */
    private static ReportAppFunctionCallback callback;

    private ReportAppFunctionSdkUtil() {
        // do nothing
    }

    /**
     * 获得用户使用功能缓存 及 上报实例
     * @return 实例
     */
    public static ReportAppFunctionSdkUtil getInstance() {
        return SingletonHolder.singleton;
    }

    public void cacheUsedFunctionInfo(String functionId) {
        // With no callback the ID is dropped silently; passing null to setCallback turns
        // forwarding off.
        if (callback != null) {
            callback.cacheUsedFunctionInfo(functionId);
        }
    }

    public void setCallback(ReportAppFunctionCallback callback) {
        ReportAppFunctionSdkUtil.callback = callback;
    }

    /**
     * 获得用户使用功能缓存 及 上报实例的接口
     */
    public interface ReportAppFunctionCallback {
        /**
         * 进入页面缓存用户使用的功能
         * @param functionId 用户使用的功能ID
         */
        void cacheUsedFunctionInfo(String functionId);
    }

    /**
     * 单例持有类
     */
    static class SingletonHolder {
        /**
         * Holder-class idiom: the instance is created when getInstance first loads this nested
         * class.
         */
        public static ReportAppFunctionSdkUtil singleton = new ReportAppFunctionSdkUtil();
    }
}
