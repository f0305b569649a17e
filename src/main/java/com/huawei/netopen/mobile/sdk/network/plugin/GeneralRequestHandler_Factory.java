/*
 * Dagger factory for GeneralRequestHandler. create hands out one lazily built shared factory, and
 * get or newInstance construct a new handler each time, with no constructor arguments.
 */
package com.huawei.netopen.mobile.sdk.network.plugin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * <p>
 * factory class used by dagger injection.
 * </p>
 */
@DaggerGenerated
public final class GeneralRequestHandler_Factory implements Factory<GeneralRequestHandler> {
    @Override
    public GeneralRequestHandler get() {
        return newInstance();
    }

    public static GeneralRequestHandler_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static GeneralRequestHandler newInstance() {
        return new GeneralRequestHandler();
    }

    private static final class InstanceHolder {
        /**
         * The JVM initializes this on first access to InstanceHolder, which happens only in
         * create.
         */
        private static final GeneralRequestHandler_Factory INSTANCE = new GeneralRequestHandler_Factory();
    }
}
