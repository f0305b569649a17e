/*
 * Result type that adds nothing to BaseResult; its class alone tells results apart.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

public class UnbindGatewayResult extends BaseResult {
}
