/*
 * Supplies SegmentSpeedWrapper instances. It keeps providers for the preferences and the STA
 * server test delegate, and get() asks each for a value and passes both to the constructor.
 * create() builds the factory from given providers, and newInstance() constructs a wrapper
 * directly from ready dependencies.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.impl.service.segment.STAServerTestSpeedDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SegmentSpeedWrapper_Factory implements Factory<SegmentSpeedWrapper> {
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<STAServerTestSpeedDelegate> staServerTestSpeedDelegateProvider;

    public SegmentSpeedWrapper_Factory(Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
        Provider<STAServerTestSpeedDelegate> staServerTestSpeedDelegateProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.staServerTestSpeedDelegateProvider = staServerTestSpeedDelegateProvider;
    }

    public static SegmentSpeedWrapper_Factory create(Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
        Provider<STAServerTestSpeedDelegate> staServerTestSpeedDelegateProvider) {
        return new SegmentSpeedWrapper_Factory(baseSharedPreferencesProvider, staServerTestSpeedDelegateProvider);
    }

    public static SegmentSpeedWrapper newInstance(BaseSharedPreferences baseSharedPreferences,
        STAServerTestSpeedDelegate staServerTestSpeedDelegate) {
        return new SegmentSpeedWrapper(baseSharedPreferences, staServerTestSpeedDelegate);
    }

    @Override
    public SegmentSpeedWrapper get() {
        // The wrapper writes start-test state into the delegate, so whether wrappers from separate
        // get() calls share that state depends on what staServerTestSpeedDelegateProvider returns.
        return newInstance(baseSharedPreferencesProvider.get(), staServerTestSpeedDelegateProvider.get());
    }
}
