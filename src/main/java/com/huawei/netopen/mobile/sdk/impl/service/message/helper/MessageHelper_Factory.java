/*
 * Hands out MessageHelper instances: create returns one shared factory, held in InstanceHolder and
 * built when that class is first used, while get and newInstance each build a new helper on every
 * call.
 */
package com.huawei.netopen.mobile.sdk.impl.service.message.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MessageHelper_Factory implements Factory<MessageHelper> {
    public MessageHelper_Factory() {
    }

    public static MessageHelper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MessageHelper newInstance() {
        return new MessageHelper();
    }

    @Override
    public MessageHelper get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final MessageHelper_Factory INSTANCE = new MessageHelper_Factory();
    }
}
