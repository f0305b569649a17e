/*
 * Dagger assisted factory that builds a WifiUtil for a Context supplied by the caller.
 */
package com.huawei.netopen.common.util;

import android.content.Context;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface WifiUtilFactory {
    WifiUtil create(Context context);
}
