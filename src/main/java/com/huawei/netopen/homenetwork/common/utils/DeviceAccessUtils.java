/*
 * Keeps track of which SSID index marks the start of the home gateway's 5 GHz SSIDs, and turns LAN
 * device records into access-type and signal-strength labels. The index is cached in
 * PreferenceStore under "5gSsidIndex". BaseApplication's server URL holds the MAC whose index has
 * already been resolved, and an empty value means "not resolved yet". refresh5gSsidIndex first
 * asks the SDK for the index directly. If that answer is empty, "0" or an error, it falls back to
 * reading all Wi-Fi radios and keeping the lowest 5G SSID index. getAccessMode then compares a
 * device's "SSIDn" interface number with that index to decide between 2.4G and 5G.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WiFiInfoAll;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.wefttr.assistant.R;

import java.util.List;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

/**
 * Wi-Fi相关数据的转化
 *
 */
public final class DeviceAccessUtils {
    private static final String TAG = DeviceAccessUtils.class.getSimpleName();

    private static final String CONNECT_SSID_PREFIX = "SSID";

    private static final String LAN_INTERFACE = "LAN";

    private static final String PON_INTERFACE = "PON";

    private static final String BAND_24G_LABEL = "2.4G";

    private static final String BAND_5G_LABEL = "5G";

    /**
     * Used when nothing is cached, when a radio list has no 5G entry, and for any device whose AP
     * MAC is not the stored gateway MAC.
     */
    private static final int DEFAULT_5G_SSID_INDEX = 5;

    private DeviceAccessUtils() {
    }

    /**
     * Returns whatever index is cached right now. The refresh it may start reports back through
     * SDK callbacks, so a changed value may only show up on a later call.
     */
    public static int get5gSsidIndex() {
        if (TextUtils.isEmpty(BaseApplication.getInstance().getServerUrl())) {
            // An empty marker means no MAC has been resolved yet, so a lookup is started for the
            // gateway MAC stored under "mac".
            refresh5gSsidIndex(PreferenceStore.getString("mac"));
        }
        return PreferenceStore.getIntWithDefault("5gSsidIndex", DEFAULT_5G_SSID_INDEX);
    }

    /**
     * Reads every Wi-Fi radio of the gateway and derives the 5G index from that list; this is the
     * fallback path of refresh5gSsidIndex.
     */
    private static void queryWifiInfoAll(String mac) {
        ModuleFactory.getSDKService()
                .getWiFiInfoAll(mac, new Callback<WiFiInfoAll>() {
                    @Override
                    public void handle(WiFiInfoAll wifiInfoAll) {
                        // The MAC is marked as resolved even when the list is null, in which case
                        // the previously cached index stays in place.
                        BaseApplication.getInstance().setServerUrl(mac);
                        if (wifiInfoAll != null && wifiInfoAll.getWifiInfoList() != null) {
                            cacheSsidIndexFromList(wifiInfoAll.getWifiInfoList());
                        }
                    }

                    @Override
                    public void exception(ActionException actionException) {
                        // Clearing the marker lets the next get5gSsidIndex or
                        // refreshAndGet5gSsidIndex call try again.
                        BaseApplication.getInstance().setServerUrl("");
                        Logger.error(TAG, "getWiFiInfoAll error: %s",
                                actionException.toString());
                    }
                });
    }

    /**
     * True only when macAddress is non-null and equals the stored gateway MAC, so only that
     * gateway uses the cached index.
     */
    private static boolean isOwnMac(String macAddress) {
        return macAddress != null && macAddress.equals(PreferenceStore.getString("mac"));
    }

    /**
     * Resolves and caches the 5G SSID index for the gateway with this MAC. The server-URL marker
     * makes repeated calls for an already resolved MAC return at once.
     */
    public static void refresh5gSsidIndex(final String mac) {
        if (TextUtils.isEmpty(mac)) {
            // Without a MAC nothing can be queried, and resetting the marker keeps later calls
            // trying.
            BaseApplication.getInstance().setServerUrl("");
            return;
        }
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getServerUrl())
                && BaseApplication.getInstance().getServerUrl().equals(mac)) {
            return;
        }
        ModuleFactory.getSDKService()
                .wlanGet5GSsidIndex(mac, new Callback<String>() {
                    @Override
                    public void handle(String ssidIndex) {
                        Logger.info(TAG, "wlanGet5GSsidIndex success: %s", ssidIndex);
                        // An empty or "0" answer is treated as "not provided", so the index is
                        // derived from the full radio list instead.
                        if (TextUtils.isEmpty(ssidIndex) || TextUtils.equals(ssidIndex, "0")) {
                            loadWifiInfoAll(mac);
                            return;
                        }
                        // The marker is set before the value is stored; the number is saved as
                        // parsed, with no range check.
                        BaseApplication.getInstance().setServerUrl(mac);
                        PreferenceStore.saveInt("5gSsidIndex",
                                Integer.parseInt(ssidIndex));
                    }

                    @Override
                    public void exception(ActionException actionException) {
                        Logger.error(TAG, "wlanGet5GSsidIndex error: ", actionException);
                        loadWifiInfoAll(mac);
                    }
                });
    }

    static void loadWifiInfoAll(String mac) {
        queryWifiInfoAll(mac);
    }

    /**
     * Stores the smallest SSID index among the 5G radios. For example, 5G entries with indexes 6
     * and 5 store 5. A list with only 2.4G entries, or an empty list, leaves Integer.MAX_VALUE and
     * stores the default 5.
     */
    private static void cache5gSsidIndex(List<WifiInfo> wifiInfoList) {
        int ssidIndex = Integer.MAX_VALUE;
        for (WifiInfo wifiInfo : wifiInfoList) {
            if (wifiInfo.getRadioType() == RadioType.G5) {
                ssidIndex = Math.min(wifiInfo.getSsidIndex(), ssidIndex);
            }
        }
        PreferenceStore.saveInt("5gSsidIndex",
                ssidIndex == Integer.MAX_VALUE ? DEFAULT_5G_SSID_INDEX : ssidIndex);
    }

    static void cacheSsidIndexFromList(List<WifiInfo> wifiInfoList) {
        cache5gSsidIndex(wifiInfoList);
    }

    /**
     * Picks the signal label for a device: a null device, an empty interface, or a LAN/PON (wired)
     * interface stays "good".
     */
    public static int getPowerLevelResId(LanDevice device) {
        int resId = R.string.powerlevel_good;
        if (device != null && !TextUtils.isEmpty(device.getConnectInterface())) {
            String connectInterface = device.getConnectInterface();
            if ((!connectInterface.contains(LAN_INTERFACE) && !connectInterface.contains(PON_INTERFACE))) {
                long powerLevel = device.getPowerLevel();
                // Thresholds in dBm: -80 gives low, -72 and -65 give mid, and -64 stays good.
                if (powerLevel < -72L) {
                    resId = R.string.powerlevel_low;
                } else if (powerLevel <= -65L) {
                    resId = R.string.powerlevel_Mid;
                }
            }
        }
        return resId;
    }

    /**
     * Given a radio list, recomputes the cache from it right away. Given null, it behaves like
     * get5gSsidIndex. Either way it returns the value that is cached after this step.
     */
    public static int refreshAndGet5gSsidIndex(List<WifiInfo> wifiInfoList) {
        if (wifiInfoList == null) {
            if (TextUtils.isEmpty(BaseApplication.getInstance().getServerUrl())) {
                DeviceAccessUtils.refresh5gSsidIndex(PreferenceStore.getString("mac"));
            }
        } else {
            cache5gSsidIndex(wifiInfoList);
        }
        return PreferenceStore.getIntWithDefault("5gSsidIndex", DEFAULT_5G_SSID_INDEX);
    }

    /**
     * The exact band labels are checked before the substring tests for LAN and PON. Any value that
     * matches none of them, including an unparsed "SSIDx", gets the unknown text.
     */
    public static String getAccessTypeText(Context context, LanDevice device) {
        String accessMode = getAccessMode(device);
        if (TextUtils.isEmpty(accessMode)) {
            return context.getString(R.string.dev_connect_type_unknow);
        } else if (BAND_24G_LABEL.equals(accessMode)) {
            return context.getString(R.string.access_24g);
        } else if (BAND_5G_LABEL.equals(accessMode)) {
            return context.getString(R.string.access_5g);
        } else if (accessMode.contains(LAN_INTERFACE)) {
            return context.getString(R.string.ethernet_cable);
        } else if (accessMode.contains(PON_INTERFACE)) {
            return context.getString(R.string.optical_fiber_access);
        }
        return context.getString(R.string.dev_connect_type_unknow);
    }

    /**
     * The device must be non-null. A non-empty radio type wins. Otherwise the raw connect
     * interface is returned unless it contains "SSID", in which case it is turned into a band
     * label.
     */
    public static String getAccessMode(LanDevice device) {
        if (!TextUtils.isEmpty(device.getRadioType())) {
            return device.getRadioType();
        }
        if (TextUtils.isEmpty(device.getConnectInterface())
                || !device.getConnectInterface().contains(CONNECT_SSID_PREFIX)) {
            return device.getConnectInterface();
        }
        try {
            // Everything after the first four characters is parsed, so "SSID5" gives 5. With the
            // default index 5, that gives "5G", while "SSID1" gives "2.4G".
            int ssidIndex = Integer
                    .parseInt(device.getConnectInterface().substring(CONNECT_SSID_PREFIX.length()));
            int ap5gSsidIndex = get5gSsidIndexByMac(device.getApMac());
            return ssidIndex < ap5gSsidIndex ? BAND_24G_LABEL : BAND_5G_LABEL;
        } catch (NumberFormatException e) {
            // Text such as "SSIDx" does not parse, so the raw interface string is returned after
            // logging.
            Logger.error(TAG, "transformAccessMode e= %s", e);
        }
        return device.getConnectInterface();
    }

    /**
     * Devices on any AP other than the stored gateway are judged against the default index 5, not
     * the cached one.
     */
    public static int get5gSsidIndexByMac(String macAddress) {
        return isOwnMac(macAddress) ? PreferenceStore.getIntWithDefault("5gSsidIndex", DEFAULT_5G_SSID_INDEX)
                : DEFAULT_5G_SSID_INDEX;
    }

    public static String formatActionError(ActionException e) {
        return "errorCode=" + e.getErrorCode() + ", errorMessage=" + e.getErrorMessage();
    }

    /**
     * WifiInfo.getFrequency reports MHz, so 5180 counts as 5G and 2437 does not; both ends of
     * 4900–5900 are included.
     */
    public static boolean isConnectedTo5g(Context context) {
        final int startFreq = 4900;
        final int endFreq = 5900;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        int freq = wifiManager.getConnectionInfo().getFrequency();
        return freq >= startFreq && freq <= endFreq;
    }
}
