/*
 * Second stage of the privacy check. It compares the server's signed privacy version with the
 * app's and decides whether to show the statement, sign it silently or let login continue. It
 * reaches the activity and the final callback through the CloudFeatureCallback it was built with.
 */
package com.huawei.netopen.homenetwork.login;

import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.common.utils.VersionUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.user.pojo.PrivacyVersionInfo;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;
import unnamed.PrivacyVersionProvider;

class PrivacyStatusCallback implements Callback<PrivacyVersionInfo> {
    final CloudFeatureCallback cloudFeatureCallback;

    PrivacyStatusCallback(CloudFeatureCallback cloudFeatureCallback) {
        this.cloudFeatureCallback = cloudFeatureCallback;
    }

    @Override
    public void handle(PrivacyVersionInfo privacyVersionInfo) {
        if (StringUtils.isBlank(privacyVersionInfo.getSignedVersion())) {
            cloudFeatureCallback.activity.showPrivacyDialog(privacyVersionInfo, cloudFeatureCallback.callback);
        } else if (PreferenceStore.getBooleanFlag("need_sign_privacy")) {
            cloudFeatureCallback.activity.signPrivacyStatement(privacyVersionInfo, cloudFeatureCallback.callback);
            PreferenceStore.saveBoolean("need_sign_privacy", false);
        } else if (VersionUtils.compareVersion(privacyVersionInfo.getSignedVersion(), PrivacyVersionProvider.getSignedVersion()) == 0) {
            cloudFeatureCallback.callback.handle(true);
        } else {
            // A differing version withdraws the stored agreement before asking again.
            PreferenceStore.saveBoolean("agree_to_privacy_statement", false);
            cloudFeatureCallback.activity.showPrivacyDialog(privacyVersionInfo, cloudFeatureCallback.callback);
        }
    }

    @Override
    public void exception(ActionException exception) {
        Logger.error(LoginActivityV3.TAG, "queryOMSignedPrivateStatementVersion failed", exception);
        // A failed version query lets login continue.
        cloudFeatureCallback.callback.handle(true);
    }
}
