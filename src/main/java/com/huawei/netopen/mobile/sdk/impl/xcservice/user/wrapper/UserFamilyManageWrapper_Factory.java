package com.huawei.netopen.mobile.sdk.impl.xcservice.user.wrapper;

import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.wrapper.UserWrapper;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

/**
 * Dagger factory for UserFamilyManageWrapper, which needs a UserWrapper and a UserSDKCache.
 */
@e
public final class UserFamilyManageWrapper_Factory implements Factory<UserFamilyManageWrapper> {
    private final Provider2<UserWrapper> userWrapperProvider;

    private final Provider2<UserSDKCache> userSDKCacheProvider;

    public UserFamilyManageWrapper_Factory(Provider2<UserWrapper> userWrapperProvider, Provider2<UserSDKCache> userSDKCacheProvider) {
        this.userWrapperProvider = userWrapperProvider;
        this.userSDKCacheProvider = userSDKCacheProvider;
    }

    public static UserFamilyManageWrapper_Factory create(Provider2<UserWrapper> userWrapperProvider, Provider2<UserSDKCache> userSDKCacheProvider) {
        return new UserFamilyManageWrapper_Factory(userWrapperProvider, userSDKCacheProvider);
    }

    public static UserFamilyManageWrapper newInstance(UserWrapper userWrapper, UserSDKCache userSDKCache) {
        return new UserFamilyManageWrapper(userWrapper, userSDKCache);
    }

    /**
     * Each call builds a new wrapper from the current provider values.
     */
    @Override
    public UserFamilyManageWrapper get() {
        return newInstance(this.userWrapperProvider.get(), this.userSDKCacheProvider.get());
    }
}
