package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * 用户已绑定的网关，字段同 GatewayInfo
 */
public class UserBindedGateway extends GatewayInfo {
}
