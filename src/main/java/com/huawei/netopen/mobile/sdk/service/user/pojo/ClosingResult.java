package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

/**
 * Result of closing the user's account.
 */
public class ClosingResult extends BaseResult {
}
