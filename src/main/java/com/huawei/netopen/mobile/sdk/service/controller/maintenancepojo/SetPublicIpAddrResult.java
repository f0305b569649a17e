package com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

/**
 * 设置公网IP地址 结果
 */
public class SetPublicIpAddrResult extends BaseResult {

}
