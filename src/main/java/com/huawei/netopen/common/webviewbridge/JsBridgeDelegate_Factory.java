package com.huawei.netopen.common.webviewbridge;

import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.wrapper.DeviceWrapper;

import dagger.internal.e;
import dagger.internal.h;

import unnamed.Provider2;

/**
 * Creates JsBridgeDelegate by constructor injection with its device wrapper, service factory and
 * SDK cache.
 */
@e
public final class JsBridgeDelegate_Factory implements h<JsBridgeDelegate> {
    private final Provider2<DeviceWrapper> deviceWrapperProvider;

    private final Provider2<JsBridgeDelegateServiceFactory> jsBridgeDelegateServiceFactoryProvider;

    private final Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    /**
     * Keeps only providers, so nothing is resolved until get() runs.
     */
    public JsBridgeDelegate_Factory(Provider2<DeviceWrapper> deviceWrapperProvider, Provider2<JsBridgeDelegateServiceFactory> jsBridgeDelegateServiceFactoryProvider, Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        this.deviceWrapperProvider = deviceWrapperProvider;
        this.jsBridgeDelegateServiceFactoryProvider = jsBridgeDelegateServiceFactoryProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    }

    public static JsBridgeDelegate_Factory create(Provider2<DeviceWrapper> deviceWrapperProvider,
                                                  Provider2<JsBridgeDelegateServiceFactory> jsBridgeDelegateServiceFactoryProvider,
                                                  Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        return new JsBridgeDelegate_Factory(deviceWrapperProvider, jsBridgeDelegateServiceFactoryProvider, mobileSDKInitialCacheProvider);
    }

    public static JsBridgeDelegate newInstance(DeviceWrapper deviceWrapper,
                                               JsBridgeDelegateServiceFactory jsBridgeDelegateServiceFactory,
                                               MobileSDKInitialCache mobileSDKInitialCache) {
        return new JsBridgeDelegate(deviceWrapper, jsBridgeDelegateServiceFactory, mobileSDKInitialCache);
    }

    @Override
    public JsBridgeDelegate get() {
        return newInstance(this.deviceWrapperProvider.get(), this.jsBridgeDelegateServiceFactoryProvider.get(), this.mobileSDKInitialCacheProvider.get());
    }
}
