/*
 * Scans for and joins Wi-Fi networks, and on newer Android releases rejoins a remembered network
 * when the app comes back to the foreground. A caller gets the shared instance through
 * getInstance, then calls connect with a scan result, password chars and a Handler. If the device
 * is already on that BSSID, connect reports success at once. Otherwise it tries a saved
 * configuration, checked by a CountDownTimer, and falls back to connectWithResult, which uses a
 * WifiNetworkSpecifier request on API 29 and later or a WifiConfiguration below it. Outcomes reach
 * the caller as Handler message 0 for success or -1 for failure, and the instance keeps the
 * network callback, timer and stop flag between calls.
 */
package com.huawei.netopen.homenetwork.businessbegin.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.AppVisibilityDispatcher;
import com.huawei.netopen.homenetwork.common.application.AppVisibilityListener;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.PasswordCharUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.utils.NetworkUtils2;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.wefttr.assistant.R;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

/**
 * 扫描连接wifi
 *
 */

public class WiFiControl extends AppVisibilityListener {
    private static final String TAG = "WiFiControl";

    /**
     * Total time the saved-network attempt waits before reporting failure; with a 3000 ms check
     * interval that allows about ten checks.
     */
    private static final long CONNECT_TIMEOUT_MS = 30 * 1000;

    private static final long CHECK_INTERVAL_MS = 3000;

    /**
     * Single shared instance created lazily by getInstance; later calls reuse it and never rebuild
     * wifiManager.
     */
    @SuppressLint("StaticFieldLeak")
    private static WiFiControl instance;

    /**
     * Most recent Activity passed to getInstance, overwritten on every call and used for the
     * application context, system services and toasts.
     */
    @SuppressLint("StaticFieldLeak")
    private static Activity activity;

    /**
     * RSSI thresholds in dBm for getSignalIcon: below -72 is weak, -72 to -66 inclusive is medium,
     * above -66 is strong.
     */
    private static final int SIGNAL_LEVEL_WEAK_DBM = -72;

    private static final int SIGNAL_LEVEL_MEDIUM_DBM = -66;

    /**
     * Double quote used to add or strip the quotes WifiConfiguration keeps around SSIDs.
     */
    private static final String QUOTE = "\"";

    private WifiManager wifiManager;

    private ConnectivityManager connectivityManager;

    /**
     * Callback of the registered specifier request; non-null means a request is active and the
     * process may be bound to it, which unregisterNetwork undoes.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    private CountDownTimer countDownTimer;

    /**
     * Becomes true once the saved-network check succeeds or times out, so later ticks and onFinish
     * do nothing more.
     */
    private boolean connectStopped;

    /**
     * Reads the static activity, so getInstance must set it before construction; also asks
     * WifiManager to turn Wi-Fi on when it is off.
     */
    private WiFiControl() {
        wifiManager = (WifiManager) activity.getApplicationContext()
            .getSystemService(Context.WIFI_SERVICE);
        enableWifi();
    }

    /**
     * The stored Activity is replaced on every call even when the instance already exists; a null
     * argument is rejected before any state changes.
     */
    public static synchronized WiFiControl getInstance(Activity activity
    ) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity Is Null Object.");
        }
        WiFiControl.activity = activity;
        if (instance == null) {
            instance = new WiFiControl();
        }
        return instance;
    }

    /**
     * Returns the first scan result whose BSSID matches the current connection while the
     * supplicant state is COMPLETED; returns null when nothing matches or the list is empty.
     * Connection info is read again for each entry.
     */
    public ScanResult findConnectedResult(List<ScanResult> list) {
        ScanResult connectedResult = null;
        for (ScanResult result : list) {
            if (result.BSSID.equals(wifiManager.getConnectionInfo().getBSSID()) && wifiManager.getConnectionInfo()
                .getSupplicantState()
                .equals(SupplicantState.COMPLETED)) {
                connectedResult = result;
                break;
            }
        }
        return connectedResult;
    }

    /**
     * SSIDs are tried in list order: each name is checked against the whole result list before the
     * next name, so the first matching name wins even if a later name appears earlier in the scan.
     * Null names are skipped.
     */
    public ScanResult findScanResultBySsid(List<String> ssidList) {
        if (ssidList == null || ssidList.isEmpty()) {
            Logger.error(TAG, "Scan wifi ssid is empty");
            return null;
        }
        List<ScanResult> list= new LinkedList<>(getScanResults());
        for (String ssid : ssidList) {
            for(ScanResult result : list){
                if (ssid!= null&& ssid.equals(result.SSID)) {
                    return result;
                }
            }
        }
        Logger.error(TAG, "scan wifi is not found");
        return null;
    }

    /**
     * Example: -80 gives wifi4_2, -70 and -66 give wifi4_3, -60 gives wifi4_4.
     */
    public int getSignalIcon(long rssi) {
        if (rssi < SIGNAL_LEVEL_WEAK_DBM) {
            return R.drawable.wifi4_2;
        } else if (rssi <= SIGNAL_LEVEL_MEDIUM_DBM) {
            return R.drawable.wifi4_3;
        }
        return R.drawable.wifi4_4;
    }

    /**
     * Unbinds the process before dropping the callback so traffic goes back to the default
     * network; does nothing when no request is registered.
     */
    public void unregisterNetwork() {
        if (networkCallback != null) {
            connectivityManager.bindProcessToNetwork(null);
            connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    /**
     * Entry point for joining a network. A false result from connectWifi (no usable saved entry,
     * enable refused, timeout or a secured unsaved network) leads to a fresh attempt with the
     * given password.
     */
    public void connect(ScanResult scanResult, char[] psd, Handler handler) {
        if (scanResult == null) {
            Logger.error(TAG, "Scan wifi result is null");
            return;
        }
        ScanResult connectedResult = findConnectedResult(new LinkedList<>(getScanResults()));
        if (connectedResult != null && connectedResult.BSSID.equals(scanResult.BSSID)) {
            handler.sendEmptyMessage(0);
            return;
        }
        connectWifi(scanResult, result -> {
            if (result) {
                handler.sendEmptyMessage(0);
            } else {
                connectWithResult(psd, scanResult, handler);
            }
        }, handler);
    }

    /**
     * Drops any earlier specifier request first so only one NetworkCallback stays registered, then
     * picks the route by API level.
     */
    public void connectWithResult(char[] psd, ScanResult scanResult, Handler handler) {
        unregisterNetwork();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectWithSpecifier(psd, scanResult.SSID, handler, null);
        } else {
            connectBelowApi29(psd, scanResult, handler);
        }
    }

    /**
     * Requests a Wi-Fi network by SSID; an empty password array means an open network, so no
     * passphrase is set. Removing the INTERNET capability lets a network without internet access
     * satisfy the request. Results go to the optional Handler (0 or -1) and the optional extra
     * callback.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void connectWithSpecifier(char[] psd, String ssid, Handler handler,
        ConnectivityManager.NetworkCallback callback) {
        WifiNetworkSpecifier.Builder specifierBuilder = new WifiNetworkSpecifier.Builder()
            .setSsid(ssid);
        if (psd.length > 0) {
            specifierBuilder.setWpa2Passphrase(String.valueOf(psd));
        }
        WifiNetworkSpecifier wifiNetworkSpecifier = specifierBuilder.build();
        NetworkRequest request = new NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .setNetworkSpecifier(wifiNetworkSpecifier)
            .build();
        // Assigned here, before networkCallback, so unregisterNetwork always has a manager when a
        // callback exists.
        connectivityManager = (ConnectivityManager) activity.getApplicationContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                Logger.info(TAG, "onAvailable");
                // On success the visibility listener is removed, the SSID and password are stored
                // for onForeground, the char array is wiped, and the process is bound so its
                // sockets use this network.
                AppVisibilityDispatcher.getInstance().removeListener(WiFiControl.this);
                PreferenceStore.saveEncryptedString("wifiSsidName",ssid);
                PreferenceStore.saveEncryptedString("wifiSsidPsd",String.valueOf(psd));
                PasswordCharUtils.clear(psd);
                connectivityManager.bindProcessToNetwork(network);
                super.onAvailable(network);
                if (handler != null) {
                    handler.sendEmptyMessage(0);
                }
                if (callback != null) {
                    callback.onAvailable(network);
                }
            }

            @Override
            public void onUnavailable(){
                Logger.warn(TAG, "onUnavailable");
                super.onUnavailable();
                if (handler != null) {
                    handler.sendEmptyMessage(-1);
                }
                if (callback != null) {
                    callback.onUnavailable();
                }
            }
        };
        // The request stays registered until unregisterNetwork releases it.
        connectivityManager.requestNetwork(request,networkCallback);
    }

    public List<ScanResult> getScanResults(){
        return wifiManager.getScanResults();
    }

    /**
     * Only on API 29 and later: with no stored SSID it just shows a toast; if the current SSID
     * already matches in bare or quoted form it reports success; otherwise it issues a new
     * specifier request and, once available, verifies through checkConnection.
     */
    @Override
    public void onForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String reconnectSsid = PreferenceStore.getDecodedString("wifiSsidName");
            if (TextUtils.isEmpty(reconnectSsid)) {
                Logger.error(TAG, "reconnectSsid is null");
                SingleToastUtils.showToast(BaseApplication.getInstance(), R.string.keep_wifi_connect);
                return;
            }
            if (isSsidEqual(reconnectSsid, wifiManager.getConnectionInfo().getSSID())) {
                Logger.error(TAG, "Current connected wifi is equal reconnect wifi");
                SingleToastUtils.showToast(BaseApplication.getInstance(), R.string.wifi_reconnect_success);
                return;
            }
            String wifiPsd = PreferenceStore.getDecodedString("wifiSsidPsd");
            connectWithSpecifier(wifiPsd.toCharArray(), reconnectSsid, null, new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    checkConnection();
                }

                @Override
                public void onUnavailable() {
                    SingleToastUtils.showToast(BaseApplication.getInstance(), R.string.network_fail);
                }
            });
        }
    }

    /**
     * Hands the check to GatewayLoginManager with the top activity cast to UIActivity; on true it
     * re-adds this listener so the next foreground can reconnect again, on false or exception it
     * removes it.
     */
    private void checkConnection() {
        GatewayLoginManager.getInstance().startScanConnectWifi((UIActivity) BaseApplication
            .getInstance()
            .getTopActivity(), new Callback<Boolean>() {
            @Override
            public void handle(Boolean result) {
                if (result) {
                    AppVisibilityDispatcher.getInstance().addListener(WiFiControl.this);
                    // 说明重连成功
                    SingleToastUtils.showToast(BaseApplication.getInstance(), R.string.wifi_reconnect_success);
                } else {
                    Logger.error(TAG, "checkConnectNetwork isConnected is false");
                    AppVisibilityDispatcher.getInstance().removeListener(WiFiControl.this);
                    SingleToastUtils.showToast(BaseApplication.getInstance(), R.string.wifi_reconnect_faile);
                }
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, "checkConnectNetwork", e);
                AppVisibilityDispatcher.getInstance().removeListener(WiFiControl.this);
                SingleToastUtils.showToast(BaseApplication.getInstance(), R.string.wifi_reconnect_faile);
            }
        });
    }

    /**
     * Releases the specifier request and process binding each time the app goes to the background.
     */
    @Override
    public void onBackground() {
        unregisterNetwork();
    }

    public boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    /**
     * Returns true when Wi-Fi is already on, otherwise the result of setWifiEnabled.
     */
    public boolean enableWifi() {
        if (!wifiManager.isWifiEnabled()) {
            return wifiManager.setWifiEnabled(true);
        }
        return true;
    }

    /**
     * Builds a fresh configuration from the scan result's capabilities, adds it and enables it
     * with disableOthers set. Success means only that the enable call was accepted, not that
     * association finished.
     */
    private void connectBelowApi29(char[] psd, ScanResult scanResult, Handler handler) {
        WifiCapability capabilityFlag = parseCapability(scanResult.capabilities);
        WifiConfiguration wifiConfig = createConfiguration(scanResult.SSID, psd, capabilityFlag);
        boolean isEnable = wifiManager.enableNetwork(wifiManager.addNetwork(wifiConfig), true);
        if (isEnable) {
            Logger.debug(TAG, "Checking wifi psd, Start Connect: " + true);
            handler.sendEmptyMessage(0);
        } else {
            Logger.debug(TAG, "Create Wifi Connect fail");
            handler.sendEmptyMessage(-1);
            SingleToastUtils.showToast(
                activity, R.string.provisoning_network_fail);
        }
    }

    /**
     * Matches saved configurations by SSID after removing all double quotes, so a stored "Home" in
     * quotes matches Home. Returns the first match, or null when none match or the list is
     * unavailable.
     */
    @SuppressLint("MissingPermission")
    private WifiConfiguration getConfiguredNetwork(String scanSsid) {
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        if (configuredNetworks == null) {
            return null;
        }
        for (WifiConfiguration config : configuredNetworks) {
            String ssid = config.SSID.replace(QUOTE, "");
            if (ssid.equals(scanSsid)) {
                return config;
            }
        }
        return null;
    }

    /**
     * When Wi-Fi is off it only asks for it to be enabled and returns without calling the
     * listener. A saved entry that is not disabled is reused; an unsaved open network goes
     * straight to connectWithResult with an empty password; an unsaved secured network reports
     * false so the caller supplies the password.
     */
    private void connectWifi(ScanResult scanResult, ConnectListener connectListener,
        Handler mHandler) {
        if (!wifiManager.isWifiEnabled()) {
            boolean isEnable = enableWifi();
            Logger.debug(TAG, "Start wifi enable %s", isEnable);
            return;
        }
        if (scanResult != null) {
            String scanSsid = scanResult.SSID;
            WifiConfiguration existedWifi = getConfiguredNetwork(scanSsid);
            if (existedWifi != null && existedWifi.status != WifiConfiguration.Status.DISABLED) {
                //WiFi已经保存过，直接连接
                Logger.info(TAG, "History Wifi Connect");
                connectWithConfiguration(scanSsid, existedWifi, connectListener);
            } else {
                WifiCapability wifiCapability = parseCapability(scanResult.capabilities);
                if (wifiCapability == WifiCapability.WIFI_CIPHER_NO_PASS) {
                    // 开放wifi，自动登录
                    connectWithResult(new char[0], scanResult, mHandler);
                } else {
                    Logger.info(TAG, "Need psd Connect Wifi");
                    connectListener.onResult(false);
                }
            }
        } else {
            Logger.info(TAG, "connectWifi No Found");
        }
    }

    /**
     * Both arguments must be non-null. Two SSIDs count as equal when identical or when the longer
     * is the shorter wrapped in quotes; for example Home and "Home" (quoted) builds the quoted
     * form from Home, which equals the other, so true.
     */
    private boolean isSsidEqual(String src, String dst) {
        if (src.equals(dst)) {
            return true;
        }
        String scanSsid;
        String savedSsid;
        if (src.length() > dst.length()) {
            scanSsid = dst;
            savedSsid = src;
        } else {
            scanSsid = src;
            savedSsid = dst;
        }
        StringBuilder builder = new StringBuilder();
        String ssid = builder.append(QUOTE).append(scanSsid).append(QUOTE).toString();

        return ssid.equals(savedSsid);
    }

    /**
     * Enables the saved network, then checks every 3 s for up to 30 s; the first tick where Wi-Fi
     * is the active network and its SSID matches reports true and stops the timer. If the deadline
     * passes first, onFinish reports false once.
     */
    private void connectWithConfiguration(final String scanSsid, WifiConfiguration existedConfig,
        final ConnectListener connectListener) {
        // connect existed
        WifiManager oriWifi = wifiManager;
        boolean result = oriWifi.enableNetwork(existedConfig.networkId, true);
        if (!result) {
            connectListener.onResult(false);
        } else {
            // check connect wifi with timer
            countDownTimer = new CountDownTimer(CONNECT_TIMEOUT_MS, CHECK_INTERVAL_MS) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (connectStopped) {
                        return;
                    }
                    // check wifi result
                    if (NetworkUtils2.isWifiNetwork(activity.getApplicationContext())) {
                        if (isSsidEqual(scanSsid, wifiManager.getConnectionInfo().getSSID())) {
                            // connectFinished
                            connectListener.onResult(true);
                            stopConnectTimer();
                        }
                    }
                }

                @Override
                public void onFinish() {
                    if (!connectStopped) {
                        connectStopped = true;
                        connectListener.onResult(false);
                    }
                }
            };
            // Cleared before start so ticks of this run are not ignored after an earlier run set
            // the flag.
            connectStopped = false;
            countDownTimer.start();
        }
    }

    /**
     * The flag is set before cancelling so a tick already queued returns without acting.
     */
    private void stopConnectTimer() {
        connectStopped = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Any saved entry with the same SSID is disabled, removed and the list saved first, so the new
     * entry replaces it. Open networks get key management NONE; WEP puts the quoted key in slot 0
     * with open and shared auth; WPA gets a quoted pre-shared key with TKIP and CCMP. The password
     * array is cleared right after it is copied.
     */
    @SuppressLint("MissingPermission")
    private WifiConfiguration createConfiguration(String ssid, char[] psd,
        WifiCapability capabilityFlag) {
        WifiConfiguration wifiConfig = new WifiConfiguration();
        wifiConfig.allowedAuthAlgorithms.clear();
        wifiConfig.allowedGroupCiphers.clear();
        wifiConfig.allowedKeyManagement.clear();
        wifiConfig.allowedPairwiseCiphers.clear();
        wifiConfig.allowedProtocols.clear();
        wifiConfig.SSID = "\"" + ssid + "\"";
        // 判断密码是否已经保存，如果已经保存，先干掉
        WifiConfiguration configuredNetwork = getConfiguredNetwork(ssid);
        if (configuredNetwork != null) {
            boolean disableNetwork = wifiManager.disableNetwork(configuredNetwork.networkId);
            boolean removeNetwork = wifiManager.removeNetwork(configuredNetwork.networkId);
            boolean isSaved = wifiManager.saveConfiguration();
            Logger.debug(TAG,"clear wifi config isDisable %s, isRemove %s, isSave %s",disableNetwork,removeNetwork,isSaved);
        }
        //分为三种情况：没有密码；用wep加密；用wpa加密。
        if (capabilityFlag == WifiCapability.WIFI_CIPHER_NO_PASS) {
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (capabilityFlag == WifiCapability.WIFI_CIPHER_WEP) {
            wifiConfig.hiddenSSID = true;
            wifiConfig.wepKeys[0] = "\"" + String.valueOf(psd) + "\"";
            PasswordCharUtils.clear(psd);
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiConfig.wepTxKeyIndex = 0;
        } else if (capabilityFlag == WifiCapability.WIFI_CIPHER_WPA) {
            wifiConfig.preSharedKey = "\"" + String.valueOf(psd) + "\"";
            PasswordCharUtils.clear(psd);
            wifiConfig.hiddenSSID = true;
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            wifiConfig.status = WifiConfiguration.Status.ENABLED;
        }
        return wifiConfig;
    }

    /**
     * Checks WEP first, then PSK; any other string, including one with only WPS, counts as open.
     * Example: "[WPA2-PSK-CCMP][ESS]" gives WIFI_CIPHER_WPA, "[ESS]" gives WIFI_CIPHER_NO_PASS.
     */
    private WifiCapability parseCapability(String capabilities) {
        if (capabilities.contains("WEP")) {
            return WifiCapability.WIFI_CIPHER_WEP;
        } else if (capabilities.contains("PSK")) {
            return WifiCapability.WIFI_CIPHER_WPA;
        } else if (capabilities.contains("WPS")) {
            return WifiCapability.WIFI_CIPHER_NO_PASS;
        } else {
            return WifiCapability.WIFI_CIPHER_NO_PASS;
        }
    }

    /**
     * Throws when wifiManager is unset instead of returning null.
     */
    public DhcpInfo getDhcpInfo() {
        if (wifiManager == null) {
            throw new NullPointerException("WiFiManager Is Null.");
        }
        return wifiManager.getDhcpInfo();
    }

    /**
     * Outcome of a saved-network attempt; false makes connect retry with the caller's password.
     */
    public interface ConnectListener {
        void onResult(boolean isSuccess);
    }

    /**
     * Security kinds that parseCapability tells apart and createConfiguration configures.
     */
    public enum WifiCapability {
        WIFI_CIPHER_WEP, WIFI_CIPHER_WPA, WIFI_CIPHER_NO_PASS
    }
}
