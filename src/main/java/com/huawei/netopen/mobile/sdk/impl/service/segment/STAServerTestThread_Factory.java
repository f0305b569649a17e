/*
 * Builds STAServerTestThread objects by calling their constructor directly. create returns a new
 * stateless factory, and get forwards to newInstance, so both give a fresh thread per delegate
 * with the constructor's checks applied.
 */
package com.huawei.netopen.mobile.sdk.impl.service.segment;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class STAServerTestThread_Factory {
    public static STAServerTestThread_Factory create() {
        return new STAServerTestThread_Factory();
    }

    public static STAServerTestThread newInstance(STAServerTestSpeedDelegate delegate) {
        return new STAServerTestThread(delegate);
    }

    public STAServerTestThread get(STAServerTestSpeedDelegate delegate) {
        return newInstance(delegate);
    }
}
