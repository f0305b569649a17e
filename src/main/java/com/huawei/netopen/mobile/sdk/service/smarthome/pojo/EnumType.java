/*
 * Serializable type with no fields; its fixed serialVersionUID keeps old serialized forms readable
 * while the class is unchanged.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import java.io.Serializable;

/**
 * 触发条件的枚举取值
 */
public class EnumType implements Serializable {
    private static final long serialVersionUID = 1L;
}
