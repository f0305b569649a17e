/*
 * Adapts UpgradeAppHelper_Factory to the UpgradeAppHelperFactory interface. The wrapped factory
 * supplies the injected dependencies, and the caller passes only the delegate.
 */
package com.huawei.netopen.mobile.sdk.impl.service.smarthome.helper;

import com.huawei.netopen.mobile.sdk.impl.service.smarthome.PhonePluginUpdateDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Supplies the delegate per call and forwards to UpgradeAppHelper_Factory.
 */
@DaggerGenerated
public final class UpgradeAppHelperFactory_Impl implements UpgradeAppHelperFactory {
    private final UpgradeAppHelper_Factory delegateFactory;

    UpgradeAppHelperFactory_Impl(UpgradeAppHelper_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public UpgradeAppHelper create(PhonePluginUpdateDelegate phonePluginUpdateDelegate) {
        // Every call builds a new helper, even for the same delegate.
        return delegateFactory.get(phonePluginUpdateDelegate);
    }

    public static Provider<UpgradeAppHelperFactory> create(UpgradeAppHelper_Factory delegateFactory) {
        // InstanceFactory wraps this single instance, so every get on the returned provider yields
        // the same factory.
        return InstanceFactory.create(new UpgradeAppHelperFactory_Impl(delegateFactory));
    }
}
