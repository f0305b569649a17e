/*
 * Builds WiFiExpansionDelegate objects for Dagger: the factory keeps a Provider of the wrapper,
 * and each get() pulls a wrapper from it and passes it to newInstance, which calls the delegate
 * constructor.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.WiFiExpansionWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class WiFiExpansionDelegate_Factory implements Factory<WiFiExpansionDelegate> {
    private final Provider<WiFiExpansionWrapper> wrapperProvider;

    public WiFiExpansionDelegate_Factory(Provider<WiFiExpansionWrapper> wrapperProvider) {
        this.wrapperProvider = wrapperProvider;
    }

    public static WiFiExpansionDelegate_Factory create(Provider<WiFiExpansionWrapper> wrapperProvider) {
        return new WiFiExpansionDelegate_Factory(wrapperProvider);
    }

    public static WiFiExpansionDelegate newInstance(WiFiExpansionWrapper wrapper) {
        return new WiFiExpansionDelegate(wrapper);
    }

    @Override
    public WiFiExpansionDelegate get() {
        // A new delegate is made on every call; if the provider yields null, the delegate
        // constructor throws IllegalArgumentException.
        return newInstance(wrapperProvider.get());
    }
}
