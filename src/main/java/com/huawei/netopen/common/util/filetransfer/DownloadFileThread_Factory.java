package com.huawei.netopen.common.util.filetransfer;

import com.huawei.netopen.common.entity.DownloadFile;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import dagger.internal.e;

import unnamed.Provider2;

@e
public final class DownloadFileThread_Factory {
    private final Provider2<HttpTransfer> httpTransferProvider;

    private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    public DownloadFileThread_Factory(Provider2<HttpTransfer> httpTransferProvider,
                                      Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
                                      Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        this.httpTransferProvider = httpTransferProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    }

    public static DownloadFileThread_Factory create(Provider2<HttpTransfer> httpTransferProvider, Provider2<BaseSharedPreferences> baseSharedPreferencesProvider, Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        return new DownloadFileThread_Factory(httpTransferProvider, baseSharedPreferencesProvider, mobileSDKInitialCacheProvider);
    }

    /**
     * Builds directly from given dependencies, bypassing the providers; order of arguments matches
     * the constructor.
     */
    public static DownloadFileThread newInstance(HttpTransfer httpTransfer, BaseSharedPreferences baseSharedPreferences, MobileSDKInitialCache mobileSDKInitialCache, Config<ProgressInfo, DownloadFile> config) {
        return new DownloadFileThread(httpTransfer, baseSharedPreferences, mobileSDKInitialCache, config);
    }

    public DownloadFileThread get(Config<ProgressInfo, DownloadFile> config) {
        // Fresh providers are consulted on each call, so dependency scoping is decided by the
        // providers, not by this factory.
        return newInstance(this.httpTransferProvider.get(), this.baseSharedPreferencesProvider.get(), this.mobileSDKInitialCacheProvider.get(), config);
    }
}
