/*
 * Pairs a feedback id with the reply content to attach to it.
 */
package com.huawei.netopen.mobile.sdk.service.system.maintenancepojo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ReplyFeedbackParam {
    private String feedbackId;

    private String processContent;
}
