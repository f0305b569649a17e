package com.huawei.netopen.mobile.sdk.network.response;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.NceFanAppSDK;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

/**
 * Factory for MaintenanceResponseHandler; the SDK provider is passed through so the SDK is
 * resolved only when a refresh starts.
 */
@e
public final class MaintenanceResponseHandler_Factory implements Factory<MaintenanceResponseHandler> {

    private final Provider2<NCECommonResponseHandler> nceCommonResponseHandlerProvider;

    private final Provider2<NceFanAppSDK> nceFanAppSDKProvider;

    private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

    public MaintenanceResponseHandler_Factory(Provider2<NCECommonResponseHandler> nceCommonResponseHandlerProvider,
                                              Provider2<NceFanAppSDK> nceFanAppSDKProvider, Provider2<BaseSharedPreferences> baseSharedPreferencesProvider) {
        this.nceCommonResponseHandlerProvider = nceCommonResponseHandlerProvider;
        this.nceFanAppSDKProvider = nceFanAppSDKProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    }

    public static MaintenanceResponseHandler_Factory create(Provider2<NCECommonResponseHandler> nceCommonResponseHandlerProvider,
                                                            Provider2<NceFanAppSDK> nceFanAppSDKProvider,
                                                            Provider2<BaseSharedPreferences> baseSharedPreferencesProvider) {
        return new MaintenanceResponseHandler_Factory(nceCommonResponseHandlerProvider, nceFanAppSDKProvider, baseSharedPreferencesProvider);
    }

    public static MaintenanceResponseHandler newInstance(NCECommonResponseHandler nceCommonResponseHandler,
                                                         Provider2<NceFanAppSDK> nceFanAppSDKProvider, BaseSharedPreferences baseSharedPreferences) {
        return new MaintenanceResponseHandler(nceCommonResponseHandler, nceFanAppSDKProvider, baseSharedPreferences);
    }

    @Override
    public MaintenanceResponseHandler get() {
        // The common handler and preferences are resolved at each get(), and the SDK provider is
        // passed on unresolved.
        return newInstance(nceCommonResponseHandlerProvider.get(), nceFanAppSDKProvider, baseSharedPreferencesProvider.get());
    }
}
