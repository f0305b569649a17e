/*
 * First stage of the post-login privacy check. It lets login continue at once when the cloud
 * feature map has no supportPrivacy key. Otherwise it queries the signed privacy version and
 * passes the reply to PrivacyStatusCallback, which uses this object's activity and callback
 * fields.
 */
package com.huawei.netopen.homenetwork.login;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;

import java.util.Map;

import com.huawei.netopen.common.util.Logger;

class CloudFeatureCallback implements Callback<Map<String, String>> {
    final LoginActivityV3 activity;

    final Callback callback;

    CloudFeatureCallback(LoginActivityV3 activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void handle(Map<String, String> featureResult) {
        if (!featureResult.containsKey("supportPrivacy")) {
            callback.handle(true);
        } else {
            ModuleFactory.getMaintenanceSDKService().queryOMSignedPrivateStatementVersion(new PrivacyStatusCallback(this));
        }
    }

    @Override
    public void exception(ActionException exception) {
        // A failed feature query does not block login.
        callback.handle(true);
        Logger.error(LoginActivityV3.TAG, "getCloudFeature failed", exception);
    }
}
