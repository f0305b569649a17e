/*
 * Drives the app upgrade flow. checkForceUpdate asks the SDK service whether a forced upgrade
 * applies, then shows either a forced-update dialog or the optional update dialog.
 * getLatestVersion fetches the newest release and calls its callback only when that release counts
 * as newer than the installed one. Accepted dialogs go through listener classes in this package,
 * which request storage permission and then come back to downloadWithNetworkCheck or
 * startDownloadFromInfo. There a prompt may appear on mobile data before UpdateService is started
 * with the download URL. Once the "ALLOW_MOBILE_NETWORK_DOWNLOAD" preference is saved as true,
 * that prompt is skipped on later downloads.
 */
package com.huawei.netopen.homenetwork.appupgrade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.sdk.entry.ShowDialogParameter;
import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.appupgrade.service.UpdateService;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.AppVersionUtils;
import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.LogoutHelper;
import com.huawei.netopen.homenetwork.common.utils.NetworkUtils2;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.utils.VersionUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.system.pojo.LatestAppVersionInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsNeedForceUpdateParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsNeedForceUpdateResult;
import com.huawei.wefttr.assistant.R;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

/**
 * app版本更新辅助类
 */
public final class AppUpdateHelper {
    private static final String TAG = "e";

    /**
     * Sent as the phone type in both the force-update query and the latest-version query.
     */
    private static final String PHONE_TYPE_ANDROID = "android";

    /**
     * Matches the server flag for a hard forced upgrade; the URL listeners compare against the
     * same text through Boolean.TRUE.toString().
     */
    private static final String FORCE_FLAG_TRUE = "true";

    private static final String GOOGLE_KEYWORD = "google";

    /**
     * The VersionUtils.compareVersion result that every check in this class treats as "upgrade
     * needed"; any other result leads to no dialog.
     */
    private static final int NO_MATCH_CODE = -1;

    private static final int REQUEST_CODE_UPDATE = 100;

    private AppUpdateHelper() {

    }

    /**
     * check app update
     */
    private static void showUpdateDialog(UIActivity uiActivity) {
        // Nothing is shown when getLatestVersion finds no newer release, because its callback is
        // then never invoked; a failed request only writes a log entry.
        getLatestVersion(new Callbacks.HandlerCallback<LatestAppVersionInfo>() {
            @Override
            public void handle(LatestAppVersionInfo data) {
                String currentVersion = AppVersionUtils.getVersionName();
                // The thirteen placeholders give three parts. First comes the current_version
                // label joined directly to the installed version name. Next comes the findedition
                // label, ":" and the new version name. Last comes the modiedition label and ":",
                // followed by the description on its own line and two line separators, so the
                // is_update question appended below stands after a blank line.
                String version = String.format("%s%s%s%s%s%s%s%s%s%s%s%s%s", uiActivity.getString(R.string.current_version),
                        currentVersion, System.lineSeparator(), uiActivity.getString(R.string.findedition), ":",
                        data.getAppVersionName(), System.lineSeparator(), uiActivity.getString(R.string.modiedition), ":",
                        System.lineSeparator(), data.getAppVersionDescription(), System.lineSeparator(), System.lineSeparator());
                showNewVersionDialog(uiActivity, version + uiActivity.getString(R.string.is_update), data);
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, "check app update failed", e);
            }
        });
    }

    private static void showForceUpdateDialog(UIActivity uiActivity) {
        // Has only a confirm button, and confirming logs the user out; this is the fallback for a
        // forced upgrade that has no download URL.
        DialogHelper.showDialogNow(uiActivity, uiActivity.getString(R.string.appupdate),
                uiActivity.getString(R.string.app_force_update), uiActivity.getString(R.string.confirm),
                new CommonDialog.ButtonListener() {
                    @Override
                    public void confirm() {
                        LogoutHelper.getInstance().logOut(uiActivity);
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    /**
     * Offered after storage permission is granted for the optional update on mobile data; unlike
     * downloadWithNetworkCheck, cancelling or choosing anything else just closes the dialog
     * without logging out.
     */
    static void showMobileNetworkPromptForInfo(final UIActivity activity,
                                               final LatestAppVersionInfo info) {
        // 请求存储权限通过后，由于4G网络下载提示
        DialogHelper.showPermissionChoiceDialog(activity, activity.getString(R.string.upgrade_tip),
                activity.getString(R.string.moble_net_update_app),
                // 4G网络下载提示选择监听器
                new CommonDialog.DialogChoiceListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void onItemSelected(int id) {
                        // Choice 0 downloads once; choice 1 also stores the allowance, so later
                        // mobile-data checks skip this prompt.
                        if (id == 0) {
                            startDownloadFromInfo(activity, info);
                        } else if (id == 1) {
                            // 下载并记住允许使用移动网络下载
                            startDownloadFromInfo(activity, info);
                            PreferenceStore.saveBoolean("ALLOW_MOBILE_NETWORK_DOWNLOAD", true);
                        }
                    }
                });
    }

    /**
     * Both a null result and a failed request fall back to the optional update dialog, so a normal
     * release can still be offered.
     */
    public static void checkForceUpdate(final UIActivity activity) {
        IsNeedForceUpdateParam forceUpdateParam = new IsNeedForceUpdateParam();
        forceUpdateParam.setAppId("com.huawei.wefttr.assistant");
        forceUpdateParam.setPhoneType(PHONE_TYPE_ANDROID);
        ModuleFactory.getSDKService().isNeedAppForceUpdate(forceUpdateParam, new Callback<IsNeedForceUpdateResult>() {
            @Override
            public void handle(IsNeedForceUpdateResult forceUpdateResult) {
                if (forceUpdateResult == null) {
                    showUpdateDialog(activity);
                    return;
                }

                // 是否需要强制升级 true/auto
                final String appForceUpgradeFlag = forceUpdateResult.getAppForceUpgradeFlag();

                final String appForceUpgradeAndroidAppVersion = forceUpdateResult.getAppForceUpgradeAndroidAppVersion();

                final String apkDownloadUrl = forceUpdateResult.getApkDownloadUrl();

                // 当前版本
                final String currentVersion = AppVersionUtils.getVersionName();

                final boolean needForceUpdate = forceUpdateResult.isNeedForceUpdate();

                // A null flag from the server is treated as empty. Any flag other than "true" or
                // "auto" shows nothing at all.
                switch (StringUtils.defaultString(appForceUpgradeFlag)) {
                    // getLatestVersion already drops releases it does not judge newer, so the name
                    // comparison inside adds a second condition. With supportAppForcibleUpgrade
                    // off, the first filter works on version code, and the force dialog appears
                    // only if the names also compare as NO_MATCH_CODE.
                    case FORCE_FLAG_TRUE:
                        // 如果是强制更新, 需要再去获取当前最新版本
                        getLatestVersion(new Callbacks.HandlerCallback<LatestAppVersionInfo>() {
                            @Override
                            public void handle(LatestAppVersionInfo data) {
                                String appVersionName = data.getAppVersionName();
                                int compareVersion = VersionUtils.compareVersion(currentVersion, appVersionName);
                                if (compareVersion == NO_MATCH_CODE) {
                                    showForceUpdateDialogWithUrl(activity, apkDownloadUrl, appForceUpgradeFlag);
                                }
                            }

                            @Override
                            public void exception(ActionException e) {
                                Logger.error(TAG, "check app update failed", e);
                            }
                        });
                        break;
                    case "auto":
                        // The force dialog appears when the server sets needForceUpdate. It also
                        // appears when a non-empty minimum Android version compares against the
                        // installed version as NO_MATCH_CODE. Otherwise the optional dialog is
                        // tried, and it too appears only if a newer release exists.
                        if (needForceUpdate || (!TextUtils.isEmpty(appForceUpgradeAndroidAppVersion)
                                && VersionUtils.compareVersion(currentVersion, appForceUpgradeAndroidAppVersion) == NO_MATCH_CODE)) {
                            showForceUpdateDialogWithUrl(activity, apkDownloadUrl, appForceUpgradeFlag);
                        } else {
                            showUpdateDialog(activity);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, "isNeedAppForceUpdate, e=%s", e.toString());
                showUpdateDialog(activity);
            }
        });

    }

    /**
     * An empty or null URL falls back to the logout-only force dialog. Otherwise the flag travels
     * inside UrlUpdateDialogListener, so cancelling or refusing permission ends the session under
     * "true" but not under "auto".
     */
    private static void showForceUpdateDialogWithUrl(final UIActivity activity, String downloadUrl,
                                                     String forceFlag) {
        if (TextUtils.isEmpty(downloadUrl)) {
            showForceUpdateDialog(activity);
        } else {
            ShowDialogParameter showDialogParameter = new ShowDialogParameter();
            showDialogParameter.setTitle(activity.getString(R.string.appupdate));
            showDialogParameter.setMsg(activity.getString(R.string.app_force_update_with_url));
            showDialogParameter.setStrYes(activity.getString(R.string.download_now));
            showDialogParameter.setStrNo(activity.getString(R.string.cancel));
            DialogHelper.showDialog(activity, showDialogParameter,
                    new UrlUpdateDialogListener(forceFlag, activity, downloadUrl));
        }
    }

    /**
     * Starts UpdateService with the release's appVersionUrl under the "url" extra, the same key
     * startDownloadFromUrl uses.
     */
    static void startDownloadFromInfo(UIActivity activity, LatestAppVersionInfo info) {
        // 获取到最新版本信息，弹窗提示
        SingleToastUtils.showToast(activity,
                activity.getResources().getString(R.string.getlatestvesionfromserver));

        Intent updateIntent = new Intent(activity, UpdateService.class);
        updateIntent.putExtra("url", info.getAppVersionUrl());
        activity.startService(updateIntent);
    }

    /**
     * Used on the forced path after storage permission is granted. Here, cancelling the
     * mobile-data prompt or picking any choice other than 0 or 1 logs the user out.
     */
    static void downloadWithNetworkCheck(final UIActivity uiActivity, String downloadUrl) {
        // 仅在手机网络下，给出弹窗警告，否则不提示直接进行下载
        if (NetworkUtils2.isMobileNetwork(uiActivity)
                && !PreferenceStore.getBooleanFlag("ALLOW_MOBILE_NETWORK_DOWNLOAD")) {
            DialogHelper.showPermissionChoiceDialog(uiActivity, uiActivity.getString(R.string.upgrade_tip),
                    uiActivity.getString(R.string.moble_net_update_app),
                    // 4G网络下载提示选择监听器
                    new CommonDialog.DialogChoiceListener() {
                        @Override
                        public void cancel() {
                            // 不更新
                            LogoutHelper.getInstance().logOut(uiActivity);
                        }

                        @Override
                        public void onItemSelected(int id) {
                            if (id == 0) {
                                startDownloadFromUrl(uiActivity, downloadUrl);
                            } else if (id == 1) {
                                // 下载并记住允许使用移动网络下载
                                startDownloadFromUrl(uiActivity, downloadUrl);
                                PreferenceStore.saveBoolean("ALLOW_MOBILE_NETWORK_DOWNLOAD", true);
                            } else {
                                // 不更新
                                LogoutHelper.getInstance().logOut(uiActivity);
                            }
                        }
                    });
        } else {
            startDownloadFromUrl(uiActivity, downloadUrl);
        }
    }

    /**
     * Reads the supportAppForcibleUpgrade preference once per call. When it is false, the query is
     * sent with a null parameter and newness is judged by version code; when true, by version
     * name. When nothing newer exists, neither handle nor exception is called, so the caller hears
     * nothing back.
     */
    public static void getLatestVersion(final Callback<LatestAppVersionInfo> callback) {
        final boolean supportAppForcibleUpgrade = PreferenceStore.getBooleanFlag("supportAppForcibleUpgrade");
        IsNeedForceUpdateParam parameter = new IsNeedForceUpdateParam();
        parameter.setPhoneType(PHONE_TYPE_ANDROID);
        parameter.setAppId("com.huawei.wefttr.assistant");
        ModuleFactory.getSDKService().getLatestAppVersion(supportAppForcibleUpgrade ? parameter : null,
                new Callback<LatestAppVersionInfo>() {
                    @Override
                    public void handle(LatestAppVersionInfo data) {
                        String appVersionName = data.getAppVersionName();
                        String currentVersion = AppVersionUtils.getVersionName();

                        String appVersionCode = data.getAppVersionCode();
                        // Example: a blank appVersionCode leaves serverVersion at 0, so with an
                        // installed code of 118 the check 0 > 118 fails and no update is reported;
                        // "120" gives 120, which passes.
                        int serverVersion = 0;
                        if (!StringUtils.isBlank(appVersionCode)) {
                            serverVersion = CommonUtil2.parseInt(appVersionCode);
                        }

                        // 当前版本
                        long currentCode = AppVersionUtils.getVersionCode();

                        if (supportAppForcibleUpgrade) {
                            // 无论是否强制升级，当版本号相同或本地版本号大于服务器最新版本号时不升级
                            int compareVersion = VersionUtils.compareVersion(currentVersion, appVersionName);
                            if (compareVersion == NO_MATCH_CODE) {
                                callback.handle(data);
                            }
                        } else {
                            // serverVersion is an int and is widened to long for this comparison
                            // with currentCode.
                            if (serverVersion > currentCode) {
                                // 服务器版本号大于本地版本号
                                callback.handle(data);
                            }
                        }
                    }

                    @Override
                    public void exception(ActionException e) {
                        Logger.error(TAG, "getLatestAppVersion error", e);
                        // After logging, the error is handed on to the caller's exception handler.
                        callback.exception(e);
                    }
                });
    }

    /**
     * Offers update and update-later buttons; UpdateDialogListener keeps info so that confirming
     * can choose between the store page and a direct download.
     */
    private static void showNewVersionDialog(final UIActivity uiActivity, String ver,
                                             final LatestAppVersionInfo info) {
        ShowDialogParameter showDialogParameter = new ShowDialogParameter();
        showDialogParameter.setTitle(uiActivity.getString(R.string.appupdate));
        showDialogParameter.setMsg(ver);
        showDialogParameter.setStrYes(uiActivity.getString(R.string.update));
        showDialogParameter.setStrNo(uiActivity.getString(R.string.update_later));
        DialogHelper.showDialog(uiActivity, showDialogParameter, new UpdateDialogListener(info, uiActivity));
    }

    /**
     * Shows the same toast as startDownloadFromInfo, then starts UpdateService with the given URL
     * under the "url" extra.
     */
    private static void startDownloadFromUrl(UIActivity activity, String url) {
        // 弹窗提示下载已启动
        SingleToastUtils.showToast(activity,
                activity.getResources().getString(R.string.getlatestvesionfromserver));
        Intent updateIntent = new Intent(activity, UpdateService.class);
        updateIntent.putExtra("url", url);
        activity.startService(updateIntent);
    }

    /**
     * Takes a plain Activity, so any screen can call it; the ACTION_VIEW intent for url starts
     * only after the user confirms, and cancelling does nothing.
     */
    public static void openGooglePlay(final Activity activity, final String url) {
        DialogHelper.showConfirmDialogByResId(activity, com.huawei.sdc.R.string.notice,
                R.string.go_to_google_play, new CommonDialog.ButtonListener() {
                    @Override
                    public void confirm() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        activity.startActivity(intent);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }
}
