/*
 * The entries carry no codes or labels, so they are told apart only by identity or ordinal.
 */
package com.huawei.sdc.common.enums;

/**
 * 云平台接入方式
 */
public enum CloudAccessTypeEnum {
    ACCESS_TYPE_28181,
    ACCESS_TYPE_HW_SDK
}
