/*
 * Deprecated static facade that returns Wi-Fi connection info by forwarding to the common.util
 * NetworkUtils. One lazily created instance holds that delegate, which is looked up from the
 * registered component's core component at construction and can be replaced through
 * NetworkUtils_MembersInjector or the protected test setter.
 */
package com.huawei.netopen.mobile.sdk.adaptor.app;

import android.content.Context;
import android.net.wifi.WifiInfo;

import androidx.annotation.VisibleForTesting;

import com.huawei.netopen.mobile.sdk.impl.DaggerComponentRegister;

import java.util.Objects;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

import unnamed.Checked;
import unnamed.ExceptionHandledAnnotation;
import javax.inject.Inject;

/**
 * 网络工具类
 *
 * @deprecated NetworkUtils维护预留类
 */
@Deprecated
public class NetworkUtils {

    private static volatile NetworkUtils INSTANCE;

    @Setter(value = AccessLevel.PROTECTED, onMethod_ = {@VisibleForTesting})
    @Getter(value = AccessLevel.PROTECTED, onMethod_ = {@VisibleForTesting})
    @Inject
    protected com.huawei.netopen.common.util.NetworkUtils networkUtils = DaggerComponentRegister
            .getRegisteredComponent()
            .coreComponent()
            .networkUtils();

    private NetworkUtils() {
        // Empty constructor
    }

    /**
     * Double-checked locking on the class object; the volatile INSTANCE makes the unlocked first
     * read safe.
     */
    protected static NetworkUtils getInstance() {
        if (Objects.isNull(INSTANCE)) {
            synchronized (NetworkUtils.class) {
                if (Objects.isNull(INSTANCE)) {
                    INSTANCE = new NetworkUtils();
                }
            }
        }
        return INSTANCE;
    }

    @ExceptionHandledAnnotation
    @Checked
    public static WifiInfo getWifiInfo(@NonNull final Context context){
        return getInstance().networkUtils.getWifiInfo(context);
    }

}
