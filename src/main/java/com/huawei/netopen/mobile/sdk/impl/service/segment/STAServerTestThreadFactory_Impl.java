/*
 * Implements the factory interface by passing each delegate to an STAServerTestThread_Factory,
 * which calls the thread's constructor, so every create call yields a new, independent test
 * thread.
 */
package com.huawei.netopen.mobile.sdk.impl.service.segment;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class STAServerTestThreadFactory_Impl implements STAServerTestThreadFactory {
    private final STAServerTestThread_Factory delegateFactory;

    STAServerTestThreadFactory_Impl(STAServerTestThread_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public STAServerTestThread create(STAServerTestSpeedDelegate ins) {
        return delegateFactory.get((STAServerTestSpeedDelegate) ins);
    }

    // Wraps one new implementation around the given delegate factory and returns it as a Provider
    // that always yields that same instance.
    public static Provider<STAServerTestThreadFactory> create(
            STAServerTestThread_Factory delegateFactory) {
        return InstanceFactory.create(new STAServerTestThreadFactory_Impl(delegateFactory));
    }
}
