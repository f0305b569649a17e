/*
 * Entry screen for gateway provisioning, with two routes: scanning the gateway's code, or joining
 * its Wi-Fi and logging in locally. Both routes need Wi-Fi on, and the scan route also checks GPS
 * and requests camera and location permission before opening ScanGatewayActivity. The Wi-Fi route
 * either sends the user to the system Wi-Fi settings and starts local login on return, or searches
 * for the gateway through the SDK. When it searches, it may check the white list and add the
 * gateway before handing off to GatewayLoginManager. Leaving through back or the top-left button
 * resets the local login session and writes back the stored gateway MAC.
 */
package com.huawei.netopen.homenetwork.businessbegin.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.businessbegin.utils.GatewayLoginManager;
import com.huawei.netopen.homenetwork.businessbegin.utils.WiFiControl;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.application.AppVisibilityDispatcher;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.NetworkUtils2;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.toolsmanage.AddWhiteListActivity;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.AddHomegatewayWhiteListResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.HomegatewayWhiteListInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SearchedUserGateway;
import com.huawei.wefttr.assistant.R;

import java.util.List;

import unnamed.ActivityTracker;
import com.huawei.netopen.common.util.Logger;
import unnamed.PermissionManager;
import unnamed.PreferenceStore;

/**
 * 业务开通界面
 */
public class GuideActivity extends UIActivity implements View.OnClickListener {
    private static final String logTag = GuideActivity.class.getSimpleName();

    /**
     * Request code for the Wi-Fi panel opened from onClick; on return, onActivityResult only
     * checks Wi-Fi again and shows a toast if it is still off.
     */
    private static final int enableWifiRequestCode = 10;

    /**
     * Request code for the system Wi-Fi settings; on return, local login starts whatever the
     * result code is.
     */
    private static final int wifiSettingsRequestCode = 100;

    private ImageView wifiButton;

    private ImageView scanButton;

    private ImageView helpButton;

    /**
     * MAC read from preferences when the view is built; clearSessionAndExit writes it back as the
     * token and under both stored MAC keys.
     */
    private String gatewayMac;

    @Override
    protected void onCreateContent(Bundle bundle) {
        initView();
        setListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_begin_guide;
    }

    private void initView() {
        TextView topTitle = findViewById(R.id.iv_top_title);
        topTitle.setText(R.string.provisoning_guide_title);
        findViewById(R.id.iv_top_left).setOnClickListener(view -> clearSessionAndExit());
        helpButton = findViewById(R.id.iv_top_right);
        helpButton.setImageResource(R.drawable.icon_help);
        helpButton.setVisibility(View.VISIBLE);

        scanButton = findViewById(R.id.iv_scan_start);
        wifiButton = findViewById(R.id.iv_wifi_start);

        gatewayMac = PreferenceStore.getString("mac");

    }

    private void setListener() {
        scanButton.setOnClickListener(this);
        wifiButton.setOnClickListener(this);
        helpButton.setOnClickListener(view -> ActivityLauncher.startActivity(this, HelpActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == enableWifiRequestCode) {
            if (!WiFiControl.getInstance(this).isWifiEnabled()) {
                SingleToastUtils.showToast(this, R.string.check_wifi_enable);
            }
        }
        if (requestCode == wifiSettingsRequestCode) {
            // Local login starts even if the user leaves the settings without choosing a network.
            GatewayLoginManager.getInstance().startWiFiLocalLogin(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Guards both buttons: while Wi-Fi is off, nothing else in the click runs. Android 10 and
        // later open the Wi-Fi panel, older versions only show a toast, and in both cases the user
        // must tap again after enabling Wi-Fi.
        if (!WiFiControl.getInstance(this).isWifiEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Intent intent = new Intent(Settings.Panel.ACTION_WIFI);
                try {
                    // Caught because the device may have no activity for the panel action; the
                    // failure is only logged.
                    startActivityForResult(intent, enableWifiRequestCode);
                } catch (ActivityNotFoundException e) {
                    Logger.error(logTag, "ActivityNotFoundException", e);
                }
            } else {
                SingleToastUtils.showToast(this, R.string.check_wifi_enable);
            }
            return;
        }
        if (view.getId() == R.id.iv_scan_start) {
            // When GPS is off, a dialog is shown instead and the click ends here.
            if (!checkLocationPermission()) {
                return;
            }
            ActivityTracker.track("SERVICE_PROVISIONING");
            // The listener's accept runs only once camera and location are granted; the grant
            // reaches it through onRequestPermissionsResult.
            PermissionManager.getInstance().requestCameraAndLocation(GuideActivity.this,
                    new PermissionManager.EmptyPermissionListener() {

                        @Override
                        public void accept() {
                            ActivityLauncher.startActivity(GuideActivity.this, ScanGatewayActivity.class);
                        }
                    });
        }
        if (view.getId() == R.id.iv_wifi_start) {
            ActivityTracker.track("SERVICE_PROVISIONING");
            // In this dialog "cancel" is the no answer, so the system Wi-Fi settings open;
            // "confirm" starts the gateway search directly.
            DialogHelper.showYesNoDialog(this, getString(R.string.business_connect_wifi),
                    getString(R.string.business_is_connect_wifi),
                    new CommonDialog.ButtonListener() {

                        @Override
                        public void cancel() {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivityForResult(intent, wifiSettingsRequestCode);
                        }

                        @Override
                        public void confirm() {
                            searchGatewayAndLogin();
                        }
                    });
        }
    }

    private void searchGatewayAndLogin() {
        // The loading screen stays up across searchGateway and, if it is reached, checkWhiteList;
        // each final callback of that chain dismisses it.
        showLoadingScreen();
        ModuleFactory.getSDKService().searchGateway(new Callback<List<SearchedUserGateway>>() {

            @Override
            public void handle(List<SearchedUserGateway> result) {
                // Only the first result is used, and only its serial number is tested; the MAC
                // passed on may still be empty, which checkOrAddWhiteList handles.
                boolean isSnMacEmpty =
                        (result == null) || (result.isEmpty()) || (TextUtils.isEmpty(result.get(0).getSerialNumber()));
                boolean checkGatewayExistInWhiteList = PreferenceStore.getBooleanFlag("checkGatewayExistInWhiteList");
                // The white-list check runs only when a serial number was found and the stored
                // checkGatewayExistInWhiteList flag is true; otherwise login starts at once.
                if (!isSnMacEmpty && checkGatewayExistInWhiteList) {
                    checkWhiteList(result.get(0).getDeviceMac(), result.get(0).getSerialNumber());
                } else {
                    Logger.error(logTag, "checkGatewayExistWhiteList-->searchGateway: device mac or sn is empty");
                    dismissWaitingScreen();
                    GatewayLoginManager.getInstance().startWiFiLocalLogin(GuideActivity.this);
                }
            }

            @Override
            public void exception(ActionException e) {
                dismissWaitingScreen();
                Logger.error(logTag, "searchGateway exception: %s", e.toString());
                // The waiting screen shown by searchGatewayAndLogin is dismissed on this path too,
                // as in the handle branch.
                GatewayLoginManager.getInstance().startWiFiLocalLogin(GuideActivity.this);
            }
        });

    }

    private void checkWhiteList(String mac, String sn) {
        ModuleFactory.getMaintenanceSDKService()
                .checkGatewayExistInWhiteListWithSnMac(mac, sn, new Callback<Boolean>() {

                    @Override
                    public void handle(Boolean result) {
                        dismissWaitingScreen();
                        boolean whiteListSwitch = PreferenceStore.getBooleanFlag("nceWhiteListSwitch");
                        // Login goes ahead when the gateway is already listed or the stored
                        // white-list switch is off; only an unlisted gateway with the switch on
                        // goes on to be added.
                        if (result || !whiteListSwitch) {
                            GatewayLoginManager.getInstance().startWiFiLocalLogin(GuideActivity.this);
                        } else {
                            checkOrAddWhiteList(mac, sn);
                        }
                    }

                    @Override
                    public void exception(ActionException e) {
                        dismissWaitingScreen();
                        Logger.error(logTag, "checkGatewayExistInWhiteListWithSnMac exception: %s", e.toString());
                        // A failed check does not block provisioning; it falls back to local
                        // login.
                        GatewayLoginManager.getInstance().startWiFiLocalLogin(GuideActivity.this);
                    }
                });
    }

    private void checkOrAddWhiteList(String mac, String sn) {
        // Without both identifiers the entry cannot be built, so the separate add-white-list
        // screen opens instead.
        if (TextUtils.isEmpty(sn) || TextUtils.isEmpty(mac)) {
            startActivity(new Intent(this, AddWhiteListActivity.class));
        } else {
            addWhiteList(mac, sn);
        }
    }

    private void addWhiteList(String mac, String sn) {
        showLoadingScreen();
        HomegatewayWhiteListInfo homegatewayWhiteListInfo = new HomegatewayWhiteListInfo();
        homegatewayWhiteListInfo.setMac(mac);
        homegatewayWhiteListInfo.setSn(sn);
        // The entry is sent with its standard set to "STANDARD", together with the searched MAC
        // and serial number.
        homegatewayWhiteListInfo.setStandard("STANDARD");
        ModuleFactory.getMaintenanceSDKService()
                .addHomegatewayWhiteList(homegatewayWhiteListInfo, new Callback<AddHomegatewayWhiteListResult>() {

                    @Override
                    public void handle(AddHomegatewayWhiteListResult result) {
                        dismissWaitingScreen();
                        // Only a successful add continues to login; a failed result or an
                        // exception leaves the user on this screen with a toast.
                        if (result.isSuccess()) {
                            GatewayLoginManager.getInstance().startWiFiLocalLogin(GuideActivity.this);
                        } else {
                            SingleToastUtils.showToast(GuideActivity.this,
                                    getString(R.string.add_whitelist) + getString(R.string.failed));
                            Logger.error(logTag, "addHomegatewayWhiteList fail");
                        }
                    }

                    @Override
                    public void exception(ActionException e) {
                        dismissWaitingScreen();
                        SingleToastUtils.showToast(GuideActivity.this,
                                getString(R.string.add_whitelist) + getString(R.string.failed));
                        Logger.error(logTag, "addHomegatewayWhiteList exception: %s", e.toString());
                    }
                });
    }

    private void clearSessionAndExit() {
        // Clears the local login flag and unregisters the network before resetting the account
        // fields.
        CommonUtil2.setLocalLoginFlag(false);

        WiFiControl.getInstance(this).unregisterNetwork();

        // The account name becomes empty, while the token and both stored MAC keys are set to the
        // MAC read at start-up.
        BaseApplication.getInstance().setAccountName("");
        BaseApplication.getInstance().setToken(gatewayMac);

        PreferenceStore.saveString("mac", gatewayMac);
        PreferenceStore.saveString("LOCAL_ONT_MAC", gatewayMac);

        finish();
    }

    @Override
    public void onBackPressed() {
        clearSessionAndExit();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also cleared here, so the local login flag does not outlive this screen when it is
        // destroyed by some other path.
        if (CommonUtil2.isLocalLogin()) {
            CommonUtil2.setLocalLoginFlag(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so that PermissionManager can call the listener passed in onClick.
        PermissionManager.getInstance().handlePermissionsResult(requestCode, permissions, GuideActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the guide comes back to the front, WiFiControl stops receiving visibility
        // events and the stored SSID and password are blanked.
        AppVisibilityDispatcher.getInstance().removeListener(WiFiControl.getInstance(this));
        PreferenceStore.saveString("wifiSsidName", "");
        PreferenceStore.saveString("wifiSsidPsd", "");
    }

    private boolean checkLocationPermission() {
        // Only Android 9 and later require GPS here. The confirm button opens location settings
        // with request code 1, which onActivityResult has no branch for, and false is returned so
        // the user taps scan again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !NetworkUtils2.isGpsEnabled(this)) {
            DialogHelper.showOpenGpsDialog(this, new CommonDialog.ButtonListener() {

                @Override
                public void confirm() {
                    NetworkUtils2.openLocationSettings(GuideActivity.this, 1);
                }
            });
            return false;
        }
        return true;
    }
}
