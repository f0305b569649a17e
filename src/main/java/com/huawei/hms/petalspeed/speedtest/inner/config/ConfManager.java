/*
 * Lazily created singleton around the remote config client, giving callback-based and cached
 * lookups of one string key. The constructor and every lookup retry client setup when the client
 * is missing, but a lookup that finds it missing still fails or returns empty that time.
 * getAsynConfig fetches, applies the fetched values and reports the key. getSynConfig reads the
 * applied value and, when it is empty, starts a callback-less fetch so a later call can see it.
 */
package com.huawei.hms.petalspeed.speedtest.inner.config;

import android.text.TextUtils;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.remoteconfig.AGConnectConfig;
import com.huawei.agconnect.remoteconfig.ConfigValues;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.ContextHolder;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;

public class ConfManager {
    public static final String TAG = "ConfManager";

    public AGConnectConfig agConnectConfig;

    public volatile static ConfManager instance = null;

    /**
     * 12 * 60 * 60 = 43200, which is twelve hours when read as seconds, the unit fetch takes.
     */
    public static final int FETCH_INTERVAL = 12 * 60 * 60;

    public ConfManager() {
        agConnectConfig = AGConnectConfig.getInstance();
        initAGCInstance();
    }

    public static ConfManager getInstance() {
        if (instance == null) {
            // Double-checked locking; the volatile field keeps other threads from seeing a
            // half-built instance.
            synchronized (ConfManager.class) {
                if (instance == null) {
                    instance = new ConfManager();
                }
            }
        }
        return instance;
    }

    private void initAGCInstance() {
        if (agConnectConfig == null) {
            LogManager.w(TAG, "agConnectConfig not found, init AGCInstance.");
            // The connect instance is initialised from the app context before the config client is
            // requested again.
            AGConnectInstance.initialize(ContextHolder.getContext());
            agConnectConfig = AGConnectConfig.getInstance();
        }
    }

    /**
     * get config value
     *
     * @param interval      fetch interval
     * @param key           get key
     * @param callBack      callBack
     */
    public void getAsynConfig(long interval, String key, ConfigCallBack callBack) {
        if (agConnectConfig == null) {
            initAGCInstance();
            if (null != callBack) {
                Exception exception = new IllegalStateException("agConnectConfig is null");
                // The error is still reported after the retried initialisation; only a later call
                // uses the new client.
                callBack.onError(exception);
            }
            return;
        }
        agConnectConfig.fetch(interval).addOnSuccessListener(new OnSuccessListener<ConfigValues>() {
            @Override
            public void onSuccess(ConfigValues configValues) {
                // Applying makes the fetched values visible to later getValueAsString reads, which
                // getSynConfig relies on.
                agConnectConfig.apply(configValues);
                // If the key is absent, neither onResult nor onError is called.
                if (configValues.containKey(key)) {
                    String value = configValues.getValueAsString(key);
                    if (null != callBack) {
                        callBack.onResult(value);
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                LogManager.w(TAG, "fetch remote config failed!", e);
                if (null != callBack) {
                    callBack.onError(e);
                }
            }
        });
    }

    /**
     * get config value
     *
     * @param interval      fetch interval
     * @param key           get key
     * @return the cached value, or an empty string if none is cached yet
     */
    public String getSynConfig(long interval, String key) {
        if (agConnectConfig == null) {
            initAGCInstance();
            return "";
        }
        String value = agConnectConfig.getValueAsString(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        // Nothing is cached yet, so this starts a fetch whose applied result a later call may
        // read, and answers empty now.
        getAsynConfig(interval, key, null);
        return "";
    }

    public String getSynConfig(String key) {
        return getSynConfig(FETCH_INTERVAL, key);
    }

}
