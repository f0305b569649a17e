package com.huawei.netopen.common.util;

import com.huawei.netopen.mobile.sdk.network.SSLCertificateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import unnamed.Provider2;

@DaggerGenerated
public final class TCPUtils_Factory implements Factory<TCPUtils> {
  /**
   * Resolved on each get, so every TCPUtils gets whatever manager the provider supplies at that
   * time.
   */
  private final Provider2<SSLCertificateManager> sslCertificateManagerProvider;

  public TCPUtils_Factory(Provider2<SSLCertificateManager> sslCertificateManagerProvider) {
    this.sslCertificateManagerProvider = sslCertificateManagerProvider;
  }

  @Override
  public TCPUtils get() {
    // Builds a new TCPUtils on every call, with no caching.
    return newInstance(sslCertificateManagerProvider.get());
  }

  public static TCPUtils_Factory create(
      Provider2<SSLCertificateManager> sslCertificateManagerProvider) {
    return new TCPUtils_Factory(sslCertificateManagerProvider);
  }

  public static TCPUtils newInstance(SSLCertificateManager sslCertificateManager) {
    return new TCPUtils(sslCertificateManager);
  }
}
