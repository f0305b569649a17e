/*
 * Collects analytics fields as string pairs in insertion order and serializes them to a JSON
 * object. The constructor seeds seven device and version fields. The chaining put overloads then
 * add or overwrite fields, turning numbers into text and skipping null keys or values with a
 * verbose log. toString copies the map entry by entry into a JSONObject.
 */
package com.huawei.hms.petalspeed.speedtest.common.ha;

import android.os.Build;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.ContextHolder;
import com.huawei.hms.petalspeed.speedtest.common.version.Version;
import com.huawei.hms.petalspeed.speedtest.common.version.VersionManger;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * hianalytics basic data
 *
 */
public abstract class HaBaseData {

    public static final String APP_PACKAGE = "appPackage";
    public static final String APP_VERSION = "appVersion";
    public static final String SDK_VERSION = "sdkVersion";
    public static final String SDK_TYPE = "sdkType";
    public static final String SYSTEM_VERSION = "osVersion";
    public static final String MODEL = "model";
    public static final String BRAND = "brand";


    public static final String TAG = "HaBaseData";

    /**
     * Insertion-ordered, so the seeded fields come first in the JSON; putting an existing key
     * replaces its value but keeps its original position.
     */
    public final LinkedHashMap<String, String> data;

    public HaBaseData(){
        data = new LinkedHashMap<>();

        data.put(APP_PACKAGE, ContextHolder.getContext().getPackageName());
        data.put(APP_VERSION, VersionManger.getVersionName());
        data.put(SDK_VERSION, Version.getVersionName());
        data.put(SDK_TYPE, "android");
        data.put(SYSTEM_VERSION, Build.VERSION.RELEASE);
        data.put(MODEL, Build.MODEL);
        data.put(BRAND, Build.BRAND);
    }

    /**
     * Returns the backing map itself, so changes made through it alter this object and its JSON
     * output.
     */
    public LinkedHashMap<String, String> get(){
        return data;
    }

    public HaBaseData put(String key, String value){
        if (key == null || value == null) {
            LogManager.v(TAG, "key = " + key + " : value = " + value);
        } else {
            data.put(key, value);
        }

        return this;
    }

    public HaBaseData put(String key, long value){
        if (key == null) {
            LogManager.v(TAG, "key = null : value = " + value);
        } else {
            // Concatenation with an empty string gives the decimal text, for example 42 becomes
            // "42".
            data.put(key, value + "");
        }

        return this;
    }

    public HaBaseData put(String key, float value){
        if (key == null) {
            LogManager.v(TAG, "key = null : value = " + value);
        } else {
            data.put(key, value + "");
        }

        return this;
    }

    public HaBaseData put(String key, double value){
        if (key == null) {
            LogManager.v(TAG, "key = null : value = " + value);
        } else {
            // Doubles use Java's default text form, for example 0.5 becomes "0.5" and 1e10 becomes
            // "1.0E10".
            data.put(key, value + "");
        }

        return this;
    }

    public HaBaseData put(LinkedHashMap<String, String> map){
        if (map == null || map.isEmpty()) {
            LogManager.v(TAG, "data is null");
        } else {
            // Entries whose keys already exist overwrite the current values.
            data.putAll(map);
        }

        return this;
    }

    public HaBaseData putIfNotDefault(String key, long value, long defaultValue) {
        // Skips the field entirely when it equals the default: value 0 with default 0 adds
        // nothing, while value 5 with default 0 stores "5". A null key still goes through put and
        // is only logged.
        if (value == defaultValue) {
            return this;
        } else {
            return put(key, value);
        }
    }

    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        LinkedHashMap<String, String> map = get();
        try {
            for (Map.Entry<String, String> entity : map.entrySet()) {
                jsonObject.put(entity.getKey(), entity.getValue());
            }
        } catch (JSONException e) {
            // A JSONException ends the loop early, and the fields copied before it are still
            // returned as JSON.
            LogManager.w(TAG, "catch JSONException", e);
        }
        return jsonObject.toString();
    }
}
