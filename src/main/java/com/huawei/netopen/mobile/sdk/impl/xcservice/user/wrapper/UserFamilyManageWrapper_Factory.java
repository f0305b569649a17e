/*
 * Supplies UserFamilyManageWrapper instances to Dagger from a UserWrapper provider and a
 * UserSDKCache provider. create() wraps the providers, newInstance() builds a wrapper from values
 * that are already resolved, and get() joins the two.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user.wrapper;

import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.wrapper.UserWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class UserFamilyManageWrapper_Factory implements Factory<UserFamilyManageWrapper> {
    private final Provider<UserWrapper> userWrapperProvider;

    private final Provider<UserSDKCache> userSDKCacheProvider;

    public UserFamilyManageWrapper_Factory(Provider<UserWrapper> userWrapperProvider, Provider<UserSDKCache> userSDKCacheProvider) {
        this.userWrapperProvider = userWrapperProvider;
        this.userSDKCacheProvider = userSDKCacheProvider;
    }

    public static UserFamilyManageWrapper_Factory create(Provider<UserWrapper> userWrapperProvider, Provider<UserSDKCache> userSDKCacheProvider) {
        return new UserFamilyManageWrapper_Factory(userWrapperProvider, userSDKCacheProvider);
    }

    public static UserFamilyManageWrapper newInstance(UserWrapper userWrapper, UserSDKCache userSDKCache) {
        return new UserFamilyManageWrapper(userWrapper, userSDKCache);
    }

    @Override
    public UserFamilyManageWrapper get() {
        // Each call builds a new wrapper and calls both providers in order; a null from either one
        // is rejected by the wrapper's @NonNull checks.
        return newInstance(this.userWrapperProvider.get(), this.userSDKCacheProvider.get());
    }
}
