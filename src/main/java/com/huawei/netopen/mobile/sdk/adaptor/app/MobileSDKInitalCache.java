/*
 * Deprecated singleton that forwards context, locale and login-bean calls to two cached objects
 * taken from the registered Dagger component. Context and locale go to MobileSDKInitialCache, and
 * the login bean comes from UserSDKCache; nothing is stored here beyond those two references. Both
 * are resolved when the single instance is first constructed and can later be overwritten by
 * MobileSDKInitalCache_MembersInjector or the protected test setters.
 */
package com.huawei.netopen.mobile.sdk.adaptor.app;

import android.content.Context;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.Nullable;

import com.huawei.netopen.common.entity.LoginBean;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.impl.DaggerComponentRegister;

import java.util.Locale;
import java.util.Objects;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

import unnamed.Checked;
import unnamed.ExceptionHandledAnnotation;
import javax.inject.Inject;

/**
 * MobileSDKInitalCache
 *
 * @deprecated MobileSDKInitalCache维护预留类
 */
@Deprecated
public class MobileSDKInitalCache {

    /**
     * Volatile so the unlocked null check in getInstance never returns a partially constructed
     * instance.
     */
    private static volatile MobileSDKInitalCache INSTANCE;

    @Getter
    @Setter(value = AccessLevel.PROTECTED, onMethod_ = {@VisibleForTesting})
    @Inject
    protected MobileSDKInitialCache mobileSDKInitialCache = DaggerComponentRegister.getRegisteredComponent()
            .coreComponent()
            .mobileSdkInitialCache();

    @Getter
    @Setter(value = AccessLevel.PROTECTED, onMethod_ = {@VisibleForTesting})
    @Inject
    protected UserSDKCache userSDKCache = DaggerComponentRegister.getRegisteredComponent()
            .userSdkCache();

    private MobileSDKInitalCache() {
        // Empty constructor
    }

    /**
     * Lazily creates the single instance with double-checked locking; the second check under the
     * lock keeps two racing first callers from each building one.
     */
    public static MobileSDKInitalCache getInstance() {
        if (Objects.isNull(INSTANCE)) {
            synchronized (MobileSDKInitalCache.class) {
                if (Objects.isNull(INSTANCE)) {
                    INSTANCE = new MobileSDKInitalCache();
                }
            }
        }
        return INSTANCE;
    }

    public Context getCtx() {
        return mobileSDKInitialCache.getCtx();
    }

    /**
     * A null context is passed straight through to MobileSDKInitialCache.
     */
    public void setCtx(@Nullable Context ctx) {
        mobileSDKInitialCache.setCtx(ctx);
    }

    public void setLocale(Locale locale) {
        mobileSDKInitialCache.setLocale(locale);
    }

    @ExceptionHandledAnnotation
    @Checked
    public LoginBean getLoginBean() {
        return userSDKCache.getLoginBean();
    }
}
