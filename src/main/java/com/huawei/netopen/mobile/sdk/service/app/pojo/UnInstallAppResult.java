/*
 * Adds no fields to BaseResult, so it reports only success or failure.
 */
package com.huawei.netopen.mobile.sdk.service.app.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

public class UnInstallAppResult extends BaseResult {
}
