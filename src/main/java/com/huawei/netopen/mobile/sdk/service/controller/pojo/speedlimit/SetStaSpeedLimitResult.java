/*
 * Empty BaseResult subclass, giving this set operation its own result type.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit;

import com.huawei.netopen.mobile.sdk.BaseResult;

public class SetStaSpeedLimitResult extends BaseResult {

}
