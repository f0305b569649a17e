/*
 * Dagger-generated factory for MaintenanceResponseHandler that keeps one provider per constructor
 * dependency. create and the constructor only store them. Each get call resolves the NCE handler
 * and shared-preferences providers and builds a new handler through newInstance. The NceFanAppSDK
 * provider is passed on unresolved, because the handler takes a Provider and fetches the SDK only
 * when a token refresh starts.
 */
package com.huawei.netopen.mobile.sdk.network.response;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.NceFanAppSDK;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class MaintenanceResponseHandler_Factory implements Factory<MaintenanceResponseHandler> {

    private final Provider<NCECommonResponseHandler> nceCommonResponseHandlerProvider;

    /**
     * Never resolved here; it is handed to the handler as is.
     */
    private final Provider<NceFanAppSDK> nceFanAppSDKProvider;

    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    public MaintenanceResponseHandler_Factory(Provider<NCECommonResponseHandler> nceCommonResponseHandlerProvider,
                                              Provider<NceFanAppSDK> nceFanAppSDKProvider, Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
        this.nceCommonResponseHandlerProvider = nceCommonResponseHandlerProvider;
        this.nceFanAppSDKProvider = nceFanAppSDKProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    }

    public static MaintenanceResponseHandler_Factory create(Provider<NCECommonResponseHandler> nceCommonResponseHandlerProvider,
                                                            Provider<NceFanAppSDK> nceFanAppSDKProvider,
                                                            Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
        return new MaintenanceResponseHandler_Factory(nceCommonResponseHandlerProvider, nceFanAppSDKProvider, baseSharedPreferencesProvider);
    }

    /**
     * Takes the SDK as a Provider and the other two dependencies as resolved instances, in the
     * constructor's order.
     */
    public static MaintenanceResponseHandler newInstance(NCECommonResponseHandler nceCommonResponseHandler,
                                                         Provider<NceFanAppSDK> nceFanAppSDKProvider, BaseSharedPreferences baseSharedPreferences) {
        return new MaintenanceResponseHandler(nceCommonResponseHandler, nceFanAppSDKProvider, baseSharedPreferences);
    }

    @Override
    public MaintenanceResponseHandler get() {
        // Two providers are resolved per call, so each returned handler gets whatever NCE handler
        // and preferences instances they supply at that moment.
        return newInstance(nceCommonResponseHandlerProvider.get(), nceFanAppSDKProvider, baseSharedPreferencesProvider.get());
    }
}
