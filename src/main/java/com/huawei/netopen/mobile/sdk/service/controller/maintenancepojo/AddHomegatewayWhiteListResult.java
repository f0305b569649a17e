package com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

/**
 * 添加家庭网关白名单返回类
 */
public class AddHomegatewayWhiteListResult extends BaseResult {
}
