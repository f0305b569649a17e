package com.huawei.netopen.mobile.sdk.service.system.maintenancepojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

/**
 * replyFeedBackResult
 */
public class ReplyFeedbackResult extends BaseResult {
}
