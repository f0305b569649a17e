/*
 * Supplies PhoneNetWorkSpeedObserver instances to Dagger. get pulls a PhoneNetworkSpeedUtil from
 * the stored provider on each call and passes it to the observer's constructor through
 * newInstance. create wraps a provider in a new factory, and newInstance can also be called
 * directly with a util that is already built.
 */
package com.huawei.netopen.mobile.sdk.impl.service.segment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PhoneNetWorkSpeedObserver_Factory implements Factory<PhoneNetWorkSpeedObserver> {
    private final Provider<PhoneNetworkSpeedUtil> phoneNetworkSpeedUtilProvider;

    public PhoneNetWorkSpeedObserver_Factory(
            Provider<PhoneNetworkSpeedUtil> phoneNetworkSpeedUtilProvider) {
        this.phoneNetworkSpeedUtilProvider = phoneNetworkSpeedUtilProvider;
    }

    @Override
    public PhoneNetWorkSpeedObserver get() {
        return newInstance(phoneNetworkSpeedUtilProvider.get());
    }

    public static PhoneNetWorkSpeedObserver_Factory create(
            Provider<PhoneNetworkSpeedUtil> phoneNetworkSpeedUtilProvider) {
        return new PhoneNetWorkSpeedObserver_Factory(phoneNetworkSpeedUtilProvider);
    }

    public static PhoneNetWorkSpeedObserver newInstance(
            PhoneNetworkSpeedUtil phoneNetworkSpeedUtil) {
        return new PhoneNetWorkSpeedObserver(phoneNetworkSpeedUtil);
    }
}
