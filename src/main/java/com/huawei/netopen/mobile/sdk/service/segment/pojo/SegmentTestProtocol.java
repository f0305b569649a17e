/*
 * Names the transport protocols, TCP and UDP, that a segment speed test may run over, and converts
 * a protocol string back to its constant.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

/**
 * 段仿真测速协议
 */
public enum SegmentTestProtocol {
    /**
     * 传输控制协议（Transmission Control Protocol)。
     */
    TCP("TCP"),
    /**
     * 用户数据报协议（User Datagram Protocol)。
     */
    UDP("UDP");

    private String value;

    SegmentTestProtocol(String value) {
        this.value = value;
    }

    /**
     * 根据入参值获取对应段仿真测速协议类型
     *
     * @params protocol 段仿真测速协议
     * @return SegmentTestProtocol 段仿真测速协议
     */
    public static SegmentTestProtocol createSegmentTest(String protocol) {
        // Matches ignoring case, so "udp" gives UDP; unknown text or null gives null.
        for (SegmentTestProtocol p : SegmentTestProtocol.values()) {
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
