/*
 * Dagger factory for ThirdAuthParam. It keeps providers for CommonUtil and RestUtil, and on each
 * get it asks both for an instance and passes them to the injected constructor, so every call
 * yields a new ThirdAuthParam.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.RestUtil;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ThirdAuthParam_Factory implements Factory<ThirdAuthParam> {

    private final Provider<CommonUtil> commonUtilProvider;

    private final Provider<RestUtil> utilProvider;

    public ThirdAuthParam_Factory(Provider<CommonUtil> provider, Provider<RestUtil> provider1) {

        this.commonUtilProvider = provider;
        this.utilProvider = provider1;
    }

    public static ThirdAuthParam_Factory create(Provider<CommonUtil> commonUtilProvider,
            Provider<RestUtil> restUtilProvider) {
        return new ThirdAuthParam_Factory(commonUtilProvider, restUtilProvider);
    }

    /**
     * Static path to the same constructor, usable without holding any providers.
     */
    public static ThirdAuthParam newInstance(CommonUtil commonUtil, RestUtil restUtil) {
        return new ThirdAuthParam(commonUtil, restUtil);
    }

    /**
     * Both providers are queried on every call; neither instance is cached here.
     */
    @Override
    public ThirdAuthParam get() {
        return newInstance(this.commonUtilProvider.get(), this.utilProvider.get());
    }
}
