/*
 * Adds nothing to BaseResult; callers read only its success flag.
 */
package com.huawei.netopen.mobile.sdk.service.consumerapp.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

public class SignPrivacyStatementResult extends BaseResult {
}
