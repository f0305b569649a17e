/*
 * Names the two Wi-Fi bands a segment test can target and maps each to the label used in its
 * string form, such as "2.4G" for G2P4.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

/**
 * 段仿真wifi点的频段类型
 */
public enum SegmentTestDeviceRadioType {

    /**
     * 拓扑结构中涉及的所有的指定 2.4G 频段的接入点。
     */
    G2P4("2.4G"),
    /**
     * 拓扑结构中涉及的所有的指定 5.0G 频段的接入点。
     */
    G5("5G");

    private String value;

    SegmentTestDeviceRadioType(String value) {
        this.value = value;
    }

    /**
     * 根据入参值获取对应的频段类型
     *
     * @params radioType 频段类型的值
     * @return SegmentTestDeviceRadioType 频段类型
     */
    public static SegmentTestDeviceRadioType createRadioType(String radioType) {
        // The lookup matches the label, not the constant name: "5g" gives G5, while "G2P4" gives
        // null.
        for (SegmentTestDeviceRadioType type : SegmentTestDeviceRadioType.values()) {
            if (type.getValue().equalsIgnoreCase(radioType)) {
                return type;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
