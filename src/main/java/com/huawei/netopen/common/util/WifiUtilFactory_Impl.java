package com.huawei.netopen.common.util;

import android.content.Context;

import dagger.internal.e;
import dagger.internal.k;

import unnamed.Provider2;

@e
public final class WifiUtilFactory_Impl implements WifiUtilFactory {
    private final WifiUtil_Factory delegateFactory;

    WifiUtilFactory_Impl(WifiUtil_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public WifiUtil create(Context context) {
        // Delegates to WifiUtil_Factory, so every call builds a new WifiUtil.
        return this.delegateFactory.get(context);
    }

    public static Provider2<WifiUtilFactory> create(WifiUtil_Factory delegateFactory) {
        // The factory instance is wrapped once in a provider and shared for every request.
        return k.a(new WifiUtilFactory_Impl(delegateFactory));
    }
}
