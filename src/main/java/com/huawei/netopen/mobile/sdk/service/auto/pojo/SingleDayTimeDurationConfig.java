/*
 * Declares only a serialization version, with no data fields.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import java.io.Serializable;

/**
 * 单日上网时长配置
 */
public class SingleDayTimeDurationConfig implements Serializable {
    private static final long serialVersionUID = 1L;
}
