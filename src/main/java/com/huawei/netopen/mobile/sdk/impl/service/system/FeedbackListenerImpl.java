/*
 * Holds one feedback submission's id, info, result and callback, and on construction decides which
 * attached files still need uploading. checkFeedbackInfo runs from the constructor, so the two
 * upload flags and any failure reasons in the shared FeedbackResult are set before the object is
 * used. Lombok adds getters for all fields and setters only for the two non-final flags.
 */
package com.huawei.netopen.mobile.sdk.impl.service.system;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackInfo;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackResult;

import java.io.File;

import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

/**
 * 意见反馈监听器的相关实现
 * 
 */
@Getter
@Setter
public class FeedbackListenerImpl {
    private final String feedbackId;

    private final FeedbackInfo feedbackInfo;

    private final Callback<FeedbackResult> callback;

    private final FeedbackResult feedbackResult;

    private boolean isNeedUploadLog;

    private boolean isNeedUploadPic;

    public FeedbackListenerImpl(String feedbackId, FeedbackInfo feedbackInfo, FeedbackResult feedbackResult,
            Callback<FeedbackResult> callback) {
        this.feedbackId = feedbackId;
        this.feedbackInfo = feedbackInfo;
        this.feedbackResult = feedbackResult;
        this.callback = callback;
        checkFeedbackInfo();
    }

    /**
     * Each path is handled alike: an empty path means nothing to upload and nothing recorded, a
     * path whose file no longer exists records -5 in the result, and an existing file sets the
     * upload flag.
     */
    private void checkFeedbackInfo() {
        String logFileUrl = feedbackInfo.getLogFileUrl();
        if (!StringUtils.isEmpty(logFileUrl)) {
            // 如果上传该文件之前删除了，返回-5
            if (!(new File(logFileUrl)).exists()) {
                feedbackResult.setLogFailedReason("-5");
            } else {
                isNeedUploadLog = true;
            }
        }
        String screenshotFileUrl = feedbackInfo.getScreenshotFileUrl();
        if (!StringUtils.isEmpty(screenshotFileUrl)) {
            // 如果上传该文件之前删除了，返回-5
            if (!(new File(screenshotFileUrl)).exists()) {
                feedbackResult.setScreenshotFailedReason("-5");
            } else {
                isNeedUploadPic = true;
            }
        }
    }
}
