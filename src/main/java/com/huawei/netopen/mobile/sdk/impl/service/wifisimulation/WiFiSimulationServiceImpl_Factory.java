/*
 * Builds a WiFiSimulationServiceImpl by constructor injection from three providers: the
 * comma-separated-text parsing helper, the XCAdapter and the service wrapper. get() resolves each
 * provider and passes the values to the constructor via newInstance(), so each call creates a new
 * service object.
 */
package com.huawei.netopen.mobile.sdk.impl.service.wifisimulation;

import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WiFiSimulationServiceImpl_Factory implements Factory<WiFiSimulationServiceImpl> {
  private final Provider<WiFiSimulationHelper> helperProvider;

  private final Provider<XCAdapter> xcAdapterProvider;

  private final Provider<WiFiSimulationServiceWrapper> wiFiSimulationServiceWrapperProvider;

  public WiFiSimulationServiceImpl_Factory(Provider<WiFiSimulationHelper> helperProvider,
      Provider<XCAdapter> xcAdapterProvider,
      Provider<WiFiSimulationServiceWrapper> wiFiSimulationServiceWrapperProvider) {
    this.helperProvider = helperProvider;
    this.xcAdapterProvider = xcAdapterProvider;
    this.wiFiSimulationServiceWrapperProvider = wiFiSimulationServiceWrapperProvider;
  }

  @Override
  public WiFiSimulationServiceImpl get() {
    // The helper keeps its coordinate bounds (minX, maxX, minY, maxY) in instance fields. Whether
    // each service gets its own helper depends on how the helper provider is scoped.
    return newInstance(helperProvider.get(), xcAdapterProvider.get(), wiFiSimulationServiceWrapperProvider.get());
  }

  public static WiFiSimulationServiceImpl_Factory create(
      Provider<WiFiSimulationHelper> helperProvider, Provider<XCAdapter> xcAdapterProvider,
      Provider<WiFiSimulationServiceWrapper> wiFiSimulationServiceWrapperProvider) {
    return new WiFiSimulationServiceImpl_Factory(helperProvider, xcAdapterProvider, wiFiSimulationServiceWrapperProvider);
  }

  // The three values are passed positionally, so the parameter order must match the
  // WiFiSimulationServiceImpl constructor.
  public static WiFiSimulationServiceImpl newInstance(WiFiSimulationHelper helper,
      XCAdapter xcAdapter, WiFiSimulationServiceWrapper wiFiSimulationServiceWrapper) {
    return new WiFiSimulationServiceImpl(helper, xcAdapter, wiFiSimulationServiceWrapper);
  }
}
