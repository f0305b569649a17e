/*
 * Result type that adds nothing to BaseResult; its class alone tells results apart.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

public class FactoryResetResult extends BaseResult {
}
