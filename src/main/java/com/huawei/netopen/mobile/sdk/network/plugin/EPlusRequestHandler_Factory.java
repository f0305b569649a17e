/*
 * Dagger factory that builds EPlusRequestHandler with no dependencies. create always returns one
 * shared factory, while get and newInstance build a new handler on each call.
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
public final class EPlusRequestHandler_Factory implements Factory<EPlusRequestHandler> {
    @Override
    public EPlusRequestHandler get() {
        return newInstance();
    }

    public static EPlusRequestHandler_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EPlusRequestHandler newInstance() {
        return new EPlusRequestHandler();
    }

    private static final class InstanceHolder {
        /**
         * The holder class delays creating the factory until create first runs.
         */
        private static final EPlusRequestHandler_Factory INSTANCE = new EPlusRequestHandler_Factory();
    }
}
