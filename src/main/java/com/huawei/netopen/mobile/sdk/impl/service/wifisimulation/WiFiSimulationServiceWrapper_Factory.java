/*
 * Dagger factory for WiFiSimulationServiceWrapper: get and newInstance each build a new wrapper
 * through the no-argument constructor, while create always hands back the single factory held by
 * InstanceHolder, created when that holder class is first used.
 */
package com.huawei.netopen.mobile.sdk.impl.service.wifisimulation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WiFiSimulationServiceWrapper_Factory implements Factory<WiFiSimulationServiceWrapper> {
    @Override
    public WiFiSimulationServiceWrapper get() {
        return newInstance();
    }

    public static WiFiSimulationServiceWrapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static WiFiSimulationServiceWrapper newInstance() {
        return new WiFiSimulationServiceWrapper();
    }

    private static final class InstanceHolder {
        private static final WiFiSimulationServiceWrapper_Factory INSTANCE = new WiFiSimulationServiceWrapper_Factory();
    }
}
