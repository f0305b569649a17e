/*
 * Names how a device reaches its upstream node in a segment test, by ETH, WIFI or PLC, and maps
 * each kind to and from its string form.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

/**
 * 段仿真上行链路类型
 */
public enum SegmentTestDeviceUpLinkType {
    /**
     * 表示以太网接入。
     */
    ETH("ETH"),
    /**
     * 表示 WIFI 接入。
     */
    WIFI("WIFI"),
    /**
     * 表示 PLC 接入。
     */
    PLC("PLC");

    private String value;

    SegmentTestDeviceUpLinkType(String value) {
        this.value = value;
    }

    /**
     * 根据入参值获取对应段仿真上行链路类型
     *
     * @params uptype 段仿真上行链路类型的值
     * @return SegmentTestDeviceUpLinkType 段仿真上行链路类型
     */
    public static SegmentTestDeviceUpLinkType createDeviceUpLinkType(String uptype) {
        // Case is ignored, so "wifi" returns WIFI; text matching no constant, or null, returns
        // null.
        for (SegmentTestDeviceUpLinkType type : SegmentTestDeviceUpLinkType.values()) {
            if (type.getValue().equalsIgnoreCase(uptype)) {
                return type;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
