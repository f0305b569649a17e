/*
 * Dagger factory for XCAdapter that holds a provider for each of its three dependencies. get asks
 * every provider for a value at call time and passes them to the XCAdapter constructor in the
 * order CommonWrapper, OkHttpQueue, RestUtil, so that order must match the constructor's
 * parameters.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.adapter;

import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.network.OkHttpQueue;
import com.huawei.netopen.mobile.sdk.wrapper.CommonWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class XCAdapter_Factory implements Factory<XCAdapter> {
    private final Provider<CommonWrapper> commonWrapperProvider;

    private final Provider<OkHttpQueue> okHttpQueueProvider;

    private final Provider<RestUtil> restUtilProvider;

    public XCAdapter_Factory(Provider<CommonWrapper> commonWrapperProvider,
            Provider<OkHttpQueue> okHttpQueueProvider, Provider<RestUtil> restUtilProvider) {
        this.commonWrapperProvider = commonWrapperProvider;
        this.okHttpQueueProvider = okHttpQueueProvider;
        this.restUtilProvider = restUtilProvider;
    }

    @Override
    public XCAdapter get() {
        return newInstance(commonWrapperProvider.get(), okHttpQueueProvider.get(), restUtilProvider.get());
    }

    /**
     * Builds a new factory on every call, as each one holds its own providers.
     */
    public static XCAdapter_Factory create(Provider<CommonWrapper> commonWrapperProvider,
            Provider<OkHttpQueue> okHttpQueueProvider, Provider<RestUtil> restUtilProvider) {
        return new XCAdapter_Factory(commonWrapperProvider, okHttpQueueProvider, restUtilProvider);
    }

    /**
     * Builds an XCAdapter directly from ready instances, bypassing the providers.
     */
    public static XCAdapter newInstance(CommonWrapper commonWrapper, OkHttpQueue okHttpQueue, RestUtil restUtil) {
        return new XCAdapter(commonWrapper, okHttpQueue, restUtil);
    }
}
