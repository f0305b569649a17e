/*
 * Collects Wi-Fi constants and static helpers: mapping encryption modes to display labels, picking
 * a value from the current connection's frequency, formatting speeds and finding the SSID of the
 * network the phone is on. SSID lookup tries WifiManager connection info first, then the active
 * network's extra info, then the saved network whose id matches the current connection. The class
 * holds no state and cannot be instantiated.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * WiFi工具类
 *
 */
public final class WifiUtils {

    /**
     * Frequencies from 4900 to 5900 MHz inclusive count as 5 GHz in getChannelBandwidth.
     */
    public static final int FREQ_5G_MIN_MHZ = 4900;

    public static final int FREQ_5G_MAX_MHZ = 5900;

    public static final int BANDWIDTH_20MHZ = 1;

    public static final int PASSWORD_MAX_LENGTH = 32;

    public static final int PASSWORD_MIN_LENGTH = 8;

    public static final int WEP_HEX_KEY_LENGTH_64 = 64;

    public static final int WEP_KEY_INDEX_DEFAULT = 1;

    public static final int WEP_KEY_LENGTH_128 = 128;

    public static final int WEP_KEY_LENGTH_64 = 64;

    public static final int WPA_HEX_KEY_LENGTH = 64;

    public static final int AUTH_OPEN = 1;

    public static final int VLAN_ID_MAX = 4094;

    public static final int MODE_ENABLED = 1;

    public static final int RATE_LIMIT_MAX_KBPS = 10240;

    /**
     * Divisor used by formatMbps.
     */
    public static final int BYTES_PER_KB = 1024;

    public static final int CHANNEL_AUTO = 1;

    /**
     * getCurrentSsid matches this with contains, so it also catches the bracketed UNKNOWN_SSID_TAG
     * form; findConfiguredSsid returns it when no SSID is found.
     */
    public static final String UNKNOWN_SSID_PLAIN = "unknown ssid";

    public static final String UNKNOWN_SSID_TAG = "<unknown ssid>";

    public static final int DEFAULT_NETWORK_ID = 0;

    /** 支持的安全加密模式 */
    public static final List<String> ENCRYPT_MODE_LABELS = Collections.unmodifiableList(
        Arrays.asList("Open", "WPA Pre-Shared Key", "WPA2 Pre-Shared Key", "WPA/WPA2 Pre-Shared Key", "WPA3-SAE", "WPA2-PSK/WPA3-SAE"));

    /** 支持的安全加密模式 */
    public static final List<EncryptMode> ENCRYPT_MODES = Collections.unmodifiableList(
        Arrays.asList(EncryptMode.OPEN, EncryptMode.WPA_PSK, EncryptMode.WPA_PSK2, EncryptMode.MIXD_WPA2_WPA_PSK, EncryptMode.WPA_SAE3, EncryptMode.MIXED_WPA_SAE3));

    /** 支持的安全加密模式 */
    protected static final List<String> ENCRYPT_MODE_LABELS_BASIC = Collections.unmodifiableList(
        Arrays.asList("Open", "WPA Pre-Shared Key", "WPA2 Pre-Shared Key", "WPA/WPA2 Pre-Shared Key"));

    private WifiUtils() {
    }

    public static int toIndex(EncryptMode encryptMode) {
        // Returns -1 for a mode not in ENCRYPT_MODES, null included.
        return ENCRYPT_MODES.indexOf(encryptMode);
    }

    public static String toLabel(EncryptMode encryptMode) {
        // The position in ENCRYPT_MODES picks the label at the same position in
        // ENCRYPT_MODE_LABELS; e.g. EncryptMode.WPA_PSK2 is index 2, giving WPA2 Pre-Shared Key,
        // and an unlisted mode gives an empty string.
        int index = toIndex(encryptMode);
        if (index < 0) {
            return "";
        }
        return ENCRYPT_MODE_LABELS.get(index);
    }

    /**
     * 获取频带宽
     *
     * @param context context
     * @return 频带宽
     */
    public static int getChannelBandwidth(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int freq = wifiInfo.getFrequency();
        // E.g. 5180 MHz falls in the range and returns DeviceAccessUtils.get5gSsidIndex(), while
        // 2412 MHz returns BANDWIDTH_20MHZ, which is 1.
        if (freq >= FREQ_5G_MIN_MHZ && freq <= FREQ_5G_MAX_MHZ) {
            return DeviceAccessUtils.get5gSsidIndex();
        } else {
            return BANDWIDTH_20MHZ;
        }
    }

    /**
     * 获取当前的wifi的SSID
     *
     * @param context context context
     * @return 返回当前WiFi的SSID
     */
    private static String getCurrentSsid(final Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        String ssid = "";
        if (info != null) {
            ssid = info.getSSID();
        }
        // An unknown SSID becomes a single space rather than an empty string; otherwise the raw
        // SSID is returned, possibly still quoted, or an empty string when there is no connection
        // info.
        if (!TextUtils.isEmpty(ssid) && ssid.contains(UNKNOWN_SSID_PLAIN)) {
            return " ";
        } else {
            return ssid;
        }
    }

    /**
     * 格式化显示网速
     *
     * @param speed 网速
     * @return 格式化后显示字符串
     */
    public static String formatMbps(long speed) {
        // Integer division drops the remainder: 2048 gives 2Mbps and 1500 gives 1Mbps.
        return speed / BYTES_PER_KB + "Mbps";
    }

    /**
     * 获取当前网络的ssid
     *
     * @param context context
     * @return 返回当前网络的ssid
     */
    public static String getCleanSsid(Context context) {
        // Removes every double quote, so a quoted name from getCurrentSsid becomes the bare name.
        return getCurrentSsid(context).replace("\"", "");
    }

    /**
     * 获取当前活动中的网络信息
     *
     * @param context context
     * @return 当前活动中的网络信息
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        // Stays null when the connectivity service is missing or there is no active network.
        NetworkInfo wifiInfo = null;
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            wifiInfo = connMgr.getActiveNetworkInfo();
        }
        return wifiInfo;
    }

    /**
     * 获取当前WIFI的SSID
     *
     * @param context context
     * @param ssid    ssid
     * @param wm      wm
     * @return 当前WIFI的SSID
     */
    public static String resolveSsid(Context context, String ssid, WifiManager wm) {
        // A null ssid skips trimming and is treated as empty by the checks below.
        if (ssid != null) {
            ssid = ssid.trim();
        }

        // If the string is quoted, strip off the quotes
        if (!TextUtils.isEmpty(ssid) && ssid.charAt(0) == '"' && ssid.charAt(ssid.length() - 1) == '"') {
            // E.g. a trimmed value of "Home" in quotes becomes Home.
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        // First fallback: when the name is empty or the <unknown ssid> placeholder in any case,
        // take the connected active network's extra info with quotes removed; otherwise ssid is
        // left as it is.
        if (TextUtils.isEmpty(ssid) || UNKNOWN_SSID_TAG.equalsIgnoreCase(ssid.trim())) {
            NetworkInfo activeNetInfo = getActiveNetworkInfo(context);

            if ((activeNetInfo != null) && (activeNetInfo.isConnected()) && (activeNetInfo.getExtraInfo() != null)) {
                ssid = activeNetInfo.getExtraInfo().replace("\"", "");
            }
        }

        // Second fallback, reached only when the first one left the name empty or still the
        // placeholder.
        if (TextUtils.isEmpty(ssid) || UNKNOWN_SSID_TAG.equalsIgnoreCase(ssid.trim())) {
            ssid = findConfiguredSsid(wm);
        }

        return ssid;
    }

    private static String findConfiguredSsid(WifiManager wm) {
        if (wm != null) {
            WifiInfo wifiInfo = wm.getConnectionInfo();
            // The saved network sharing this id is taken to be the current one.
            int networkId = wifiInfo.getNetworkId();

            List<WifiConfiguration> configs = wm.getConfiguredNetworks();

            // the configured list is null while Wi-Fi is disabled
            if (configs != null) {
                for (WifiConfiguration config : configs) {
                    if (config.networkId == networkId) {
                        // Returned as stored in the configuration, without the quote stripping
                        // done for the other sources.
                        return config.SSID;
                    }
                }
            }
        }

        // Reached when wm is null, the saved list is null or no saved network matches; resolveSsid
        // then returns this text.
        return UNKNOWN_SSID_PLAIN;
    }
}
