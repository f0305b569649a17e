/*
 * Adds no members of its own; all its data comes from BaseResult.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

public class SetWanInformationResult extends BaseResult{
}
