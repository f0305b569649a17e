/*
 * Dagger factory for CommonWrapper: create wraps the preferences provider, and get pulls one value
 * from it on every call and passes it through newInstance to the constructor.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.common.util.BaseSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class CommonWrapper_Factory implements Factory<CommonWrapper> {
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    public CommonWrapper_Factory(Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    }

    @Override
    public CommonWrapper get() {
        return newInstance(baseSharedPreferencesProvider.get());
    }

    public static CommonWrapper_Factory create(
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
        return new CommonWrapper_Factory(baseSharedPreferencesProvider);
    }

    /**
     * Builds an instance directly from a ready preferences value, bypassing the provider.
     */
    public static CommonWrapper newInstance(BaseSharedPreferences baseSharedPreferences) {
        return new CommonWrapper(baseSharedPreferences);
    }
}
