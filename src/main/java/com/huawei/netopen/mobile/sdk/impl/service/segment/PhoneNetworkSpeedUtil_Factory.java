/*
 * Supplies PhoneNetworkSpeedUtil to Dagger. create returns one shared factory held by
 * InstanceHolder, and each get or newInstance call builds a new util through the no-argument
 * constructor.
 */
package com.huawei.netopen.mobile.sdk.impl.service.segment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PhoneNetworkSpeedUtil_Factory implements Factory<PhoneNetworkSpeedUtil> {
    @Override
    public PhoneNetworkSpeedUtil get() {
        return newInstance();
    }

    public static PhoneNetworkSpeedUtil_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PhoneNetworkSpeedUtil newInstance() {
        return new PhoneNetworkSpeedUtil();
    }

    private static final class InstanceHolder {
        private static final PhoneNetworkSpeedUtil_Factory INSTANCE =
                new PhoneNetworkSpeedUtil_Factory();
    }
}
