package com.huawei.netopen.mobile.sdk.impl.xcservice.adapter;

import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.network.OkHttpQueue;
import com.huawei.netopen.mobile.sdk.wrapper.CommonWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import unnamed.Provider2;

@DaggerGenerated
public final class XCAdapter_Factory implements Factory<XCAdapter> {
    private final Provider2<CommonWrapper> commonWrapperProvider;

    private final Provider2<OkHttpQueue> okHttpQueueProvider;

    private final Provider2<RestUtil> restUtilProvider;

    public XCAdapter_Factory(Provider2<CommonWrapper> commonWrapperProvider,
            Provider2<OkHttpQueue> okHttpQueueProvider, Provider2<RestUtil> restUtilProvider) {
        this.commonWrapperProvider = commonWrapperProvider;
        this.okHttpQueueProvider = okHttpQueueProvider;
        this.restUtilProvider = restUtilProvider;
    }

    @Override
    public XCAdapter get() {
        return newInstance(commonWrapperProvider.get(), okHttpQueueProvider.get(), restUtilProvider.get());
    }

    public static XCAdapter_Factory create(Provider2<CommonWrapper> commonWrapperProvider,
            Provider2<OkHttpQueue> okHttpQueueProvider, Provider2<RestUtil> restUtilProvider) {
        return new XCAdapter_Factory(commonWrapperProvider, okHttpQueueProvider, restUtilProvider);
    }

    public static XCAdapter newInstance(CommonWrapper commonWrapper, OkHttpQueue okHttpQueue, RestUtil restUtil) {
        return new XCAdapter(commonWrapper, okHttpQueue, restUtil);
    }
}
