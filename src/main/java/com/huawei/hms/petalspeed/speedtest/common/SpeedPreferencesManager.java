package com.huawei.hms.petalspeed.speedtest.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.ContextHolder;

/**
 * Wrapper over the "speedSdk" preferences file; every method tolerates a missing context by
 * reading defaults and dropping writes.
 */
public class SpeedPreferencesManager {
    public static SpeedPreferencesManager instance;
    public SharedPreferences sharedPreferences;

    /**
     * Lazily creates the shared instance under the class lock so concurrent callers get the same
     * object.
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

    public SpeedPreferencesManager(){
        Context context = ContextHolder.getContext();
        // With no context, sharedPreferences stays null for the life of this instance, so all
        // later reads return defaults and writes are ignored.
        if(null == context){
            LogManager.d(SpeedPreferencesManager.class.getSimpleName(), "null == SdkCacheData");
            return;
        }
        // Context.MODE_PRIVATE limits the file to this app's user id.
        sharedPreferences = context.getSharedPreferences("speedSdk",Context.MODE_PRIVATE);
    }

    public boolean containsKey(String str) {
        if (sharedPreferences == null) {
            return false;
        }
        return sharedPreferences.contains(str);
    }

    public boolean getBoolean(String str) {
        return getBoolean(str, false);
    }

    public boolean getBoolean(String str, boolean z) {
        if (sharedPreferences == null) {
            return z;
        }
        return sharedPreferences.getBoolean(str, z);
    }

    public float getFloat(String str) {
        if (sharedPreferences == null) {
            // Returns 0.0f both when the store is missing and when the key is absent, so callers
            // cannot tell the two cases apart.
            return 0.0f;
        }
        return sharedPreferences.getFloat(str, 0.0f);
    }

    public int getInt(String str) {
        if (sharedPreferences == null) {
            return 0;
        }
        return sharedPreferences.getInt(str, 0);
    }

    public long getLong(String str) {
        if (sharedPreferences == null) {
            return 0;
        }
        return sharedPreferences.getLong(str, 0);
    }

    public String getString(String str) {
        if (sharedPreferences == null) {
            return "";
        }
        return sharedPreferences.getString(str, "");
    }

    /**
     * When the store is missing this returns "" rather than str2, so the caller's default is used
     * only when the key is absent from an existing store.
     */
    public String getString(String str, String str2) {
        if (sharedPreferences == null) {
            return "";
        }
        return sharedPreferences.getString(str, str2);
    }

    public void putBoolean(String str, boolean z) {
        if (sharedPreferences == null) {
            LogManager.d(SpeedPreferencesManager.class.getSimpleName(), "null == mSharedPreferences");
            return;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (edit == null) {
            LogManager.d(SpeedPreferencesManager.class.getSimpleName(), "null == mSharedPrefeditorerences");
        } else {
            edit.putBoolean(str, z);
            // apply() writes to disk asynchronously and does not report failure.
            edit.apply();
        }
    }

    /**
     * Unlike putBoolean, commit() writes synchronously on the calling thread; its success result
     * is discarded.
     */
    public void putBooleanCommit(String str, boolean z) {
        if (sharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (edit == null) {
            return;
        }
        edit.putBoolean(str, z);
        edit.commit();
    }

    public void putFloat(String str, float f) {
        if (sharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (edit == null) {
            return;
        }
        edit.putFloat(str, f);
        edit.apply();
    }

    public void putInt(String str, int i) {
        if (sharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (edit == null) {
            return;
        }
        edit.putInt(str, i);
        edit.apply();
    }

    public void putIntCommit(String str, int i) {
        if (sharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (edit == null) {
            return;
        }
        edit.putInt(str, i);
        edit.commit();
    }

    public void putLong(String str, long j) {
        if (sharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (edit == null) {
            return;
        }
        edit.putLong(str, j);
        edit.apply();
    }

    public void putLongCommit(String str, long j) {
        if (sharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (edit == null) {
            return;
        }
        edit.putLong(str, j);
        edit.commit();
    }

    public void putString(String str, String str2) {
        if (sharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (edit == null) {
            return;
        }
        edit.putString(str, str2);
        edit.apply();
    }
}
