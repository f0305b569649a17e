package com.huawei.netopen.common.webviewbridge;

import dagger.internal.e;
import dagger.internal.k;

import unnamed.Provider2;

/**
 * Adapts the generated factory to the assisted factory interface.
 */
@e
public final class JsBridgeDelegateServiceFactory_Impl implements JsBridgeDelegateServiceFactory {
    private final JsBridgeDelegateService_Factory delegateFactory;

    JsBridgeDelegateServiceFactory_Impl(JsBridgeDelegateService_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public JsBridgeDelegateService create(JsBridgeDelegate.RequstType requstType) {
        // Returns a new, fully injected instance on every call.
        return this.delegateFactory.get(requstType);
    }

    /**
     * Wraps a single adapter instance as a provider, so every injection point gets that same
     * factory.
     */
    public static Provider2<JsBridgeDelegateServiceFactory> create(JsBridgeDelegateService_Factory delegateFactory) {
        return k.a(new JsBridgeDelegateServiceFactory_Impl(delegateFactory));
    }
}
