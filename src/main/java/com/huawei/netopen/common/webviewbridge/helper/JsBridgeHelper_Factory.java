/*
 * Supplies JsBridgeHelper for dependency injection: create() returns one shared factory, while
 * get() and newInstance() build a fresh helper on every call.
 */
package com.huawei.netopen.common.webviewbridge.helper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class JsBridgeHelper_Factory implements Factory<JsBridgeHelper> {
    public static JsBridgeHelper_Factory create() {
        return JsBridgeHelper_Factory.InstanceHolder.INSTANCE;
    }

    public static JsBridgeHelper newInstance() {
        return new JsBridgeHelper();
    }

    @Override
    public JsBridgeHelper get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        /**
         * The holder class is loaded, and this factory built, only when create() first reads it.
         */
        private static final JsBridgeHelper_Factory INSTANCE = new JsBridgeHelper_Factory();

        private InstanceHolder() {
        }
    }
}
