package com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

/**
 * 设置lan侧设备备注名 结果
 */
public class SetLanDeviceMemoNameResult extends BaseResult {

}
