/*
 * Holds a single feedback id string, with getters and setters generated by Lombok.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

import lombok.Getter;
import lombok.Setter;

/**
 * 下载反馈图片参数
 */
@Getter
@Setter
public class DownloadFeedbackPicturesParam {
    private String feedbackId;
}
