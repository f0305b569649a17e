/*
 * Adapts a String-result upload callback to the caller's Callback<FeedbackResult>. Any outcome is
 * written into the shared FeedbackResult, and then the caller's handle is posted to the main
 * looper. The caller's exception method is never invoked, so failures surface only through the
 * screenshot failure reason.
 */
package com.huawei.netopen.mobile.sdk.impl.service.system;

import android.os.Handler;
import android.os.Looper;

import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackResult;

/**
 * Records the screenshot upload outcome in the feedback result and reports it on the main thread.
 */
public class UploadScreenshotCallback implements Callback<String> {
    private final FeedbackResult feedbackResult;
    private final Callback<FeedbackResult> callback;

    public UploadScreenshotCallback(FeedbackResult feedbackResult, Callback<FeedbackResult> callback) {
        this.feedbackResult = feedbackResult;
        this.callback = callback;
    }

    @Override
    public void exception(ActionException actionException) {
        // A failure stores only the error code and leaves screenshotSuccess untouched.
        feedbackResult.setScreenshotFailedReason(actionException.getErrorCode());

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.handle(feedbackResult);
            }
        });
    }

    @Override
    public void handle(String code) {
        // Only "0", compared ignoring case, counts as success; any other code, including null, is
        // stored as the failure reason.
        if ("0".equalsIgnoreCase(code)) {
            feedbackResult.setScreenshotSuccess(true);
        } else {
            feedbackResult.setScreenshotFailedReason(code);
        }

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.handle(feedbackResult);
            }
        });
    }
}
