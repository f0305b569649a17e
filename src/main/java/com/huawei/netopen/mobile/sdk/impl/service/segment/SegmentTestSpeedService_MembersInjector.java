/*
 * Sets the five inherited base-service members (shared preferences, local token manager, REST
 * helper, request queue and initial cache) on a SegmentTestSpeedService that already exists,
 * without constructing one. Each provider is resolved on every injectMembers call, once per
 * member. The values are passed to the static setters of BaseDelegateService_MembersInjector in
 * the same order the factory uses after construction.
 */
package com.huawei.netopen.mobile.sdk.impl.service.segment;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;

import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class SegmentTestSpeedService_MembersInjector implements MembersInjector<SegmentTestSpeedService> {
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<LocalTokenManager> localTokenManagerProvider;

    private final Provider<RestUtil> restUtilProvider;

    private final Provider<RequestQueue> requestQueueProvider;

    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    public SegmentTestSpeedService_MembersInjector(Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<LocalTokenManager> localTokenManagerProvider, Provider<RestUtil> restUtilProvider, Provider<RequestQueue> requestQueueProvider, Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.localTokenManagerProvider = localTokenManagerProvider;
        this.restUtilProvider = restUtilProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    }

    /**
     * Static equivalent of the constructor, returned as the MembersInjector interface type.
     */
    public static MembersInjector<SegmentTestSpeedService> create(Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<LocalTokenManager> localTokenManagerProvider, Provider<RestUtil> restUtilProvider, Provider<RequestQueue> requestQueueProvider, Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        return new SegmentTestSpeedService_MembersInjector(baseSharedPreferencesProvider, localTokenManagerProvider, restUtilProvider, requestQueueProvider, mobileSDKInitialCacheProvider);
    }

    @Override
    public void injectMembers(SegmentTestSpeedService segmentTestSpeedService) {
        BaseDelegateService_MembersInjector.injectBaseSharedPreferences(segmentTestSpeedService, this.baseSharedPreferencesProvider.get());
        BaseDelegateService_MembersInjector.injectLocalTokenManager(segmentTestSpeedService, this.localTokenManagerProvider.get());
        BaseDelegateService_MembersInjector.injectRestUtil(segmentTestSpeedService, this.restUtilProvider.get());
        BaseDelegateService_MembersInjector.injectRequestQueue(segmentTestSpeedService, this.requestQueueProvider.get());
        BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(segmentTestSpeedService, this.mobileSDKInitialCacheProvider.get());
    }
}
