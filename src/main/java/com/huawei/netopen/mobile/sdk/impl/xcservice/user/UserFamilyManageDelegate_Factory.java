/*
 * Supplies UserFamilyManageDelegate instances to Dagger by holding one Provider for each
 * constructor dependency. On each get(), it asks every provider for a value and builds a new
 * delegate from them. newInstance builds a delegate directly from already-resolved dependencies,
 * and create makes the factory from the five providers. Because the delegate's constructor rejects
 * nulls, a provider that returns null makes get() throw IllegalArgumentException.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user;

import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.impl.service.controller.BaseControllerService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper.UserFamilyManageHelper;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.wrapper.UserFamilyManageWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class UserFamilyManageDelegate_Factory implements Factory<UserFamilyManageDelegate> {
    /**
     * The providers are stored rather than resolved, so no dependency is fetched until get() runs.
     */
    private final Provider<UserFamilyManageHelper> helperProvider;

    private final Provider<UserFamilyManageWrapper> wrapperProvider;

    private final Provider<UserSDKCache> userSDKCacheProvider;

    private final Provider<XCAdapter> xcAdapterProvider;

    private final Provider<BaseControllerService> baseControllerServiceProvider;

    public UserFamilyManageDelegate_Factory(Provider<UserFamilyManageHelper> helperProvider, Provider<UserFamilyManageWrapper> wrapperProvider, Provider<UserSDKCache> userSDKCacheProvider, Provider<XCAdapter> xcAdapterProvider, Provider<BaseControllerService> baseControllerServiceProvider) {
        this.helperProvider = helperProvider;
        this.wrapperProvider = wrapperProvider;
        this.userSDKCacheProvider = userSDKCacheProvider;
        this.xcAdapterProvider = xcAdapterProvider;
        this.baseControllerServiceProvider = baseControllerServiceProvider;
    }

    public static UserFamilyManageDelegate_Factory create(Provider<UserFamilyManageHelper> helperProvider, Provider<UserFamilyManageWrapper> wrapperProvider, Provider<UserSDKCache> userSDKCacheProvider, Provider<XCAdapter> xcAdapterProvider, Provider<BaseControllerService> baseControllerServiceProvider) {
        return new UserFamilyManageDelegate_Factory( helperProvider,  wrapperProvider,  userSDKCacheProvider,  xcAdapterProvider,  baseControllerServiceProvider);
    }

    public static UserFamilyManageDelegate newInstance(UserFamilyManageHelper helper, UserFamilyManageWrapper wrapper, UserSDKCache userSDKCache, XCAdapter xcAdapter, BaseControllerService baseControllerService) {
        return new UserFamilyManageDelegate(helper,  wrapper,  userSDKCache,  xcAdapter,  baseControllerService);
    }

    @Override
    public UserFamilyManageDelegate get() {
        // A new delegate is built on every call, with the providers read in constructor-argument
        // order; any reuse of instances is up to the providers.
        return newInstance(helperProvider.get(),  wrapperProvider.get(),  userSDKCacheProvider.get(),  xcAdapterProvider.get(),  baseControllerServiceProvider.get());
    }
}
