/*
 * Fills the injectable fields of a BaseMessageService from nine providers handed in at
 * construction. injectMembers first sets the five fields declared on the base delegate service
 * through BaseDelegateService_MembersInjector, then the four message fields (XCRestUtil,
 * UserSDKCache, MessageWrapper, MessageHelper) through the static setters here. Providers, not
 * values, are stored, so every injectMembers call asks each provider again; whether that yields a
 * new or a shared object depends on how each provider is bound. The static setters can also be
 * called alone to set one field.
 */
package com.huawei.netopen.mobile.sdk.impl.service.message;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.XCRestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.impl.service.message.helper.MessageHelper;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;
import com.huawei.netopen.mobile.sdk.wrapper.MessageWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class BaseMessageService_MembersInjector implements MembersInjector<BaseMessageService> {
    /**
     * Each provider field is final and set once in the constructor; injectMembers reads them in
     * the same order the constructor takes them.
     */
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<LocalTokenManager> localTokenManagerProvider;

    private final Provider<RestUtil> restUtilProvider;

    private final Provider<RequestQueue> requestQueueProvider;

    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    private final Provider<XCRestUtil> xcRestUtilProvider;

    private final Provider<UserSDKCache> userSDKCacheProvider;

    private final Provider<MessageWrapper> messageWrapperProvider;

    private final Provider<MessageHelper> messageHelperProvider;

    /**
     * Stores the providers without calling them, so nothing is resolved until injectMembers runs;
     * a null provider only fails there, with a NullPointerException when get is called on it.
     */
    public BaseMessageService_MembersInjector(Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<LocalTokenManager> localTokenManagerProvider, Provider<RestUtil> restUtilProvider,
            Provider<RequestQueue> requestQueueProvider,
            Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
            Provider<XCRestUtil> xcRestUtilProvider, Provider<UserSDKCache> userSDKCacheProvider,
            Provider<MessageWrapper> messageWrapperProvider,
            Provider<MessageHelper> messageHelperProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.localTokenManagerProvider = localTokenManagerProvider;
        this.restUtilProvider = restUtilProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
        this.xcRestUtilProvider = xcRestUtilProvider;
        this.userSDKCacheProvider = userSDKCacheProvider;
        this.messageWrapperProvider = messageWrapperProvider;
        this.messageHelperProvider = messageHelperProvider;
    }

    /**
     * Takes the nine providers in constructor order and returns a new injector; since each
     * parameter has a distinct Provider type, a swapped argument fails to compile.
     */
    public static MembersInjector<BaseMessageService> create(
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<LocalTokenManager> localTokenManagerProvider, Provider<RestUtil> restUtilProvider,
            Provider<RequestQueue> requestQueueProvider,
            Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
            Provider<XCRestUtil> xcRestUtilProvider, Provider<UserSDKCache> userSDKCacheProvider,
            Provider<MessageWrapper> messageWrapperProvider,
            Provider<MessageHelper> messageHelperProvider) {
        return new BaseMessageService_MembersInjector(baseSharedPreferencesProvider, localTokenManagerProvider,
                restUtilProvider, requestQueueProvider, mobileSDKInitialCacheProvider, xcRestUtilProvider,
                userSDKCacheProvider, messageWrapperProvider, messageHelperProvider);
    }

    /**
     * Assigns the field directly, so BaseMessageService.messageHelper must stay visible to this
     * package; the annotation string names the target field and has to change if the field is
     * renamed.
     */
    @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.service.message.BaseMessageService.messageHelper")
    public static void injectMessageHelper(BaseMessageService instance, MessageHelper messageHelper) {
        instance.messageHelper = messageHelper;
    }

    @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.service.message.BaseMessageService.messageWrapper")
    public static void injectMessageWrapper(BaseMessageService instance, MessageWrapper messageWrapper) {
        instance.messageWrapper = messageWrapper;
    }

    @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.service.message.BaseMessageService.userSDKCache")
    public static void injectUserSDKCache(BaseMessageService instance, UserSDKCache userSDKCache) {
        instance.userSDKCache = userSDKCache;
    }

    @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.service.message.BaseMessageService.xcRestUtil")
    public static void injectXcRestUtil(BaseMessageService instance, XCRestUtil xcRestUtil) {
        instance.xcRestUtil = xcRestUtil;
    }

    /**
     * Fields are set base class first, then subclass, with one provider get per field; a provider
     * that throws leaves the instance partly injected, with the earlier fields already set.
     */
    @Override
    public void injectMembers(BaseMessageService instance) {
        // The base fields go through the parent injector's setters, so its field assignments are
        // reused rather than repeated here.
        BaseDelegateService_MembersInjector.injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
        BaseDelegateService_MembersInjector.injectLocalTokenManager(instance, localTokenManagerProvider.get());
        BaseDelegateService_MembersInjector.injectRestUtil(instance, restUtilProvider.get());
        BaseDelegateService_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
        BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(instance, mobileSDKInitialCacheProvider.get());
        // From here on the fields belong to BaseMessageService itself and use this class's own
        // setters.
        injectXcRestUtil(instance, xcRestUtilProvider.get());
        injectUserSDKCache(instance, userSDKCacheProvider.get());
        injectMessageWrapper(instance, messageWrapperProvider.get());
        injectMessageHelper(instance, messageHelperProvider.get());
    }
}
