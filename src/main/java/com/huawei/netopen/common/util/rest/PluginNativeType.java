/*
 * Holds three string codes, 0, 1 and 2, as static constants, and the private constructor blocks
 * instances.
 */
package com.huawei.netopen.common.util.rest;

public final class PluginNativeType {

    public static final String MIXPLUGIN = "1";

    /**
     * 表示ONT版插件类型
     */
    public static final String ONTPLUGIN = "0";

    public static final String CLIENTPLUGIN = "2";

    private PluginNativeType() {
    }
}
