/*
 * Enumerates the PLC, WIFI and ETH AP types and maps incoming type text onto them.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import org.apache.commons.lang3.StringUtils;

/**
 * 类型
 */
public enum ApType {
    /**
     * PLC类型
     */
    PLC("PLC"),
    /**
     * 无线类型
     */
    WIFI("WIFI"),
    /**
     * 以太网类型
     */
    ETH("ETH");

    private String value;

    ApType(String value) {
        this.value = value;
    }

    /**
     * Matches case-insensitively against each value, then also accepts Wireless for WIFI and
     * Ethernet for ETH; for example, "wifi" and "WIRELESS" both give WIFI, while null, empty or
     * unknown text gives null.
     */
    public static ApType createApType(String apType) {
        if (StringUtils.isEmpty(apType)) {
            return null;
        }
        ApType result = null;
        for (ApType apTypeTemp : ApType.values()) {
            if (apTypeTemp.getValue().equalsIgnoreCase(apType)) {
                result = apTypeTemp;
                break;
            }
        }
        // 兼容Wireless/Ethernet写法
        if ("Wireless".equalsIgnoreCase(apType)) {
            result = WIFI;
        }
        if ("Ethernet".equalsIgnoreCase(apType)) {
            result = ETH;
        }
        return result;
    }

    public String getValue() {
        return value;
    }
}
