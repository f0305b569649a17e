/*
 * Builds a SegmentTestSpeedService in two stages: six dependencies go into its constructor, then
 * five more are set on the new object through BaseDelegateService_MembersInjector. Each of the
 * eleven inputs is held as a Provider and only resolved when get is called, so the factory can be
 * created before any of those objects exist. The constructor, create and newInstance all take
 * their arguments in one fixed order, and get relies on that order matching the service
 * constructor. MobileSDKInitialCache is supplied twice by two separate providers: one feeds the
 * constructor and the other the inherited base-service member.
 */
package com.huawei.netopen.mobile.sdk.impl.service.segment;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;
import com.huawei.netopen.mobile.sdk.wrapper.SegmentSpeedWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class SegmentTestSpeedService_Factory implements Factory<SegmentTestSpeedService> {
    /**
     * Providers for the six constructor arguments, kept in the order the service constructor takes
     * them.
     */
    private final Provider<SegmentSpeedWrapper> segmentSpeedWrapperProvider;

    private final Provider<PhoneNetWorkSpeedObserver> phoneNetWorkSpeedObserverProvider;

    private final Provider<STAServerTestSpeedDelegate> staServerTestSpeedDelegateProvider;

    private final Provider<IPerfTestHelper> iPerfTestHelperProvider;

    private final Provider<IPerfTestUtil> iPerfTestUtilProvider;

    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    /**
     * Providers for the five inherited members, which are set only after the service has been
     * constructed.
     */
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<LocalTokenManager> localTokenManagerProvider;

    private final Provider<RestUtil> restUtilProvider;

    private final Provider<RequestQueue> requestQueueProvider;

    /**
     * Second cache provider, used only for the member injection in get; it is kept apart from
     * mobileSDKInitialCacheProvider, so the two can be bound independently.
     */
    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider2;

    public SegmentTestSpeedService_Factory(Provider<SegmentSpeedWrapper> segmentSpeedWrapperProvider, Provider<PhoneNetWorkSpeedObserver> phoneNetWorkSpeedObserverProvider, Provider<STAServerTestSpeedDelegate> sTAServerTestSpeedDelegateProvider, Provider<IPerfTestHelper> iPerfTestHelperProvider, Provider<IPerfTestUtil> iPerfTestUtilProvider, Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider, Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<LocalTokenManager> localTokenManagerProvider, Provider<RestUtil> restUtilProvider, Provider<RequestQueue> requestQueueProvider, Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider2) {
        this.segmentSpeedWrapperProvider = segmentSpeedWrapperProvider;
        this.phoneNetWorkSpeedObserverProvider = phoneNetWorkSpeedObserverProvider;
        this.staServerTestSpeedDelegateProvider = sTAServerTestSpeedDelegateProvider;
        this.iPerfTestHelperProvider = iPerfTestHelperProvider;
        this.iPerfTestUtilProvider = iPerfTestUtilProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.localTokenManagerProvider = localTokenManagerProvider;
        this.restUtilProvider = restUtilProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.mobileSDKInitialCacheProvider2 = mobileSDKInitialCacheProvider2;
    }

    /**
     * Static equivalent of the constructor; it stores the same providers in the same order without
     * resolving any of them.
     */
    public static SegmentTestSpeedService_Factory create(Provider<SegmentSpeedWrapper> segmentSpeedWrapperProvider, Provider<PhoneNetWorkSpeedObserver> phoneNetWorkSpeedObserverProvider, Provider<STAServerTestSpeedDelegate> sTAServerTestSpeedDelegateProvider, Provider<IPerfTestHelper> iPerfTestHelperProvider, Provider<IPerfTestUtil> iPerfTestUtilProvider, Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider, Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<LocalTokenManager> localTokenManagerProvider, Provider<RestUtil> restUtilProvider, Provider<RequestQueue> requestQueueProvider, Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider2) {
        return new SegmentTestSpeedService_Factory(segmentSpeedWrapperProvider, phoneNetWorkSpeedObserverProvider, sTAServerTestSpeedDelegateProvider, iPerfTestHelperProvider, iPerfTestUtilProvider, mobileSDKInitialCacheProvider, baseSharedPreferencesProvider, localTokenManagerProvider, restUtilProvider, requestQueueProvider, mobileSDKInitialCacheProvider2);
    }

    /**
     * Calls the service constructor only, so the returned object has none of the five base members
     * set; a caller using this directly must inject them itself, for example with
     * SegmentTestSpeedService_MembersInjector.
     */
    public static SegmentTestSpeedService newInstance(SegmentSpeedWrapper segmentSpeedWrapper, PhoneNetWorkSpeedObserver phoneNetWorkSpeedObserver, STAServerTestSpeedDelegate sTAServerTestSpeedDelegate, IPerfTestHelper iPerfTestHelper, IPerfTestUtil iPerfTestUtil, MobileSDKInitialCache mobileSDKInitialCache) {
        return new SegmentTestSpeedService(segmentSpeedWrapper, phoneNetWorkSpeedObserver, sTAServerTestSpeedDelegate, iPerfTestHelper, iPerfTestUtil, mobileSDKInitialCache);
    }

    @Override
    public SegmentTestSpeedService get() {
        // Every call builds a new service: each of the six constructor providers is asked once, in
        // argument order, before any member is injected.
        SegmentTestSpeedService segmentTestSpeedServiceNewInstance = newInstance(this.segmentSpeedWrapperProvider.get(), this.phoneNetWorkSpeedObserverProvider.get(), this.staServerTestSpeedDelegateProvider.get(), this.iPerfTestHelperProvider.get(), this.iPerfTestUtilProvider.get(), this.mobileSDKInitialCacheProvider.get());
        // Members are set only after construction, so the service constructor cannot rely on these
        // five values being present.
        BaseDelegateService_MembersInjector.injectBaseSharedPreferences(segmentTestSpeedServiceNewInstance, this.baseSharedPreferencesProvider.get());
        BaseDelegateService_MembersInjector.injectLocalTokenManager(segmentTestSpeedServiceNewInstance, this.localTokenManagerProvider.get());
        BaseDelegateService_MembersInjector.injectRestUtil(segmentTestSpeedServiceNewInstance, this.restUtilProvider.get());
        BaseDelegateService_MembersInjector.injectRequestQueue(segmentTestSpeedServiceNewInstance, this.requestQueueProvider.get());
        BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(segmentTestSpeedServiceNewInstance, this.mobileSDKInitialCacheProvider2.get());
        // The service is handed out only after all five injections have run.
        return segmentTestSpeedServiceNewInstance;
    }
}
