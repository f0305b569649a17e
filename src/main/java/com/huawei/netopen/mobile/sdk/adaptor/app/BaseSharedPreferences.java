/*
 * A static facade over shared-preference storage. Each public static method gets the lazily
 * created singleton and passes its arguments unchanged to the common.util.BaseSharedPreferences
 * delegate, returning whatever the delegate returns. The constructor fetches that delegate from
 * the registered Dagger core component, so DaggerComponentRegister must already hold a component
 * before the first call. Tests can replace the delegate through the protected accessors, and every
 * later static call then uses the replacement.
 */
package com.huawei.netopen.mobile.sdk.adaptor.app;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.huawei.netopen.mobile.sdk.impl.DaggerComponentRegister;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

import unnamed.Checked;
import unnamed.ExceptionHandledAnnotation;
import javax.inject.Inject;

/**
 * sharedPreferences静态封装，委托给common.util.BaseSharedPreferences
 * 方法中的异常由切面静默处理并记录日志
 */
@Deprecated
public class BaseSharedPreferences {

    @Setter(value = AccessLevel.PROTECTED, onMethod_ = {@VisibleForTesting})
    @Getter(value = AccessLevel.PROTECTED, onMethod_ = {@VisibleForTesting})
    @Inject
    protected com.huawei.netopen.common.util.BaseSharedPreferences baseSharedPreferences;

    /**
     * Volatile is needed for the double-checked locking in getInstance(), so other threads see a
     * fully constructed instance and never a half-built one.
     */
    private static volatile BaseSharedPreferences INSTANCE;

    protected BaseSharedPreferences() {
        // Fails unless a component has been registered first, because the lookup chain goes
        // through DaggerComponentRegister.
        this.baseSharedPreferences = DaggerComponentRegister.getRegisteredComponent().coreComponent()
                .baseSharedPreferences();
    }

    @VisibleForTesting
    protected static BaseSharedPreferences getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two racing threads from each creating an instance.
        if (null == INSTANCE) {
            synchronized (BaseSharedPreferences.class) {
                if (null == INSTANCE) {
                    INSTANCE = new BaseSharedPreferences();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * sharedPreferences读取数据
     *
     * @param key
     *         关键字
     * @return 关键字对应的数据
     */
    @Checked
    @ExceptionHandledAnnotation
    public static String getString(@NonNull String key) {
        // Lombok's @NonNull inserts a null check on key at the start of each method, before the
        // singleton is touched.
        return getInstance().baseSharedPreferences.getString(key);
    }

    /**
     * sharedPreferences读取数据
     *
     * @param sharedPreferencesName
     *         表名
     * @param key
     *         关键字
     * @return 关键字对应的数据
     */
    @Checked
    @ExceptionHandledAnnotation
    public static String getStringByName(@NonNull String sharedPreferencesName, @NonNull String key) {
        return getInstance().baseSharedPreferences.getStringByName(sharedPreferencesName, key);
    }

    /**
     * sharedPreferences储存数据
     *
     * @param key
     *         关键字
     * @param keyValue
     *         关键字对应的数据
     */
    @Checked
    @ExceptionHandledAnnotation
    public static void setString(@NonNull String key, @Nullable String keyValue) {
        // A null keyValue is allowed and passed to the delegate as it is.
        getInstance().baseSharedPreferences.setString(key, keyValue);
    }

    /**
     * sharedPreferences按表名储存数据
     *
     * @param sharedPreferencesName
     *         表名
     * @param key
     *         关键字
     * @param keyValue
     *         关键字对应的数据
     */
    @Checked
    @ExceptionHandledAnnotation
    public static void setStringByName(@NonNull String sharedPreferencesName, @NonNull String key,
            @Nullable String keyValue) {
        getInstance().baseSharedPreferences.setStringByName(sharedPreferencesName, key, keyValue);
    }

    /**
     * 获取int型sp数据
     *
     * @param key
     *         关键字
     * @param defValue
     *         默认值
     * @return 关键字对应的数据
     */
    @Checked
    @ExceptionHandledAnnotation
    public static int getInt(@NonNull String key, int defValue) {
        return getInstance().baseSharedPreferences.getInt(key, defValue);
    }

    /**
     * sharedPreferences储存int型数据
     *
     * @param key
     *         关键字
     * @param keyValue
     *         关键字对应的数据
     */
    @Checked
    @ExceptionHandledAnnotation
    public static void setInt(@NonNull String key, int keyValue) {
        getInstance().baseSharedPreferences.setInt(key, keyValue);
    }

    /**
     * 获取布尔型sp数据
     *
     * @param key
     *         关键字
     * @param defValue
     *         默认值
     * @return key对应的value
     */
    @Checked
    @ExceptionHandledAnnotation
    public static boolean getBoolean(@NonNull String key, boolean defValue) {
        // Maps to the delegate's isTrue, which receives defValue unchanged.
        return getInstance().baseSharedPreferences.isTrue(key, defValue);
    }

    /**
     * sharedPreferences存入布尔型数据
     *
     * @param key
     *         关键字
     * @param keyValue
     *         关键字对应的数据
     */
    @Checked
    @ExceptionHandledAnnotation
    public static void setBoolean(@NonNull String key, boolean keyValue) {
        getInstance().baseSharedPreferences.setBoolean(key, keyValue);
    }

    /**
     * 获取布尔型sp数据
     *
     * @param sharedPreferencesName
     *         表名
     * @param key
     *         关键字
     * @return key对应的value
     */
    @Checked
    @ExceptionHandledAnnotation
    public static boolean getBoolean(@NonNull String sharedPreferencesName, @NonNull String key) {
        // This overload takes (String, String), while the other takes (String, boolean), so
        // getBoolean("cfg", "flag") reads key "flag" from table "cfg" with no caller-supplied
        // default.
        return getInstance().baseSharedPreferences.isTrue(sharedPreferencesName, key);
    }

    /**
     * sharedPreferences存入布尔型数据
     *
     * @param sharedPreferencesName
     *         表名
     * @param key
     *         关键字
     * @param keyValue
     *         关键字对应的数据
     */
    @Checked
    @ExceptionHandledAnnotation
    public static void setBoolean(@NonNull String sharedPreferencesName, @NonNull String key, boolean keyValue) {
        getInstance().baseSharedPreferences.setBoolean(sharedPreferencesName, key, keyValue);
    }

    /**
     * sharedPreferences删除数据
     *
     * @param key
     *         关键字
     */
    @Checked
    @ExceptionHandledAnnotation
    public static void remove(@NonNull String key) {
        // Removes the key only through the single-argument delegate call; there is no by-name
        // remove here.
        getInstance().baseSharedPreferences.remove(key);
    }
}
