/*
 * Dagger factory that builds WebSocketClient instances. get resolves the shared-preferences and
 * certificate-manager providers at call time but passes the hostname-verifier provider through
 * unresolved, so the client gets a verifier each time it builds an HTTP client. create wraps three
 * providers, and newInstance calls the constructor directly with dependencies that are already
 * resolved.
 */
package com.huawei.netopen.mobile.sdk.service.message;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.network.HwHostnameVerifier;
import com.huawei.netopen.mobile.sdk.network.SSLCertificateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class WebSocketClient_Factory implements Factory<WebSocketClient> {
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<SSLCertificateManager> sslCertificateManagerProvider;

  private final Provider<HwHostnameVerifier> hwHostnameVerifierProvider;

  public WebSocketClient_Factory(Provider<BaseSharedPreferences> baseSharedPreferencesProvider2,
      Provider<SSLCertificateManager> sslCertificateManagerProvider2,
      Provider<HwHostnameVerifier> hwHostnameVerifierProvider2) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider2;
    this.sslCertificateManagerProvider = sslCertificateManagerProvider2;
    this.hwHostnameVerifierProvider = hwHostnameVerifierProvider2;
  }

  @Override
  public WebSocketClient get() {
    // This method builds a new client on every call.
    return newInstance(baseSharedPreferencesProvider.get(), sslCertificateManagerProvider.get(), hwHostnameVerifierProvider);
    
  }

  public static WebSocketClient_Factory create(Provider<BaseSharedPreferences> baseSharedPreferencesProvider2,
      Provider<SSLCertificateManager> sslCertificateManagerProvider2,
      Provider<HwHostnameVerifier> hwHostnameVerifierProvider2) {
    return new WebSocketClient_Factory(baseSharedPreferencesProvider2, sslCertificateManagerProvider2, hwHostnameVerifierProvider2);
  }

  /**
   * The verifier provider stays unresolved, matching the constructor's parameter type.
   */
  public static WebSocketClient newInstance(BaseSharedPreferences baseSharedPreferences,
      SSLCertificateManager sslCertificateManager,
      Provider<HwHostnameVerifier> hwHostnameVerifierProvider) {
    return new WebSocketClient(baseSharedPreferences, sslCertificateManager, hwHostnameVerifierProvider);
  }
}
