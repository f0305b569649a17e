/*
 * Builds a JsBridgeDelegate from three providers: the device wrapper, the assisted
 * JsBridgeDelegateServiceFactory and the SDK initial cache. get reads each provider and passes the
 * values to the constructor through newInstance. No members are injected after construction.
 */
package com.huawei.netopen.common.webviewbridge;

import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.wrapper.DeviceWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class JsBridgeDelegate_Factory implements Factory<JsBridgeDelegate> {
    private final Provider<DeviceWrapper> deviceWrapperProvider;

    /**
     * Supplies the assisted factory that is handed to the JsBridgeDelegate constructor.
     */
    private final Provider<JsBridgeDelegateServiceFactory> jsBridgeDelegateServiceFactoryProvider;

    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    public JsBridgeDelegate_Factory(Provider<DeviceWrapper> deviceWrapperProvider, Provider<JsBridgeDelegateServiceFactory> jsBridgeDelegateServiceFactoryProvider, Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        this.deviceWrapperProvider = deviceWrapperProvider;
        this.jsBridgeDelegateServiceFactoryProvider = jsBridgeDelegateServiceFactoryProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    }

    public static JsBridgeDelegate_Factory create(Provider<DeviceWrapper> deviceWrapperProvider,
                                                  Provider<JsBridgeDelegateServiceFactory> jsBridgeDelegateServiceFactoryProvider,
                                                  Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        return new JsBridgeDelegate_Factory(deviceWrapperProvider, jsBridgeDelegateServiceFactoryProvider, mobileSDKInitialCacheProvider);
    }

    /**
     * Builds the delegate directly from ready values, without going through providers.
     */
    public static JsBridgeDelegate newInstance(DeviceWrapper deviceWrapper,
                                               JsBridgeDelegateServiceFactory jsBridgeDelegateServiceFactory,
                                               MobileSDKInitialCache mobileSDKInitialCache) {
        return new JsBridgeDelegate(deviceWrapper, jsBridgeDelegateServiceFactory, mobileSDKInitialCache);
    }

    @Override
    public JsBridgeDelegate get() {
        // Every call reads all three providers and constructs a new delegate; this class keeps no
        // instance.
        return newInstance(this.deviceWrapperProvider.get(), this.jsBridgeDelegateServiceFactoryProvider.get(), this.mobileSDKInitialCacheProvider.get());
    }
}
