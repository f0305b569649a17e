package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

/**
 * 终端注册平台返回结果
 *
 */
public class TriggerRegisterPlatformResult extends BaseResult {
}
