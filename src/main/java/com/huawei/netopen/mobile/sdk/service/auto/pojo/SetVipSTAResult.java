/*
 * Extends BaseResult without additions, so it holds just the success flag.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

public class SetVipSTAResult extends BaseResult {
}
