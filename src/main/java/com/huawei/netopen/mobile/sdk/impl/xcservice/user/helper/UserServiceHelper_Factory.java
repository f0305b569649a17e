/*
 * Dagger factory for UserServiceHelper, which has no dependencies. One shared factory sits in
 * InstanceHolder, and each get() or newInstance() call builds a new helper.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UserServiceHelper_Factory implements Factory<UserServiceHelper> {
    public static UserServiceHelper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static UserServiceHelper newInstance() {
        return new UserServiceHelper();
    }

    @Override
    public UserServiceHelper get() {
        return newInstance();
    }

    /**
     * The nested holder creates the shared factory only when create() first touches it, and JVM
     * class initialization makes that creation thread-safe.
     */
    private static final class InstanceHolder {
        private static final UserServiceHelper_Factory INSTANCE = new UserServiceHelper_Factory();
    }
}
