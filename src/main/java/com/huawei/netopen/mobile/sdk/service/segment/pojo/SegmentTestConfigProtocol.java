/*
 * Lists the configuration protocols a segment test may use and maps each to its string form, with
 * a lookup that turns such a string back into a constant.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

/**
 * 段仿真配置协议
 */
public enum SegmentTestConfigProtocol {
    /**
     * 浏览测速配置协议 HTTP。
     */
    HTTP_GENERAL("HTTP_GENERAL"),
    /**
     * 未知
     */
    UNKNOWN("UNKNOWN");

    private String value;
    SegmentTestConfigProtocol(String value) {
        this.value = value;
    }

    /**
     * 根据入参值获取对应的段仿真配置协议
     *
     * @params protocol 段仿真配置协议的值
     * @return SegmentTestConfigProtocol 段仿真配置协议
     */
    public static SegmentTestConfigProtocol createSegmentTest(String protocol) {
        // Matching ignores case, so "http_general" gives HTTP_GENERAL; an unmatched or null string
        // returns null, not UNKNOWN.
        for (SegmentTestConfigProtocol p : SegmentTestConfigProtocol.values()) {
            if (p.getValue().equalsIgnoreCase(protocol)) {
                return p;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
