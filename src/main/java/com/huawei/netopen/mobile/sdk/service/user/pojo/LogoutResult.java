package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

/**
 * Result of logging out.
 */
public class LogoutResult extends BaseResult {
}
