package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * 网关附加参数（addParameter）
 */
public class ESightOntParameter {
}
