/*
 * Sends the outcome of a settings action back to web content through MaintenanceJSBridge. On
 * success it calls the bridge's simple success handler with the onSuccess name and the frame name,
 * without reading the result. On failure it passes the onFail name, the frame name and the
 * exception to the bridge's exception handler.
 */
package com.huawei.netopen.common.entity;

import com.huawei.netopen.common.webviewbridge.MaintenanceJSBridge;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;

public class CommonJsSettingResultCallback implements Callback<BaseResult> {

    private final MaintenanceJSBridge maintenanceJSBridge;

    private final String onSuccess;

    private final String frameName;

    private final String onFail;

    public CommonJsSettingResultCallback(MaintenanceJSBridge maintenanceJSBridge, String onSuccess, String frameName,
            String onFail) {
        this.maintenanceJSBridge = maintenanceJSBridge;
        this.onSuccess = onSuccess;
        this.frameName = frameName;
        this.onFail = onFail;
    }

    @Override
    public void exception(ActionException e) {
        maintenanceJSBridge.handleExceptionCallback(onFail, frameName, e);
    }

    @Override
    public void handle(BaseResult baseResult) {
        maintenanceJSBridge.handleSimpleCorrectCallback(onSuccess, frameName);
    }
}
