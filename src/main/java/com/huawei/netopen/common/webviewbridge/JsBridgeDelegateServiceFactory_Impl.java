/*
 * Implements the assisted factory interface by forwarding each create call to
 * JsBridgeDelegateService_Factory. That factory constructs the service with the given request type
 * and then fills in its base members. The static create wraps a single implementation instance in
 * a Provider.
 */
package com.huawei.netopen.common.webviewbridge;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class JsBridgeDelegateServiceFactory_Impl implements JsBridgeDelegateServiceFactory {
    private final JsBridgeDelegateService_Factory delegateFactory;

    JsBridgeDelegateServiceFactory_Impl(JsBridgeDelegateService_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public JsBridgeDelegateService create(JsBridgeDelegate.RequstType requstType) {
        // Each call builds a new service; no instance is cached here.
        return this.delegateFactory.get(requstType);
    }

    public static Provider<JsBridgeDelegateServiceFactory> create(JsBridgeDelegateService_Factory delegateFactory) {
        // InstanceFactory hands back this same implementation object on every get.
        return InstanceFactory.create(new JsBridgeDelegateServiceFactory_Impl(delegateFactory));
    }
}
