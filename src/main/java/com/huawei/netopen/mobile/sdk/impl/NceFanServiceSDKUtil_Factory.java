package com.huawei.netopen.mobile.sdk.impl;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.network.BaseHTTPSTrustManager;
import com.huawei.netopen.mobile.sdk.network.NearHTTPSTrustManager;
import com.huawei.netopen.mobile.sdk.network.SSLCertificateManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;
import unnamed.Provider3;

/**
 * Builds NceFanServiceSDKUtil from its seven dependency providers.
 */
@e
public final class NceFanServiceSDKUtil_Factory implements Factory<NceFanServiceSDKUtil> {
  private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider2<SSLCertificateManager> sslCertificateManagerProvider;

  private final Provider2<UserSDKCache> userSDKCacheProvider;

  private final Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  private final Provider2<CommonUtil> commonUtilProvider;

  private final Provider2<BaseHTTPSTrustManager> baseHTTPSTrustManagerProvider;

  private final Provider2<NearHTTPSTrustManager> nearHTTPSTrustManagerProvider;

  public NceFanServiceSDKUtil_Factory(Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider2<SSLCertificateManager> sslCertificateManagerProvider,
      Provider2<UserSDKCache> userSDKCacheProvider,
      Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider2<CommonUtil> commonUtilProvider,
      Provider2<BaseHTTPSTrustManager> baseHTTPSTrustManagerProvider,
      Provider2<NearHTTPSTrustManager> nearHTTPSTrustManagerProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.sslCertificateManagerProvider = sslCertificateManagerProvider;
    this.userSDKCacheProvider = userSDKCacheProvider;
    this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    this.commonUtilProvider = commonUtilProvider;
    this.baseHTTPSTrustManagerProvider = baseHTTPSTrustManagerProvider;
    this.nearHTTPSTrustManagerProvider = nearHTTPSTrustManagerProvider;
  }

  /**
   * Three dependencies are resolved now, two are wrapped lazily through DoubleCheck.a, and the two
   * trust-manager providers are passed through unresolved, so a new trust manager is obtained on
   * each resetHttpsTrustManager call.
   */
  @Override
  public NceFanServiceSDKUtil get() {
    return newInstance(baseSharedPreferencesProvider.get(), DoubleCheck.a(sslCertificateManagerProvider), userSDKCacheProvider.get(), mobileSDKInitialCacheProvider.get(), DoubleCheck.a(commonUtilProvider), baseHTTPSTrustManagerProvider, nearHTTPSTrustManagerProvider);
  }

  /**
   * Static entry point that wraps the given providers in a new factory; it resolves no dependency
   * itself.
   */
  public static NceFanServiceSDKUtil_Factory create(
      Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider2<SSLCertificateManager> sslCertificateManagerProvider,
      Provider2<UserSDKCache> userSDKCacheProvider,
      Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider2<CommonUtil> commonUtilProvider,
      Provider2<BaseHTTPSTrustManager> baseHTTPSTrustManagerProvider,
      Provider2<NearHTTPSTrustManager> nearHTTPSTrustManagerProvider) {
    return new NceFanServiceSDKUtil_Factory(baseSharedPreferencesProvider, sslCertificateManagerProvider, userSDKCacheProvider, mobileSDKInitialCacheProvider, commonUtilProvider, baseHTTPSTrustManagerProvider, nearHTTPSTrustManagerProvider);
  }

  /**
   * Takes the already-resolved or wrapped dependencies directly, so callers can build the class
   * without going through get().
   */
  public static NceFanServiceSDKUtil newInstance(BaseSharedPreferences baseSharedPreferences,
      Provider3<SSLCertificateManager> sslCertificateManagerProvider, UserSDKCache userSDKCache,
      MobileSDKInitialCache mobileSDKInitialCache,
      Provider3<CommonUtil> commonUtilProvider,
      Provider2<BaseHTTPSTrustManager> baseHTTPSTrustManagerProvider,
      Provider2<NearHTTPSTrustManager> nearHTTPSTrustManagerProvider) {
    return new NceFanServiceSDKUtil(baseSharedPreferences, sslCertificateManagerProvider, userSDKCache, mobileSDKInitialCache, commonUtilProvider, baseHTTPSTrustManagerProvider, nearHTTPSTrustManagerProvider);
  }
}
