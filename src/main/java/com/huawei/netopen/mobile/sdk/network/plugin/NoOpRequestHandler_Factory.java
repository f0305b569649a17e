/*
 * Dagger factory for NoOpRequestHandler. create returns a single shared factory held by
 * InstanceHolder, and get delegates to newInstance, which builds a new handler on every call.
 */
package com.huawei.netopen.mobile.sdk.network.plugin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * <p>
 * Factory Class used by Dagger Generation.
 * </p>
 */
@DaggerGenerated
public final class NoOpRequestHandler_Factory implements Factory<NoOpRequestHandler> {
    @Override
    public NoOpRequestHandler get() {
        return newInstance();
    }

    public static NoOpRequestHandler_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NoOpRequestHandler newInstance() {
        return new NoOpRequestHandler();
    }

    private static final class InstanceHolder {
        /**
         * Built the first time create runs.
         */
        private static final NoOpRequestHandler_Factory INSTANCE = new NoOpRequestHandler_Factory();
    }
}
