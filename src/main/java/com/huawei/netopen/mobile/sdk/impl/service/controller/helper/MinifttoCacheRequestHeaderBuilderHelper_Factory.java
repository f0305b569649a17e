/*
 * Dagger factory for MinifttoCacheRequestHeaderBuilderHelper: get() pulls a BaseSharedPreferences
 * from the held provider on each call and passes it to newInstance, so each get() yields a new
 * helper. create() and the public constructor both wrap a provider, and newInstance takes the
 * preferences directly.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.huawei.netopen.common.util.BaseSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class MinifttoCacheRequestHeaderBuilderHelper_Factory implements Factory<MinifttoCacheRequestHeaderBuilderHelper> {
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    public MinifttoCacheRequestHeaderBuilderHelper_Factory(
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    }

    public static MinifttoCacheRequestHeaderBuilderHelper_Factory create(
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
        return new MinifttoCacheRequestHeaderBuilderHelper_Factory(baseSharedPreferencesProvider);
    }

    public static MinifttoCacheRequestHeaderBuilderHelper newInstance(BaseSharedPreferences baseSharedPreferences) {
        return new MinifttoCacheRequestHeaderBuilderHelper(baseSharedPreferences);
    }

    @Override
    public MinifttoCacheRequestHeaderBuilderHelper get() {
        // A null from the provider makes the helper constructor throw IllegalArgumentException.
        return newInstance(baseSharedPreferencesProvider.get());
    }
}
