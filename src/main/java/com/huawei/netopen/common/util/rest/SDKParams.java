/*
 * Holds five string constants, three of them list names that begin with bind and end in List; the
 * private constructor blocks instances.
 */
package com.huawei.netopen.common.util.rest;

public final class SDKParams {

    private SDKParams() {
    }
    /**
     * pluginDir
     */
    public static final String PLUGINDIR = "pluginDir";

    /**
     * 绑定ONT列表
     */
    public static final String BIND_ONT_LIST = "bindONTList";

    /**
     * 绑定家庭列表
     */
    public static final String BIND_FAMILY_LIST = "bindFamilyList";

    /** 授权码 */
    public static final String AUTH_CODE = "authCode";

    /** PPPoE列表 */
    public static final String BIND_PPPOE_LIST = "bindPPPoEList";
}
