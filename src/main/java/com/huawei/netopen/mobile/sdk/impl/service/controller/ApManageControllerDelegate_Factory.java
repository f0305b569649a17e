/*
 * Supplies ApManageControllerDelegate instances from three providers: an ApManageHelper, an
 * ApManageWrapper and a CommonWrapper. get() resolves all three at call time and passes them
 * through newInstance to the delegate's constructor. That constructor rejects a null dependency
 * with NullPointerException because the delegate's fields are marked @NonNull.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.ApManageHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.ApManageWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.CommonWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ApManageControllerDelegate_Factory implements Factory<ApManageControllerDelegate> {
    /**
     * Providers are stored unresolved, so nothing is obtained until get() runs.
     */
    private final Provider<ApManageHelper> helperProvider;

    private final Provider<ApManageWrapper> wrapperProvider;

    private final Provider<CommonWrapper> commonWrapperProvider;

    public ApManageControllerDelegate_Factory(
            Provider<ApManageHelper> helperProvider,
            Provider<ApManageWrapper> wrapperProvider,
            Provider<CommonWrapper> commonWrapperProvider) {
        this.helperProvider = helperProvider;
        this.wrapperProvider = wrapperProvider;
        this.commonWrapperProvider = commonWrapperProvider;
    }

    public static ApManageControllerDelegate_Factory create(
            Provider<ApManageHelper> helperProvider,
            Provider<ApManageWrapper> wrapperProvider,
            Provider<CommonWrapper> commonWrapperProvider) {
        return new ApManageControllerDelegate_Factory(helperProvider, wrapperProvider, commonWrapperProvider);
    }

    /**
     * Builds the delegate from values already in hand, in the constructor's order: helper,
     * wrapper, common wrapper.
     */
    public static ApManageControllerDelegate newInstance(
            ApManageHelper helper, ApManageWrapper wrapper, CommonWrapper commonWrapper) {
        return new ApManageControllerDelegate(helper, wrapper, commonWrapper);
    }

    /**
     * Each call creates a new delegate.
     */
    @Override
    public ApManageControllerDelegate get() {
        return newInstance(helperProvider.get(), wrapperProvider.get(), commonWrapperProvider.get());
    }
}
