/*
 * Joins the gateway's Wi-Fi using details passed in the launching intent, then sends the user to a
 * local gateway login, adding the gateway to a whitelist first when needed. onCreateContent binds
 * the views and calls connectWifi, which looks up a scan result for the gateway's SSIDs and asks
 * WiFiControl to connect, reporting back through connectHandler. When that handler gets a message
 * with what 0, it shows the signal icon and starts checkGatewayWhiteList. That method searches for
 * the gateway, checks its MAC and serial number against the whitelist, and then either logs in
 * locally or adds the gateway. The scanResult and gatewayModel fields set in connectWifi are read
 * later by the handler and by loginLocally.
 */
package com.huawei.netopen.homenetwork.businessbegin.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.businessbegin.models.GateWayModel;
import com.huawei.netopen.homenetwork.businessbegin.utils.WiFiControl;
import com.huawei.netopen.homenetwork.businessbegin.utils.GatewayLoginManager;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.toolsmanage.AddWhiteListActivity;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.AddHomegatewayWhiteListResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.HomegatewayWhiteListInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SearchedUserGateway;
import com.huawei.wefttr.assistant.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import com.huawei.netopen.common.util.Logger;

public class AutoConnectActivity extends UIActivity {
    private static final String LOG_TAG = AutoConnectActivity.class.getSimpleName();
    /**
     * Request code for the AddWhiteListActivity launch; onActivityResult compares against this
     * same field, so both sides stay in step.
     */
    private Integer requestCode = 101;
    private TextView ssidText;
    private TextView statusText;
    private ImageView wifiIcon;
    private TextView ssid5Text;
    private TextView status5Text;
    private LinearLayout wifiInfo5Layout;
    /**
     * Set by connectWifi and read when the connect handler fires; null when none of the gateway's
     * SSIDs appeared in the scan.
     */
    private ScanResult scanResult;
    /**
     * Gateway details taken from the intent extra; it stays null if the extra is missing, and it
     * is reused later by loginLocally.
     */
    private GateWayModel gatewayModel;
    @SuppressLint("HandlerLeak")
    private Handler connectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                showScanResult(scanResult);
            } else {
                statusText.setText(R.string.network_fail);
            }
        }
    };

    /**
     * Adds the gateway to the whitelist directly when a serial number is known; otherwise it opens
     * AddWhiteListActivity, whose result comes back through onActivityResult.
     */
    private void startWhiteListFlow(String barcodeMac, String barcodeSn) {
        if (!TextUtils.isEmpty(barcodeSn)) {
            addToWhiteList(barcodeMac, barcodeSn);
        } else {
            startActivityForResult(new Intent(this, AddWhiteListActivity.class), requestCode);
        }
    }

    private void initView() {
        ((TextView) findViewById(R.id.iv_top_title)).setText(R.string.business_connect_wifi);
        findViewById(R.id.iv_top_left).setOnClickListener(view -> finish());
        ssidText = findViewById(R.id.tv_wifi_ssid);
        statusText = findViewById(R.id.tv_wifi_status);
        wifiIcon = findViewById(R.id.iv_wifi_icon);
        ssid5Text = findViewById(R.id.tv_wifi_ssid5);
        status5Text = findViewById(R.id.tv_wifi_status5);
        wifiInfo5Layout = findViewById(R.id.ll_wifi_info5);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        initView();
        connectWifi();
    }

    /**
     * Returns to an existing GuideActivity: CLEAR_TOP with SINGLE_TOP drops the activities above
     * it and reuses that instance instead of creating a new one, and then this screen finishes.
     */
    private void applyExitAnimation() {
        Intent intent = new Intent(this, GuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Asks the SDK for the gateway and uses only the first result. A missing MAC or serial number,
     * or an exception, falls back to local login without touching the whitelist. The loading
     * screen shown here is dismissed on every branch, either here or in
     * checkGatewayExistInWhiteList.
     */
    private void checkGatewayWhiteList() {
        showLoadingScreen();
        ModuleFactory.getSDKService()
            .searchGateway(new Callback<List<SearchedUserGateway>>() {
                @Override
                public void handle(List<SearchedUserGateway> resultList) {
                    if (resultList != null && !resultList.isEmpty() && !TextUtils.isEmpty(resultList.get(0)
                        .getDeviceMac())
                        && !TextUtils.isEmpty(resultList.get(0)
                        .getSerialNumber())) {
                        checkGatewayExistInWhiteList(resultList.get(0)
                            .getDeviceMac(),
                            resultList.get(0)
                                .getSerialNumber());
                    } else {
                        Logger.error(LOG_TAG, "checkGatewayExistWhiteList-->searchGateway: device mac or sn is empty");
                        dismissWaitingScreen();
                        loginLocally();
                    }
                }

                @Override
                public void exception(ActionException exception) {
                    dismissWaitingScreen();
                    Logger.error(LOG_TAG, "searchGateway exception: %s", exception.toString());
                    loginLocally();
                }
            });
    }

    /**
     * Returns early, leaving the screen unchanged, when the intent has no extras or no
     * barcode_info. When a 5G SSID exists it goes first in the candidate list, giving [5G SSID,
     * 2.4G SSID] instead of just [2.4G SSID], and findScanResultBySsid receives them in that
     * order.
     */
    private void connectWifi() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        gatewayModel = bundle.getParcelable("barcode_info");
        if (gatewayModel == null) {
            return;
        }
        LinkedList<String> usingSSids;
        if (TextUtils.isEmpty(gatewayModel.getSsid5G())) {
            usingSSids = new LinkedList<>(Collections.singletonList(gatewayModel.getSsid()));
        } else {
            usingSSids = new LinkedList<>(Arrays.asList(gatewayModel.getSsid5G(), gatewayModel.getSsid()));
        }
        scanResult = WiFiControl.getInstance(this)
            .findScanResultBySsid(usingSSids);
        // No matching network was found, so every shown row reports a failed connection; the 5G
        // row is hidden when the model has no 5G SSID.
        if (scanResult == null) {
            if (TextUtils.isEmpty(gatewayModel.getSsid5G())) {
                wifiInfo5Layout.setVisibility(View.GONE);
            } else {
                wifiInfo5Layout.setVisibility(View.VISIBLE);
                ssid5Text.setText(gatewayModel.getSsid5G());
                status5Text.setText(R.string.business_wifi_connecting_failed);
            }
            ssidText.setText(gatewayModel.getSsid());
            statusText.setText(R.string.business_wifi_connecting_failed);
        } else {
            ssidText.setText(scanResult.SSID);
            statusText.setText(R.string.business_wifi_connecting);
            // A null password becomes an empty char array, so connect always receives a non-null
            // array.
            char[] wifiPwd = new char[0];
            if (gatewayModel.getPassword() != null) {
                wifiPwd = gatewayModel.getPassword()
                    .toCharArray();
            }
            WiFiControl.getInstance(this)
                .connect(scanResult, wifiPwd, connectHandler);
        }
    }

    /**
     * Hands the stored gateway model to GatewayLoginManager; only failures are handled here, by
     * logging them and marking the status line as failed.
     */
    private void loginLocally() {
        GatewayLoginManager.getInstance()
            .startLocalLogin(this, gatewayModel, new Callbacks.HandlerCallback<Boolean>() {
                @Override
                public void exception(ActionException exception) {
                    Logger.error(LOG_TAG, "scanWiFiLocalLogin", exception);
                    statusText.setText(R.string.business_wifi_connecting_failed);
                }
            });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from AddWhiteListActivity, whatever its resultCode, leads back to
        // GuideActivity.
        if (requestCode == this.requestCode) {
            applyExitAnimation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A true answer means the gateway is already whitelisted, so login proceeds. False starts the
     * whitelist flow with the same MAC and serial number. An exception falls back to local login,
     * the same as when the gateway is listed.
     */
    private void checkGatewayExistInWhiteList(String deviceMac, String serialNumber) {
        ModuleFactory.getMaintenanceSDKService()
            .checkGatewayExistInWhiteListWithSnMac(deviceMac, serialNumber, new Callback<Boolean>() {
                @Override
                public void handle(Boolean isExist) {
                    dismissWaitingScreen();
                    if (isExist) {
                        loginLocally();
                    } else {
                        startWhiteListFlow(deviceMac, serialNumber);
                    }
                }

                @Override
                public void exception(ActionException exception) {
                    dismissWaitingScreen();
                    Logger.error(LOG_TAG, "checkGatewayExistInWhiteListWithSnMac exception: %s", exception.toString());
                    loginLocally();
                }
            });
    }

    /**
     * Registers the MAC and serial number with the standard value STANDARD. On success, login goes
     * through startWiFiLocalLogin rather than loginLocally. On failure or exception, a toast made
     * of the add-whitelist and failed strings is shown and the flow stops here.
     */
    private void addToWhiteList(String macAddress, String serialNumber) {
        showLoadingScreen();
        HomegatewayWhiteListInfo whiteListInfo = new HomegatewayWhiteListInfo();
        whiteListInfo.setMac(macAddress);
        whiteListInfo.setSn(serialNumber);
        whiteListInfo.setStandard("STANDARD");

        ModuleFactory.getMaintenanceSDKService()
            .addHomegatewayWhiteList(whiteListInfo, new Callback<AddHomegatewayWhiteListResult>() {
                @Override
                public void handle(AddHomegatewayWhiteListResult result) {
                    dismissWaitingScreen();
                    if (result.isSuccess()) {
                        GatewayLoginManager.getInstance()
                            .startWiFiLocalLogin(AutoConnectActivity.this);
                    } else {
                        SingleToastUtils.showToast(AutoConnectActivity.this, getString(R.string.add_whitelist) + getString(
                            R.string.failed));
                        Logger.error(LOG_TAG, "addHomegatewayWhiteList fail");
                    }
                }

                @Override
                public void exception(ActionException exception) {
                    dismissWaitingScreen();
                    SingleToastUtils.showToast(AutoConnectActivity.this,
                        getString(R.string.add_whitelist) + getString(R.string.failed));
                    Logger.error(LOG_TAG, "addHomegatewayWhiteList exception: %s", exception.toString());
                }
            });
    }

    /**
     * The signal icon is updated only when a scan result exists, but the status text changes and
     * the whitelist check runs either way.
     */
    private void showScanResult(ScanResult scanResult) {
        if (scanResult != null) {
            int resId = WiFiControl.getInstance(this)
                .getSignalIcon(scanResult.level);
            wifiIcon.setImageResource(resId);
        }
        statusText.setText(R.string.business_wifi_goto_gateway);
        checkGatewayWhiteList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.auto_connect_wifi;
    }
}
