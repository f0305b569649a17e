package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.common.util.BaseSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

@e
public final class CommonWrapper_Factory implements Factory<CommonWrapper> {
    private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

    public CommonWrapper_Factory(Provider2<BaseSharedPreferences> baseSharedPreferencesProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    }

    @Override
    public CommonWrapper get() {
        return newInstance(baseSharedPreferencesProvider.get());
    }

    public static CommonWrapper_Factory create(
            Provider2<BaseSharedPreferences> baseSharedPreferencesProvider) {
        return new CommonWrapper_Factory(baseSharedPreferencesProvider);
    }

    /**
     * A null argument is rejected by the CommonWrapper constructor, not here.
     */
    public static CommonWrapper newInstance(BaseSharedPreferences baseSharedPreferences) {
        return new CommonWrapper(baseSharedPreferences);
    }
}
