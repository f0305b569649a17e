/*
 * Maps the two evaluation results to the string codes "2" and "3".
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

/**
 * EvaluateType
 *
 */
public enum EvaluateType {
    UNRESOLVED("2"), // 未解决
    RESOLVED("3"); // 已解决

    private String value;

    EvaluateType(String value) {
        this.value = value;
    }

    /**
     * For example, RESOLVED.getValue() returns "3".
     */
    public String getValue() {
        return value;
    }
}
