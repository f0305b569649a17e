/*
 * Implements UninstallAppTaskFactory by forwarding both assisted arguments to
 * UnInstallAppTask_Factory.
 */
package com.huawei.netopen.mobile.sdk.impl.service.app.helper;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppModule;
import com.huawei.netopen.mobile.sdk.service.app.pojo.UnInstallAppResult;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class UninstallAppTaskFactory_Impl implements UninstallAppTaskFactory {
  private final UnInstallAppTask_Factory delegateFactory;

  UninstallAppTaskFactory_Impl(UnInstallAppTask_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UnInstallAppTask create(Callback<UnInstallAppResult> callback, AppModule appModule) {
    // Each call returns a new task; the caller still has to run it.
    return delegateFactory.get(callback, appModule);
  }

  public static Provider<UninstallAppTaskFactory> create(
      UnInstallAppTask_Factory delegateFactory) {
    // The returned Provider always hands out this one factory instance.
    return InstanceFactory.create(new UninstallAppTaskFactory_Impl(delegateFactory));
  }
}
