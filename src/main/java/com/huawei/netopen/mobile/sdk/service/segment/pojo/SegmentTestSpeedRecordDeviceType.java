/*
 * Names the kinds of device a speed-test record can refer to and maps each to its string form,
 * with GATEWAY written as "HOMEGATEWAY".
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

/**
 * 设备类型
 */
public enum SegmentTestSpeedRecordDeviceType {
    /**
     * 终端
     */
    STA("STA"),
    /**
     * 接入点
     */
    AP("AP"),
    /**
     * 家庭网关
     */
    GATEWAY("HOMEGATEWAY"),
    /**
     * 未知
     */
    UNKNOWN("UNKNOWN");

    private String value;

    SegmentTestSpeedRecordDeviceType(String value) {
        this.value = value;
    }

    /**
     * 根据入参值获取对应设备类型
     *
     * @params deviceType 设备类型
     * @return SegmentTestSpeedRecordDeviceType 设备类型
     */
    public static SegmentTestSpeedRecordDeviceType createRecordDeviceType(String deviceType) {
        // Matches the string value, not the constant name: "homegateway" returns GATEWAY, while
        // "GATEWAY" and null both return null rather than UNKNOWN.
        for (SegmentTestSpeedRecordDeviceType type : SegmentTestSpeedRecordDeviceType.values()) {
            if (type.getValue().equalsIgnoreCase(deviceType)) {
                return type;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
