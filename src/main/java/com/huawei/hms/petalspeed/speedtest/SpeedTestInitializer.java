package com.huawei.hms.petalspeed.speedtest;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.petalspeed.speedtest.common.utils.ContextHolder;

/**
 * Creates and holds the shared SpeedTestService instance.
 */
public class SpeedTestInitializer {
    public static SpeedTestServiceImpl instance;

    /**
     * initialize a SpeedTestInitializer instance.
     *
     * @param context runtime context of application.
     * @param apiKey  a Key.
     * @return SpeedTestService instance.
     */
    public static synchronized SpeedTestService initialize(Context context, String apiKey) {
        return initialize(context, apiKey, false);
    }

    /**
     * initialize a SpeedTestInitializer instance.
     *
     * @param context  runtime context of application.
     * @param apiKey   a Key.
     * @param testMode whether to set test mode.
     * @return SpeedTestService test instance.
     */
    public static synchronized SpeedTestService initialize(Context context, String apiKey, boolean testMode) {
        // The first successful call fixes the instance. Later calls return it and ignore their own
        // context, apiKey and testMode, including when a later call passes null.
        if (instance != null) {
            return instance;
        }

        // An empty apiKey is also rejected, with NullPointerException.
        if (context == null || TextUtils.isEmpty(apiKey)) {
            throw new NullPointerException("context == null or apiKey == null");
        }

        // Only the application context is stored, so the caller's context is not kept by the
        // holder.
        ContextHolder.setContext(context.getApplicationContext());

        // The context has to be stored before the service is initialised.
        instance = SpeedTestServiceImpl.getInstance();
        instance.init(apiKey, testMode);
        return instance;
    }
}
