/*
 * Supplies OKCDeviceControllerDelegate objects from one OKCDeviceHelper provider. get resolves the
 * helper and newInstance passes it to the delegate constructor, which throws
 * IllegalArgumentException when the helper is null.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.OKCDeviceHelper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class OKCDeviceControllerDelegate_Factory implements Factory<OKCDeviceControllerDelegate> {
    private final Provider<OKCDeviceHelper> helperProvider;

    public OKCDeviceControllerDelegate_Factory(Provider<OKCDeviceHelper> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static OKCDeviceControllerDelegate_Factory create(Provider<OKCDeviceHelper> helperProvider) {
        return new OKCDeviceControllerDelegate_Factory(helperProvider);
    }

    public static OKCDeviceControllerDelegate newInstance(OKCDeviceHelper helper) {
        return new OKCDeviceControllerDelegate(helper);
    }

    @Override
    public OKCDeviceControllerDelegate get() {
        // Builds a new delegate on every call, each wrapping whatever helper the provider returns
        // at that moment.
        return newInstance(this.helperProvider.get());
    }
}
