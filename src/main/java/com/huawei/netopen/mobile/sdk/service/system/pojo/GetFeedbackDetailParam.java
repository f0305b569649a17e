/*
 * Holds a single feedback id string, with getters and setters generated by Lombok.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

import lombok.Getter;
import lombok.Setter;

/**
 * 查询反馈详情参数
 */
@Getter
@Setter
public class GetFeedbackDetailParam {
    private String feedbackId;
}
