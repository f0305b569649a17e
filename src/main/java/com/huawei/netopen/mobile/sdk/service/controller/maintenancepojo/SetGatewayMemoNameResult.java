package com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

/**
 * 设置网关备注名 结果
 */
public class SetGatewayMemoNameResult extends BaseResult {

}
