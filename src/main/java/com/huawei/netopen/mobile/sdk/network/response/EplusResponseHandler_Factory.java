/*
 * Dagger-generated factory for EplusResponseHandler that keeps one provider per constructor
 * dependency. create and the constructor only store the providers. Each get call resolves the
 * util, RestUtil, signer and cache providers at once and builds a new handler through newInstance.
 * The NceFanAppSDK provider is passed on unresolved, matching the constructor, which takes a
 * Provider for it.
 */
package com.huawei.netopen.mobile.sdk.network.response;

import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.NceFanAppSDK;
import com.huawei.netopen.mobile.sdk.network.security.EplusSigner;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class EplusResponseHandler_Factory implements Factory<EplusResponseHandler> {
    private final Provider<ResponseHandlerUtil> responseHandlerUtilProvider;

    private final Provider<RestUtil> restUtilProvider;

    private final Provider<EplusSigner> eplusSignerProvider;

    /**
     * Never resolved in this factory: the handler calls get on it only when a JWT refresh starts.
     */
    private final Provider<NceFanAppSDK> nceFanAppSDKProvider;

    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    public EplusResponseHandler_Factory(Provider<ResponseHandlerUtil> responseHandlerUtilProvider, Provider<RestUtil> restUtilProvider,
        Provider<EplusSigner> eplusSignerProvider, Provider<NceFanAppSDK> nceFanAppSDKProvider,
        Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        this.responseHandlerUtilProvider = responseHandlerUtilProvider;
        this.restUtilProvider = restUtilProvider;
        this.eplusSignerProvider = eplusSignerProvider;
        this.nceFanAppSDKProvider = nceFanAppSDKProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    }

    public static EplusResponseHandler_Factory create(Provider<ResponseHandlerUtil> responseHandlerUtilProvider,
        Provider<RestUtil> restUtilProvider, Provider<EplusSigner> eplusSignerProvider, Provider<NceFanAppSDK> nceFanAppSdkProvider,
        Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        return new EplusResponseHandler_Factory(responseHandlerUtilProvider, restUtilProvider, eplusSignerProvider, nceFanAppSdkProvider,
            mobileSDKInitialCacheProvider);
    }

    /**
     * Takes the SDK as a Provider and the other four dependencies as resolved instances, in the
     * constructor's order.
     */
    public static EplusResponseHandler newInstance(ResponseHandlerUtil responseHandlerUtil, RestUtil restUtil, EplusSigner eplusSigner,
        Provider<NceFanAppSDK> nceFanAppSdkProvider, MobileSDKInitialCache mobileSDKInitialCache) {
        return new EplusResponseHandler(responseHandlerUtil, restUtil, eplusSigner, nceFanAppSdkProvider, mobileSDKInitialCache);
    }

    @Override
    public EplusResponseHandler get() {
        // Each handler returned gets whatever instances the four providers hand out at that
        // moment.
        return newInstance(responseHandlerUtilProvider.get(),
            restUtilProvider.get(),
            eplusSignerProvider.get(),
            nceFanAppSDKProvider,
            mobileSDKInitialCacheProvider.get());
    }
}
