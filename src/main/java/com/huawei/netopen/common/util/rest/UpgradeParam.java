/*
 * Holds two int update types, 3 and 4, alongside string constants; the private constructor blocks
 * instances.
 */
package com.huawei.netopen.common.util.rest;

/**
 * 版本升级类型常量
 * 
 */
public final class UpgradeParam {
    /**
     * 手机版本更新type
     */
    public static final int UPDATE_TYPE_PHONE_PLUGIN = 3;

    /**
     * 插件更新type
     */
    public static final int UPDATE_TYPE_ORDER_PLUGIN = 4;

    /** 插件更新url */
    public static final String PARAM_URL = "url";

    /**
     * 插件符号名称
     */
    public static final String PARAM_NAME = "symbolicName";

    /** 插件类型 */
    public static final String PARAM_TYPE = "pluginType";

    /**
     * Capitalised Type, a different string from PARAM_TYPE's pluginType and from a lower-case
     * type.
     */
    public static final String PLUGIN_TYPE = "Type";

    /**
     * VERSION
     */
    public static final String VERSION = "version";

    private UpgradeParam() {

    }
}
