package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

/**
 * 删除VlAN设备隔离信息返回
 */
public class DeleteVlanIsolateInfoResult extends BaseResult
{
}
