/*
 * Builds WlanRadioControllerDelegate objects for Dagger: a Provider of WlanRadioHelper is stored
 * at construction, and get() resolves it and hands the helper to newInstance, which calls the
 * delegate constructor.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.WlanRadioHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class WlanRadioControllerDelegate_Factory implements Factory<WlanRadioControllerDelegate> {
    private final Provider<WlanRadioHelper> helperProvider;

    public WlanRadioControllerDelegate_Factory(Provider<WlanRadioHelper> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static WlanRadioControllerDelegate_Factory create(Provider<WlanRadioHelper> helperProvider) {
        return new WlanRadioControllerDelegate_Factory(helperProvider);
    }

    public static WlanRadioControllerDelegate newInstance(WlanRadioHelper helper) {
        return new WlanRadioControllerDelegate(helper);
    }

    @Override
    public WlanRadioControllerDelegate get() {
        // Each call returns a new delegate; a null helper from the provider makes the delegate
        // constructor throw IllegalArgumentException.
        return newInstance(helperProvider.get());
    }
}
