/*
 * A Dagger factory that builds XCMessageService in two steps. The constructor receives the
 * OkHttpQueue and RestUtil, and the fields inherited from the delegate and message base classes
 * are then set through their members injectors. Each get() call asks every provider for a value
 * and constructs a new service. Two separate RestUtil providers are held: one supplies the
 * constructor argument and the other supplies the injected base-class field.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.message;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.XCRestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.impl.service.message.BaseMessageService_MembersInjector;
import com.huawei.netopen.mobile.sdk.impl.service.message.helper.MessageHelper;
import com.huawei.netopen.mobile.sdk.network.OkHttpQueue;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;
import com.huawei.netopen.mobile.sdk.wrapper.MessageWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class XCMessageService_Factory implements Factory<XCMessageService> {
    /**
     * Read only in get(), for the constructor's first argument.
     */
    private final Provider<OkHttpQueue> okHttpQueueProvider;
    private final Provider<RestUtil> restUtilProvider;
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;
    private final Provider<LocalTokenManager> localTokenManagerProvider;
    /**
     * The second RestUtil source, used for the base-class field rather than the constructor.
     */
    private final Provider<RestUtil> restUtilProvider2;
    private final Provider<RequestQueue> requestQueueProvider;
    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;
    private final Provider<XCRestUtil> xcRestUtilProvider;
    private final Provider<UserSDKCache> userSDKCacheProvider;
    private final Provider<MessageWrapper> messageWrapperProvider;
    private final Provider<MessageHelper> messageHelperProvider;

    /**
     * Only stores the providers; no provider is asked for a value until get() runs.
     */
    public XCMessageService_Factory(Provider<OkHttpQueue> okHttpQueueProvider, Provider<RestUtil> restUtilProvider, Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<LocalTokenManager> localTokenManagerProvider, Provider<RestUtil> restUtilProvider2, Provider<RequestQueue> requestQueueProvider, Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider, Provider<XCRestUtil> xcRestUtilProvider, Provider<UserSDKCache> userSDKCacheProvider, Provider<MessageWrapper> messageWrapperProvider, Provider<MessageHelper> messageHelperProvider) {
        this.okHttpQueueProvider = okHttpQueueProvider;
        this.restUtilProvider = restUtilProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.localTokenManagerProvider = localTokenManagerProvider;
        this.restUtilProvider2 = restUtilProvider2;
        this.requestQueueProvider = requestQueueProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
        this.xcRestUtilProvider = xcRestUtilProvider;
        this.userSDKCacheProvider = userSDKCacheProvider;
        this.messageWrapperProvider = messageWrapperProvider;
        this.messageHelperProvider = messageHelperProvider;
    }

    /**
     * A static entry point that matches the constructor, taking the providers in the same order.
     */
    public static XCMessageService_Factory create(Provider<OkHttpQueue> okHttpQueueProvider, Provider<RestUtil> restUtilProvider, Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<LocalTokenManager> localTokenManagerProvider, Provider<RestUtil> restUtilProvider2, Provider<RequestQueue> requestQueueProvider, Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider, Provider<XCRestUtil> xcRestUtilProvider, Provider<UserSDKCache> userSDKCacheProvider, Provider<MessageWrapper> messageWrapperProvider, Provider<MessageHelper> messageHelperProvider) {
        return new XCMessageService_Factory(okHttpQueueProvider, restUtilProvider, baseSharedPreferencesProvider, localTokenManagerProvider, restUtilProvider2, requestQueueProvider, mobileSDKInitialCacheProvider, xcRestUtilProvider, userSDKCacheProvider, messageWrapperProvider, messageHelperProvider);
    }

    /**
     * Runs only the constructor, with no member injection. The service it returns therefore lacks
     * baseSharedPreferences, messageWrapper and the other injected fields until they are set.
     */
    public static XCMessageService newInstance(OkHttpQueue okHttpQueue, RestUtil restUtil) {
        return new XCMessageService(okHttpQueue, restUtil);
    }

    @Override
    public XCMessageService get() {
        // Construction comes first because the members injectors need an existing instance. The
        // injections that follow fill the base-class fields the service reads, such as
        // baseSharedPreferences in sendXcRequest.
        XCMessageService instance = newInstance(this.okHttpQueueProvider.get(), this.restUtilProvider.get());
        BaseDelegateService_MembersInjector.injectBaseSharedPreferences(instance, this.baseSharedPreferencesProvider.get());
        BaseDelegateService_MembersInjector.injectLocalTokenManager(instance, this.localTokenManagerProvider.get());
        BaseDelegateService_MembersInjector.injectRestUtil(instance, this.restUtilProvider2.get());
        BaseDelegateService_MembersInjector.injectRequestQueue(instance, this.requestQueueProvider.get());
        BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(instance, this.mobileSDKInitialCacheProvider.get());
        // These four injections fill fields of the message base class, including userSDKCache and
        // messageHelper, which callbackHandleMessage reads.
        BaseMessageService_MembersInjector.injectXcRestUtil(instance, this.xcRestUtilProvider.get());
        BaseMessageService_MembersInjector.injectUserSDKCache(instance, this.userSDKCacheProvider.get());
        BaseMessageService_MembersInjector.injectMessageWrapper(instance, this.messageWrapperProvider.get());
        BaseMessageService_MembersInjector.injectMessageHelper(instance, this.messageHelperProvider.get());
        return instance;
    }
}
