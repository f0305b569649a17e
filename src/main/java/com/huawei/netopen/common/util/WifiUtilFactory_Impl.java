/*
 * Implements WifiUtilFactory by handing the given Context to WifiUtil_Factory, which constructs a
 * new WifiUtil on each call. The static create wraps one implementation instance in a Provider
 * that always returns that same instance.
 */
package com.huawei.netopen.common.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class WifiUtilFactory_Impl implements WifiUtilFactory {
    private final WifiUtil_Factory delegateFactory;

    WifiUtilFactory_Impl(WifiUtil_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public WifiUtil create(Context context) {
        return this.delegateFactory.get(context);
    }

    public static Provider<WifiUtilFactory> create(WifiUtil_Factory delegateFactory) {
        return InstanceFactory.create(new WifiUtilFactory_Impl(delegateFactory));
    }
}
