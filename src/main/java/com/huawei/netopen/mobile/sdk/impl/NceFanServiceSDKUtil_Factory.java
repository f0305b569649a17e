/*
 * Dagger factory that builds NceFanServiceSDKUtil from seven providers. create and the constructor
 * only store the providers; nothing is resolved until get() runs. newInstance takes
 * already-resolved or already-wrapped arguments, so a caller can build the utility without going
 * through the factory.
 */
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
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;
import dagger.Lazy;

@DaggerGenerated
public final class NceFanServiceSDKUtil_Factory implements Factory<NceFanServiceSDKUtil> {
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  /**
   * Kept as a plain Provider here; get() turns it into a Lazy for the utility's constructor.
   */
  private final Provider<SSLCertificateManager> sslCertificateManagerProvider;

  private final Provider<UserSDKCache> userSDKCacheProvider;

  private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  private final Provider<CommonUtil> commonUtilProvider;

  private final Provider<BaseHTTPSTrustManager> baseHTTPSTrustManagerProvider;

  private final Provider<NearHTTPSTrustManager> nearHTTPSTrustManagerProvider;

  /**
   * Stores the providers only; resolving them waits until get(), so building the factory never
   * creates any dependency.
   */
  public NceFanServiceSDKUtil_Factory(Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<SSLCertificateManager> sslCertificateManagerProvider,
      Provider<UserSDKCache> userSDKCacheProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider<CommonUtil> commonUtilProvider,
      Provider<BaseHTTPSTrustManager> baseHTTPSTrustManagerProvider,
      Provider<NearHTTPSTrustManager> nearHTTPSTrustManagerProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.sslCertificateManagerProvider = sslCertificateManagerProvider;
    this.userSDKCacheProvider = userSDKCacheProvider;
    this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    this.commonUtilProvider = commonUtilProvider;
    this.baseHTTPSTrustManagerProvider = baseHTTPSTrustManagerProvider;
    this.nearHTTPSTrustManagerProvider = nearHTTPSTrustManagerProvider;
  }

  /**
   * Three dependencies are resolved now, two are wrapped lazily through DoubleCheck.lazy, and the two
   * trust-manager providers are passed through unresolved, so a new trust manager is obtained on
   * each resetHttpsTrustManager call.
   */
  @Override
  public NceFanServiceSDKUtil get() {
    // Arguments go in the field order of NceFanServiceSDKUtil, because Lombok's
    // @AllArgsConstructor takes parameters in declaration order. Reordering those fields changes
    // what each position means.
    return newInstance(baseSharedPreferencesProvider.get(), DoubleCheck.lazy(sslCertificateManagerProvider), userSDKCacheProvider.get(), mobileSDKInitialCacheProvider.get(), DoubleCheck.lazy(commonUtilProvider), baseHTTPSTrustManagerProvider, nearHTTPSTrustManagerProvider);
  }

  /**
   * Returns a new factory on every call, unlike the single shared instance returned by
   * AccessInsightUtil_Factory.create.
   */
  public static NceFanServiceSDKUtil_Factory create(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<SSLCertificateManager> sslCertificateManagerProvider,
      Provider<UserSDKCache> userSDKCacheProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider<CommonUtil> commonUtilProvider,
      Provider<BaseHTTPSTrustManager> baseHTTPSTrustManagerProvider,
      Provider<NearHTTPSTrustManager> nearHTTPSTrustManagerProvider) {
    return new NceFanServiceSDKUtil_Factory(baseSharedPreferencesProvider, sslCertificateManagerProvider, userSDKCacheProvider, mobileSDKInitialCacheProvider, commonUtilProvider, baseHTTPSTrustManagerProvider, nearHTTPSTrustManagerProvider);
  }

  public static NceFanServiceSDKUtil newInstance(BaseSharedPreferences baseSharedPreferences,
      Lazy<SSLCertificateManager> sslCertificateManagerProvider, UserSDKCache userSDKCache,
      MobileSDKInitialCache mobileSDKInitialCache,
      Lazy<CommonUtil> commonUtilProvider,
      Provider<BaseHTTPSTrustManager> baseHTTPSTrustManagerProvider,
      Provider<NearHTTPSTrustManager> nearHTTPSTrustManagerProvider) {
    // Lombok's @NonNull on the target fields makes this constructor throw NullPointerException if
    // any argument is null.
    return new NceFanServiceSDKUtil(baseSharedPreferences, sslCertificateManagerProvider, userSDKCache, mobileSDKInitialCache, commonUtilProvider, baseHTTPSTrustManagerProvider, nearHTTPSTrustManagerProvider);
  }
}
