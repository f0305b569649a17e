package com.huawei.netopen.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.exception.SDKNotInitializedException;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

/**
 * The SDK's stored settings (tokens, ids, flags). Text values are stored AES-encrypted; the
 * decrypted text of the default table is kept in memory until {@link #clearCache()}.
 */
@Singleton
public class BaseSharedPreferences {
    private static final String TAG = BaseSharedPreferences.class.getName();

    private static final String DEFAULT_NAME = "sdk_shared_preferences";

    @NonNull
    private final AesEncryptionAndDecryptionUtil aesEncryptionAndDecryptionUtil;

    @NonNull
    private final MobileSDKInitialCache mobileSDKInitialCache;

    /**
     * Holds plain text of the default table only. Named tables are read from storage every time.
     */
    private final Map<String, String> cache = new ConcurrentHashMap<>();

    @Inject
    public BaseSharedPreferences(@NonNull AesEncryptionAndDecryptionUtil aesEncryptionAndDecryptionUtil,
        @NonNull MobileSDKInitialCache mobileSDKInitialCache) {
        this.aesEncryptionAndDecryptionUtil = aesEncryptionAndDecryptionUtil;
        this.mobileSDKInitialCache = mobileSDKInitialCache;
    }

    /**
     * The value of key in the default table; "" when absent.
     */
    public String getString(@NonNull String key) {
        String value = cache.get(key);
        if (value == null) {
            // A stored value that fails to decrypt also reads as "" and is cached as such.
            value = StringUtils.defaultString(read(DEFAULT_NAME, key));
            // Values read before the SDK has a context are not cached, so a read after init sees
            // the stored value.
            if (mobileSDKInitialCache.getCtx() != null) {
                cache.put(key, value);
            }
        }
        return value;
    }

    public void setString(@NonNull String key, String keyValue) {
        // Written before the cache is updated, so a write that throws for lack of a context leaves
        // the cache unchanged.
        write(DEFAULT_NAME, key, keyValue);
        // A null value removes the stored key, so the cache entry is dropped too.
        if (keyValue == null) {
            cache.remove(key);
        } else {
            cache.put(key, keyValue);
        }
    }

    /**
     * The value of key in the named table; "" when absent.
     */
    public String getStringByName(@NonNull String sharedPreferencesName, @NonNull String key) {
        return StringUtils.defaultString(read(sharedPreferencesName, key));
    }

    public void setStringByName(@NonNull String sharedPreferencesName, @NonNull String key, String keyValue) {
        write(sharedPreferencesName, key, keyValue);
    }

    /**
     * Numbers and flags are stored unencrypted and never cached.
     */
    public int getInt(@NonNull String key, int defValue) {
        return preferences(DEFAULT_NAME).getInt(key, defValue);
    }

    public void setInt(@NonNull String key, int keyValue) {
        preferences(DEFAULT_NAME).edit().putInt(key, keyValue).apply();
    }

    /**
     * The number stored under key in the default table; 0 when absent.
     */
    public long getLong(@NonNull String key) {
        return preferences(DEFAULT_NAME).getLong(key, 0L);
    }

    public boolean isTrue(@NonNull String key, boolean defValue) {
        return preferences(DEFAULT_NAME).getBoolean(key, defValue);
    }

    public void setBoolean(@NonNull String key, boolean keyValue) {
        preferences(DEFAULT_NAME).edit().putBoolean(key, keyValue).apply();
    }

    /**
     * The flag key in the named table; false when absent.
     */
    public boolean isTrue(@NonNull String sharedPreferencesName, @NonNull String key) {
        return preferences(sharedPreferencesName).getBoolean(key, false);
    }

    public void setBoolean(@NonNull String sharedPreferencesName, @NonNull String key, boolean keyValue) {
        preferences(sharedPreferencesName).edit().putBoolean(key, keyValue).apply();
    }

    /**
     * Removes key of any type from the default table.
     */
    public void remove(@NonNull String key) {
        // The cache entry goes first, so a later getString cannot return the removed value even if
        // the store call throws.
        cache.remove(key);
        preferences(DEFAULT_NAME).edit().remove(key).apply();
    }

    /**
     * Stores the map under key as a JSON object.
     */
    public void putHashMapData(@NonNull String key, @NonNull Map<String, String> data) {
        // Goes through setString, so the map is encrypted and cached like any text value.
        setString(key, JSON.toJSONString(data));
    }

    /**
     * The map stored under key, as a new map the caller may change; empty when absent or unreadable.
     */
    public Map<String, String> getHashMapData(@NonNull String key) {
        String json = getString(key);
        // Absent and undecryptable values both read as "", so both give an empty map.
        if (StringUtils.isBlank(json)) {
            return new HashMap<>();
        }
        try {
            return JsonUtil.jsonToMap(JSONObject.parseObject(json));
        } catch (JSONException e) {
            Logger.error(TAG, "getHashMapData: value of %s is not a JSON object", key);
            return new HashMap<>();
        }
    }

    /**
     * Drops the decrypted values held in memory; the stored values stay.
     */
    public void clearCache() {
        cache.clear();
    }

    /**
     * Before the SDK has its context (the app reads its language while its base context is attached),
     * nothing is stored yet: the value reads as missing.
     */
    private String read(String name, String key) {
        if (mobileSDKInitialCache.getCtx() == null) {
            return null;
        }
        String stored = preferences(name).getString(key, null);
        return stored == null ? null : aesEncryptionAndDecryptionUtil.decrypt(stored);
    }

    /**
     * A value that cannot be encrypted (no key) is not stored: the stored key is removed instead.
     */
    private void write(String name, String key, String keyValue) {
        // A null keyValue also ends as a removal, since encrypt returns null for null.
        preferences(name).edit().putString(key, aesEncryptionAndDecryptionUtil.encrypt(keyValue)).apply();
    }

    private SharedPreferences preferences(String name) {
        Context context = mobileSDKInitialCache.getCtx();
        if (context == null) {
            // Unlike read, which returns null before init, every write and every number or flag
            // access throws here without a context.
            throw new SDKNotInitializedException("SDK has not been initialized yet.");
        }
        // MODE_PRIVATE keeps the files readable by this app only.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
