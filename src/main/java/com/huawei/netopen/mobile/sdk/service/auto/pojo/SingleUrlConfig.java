/*
 * Has no data fields, only a fixed serialization version.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import java.io.Serializable;

/**
 * 单条网址配置
 */
public class SingleUrlConfig implements Serializable {
    private static final long serialVersionUID = 1L;
}
