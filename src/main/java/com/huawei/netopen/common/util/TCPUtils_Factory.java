/*
 * Dagger factory for TCPUtils. Each get() fetches an SSLCertificateManager from the provider and
 * passes it to the constructor through newInstance, so every get() builds a new TCPUtils.
 */
package com.huawei.netopen.common.util;

import com.huawei.netopen.mobile.sdk.network.SSLCertificateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TCPUtils_Factory implements Factory<TCPUtils> {
  private final Provider<SSLCertificateManager> sslCertificateManagerProvider;

  public TCPUtils_Factory(Provider<SSLCertificateManager> sslCertificateManagerProvider) {
    this.sslCertificateManagerProvider = sslCertificateManagerProvider;
  }

  @Override
  public TCPUtils get() {
    return newInstance(sslCertificateManagerProvider.get());
  }

  /**
   * Only wraps the provider; no TCPUtils is built until get() is called.
   */
  public static TCPUtils_Factory create(
      Provider<SSLCertificateManager> sslCertificateManagerProvider) {
    return new TCPUtils_Factory(sslCertificateManagerProvider);
  }

  public static TCPUtils newInstance(SSLCertificateManager sslCertificateManager) {
    return new TCPUtils(sslCertificateManager);
  }
}
