/*
 * Sets the networkUtils field of the NetworkUtils facade to a common.util NetworkUtils drawn from
 * the stored Provider. injectMembers fetches one value per call and passes it to the static
 * injectNetworkUtils, whose lone assignment replaces the delegate the facade's field initializer
 * chose. Because the field is protected, this same-package class can write it.
 */
package com.huawei.netopen.mobile.sdk.adaptor.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class NetworkUtils_MembersInjector implements MembersInjector<NetworkUtils> {
    private final Provider<com.huawei.netopen.common.util.NetworkUtils> networkUtilsProvider;

    public NetworkUtils_MembersInjector(
            Provider<com.huawei.netopen.common.util.NetworkUtils> networkUtilsProvider) {
        this.networkUtilsProvider = networkUtilsProvider;
    }

    public static MembersInjector<NetworkUtils> create(
            Provider<com.huawei.netopen.common.util.NetworkUtils> networkUtilsProvider) {
        return new NetworkUtils_MembersInjector(networkUtilsProvider);
    }

    @Override
    public void injectMembers(NetworkUtils instance) {
        injectNetworkUtils(instance, networkUtilsProvider.get());
    }

    @InjectedFieldSignature(
            "com.huawei.netopen.mobile.sdk.adaptor.app.NetworkUtils.networkUtils"
    )
    public static void injectNetworkUtils(NetworkUtils instance,
                                          com.huawei.netopen.common.util.NetworkUtils networkUtils) {
        instance.networkUtils = networkUtils;
    }
}
