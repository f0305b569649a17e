package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

/**
 * 设置LAN侧native vlan信息的返回值
 */
public class SetLanNativeVlanInfoResult extends BaseResult{
}
