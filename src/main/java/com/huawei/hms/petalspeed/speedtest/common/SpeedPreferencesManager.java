/*
 * Wraps one private SharedPreferences file named "speedSdk" behind a singleton that is created
 * lazily under a lock. The store is opened once, in the constructor, from ContextHolder. If no
 * context is available then, every getter returns its fixed default and every put does nothing for
 * as long as that instance lives. Absent keys read as false, 0, 0.0f or "", so a stored zero and a
 * missing key look alike unless containsKey is checked. Writes come in two forms: apply queues the
 * disk write and returns at once, while commit writes before returning.
 */
package com.huawei.hms.petalspeed.speedtest.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.ContextHolder;

public class SpeedPreferencesManager {
    public static SpeedPreferencesManager instance;
    public SharedPreferences sharedPreferences;

    /**
     * The class lock ensures only one instance is built even if several threads make the first
     * call together. ContextHolder must already hold a context before that call, because the store
     * is opened only in the constructor.
     */
    public static SpeedPreferencesManager getInstance() {
        SpeedPreferencesManager speedPreferencesManager;
        synchronized (SpeedPreferencesManager.class){
            if(null == instance){
                instance =new SpeedPreferencesManager();
            }
            speedPreferencesManager = instance;
        }
        return speedPreferencesManager;
    }

    /**
     * Runs once, through getInstance. A null context leaves sharedPreferences null, and every
     * method below checks for that before using it.
     */
    public SpeedPreferencesManager(){
        Context context = ContextHolder.getContext();
        if(null == context){
            LogManager.d(SpeedPreferencesManager.class.getSimpleName(), "null == SdkCacheData");
            return;
        }
        sharedPreferences = context.getSharedPreferences("speedSdk",Context.MODE_PRIVATE);
    }

    /**
     * Tells a stored default apart from a missing key; for example, getInt returns 0 both for a
     * stored 0 and for no entry.
     */
    public boolean containsKey(String key) {
        if (sharedPreferences == null) {
            return false;
        }
        return sharedPreferences.contains(key);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (sharedPreferences == null) {
            return defaultValue;
        }
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public float getFloat(String key) {
        if (sharedPreferences == null) {
            return 0.0f;
        }
        return sharedPreferences.getFloat(key, 0.0f);
    }

    public int getInt(String key) {
        if (sharedPreferences == null) {
            return 0;
        }
        return sharedPreferences.getInt(key, 0);
    }

    public long getLong(String key) {
        if (sharedPreferences == null) {
            return 0;
        }
        return sharedPreferences.getLong(key, 0);
    }

    public String getString(String key) {
        if (sharedPreferences == null) {
            return "";
        }
        return sharedPreferences.getString(key, "");
    }

    /**
     * When the store is missing this returns "" rather than defaultValue, so the caller's default is used
     * only when the key is absent from an existing store.
     */
    public String getString(String key, String defaultValue) {
        if (sharedPreferences == null) {
            return "";
        }
        return sharedPreferences.getString(key, defaultValue);
    }

    /**
     * Unlike the other writers, this one logs both early exits. The new value is visible to later
     * reads at once, while the disk write runs in the background.
     */
    public void putBoolean(String key, boolean value) {
        if (sharedPreferences == null) {
            LogManager.d(SpeedPreferencesManager.class.getSimpleName(), "null == mSharedPreferences");
            return;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (edit == null) {
            LogManager.d(SpeedPreferencesManager.class.getSimpleName(), "null == mSharedPrefeditorerences");
        } else {
            edit.putBoolean(key, value);
            edit.apply();
        }
    }

    /**
     * commit writes to disk before returning, so the value is persisted when the call ends, at the
     * cost of blocking the calling thread.
     */
    public void putBooleanCommit(String key, boolean value) {
        if (sharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (edit == null) {
            return;
        }
        edit.putBoolean(key, value);
        edit.commit();
    }

    /**
     * Uses the same guards as putBoolean but logs nothing: with no store or no editor, the value
     * is dropped.
     */
    public void putFloat(String key, float value) {
        if (sharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (edit == null) {
            return;
        }
        edit.putFloat(key, value);
        edit.apply();
    }

    public void putInt(String key, int value) {
        if (sharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (edit == null) {
            return;
        }
        edit.putInt(key, value);
        edit.apply();
    }

    /**
     * This is the blocking counterpart of putInt.
     */
    public void putIntCommit(String key, int value) {
        if (sharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (edit == null) {
            return;
        }
        edit.putInt(key, value);
        edit.commit();
    }

    public void putLong(String key, long value) {
        if (sharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (edit == null) {
            return;
        }
        edit.putLong(key, value);
        edit.apply();
    }

    /**
     * This is the blocking counterpart of putLong.
     */
    public void putLongCommit(String key, long value) {
        if (sharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (edit == null) {
            return;
        }
        edit.putLong(key, value);
        edit.commit();
    }

    /**
     * A null value removes the key, so a later getString returns "" or the caller's default.
     */
    public void putString(String key, String value) {
        if (sharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (edit == null) {
            return;
        }
        edit.putString(key, value);
        edit.apply();
    }
}
