/*
 * Process-wide holder that stores the application context once and hands out lazily created compat
 * helpers for connectivity, telephony, Wi-Fi and device data. init must run before any getter.
 * Each helper is built from the context field on its first request and keeps that context, so a
 * helper created earlier holds null. The getters and init are synchronized on the instance, so
 * each helper is created at most once.
 */
package com.huawei.hms.petalspeed.mobileinfo.api;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.huawei.hms.petalspeed.speedtest.common.utils.ContextHolder;

import java.util.concurrent.atomic.AtomicBoolean;

public class MobileInfoManager {
    public static final String LOG_TAG = "MobileInfoManager";

    /**
     * Eagerly created single instance returned by getInstance; it stores only the application
     * context set in init.
     */
    @SuppressLint("StaticFieldLeak") public static final MobileInfoManager INSTANCE = new MobileInfoManager();

    /**
     * Guards init so that only the first call stores a context.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public TelephonyManagerCompat telephonyManagerCompat;

    public WifiManagerCompat wifiManagerCompat;

    public DeviceManagerCompat deviceManagerCompat;

    public ConnectivityManagerCompat connectivityManagerCompat;

    public Context context = null;

    public MobileInfoManager() {
    }

    public static MobileInfoManager getInstance() {
        return INSTANCE;
    }

    public synchronized @NonNull ConnectivityManagerCompat getConnectivityManagerCompat() {
        if (null == connectivityManagerCompat) {
            connectivityManagerCompat = new ConnectivityManagerCompat(context);
        }
        return connectivityManagerCompat;
    }

    /**
     * Throws IllegalStateException until init has stored a context, unlike the compat getters,
     * which go ahead with a null context.
     */
    public Context getContext() {
        if (null == context) {
            throw new IllegalStateException("context must not be null ! please invoke the method init first");
        }
        return context;
    }

    public synchronized @NonNull DeviceManagerCompat getDeviceManagerCompat() {
        if (null == deviceManagerCompat) {
            deviceManagerCompat = new DeviceManagerCompat(context);
        }
        return deviceManagerCompat;
    }

    public synchronized @NonNull TelephonyManagerCompat getTelephonyManagerCompat() {
        if (null == telephonyManagerCompat) {
            telephonyManagerCompat = new TelephonyManagerCompat(context);
        }
        return telephonyManagerCompat;
    }

    public synchronized @NonNull WifiManagerCompat getWifiManagerCompat() {
        if (null == wifiManagerCompat) {
            wifiManagerCompat = new WifiManagerCompat(context);
        }
        return wifiManagerCompat;
    }

    /**
     * A null argument throws even after an earlier successful init. Later calls return without
     * changes, so the context from the first call stays for the life of the process.
     */
    public synchronized void init(Context appContext) {
        if (appContext == null) {
            throw new IllegalStateException("context must not be null !!!");
        }

        if (!initialized.compareAndSet(false, true)) {
            return;
        }

        // The application context is kept rather than the caller's, so the singleton does not hold
        // an Activity; ContextHolder receives the same context.
        this.context = appContext.getApplicationContext();

        ContextHolder.setContext(this.context);
    }
}
