/*
 * Answers connectivity and location questions for the app. getNetworkType classifies the
 * connection as none, Wi-Fi or mobile through the NetworkInfo API, and isMobileNetwork and
 * isWifiNetwork both call it. The class also reports whether any location provider is on, opens
 * the system location settings for a result, and reads the server IP saved in preferences.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

/**
 * 网络工具类
 */

public final class NetworkUtils2 {
    /**
     * Codes returned by getNetworkType and compared by the is...Network checks.
     */
    private static final int NETWORK_TYPE_NONE = 0;
    private static final int NETWORK_TYPE_WIFI = 1;
    private static final int NETWORK_TYPE_MOBILE = 2;

    private static final String TAG = "x";

    private NetworkUtils2() {
    }

    /**
     * 获取当前网络类型
     *
     * @param context context
     * @return 网络类型
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // 移动网络
        NetworkInfo nwk = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Mobile is checked first, so when both mobile and Wi-Fi report connected or connecting
        // the result is mobile (2).
        if (nwk != null) {
            NetworkInfo.State state = nwk.getState();
            // CONNECTING counts too, so a link that is still coming up already changes the result.
            if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                return NETWORK_TYPE_MOBILE;
            }
        }

        // wifi
        nwk = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (nwk != null) {
            NetworkInfo.State state = nwk.getState();
            if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                return NETWORK_TYPE_WIFI;
            }
        }
        // Returns 0 when neither type exists or both are in another state such as DISCONNECTED.
        return NETWORK_TYPE_NONE;
    }

    /**
     * 判定GPS是否开启
     *
     * @return 是否开启
     */
    public static boolean isGpsEnabled(Context context) {
        // Stays false when the location service is unavailable.
        boolean result = false;
        // GPS定位或网络定位任一开启即认为已开启
        LocationManager locationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            boolean isGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isAgps = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            Logger.info(TAG, "isGPSOpen:isGps=%s, isAgps=%s", isGps, isAgps);
            // Either provider being on counts, so network-only location returns true even with GPS
            // off.
            result = isGps || isAgps;
        }
        return result;
    }

    /**
     * 判定是否使用移动网络联网
     *
     * @return 是否使用移动网络联网
     */
    public static boolean isMobileNetwork(Context context) {
        return getNetworkType(context) == NETWORK_TYPE_MOBILE;
    }

    /**
     * 判定是否使用Wifi联网
     *
     * @return 是否使用Wifi联网
     */
    public static boolean isWifiNetwork(Context context) {
        return getNetworkType(context) == NETWORK_TYPE_WIFI;
    }

    /**
     * 打开 GPS 设置界面
     *
     * @param activity    activity
     * @param requestCode requestCode
     */
    public static void openLocationSettings(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        try {
            // The result comes back to the activity's onActivityResult under requestCode. If no
            // settings screen handles the action, the exception is only logged.
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException ex) {
            Logger.error(TAG, "ActivityNotFoundException ", ex);
        }
    }

    /**
     * 获取服务器IP
     *
     * @return 服务器IP
     */
    public static String getServerIp() {
        // Reads the value stored under "SERVERIP", the same key getRegionName in PhoneNumberUtils
        // uses.
        return PreferenceStore.getString("SERVERIP");
    }

}
