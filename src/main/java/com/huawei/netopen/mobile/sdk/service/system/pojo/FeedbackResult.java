/*
 * Reports the outcome of two uploads, a log and a screenshot, each as a success flag plus a
 * failure-reason string.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

public class FeedbackResult
{
    private String logFailedReason;

    /**
     * The flags default to false, so a result with nothing set reads as two failures with null
     * reasons.
     */
    private boolean logResult;

    private String screenshotFailedReason;

    private boolean screenshotResult;

    public String getLogFailedReason()
    {
        return logFailedReason;
    }

    public String getScreenshotFailedReason()
    {
        return screenshotFailedReason;
    }

    /**
     * The accessor names differ from the fields: isLogSuccess and setLogSuccess use logResult, and
     * the screenshot pair uses screenshotResult in the same way.
     */
    public boolean isLogSuccess()
    {
        return logResult;
    }

    public boolean isScreenshotSuccess()
    {
        return screenshotResult;
    }

    public void setLogFailedReason(String logFailedReason)
    {
        this.logFailedReason = logFailedReason;
    }

    public void setLogSuccess(boolean logResult)
    {
        this.logResult = logResult;
    }

    public void setScreenshotFailedReason(String screenshotFailedReason)
    {
        this.screenshotFailedReason = screenshotFailedReason;
    }

    public void setScreenshotSuccess(boolean screenshotResult)
    {
        this.screenshotResult = screenshotResult;
    }

    /**
     * The reason strings are wrapped in quotes in the output, so a null reason prints as 'null'.
     */
    @Override
    public String toString()
    {
        return "FeedbackResult{" +
            "logResult=" + logResult +
            ", logFailedReason='" + logFailedReason + '\'' +
            ", screenshotResult=" + screenshotResult +
            ", screenshotFailedReason='" + screenshotFailedReason + '\'' +
            '}';
    }
}
