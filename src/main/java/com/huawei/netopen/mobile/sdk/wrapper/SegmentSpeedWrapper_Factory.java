package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.impl.service.segment.STAServerTestSpeedDelegate;

import dagger.internal.e;
import dagger.internal.h;

import unnamed.Provider2;

/**
 * Factory for SegmentSpeedWrapper; the delegate it injects holds STA-to-server test state that
 * getStartSegmentSpeedPack reads and changes.
 */
@e
public final class SegmentSpeedWrapper_Factory implements h<SegmentSpeedWrapper> {
    private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider2<STAServerTestSpeedDelegate> staServerTestSpeedDelegateProvider;

    public SegmentSpeedWrapper_Factory(Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
        Provider2<STAServerTestSpeedDelegate> staServerTestSpeedDelegateProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.staServerTestSpeedDelegateProvider = staServerTestSpeedDelegateProvider;
    }

    public static SegmentSpeedWrapper_Factory create(Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
        Provider2<STAServerTestSpeedDelegate> staServerTestSpeedDelegateProvider) {
        return new SegmentSpeedWrapper_Factory(baseSharedPreferencesProvider, staServerTestSpeedDelegateProvider);
    }

    /**
     * Builds the wrapper directly; this constructor does no null checks on its arguments.
     */
    public static SegmentSpeedWrapper newInstance(BaseSharedPreferences baseSharedPreferences,
        STAServerTestSpeedDelegate staServerTestSpeedDelegate) {
        return new SegmentSpeedWrapper(baseSharedPreferences, staServerTestSpeedDelegate);
    }

    @Override
    public SegmentSpeedWrapper get() {
        // Providers are read on each call, so whether wrappers share one delegate depends on how
        // that provider is scoped.
        return newInstance(baseSharedPreferencesProvider.get(), staServerTestSpeedDelegateProvider.get());
    }
}
