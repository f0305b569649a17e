/*
 * Holds string constants for plugins, and the private constructor blocks instances; several share
 * text with other constants, so equals cannot tell them apart.
 */
package com.huawei.netopen.common.util.rest;

/**
 * 插件常量
 *
 */
public final class PluginParam {

    private PluginParam() {
    }

    /**
     * 表示核心插件类型
     */
    public static final String PLUGIN_TYPE_CORE = "core";

    /**
     * 表示驱动插件类型
     */
    public static final String PLUGIN_TYPE_DRIVE = "drive";

    /**
     * 表示业务插件类型
     */
    public static final String PLUGIN_TYPE_SERVICE = "service";

    /**
     * 表示插件不需要预加载
     */
    public static final String PLUGIN_PRELOAD_NO = "no";
    /**
     * 开放平台类型的插件nativeType
     */
    public static final String PLUGIN_SMART_HOME = "3";

    /**
     * Same text, 1, as PLUGIN_STATUS_VALID and PluginNativeType.MIXPLUGIN, so only the context of
     * a check separates them.
     */
    public static final String NATIVE_TYPE_EXTENAL = "1";

    /**
     * Same text, 2, as PLUGIN_STATUS_INVALID and PluginNativeType.CLIENTPLUGIN.
     */
    public static final String NATIVE_TYPE_PHONE_ONLY = "2";

    /**
     * 表示当前插件是是激活的
     */
    public static final String PLUGIN_STATUS_VALID = "1";

    /**
     * 表示当前插件不是激活的
     */
    public static final String PLUGIN_STATUS_INVALID = "2";

    public static final String PLUGIN_DOWNLOAD_ACTION = "plugin.needautoupdate.download.complete";

}
