/*
 * Implements PhonePluginUpdateHelperFactory by passing each create call, delegate included, to
 * PhonePluginUpdateHelper_Factory, so every call yields a new helper.
 */
package com.huawei.netopen.mobile.sdk.impl.service.smarthome.helper;

import com.huawei.netopen.mobile.sdk.impl.service.smarthome.PhonePluginUpdateDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class PhonePluginUpdateHelperFactory_Impl implements PhonePluginUpdateHelperFactory {
    private final PhonePluginUpdateHelper_Factory delegateFactory;

    PhonePluginUpdateHelperFactory_Impl(PhonePluginUpdateHelper_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public PhonePluginUpdateHelper create(PhonePluginUpdateDelegate phonePluginUpdateDelegate) {
        return delegateFactory.get(phonePluginUpdateDelegate);
    }

    /**
     * Wraps one factory instance in an InstanceFactory provider, so every injection of
     * PhonePluginUpdateHelperFactory receives that same object.
     */
    public static Provider<PhonePluginUpdateHelperFactory> create(
            PhonePluginUpdateHelper_Factory delegateFactory) {
        return InstanceFactory.create(new PhonePluginUpdateHelperFactory_Impl(delegateFactory));
    }
}
