/*
 * Extends the acceleration query parameters with a user ID and an application type. It is the
 * parameter type of the user history acceleration query.
 */
package com.huawei.netopen.mobile.sdk.service.dpi.pojo;

public class QueryUserHistoryAccelerationParam extends QueryAccelerationParam {
    private String userId;

    private String appType;


    public String getAppType() {
        return appType;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
