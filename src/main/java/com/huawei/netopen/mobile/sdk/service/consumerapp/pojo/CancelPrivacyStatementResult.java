/*
 * An empty result type that adds nothing to BaseResult.
 */
package com.huawei.netopen.mobile.sdk.service.consumerapp.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

public class CancelPrivacyStatementResult extends BaseResult {
}
