/*
 * Stateless Dagger factory for the assisted CustomSslSocketFactory: get() and newInstance() both
 * pass the caller's proxy factory and RestUtil straight to the constructor, and create() just
 * returns a new factory.
 */
package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.common.util.RestUtil;

import dagger.internal.DaggerGenerated;

import javax.net.ssl.SSLSocketFactory;

@DaggerGenerated
public final class CustomSslSocketFactory_Factory {
    public static CustomSslSocketFactory_Factory create() {
        return new CustomSslSocketFactory_Factory();
    }

    public static CustomSslSocketFactory newInstance(SSLSocketFactory proxy, RestUtil util) {
        return new CustomSslSocketFactory(proxy, util);
    }

    public CustomSslSocketFactory get(SSLSocketFactory proxy, RestUtil util) {
        return newInstance(proxy, util);
    }
}
