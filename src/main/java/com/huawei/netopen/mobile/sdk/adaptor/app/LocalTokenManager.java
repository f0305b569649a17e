/*
 * Deprecated static facade that forwards the local login status to the common.util
 * LocalTokenManager, held by one lazily built instance and replaceable later through
 * LocalTokenManager_MembersInjector or the protected test setter.
 */
package com.huawei.netopen.mobile.sdk.adaptor.app;

import androidx.annotation.VisibleForTesting;

import com.huawei.netopen.mobile.sdk.impl.DaggerComponentRegister;

import java.util.Objects;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

import unnamed.Checked;
import unnamed.ExceptionHandledAnnotation;
import javax.inject.Inject;

/**
 * 本地token管理器
 *
 * @deprecated LocalTokenManager维护预留类
 */
@Deprecated
public class LocalTokenManager {

    /**
     * Volatile so a thread that reads a non-null value in the unlocked check also sees a fully
     * constructed object.
     */
    private static volatile LocalTokenManager INSTANCE;

    /**
     * Fully qualified because its type shares this class's simple name; the initializer runs
     * inside the private constructor, so the component lookup happens on the first getInstance
     * call.
     */
    @Setter(value = AccessLevel.PROTECTED, onMethod_ = {@VisibleForTesting})
    @Getter(value = AccessLevel.PROTECTED, onMethod_ = {@VisibleForTesting})
    @Inject
    protected com.huawei.netopen.common.util.LocalTokenManager localTokenManager =
            DaggerComponentRegister.getRegisteredComponent()
                    .coreComponent()
                    .localTokenManager();

    private LocalTokenManager() {
        // Empty constructor
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * passed the first check from each creating an instance.
     */
    protected static LocalTokenManager getInstance() {
        if (Objects.isNull(INSTANCE)) {
            synchronized (LocalTokenManager.class) {
                if (Objects.isNull(INSTANCE)) {
                    INSTANCE = new LocalTokenManager();
                }
            }
        }
        return INSTANCE;
    }

    @ExceptionHandledAnnotation
    @Checked
    public static void setLocalLoginStatus(final boolean flag){
        getInstance().localTokenManager.setLocalLoginStatus(flag);
    }
}
