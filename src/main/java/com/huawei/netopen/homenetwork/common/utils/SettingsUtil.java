package com.huawei.netopen.homenetwork.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * The phone's location service switch, which Wi-Fi scans need.
 */
public final class SettingsUtil {
    private SettingsUtil() {
    }

    public static boolean isEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // LocationManager.isLocationEnabled exists from API 28 on.
        return manager != null && manager.isLocationEnabled();
    }

    /**
     * Opens the system location settings; the result comes back with requestCode.
     */
    public static void openSettings(Activity activity, int requestCode) {
        // The activity's onActivityResult receives requestCode when the user leaves the settings
        // screen.
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }
}
