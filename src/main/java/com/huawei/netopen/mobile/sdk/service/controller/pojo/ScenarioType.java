/*
 * Lists the gateway scenario types with their string forms and converts a string back to a type.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * 网关场景类型
 */

public enum ScenarioType {
    /**
     * 缺省
     */
    NORMAL("Normal"),

    /**
     * 高密
     */
    HIGHDENSITY("HighDensity"),

    /**
     * 低密
     */
    LOWDENSITY("LowDensity"),

    /**
     * 稀疏
     */
    SPARSE("Sparse"),

    /**
     * 自动
     */
    AUTO("Auto");

    private String value;

    ScenarioType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * 格式转换
     *
     * @param value value
     * @return ScenarioType
     */
    public static ScenarioType createScenarioTypeByValue(String value) {

        // 未匹配到任何类型时默认返回NORMAL
        for (ScenarioType scenarioType : ScenarioType.values()) {
            // Matching is exact and case-sensitive, and a null value never matches, so
            // "highdensity" and null both end in NORMAL instead of null.
            if (scenarioType.value.equals(value)) {
                return scenarioType;
            }
        }

        return ScenarioType.NORMAL;
    }
}
