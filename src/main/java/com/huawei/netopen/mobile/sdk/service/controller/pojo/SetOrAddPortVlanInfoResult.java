package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

/**
 * 设置或添加端口vlan信息的返回值
 */
public class SetOrAddPortVlanInfoResult extends BaseResult{
}
