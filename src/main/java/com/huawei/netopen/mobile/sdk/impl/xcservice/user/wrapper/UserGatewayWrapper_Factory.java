/*
 * Dagger factory for UserGatewayWrapper, which has no dependencies. One shared factory is created
 * lazily in InstanceHolder, and each get() call builds a new wrapper.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user.wrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UserGatewayWrapper_Factory implements Factory<UserGatewayWrapper> {
    public static UserGatewayWrapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static UserGatewayWrapper newInstance() {
        return new UserGatewayWrapper();
    }

    @Override
    public UserGatewayWrapper get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final UserGatewayWrapper_Factory INSTANCE = new UserGatewayWrapper_Factory();
    }
}
