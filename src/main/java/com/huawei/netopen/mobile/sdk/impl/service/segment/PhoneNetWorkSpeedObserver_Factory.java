package com.huawei.netopen.mobile.sdk.impl.service.segment;

import dagger.internal.e;
import dagger.internal.h;

import unnamed.DependencyProvider;

/**
 * Each get() builds a new observer from the provider's current util.
 */
@e
public final class PhoneNetWorkSpeedObserver_Factory implements h<PhoneNetWorkSpeedObserver> {
    private final DependencyProvider<PhoneNetworkSpeedUtil> phoneNetworkSpeedUtilProvider;

    public PhoneNetWorkSpeedObserver_Factory(
            DependencyProvider<PhoneNetworkSpeedUtil> phoneNetworkSpeedUtilProvider) {
        this.phoneNetworkSpeedUtilProvider = phoneNetworkSpeedUtilProvider;
    }

    @Override
    public PhoneNetWorkSpeedObserver get() {
        return newInstance(phoneNetworkSpeedUtilProvider.get());
    }

    public static PhoneNetWorkSpeedObserver_Factory create(
            DependencyProvider<PhoneNetworkSpeedUtil> phoneNetworkSpeedUtilProvider) {
        return new PhoneNetWorkSpeedObserver_Factory(phoneNetworkSpeedUtilProvider);
    }

    /**
     * This skips the NonNull check's caller side; a null util is rejected inside the constructor.
     */
    public static PhoneNetWorkSpeedObserver newInstance(
            PhoneNetworkSpeedUtil phoneNetworkSpeedUtil) {
        return new PhoneNetWorkSpeedObserver(phoneNetworkSpeedUtil);
    }
}
