/*
 * Android Handler that turns message codes into upgrade queries on UpgradeAppHelper, for one
 * device, callback and plugin array fixed at construction. A what value of 2 runs
 * checkOntPluginUpdateGet with the stored array, 3 runs queryPluginPlatformState, and any other
 * value is ignored. The work runs on the thread of the Looper this handler was bound to when it
 * was built.
 */
package com.huawei.netopen.mobile.sdk.impl.service.smarthome.helper;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONArray;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.PluginUpgradeProgressInfo;

public class UpdateHandler extends Handler {

    private final String deviceId;

    // Fully qualified because Handler.Callback would shadow an import here
    private final com.huawei.netopen.mobile.sdk.Callback<PluginUpgradeProgressInfo> callback;
    private final UpgradeAppHelper helper;
    private final JSONArray jsonArr;

    public UpdateHandler(String deviceId, com.huawei.netopen.mobile.sdk.Callback<PluginUpgradeProgressInfo> callback,
                         UpgradeAppHelper helper, JSONArray jsonArr) {
        this.deviceId = deviceId;
        this.callback = callback;
        this.helper = helper;
        this.jsonArr = jsonArr;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                helper.checkOntPluginUpdateGet(deviceId, callback, jsonArr);
                break;
            case 3:
                helper.queryPluginPlatformState(deviceId, callback);
                break;
            default:
        }
    }
}
