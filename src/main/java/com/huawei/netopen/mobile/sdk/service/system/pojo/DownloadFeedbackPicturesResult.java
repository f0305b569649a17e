/*
 * Adds one string path field, with Lombok accessors, on top of the result state shared through
 * BaseResult.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

import lombok.Getter;
import lombok.Setter;

/**
 * 下载反馈图片结果，localPath 为下载到本地的文件
 */
@Getter
@Setter
public class DownloadFeedbackPicturesResult extends BaseResult {
    private String localPath;
}
