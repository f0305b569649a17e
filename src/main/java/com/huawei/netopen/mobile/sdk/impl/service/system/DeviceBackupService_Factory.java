/*
 * Dagger factory that builds DeviceBackupService. get() pulls an XCAdapter from the stored
 * provider on each call and passes it to the constructor, so each get() yields a new service
 * instance. create and newInstance are the static entry points for obtaining the factory or
 * building the service directly.
 */
package com.huawei.netopen.mobile.sdk.impl.service.system;

import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class DeviceBackupService_Factory implements Factory<DeviceBackupService> {
  private final Provider<XCAdapter> xcAdapterProvider;

  public DeviceBackupService_Factory(Provider<XCAdapter> xcAdapterProvider) {
    this.xcAdapterProvider = xcAdapterProvider;
  }

  @Override
  public DeviceBackupService get() {
    return newInstance(xcAdapterProvider.get());
  }

  public static DeviceBackupService_Factory create(Provider<XCAdapter> xcAdapterProvider) {
    return new DeviceBackupService_Factory(xcAdapterProvider);
  }

  public static DeviceBackupService newInstance(XCAdapter xcAdapter) {
    return new DeviceBackupService(xcAdapter);
  }
}
