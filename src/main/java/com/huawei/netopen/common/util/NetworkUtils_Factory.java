/*
 * Builds NetworkUtils instances for Dagger from three providers, one per constructor dependency.
 * get() asks each provider afresh and constructs a new object on every call, so the factory itself
 * keeps no instance.
 */
package com.huawei.netopen.common.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NetworkUtils_Factory implements Factory<NetworkUtils> {
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<WifiUtilFactory> wifiUtilFactoryProvider;

    private final Provider<TCPUtils> tcpUtilsProvider;

    public NetworkUtils_Factory(Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<WifiUtilFactory> wifiUtilFactoryProvider, Provider<TCPUtils> tcpUtilsProvider) {

        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.wifiUtilFactoryProvider = wifiUtilFactoryProvider;
        this.tcpUtilsProvider = tcpUtilsProvider;
    }

    /**
     * Static creation path equivalent to calling the constructor with the same three providers.
     */
    public static NetworkUtils_Factory create(Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<WifiUtilFactory> wifiUtilFactoryProvider, Provider<TCPUtils> tcpUtilsProvider) {
        return new NetworkUtils_Factory(baseSharedPreferencesProvider, wifiUtilFactoryProvider, tcpUtilsProvider);
    }

    /**
     * Direct construction without providers; the NetworkUtils constructor still rejects any null
     * argument.
     */
    public static NetworkUtils newInstance(BaseSharedPreferences baseSharedPreferences,
            WifiUtilFactory wifiUtilFactory, TCPUtils tcpUtils) {
        return new NetworkUtils(baseSharedPreferences, wifiUtilFactory, tcpUtils);
    }

    @Override
    public NetworkUtils get() {
        return newInstance(baseSharedPreferencesProvider.get(), wifiUtilFactoryProvider.get(), tcpUtilsProvider.get());
    }
}
