package com.huawei.netopen.common.util;

import dagger.internal.e;
import dagger.internal.h;

import unnamed.Provider2;

@e
public final class NetworkUtils_Factory implements h<NetworkUtils> {
    private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider2<WifiUtilFactory> wifiUtilFactoryProvider;

    private final Provider2<TCPUtils> tcpUtilsProvider;

    public NetworkUtils_Factory(Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider2<WifiUtilFactory> wifiUtilFactoryProvider, Provider2<TCPUtils> tcpUtilsProvider) {

        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.wifiUtilFactoryProvider = wifiUtilFactoryProvider;
        this.tcpUtilsProvider = tcpUtilsProvider;
    }

    public static NetworkUtils_Factory create(Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider2<WifiUtilFactory> wifiUtilFactoryProvider, Provider2<TCPUtils> tcpUtilsProvider) {
        return new NetworkUtils_Factory(baseSharedPreferencesProvider, wifiUtilFactoryProvider, tcpUtilsProvider);
    }

    public static NetworkUtils newInstance(BaseSharedPreferences baseSharedPreferences,
            WifiUtilFactory wifiUtilFactory, TCPUtils tcpUtils) {
        return new NetworkUtils(baseSharedPreferences, wifiUtilFactory, tcpUtils);
    }

    @Override
    public NetworkUtils get() {
        // Each get() builds a new NetworkUtils from the current provider values; nothing here is
        // cached.
        return newInstance(baseSharedPreferencesProvider.get(), wifiUtilFactoryProvider.get(), tcpUtilsProvider.get());
    }
}
