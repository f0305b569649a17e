/*
 * Builds WifiUtil objects without injected dependencies; get and newInstance each construct a new
 * instance from the given Context.
 */
package com.huawei.netopen.common.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WifiUtil_Factory {
    public WifiUtil get(Context context) {
        return newInstance(context);
    }

    public static WifiUtil_Factory create() {
        return new WifiUtil_Factory();
    }

    public static WifiUtil newInstance(Context context) {
        return new WifiUtil(context);
    }
}
