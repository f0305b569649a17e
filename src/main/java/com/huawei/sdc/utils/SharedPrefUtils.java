/*
 * Wraps the app's default SharedPreferences behind a lazily created singleton with typed getters
 * and setters. getInstance(Context) must run once first; until then the no-argument getInstance
 * returns null, and later Context arguments are ignored. Every setter uses apply, so readers see
 * the value at once while the disk write happens in the background. Missing keys read as "", false
 * or 0.
 */
package com.huawei.sdc.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPrefUtils {
    private SharedPreferences pref;
    private static SharedPrefUtils instance;

    private SharedPrefUtils(Context context) {
        pref = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPrefUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPrefUtils(context);
        }
        return instance;
    }

    public static SharedPrefUtils getInstance() {
        return instance;
    }

    public String getString(String key) {
        return pref.getString(key, "");
    }

    public void setString(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return pref.getBoolean(key, false);
    }

    public void setDeviceLivePd(String monitorId, String pd) {
        pref.edit().putString("sp_pd" + monitorId, pd).apply();
    }

    public String getDeviceLivePd(String monitorId) {
        // Keys are "sp_pd" plus the monitor id, e.g. "sp_pd12"; a null or empty id returns ""
        // without reading.
        if (monitorId == null || monitorId.isEmpty()) return "";
        return pref.getString("sp_pd" + monitorId, "");
    }

    public void setSdcRtCt(String rtCt) {
        pref.edit().putString("sdc_rt_ct", rtCt).apply();
    }

    public String getSdcRtCt() {
        return pref.getString("sdc_rt_ct", "");
    }

    public void setLong(String key, long value) {
        pref.edit().putLong(key, value).apply();
    }

    public long getLong(String key) {
        return pref.getLong(key, 0);
    }
}
