/*
 * Names whether a segment test configuration is enabled or disabled, and converts between each
 * constant and its string form.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

/**
 * 段仿真配置状态
 */
public enum SegmentTestConfigState {
    /**
     * 封装状态值为 ENABLE
     */
    ENABLE("ENABLE"),
    /**
     * 封装状态值为 DISABLE
     */
    DISABLE("DISABLE");

    private String value;

    SegmentTestConfigState(String value) {
        this.value = value;
    }

    /**
     * 根据入参值获取对应的段仿真配置状态
     *
     * @params configstate 段仿真配置状态的值
     * @return SegmentTestConfigState 段仿真配置状态
     */
    public static SegmentTestConfigState createConfigState(String configstate) {
        // Compares without case, so "enable" yields ENABLE; any other text, including null, yields
        // null.
        for (SegmentTestConfigState state : SegmentTestConfigState.values()) {
            if (state.getValue().equalsIgnoreCase(configstate)) {
                return state;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
