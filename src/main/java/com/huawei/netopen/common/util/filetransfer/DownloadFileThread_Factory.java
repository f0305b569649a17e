/*
 * Builds DownloadFileThread objects by combining three injected services, taken from providers,
 * with a Config given by the caller. The providers are stored at construction. get resolves them
 * on each call and passes them with the config to newInstance, which calls the assisted
 * constructor. Because the config must come from the caller, this class exposes get(config) and
 * not a no-argument get. DownloadFileThreadFactory_Impl wraps it to expose create(config).
 */
package com.huawei.netopen.common.util.filetransfer;

import com.huawei.netopen.common.entity.DownloadFile;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class DownloadFileThread_Factory {
    private final Provider<HttpTransfer> httpTransferProvider;

    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    /**
     * Holds providers only. HttpTransfer, preferences and the cache are obtained later, once per
     * get call.
     */
    public DownloadFileThread_Factory(Provider<HttpTransfer> httpTransferProvider,
                                      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
                                      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        this.httpTransferProvider = httpTransferProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    }

    public static DownloadFileThread_Factory create(Provider<HttpTransfer> httpTransferProvider, Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        return new DownloadFileThread_Factory(httpTransferProvider, baseSharedPreferencesProvider, mobileSDKInitialCacheProvider);
    }

    public static DownloadFileThread newInstance(HttpTransfer httpTransfer, BaseSharedPreferences baseSharedPreferences, MobileSDKInitialCache mobileSDKInitialCache, Config<ProgressInfo, DownloadFile> config) {
        return new DownloadFileThread(httpTransfer, baseSharedPreferences, mobileSDKInitialCache, config);
    }

    /**
     * Each call builds a separate object with its own timer and progress state.
     */
    public DownloadFileThread get(Config<ProgressInfo, DownloadFile> config) {
        return newInstance(this.httpTransferProvider.get(), this.baseSharedPreferencesProvider.get(), this.mobileSDKInitialCacheProvider.get(), config);
    }
}
