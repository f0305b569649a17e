package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import org.apache.commons.lang3.StringUtils;

/**
 * 
 * WAN Status
 *  
 */
public enum WANStatus {
    /**
     * 未配置（无拨号） // Unconfigured
     */
    UNCONFIGURED("Unconfigured"),

    /**
     * 连接中（拨号中） // Connecting
     */
    CONNECTING("Connecting"),

    /**
     * 鉴权中 // Authenticating
     */
    AUTHENTICATING("Authenticating"),

    /**
     * 已连接 // Connected
     */
    CONNECTED("Connected"),

    /**
     * 挂起断开（断开中） // PendingDisconnect
     */
    PENDINGDISCONNECT("PendingDisconnect"),

    /**
     * 断开中 // Disconneting
     */
    DISCONNETING("Disconneting"),

    /**
     * 已断开（拨号失败） // Disconnected
     */
    DISCONNECTED("Disconnected");

    private String name;

    WANStatus(String name) {
        this.name = name;
    }

    /**
     * Create WAN Status
     * 
     * @param name name
     * @return wanStatus
     */
    public static WANStatus createWANStatus(String name) {
        // The lookup runs only when this check passes. Otherwise the method returns null.
        if (StringUtils.isNotEmpty(name)) {
            for (WANStatus wanStatus : WANStatus.values()) {
                // Matching ignores case, so "connected" gives CONNECTED. The text must still match
                // the spelled constant names, such as "Disconneting".
                if (wanStatus.getName().equalsIgnoreCase(name)) {
                    return wanStatus;
                }
            }
        }
        // Unlike UpLinkMode, an unknown or rejected name gives null, so callers must handle null.
        return null;
    }

    /**
     * getName
     * 
     * @return name
     */
    public String getName() {
        return name;
    }
}
