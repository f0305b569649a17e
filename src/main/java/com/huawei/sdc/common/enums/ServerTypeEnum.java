/*
 * Has a single entry whose code is 0, read through getValue.
 */
package com.huawei.sdc.common.enums;

/**
 * GB/T 28181 平台服务器类型
 */
public enum ServerTypeEnum {
    SERVER_TYPE_DEFAULT(0);

    private final int value;

    ServerTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
