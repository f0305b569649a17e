package com.huawei.netopen.mobile.sdk.service.system.pojo;

/**
 * Kind of file uploaded with a feedback.
 */
public enum FeedbackType {
    /**
     * log file
     */
    LOG,
    /**
     * picture
     */
    PICTURE
}
