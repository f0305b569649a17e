/*
 * Mutable holder for one feedback submission: a free-text description, a contact email and phone,
 * a UserFeedbackCategory, URL strings for a log file and a screenshot, and the uploadOntLog flag.
 * Every field is set and read directly with no validation, so null strings and a null category
 * pass through unchanged.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

import com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedbackCategory;

public class FeedbackInfo
{
    private String description;

    private String email;

    private UserFeedbackCategory feedbackCategory;

    private String logFileUrl;

    private String phone;

    private String screenshotFileUrl;

    /**
     * Primitive boolean, so it reads false until setUploadOntLog(true) is called; its getter uses
     * the is-prefix bean form.
     */
    private boolean uploadOntLog;

    public String getDescription()
    {
        return description;
    }

    public String getEmail()
    {
        return email;
    }

    public UserFeedbackCategory getFeedbackCategory()
    {
        return feedbackCategory;
    }

    public String getLogFileUrl()
    {
        return logFileUrl;
    }

    public String getPhone()
    {
        return phone;
    }

    public String getScreenshotFileUrl()
    {
        return screenshotFileUrl;
    }

    public boolean isUploadOntLog()
    {
        return uploadOntLog;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setFeedbackCategory(UserFeedbackCategory feedbackCategory)
    {
        this.feedbackCategory = feedbackCategory;
    }

    public void setLogFileUrl(String logFileUrl)
    {
        this.logFileUrl = logFileUrl;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public void setScreenshotFileUrl(String screenshotFileUrl)
    {
        this.screenshotFileUrl = screenshotFileUrl;
    }

    public void setUploadOntLog(boolean uploadOntLog)
    {
        this.uploadOntLog = uploadOntLog;
    }
}
