/*
 * Implements the assisted factory by forwarding each create call to
 * CustomSslSocketFactory_Factory, which supplies the injected dependencies alongside the two
 * runtime arguments.
 */
package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.common.util.RestUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.net.ssl.SSLSocketFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class CustomSslSocketMetaFactory_Impl implements CustomSslSocketMetaFactory {
    private final CustomSslSocketFactory_Factory delegateFactory;

    CustomSslSocketMetaFactory_Impl(CustomSslSocketFactory_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public CustomSslSocketFactory create(SSLSocketFactory sSLSocketFactory, RestUtil restUtil) {
        return delegateFactory.get(sSLSocketFactory, restUtil);
    }

    /**
     * Wraps one implementation object in an InstanceFactory, so the graph hands out that same
     * object every time it is requested.
     */
    public static Provider<CustomSslSocketMetaFactory> create(CustomSslSocketFactory_Factory delegateFactory) {
        return InstanceFactory.create(new CustomSslSocketMetaFactory_Impl(delegateFactory));
    }
}
