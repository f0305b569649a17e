/*
 * Implements DownloadAppCallbackFactory by handing both assisted arguments to
 * DownloadAppCallback_Factory, which supplies the injected services.
 */
package com.huawei.netopen.mobile.sdk.impl.service.app.helper;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppModule;
import com.huawei.netopen.mobile.sdk.service.app.pojo.InstallAppResult;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class DownloadAppCallbackFactory_Impl implements DownloadAppCallbackFactory {
  private final DownloadAppCallback_Factory delegateFactory;

  DownloadAppCallbackFactory_Impl(DownloadAppCallback_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DownloadAppCallback create(Callback<InstallAppResult> callback, AppModule appModule) {
    // Each call yields a new DownloadAppCallback bound to this caller's callback and module.
    return delegateFactory.get(callback, appModule);
  }

  public static Provider<DownloadAppCallbackFactory> create(
      DownloadAppCallback_Factory delegateFactory) {
    // Wraps one factory instance in a Provider that always returns that same instance.
    return InstanceFactory.create(new DownloadAppCallbackFactory_Impl(delegateFactory));
  }
}
