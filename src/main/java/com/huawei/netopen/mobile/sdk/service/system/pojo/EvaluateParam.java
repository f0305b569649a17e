/*
 * Names the feedback item to rate and whether its issue counts as resolved or unresolved.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

/**
 * EvaluateParam
 *
 */
public class EvaluateParam {
    /**
     * Null until set; use getValue on it to get the string code.
     */
    private EvaluateType evaluateType;

    private String feedbackId;

    public EvaluateType getEvaluateType() {
        return evaluateType;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public void setEvaluateType(EvaluateType evaluateType) {
        this.evaluateType = evaluateType;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }
}
