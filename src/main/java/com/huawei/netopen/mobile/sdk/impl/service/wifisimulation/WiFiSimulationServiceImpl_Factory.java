package com.huawei.netopen.mobile.sdk.impl.service.wifisimulation;

import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import unnamed.Provider2;

/**
 * Builds WiFiSimulationServiceImpl by constructor injection of a helper, an adapter and a wrapper.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WiFiSimulationServiceImpl_Factory implements Factory<WiFiSimulationServiceImpl> {
  // Each get() asks this provider for a helper; the helper's parse methods change its own
  // bounding-box fields, so a shared helper would mix state between parses.
  private final Provider2<WiFiSimulationHelper> helperProvider;

  private final Provider2<XCAdapter> xcAdapterProvider;

  private final Provider2<WiFiSimulationServiceWrapper> wiFiSimulationServiceWrapperProvider;

  public WiFiSimulationServiceImpl_Factory(Provider2<WiFiSimulationHelper> helperProvider,
      Provider2<XCAdapter> xcAdapterProvider,
      Provider2<WiFiSimulationServiceWrapper> wiFiSimulationServiceWrapperProvider) {
    this.helperProvider = helperProvider;
    this.xcAdapterProvider = xcAdapterProvider;
    this.wiFiSimulationServiceWrapperProvider = wiFiSimulationServiceWrapperProvider;
  }

  @Override
  public WiFiSimulationServiceImpl get() {
    // Arguments go in constructor order: helper, adapter, wrapper.
    return newInstance(helperProvider.get(), xcAdapterProvider.get(), wiFiSimulationServiceWrapperProvider.get());
  }

  public static WiFiSimulationServiceImpl_Factory create(
      Provider2<WiFiSimulationHelper> helperProvider, Provider2<XCAdapter> xcAdapterProvider,
      Provider2<WiFiSimulationServiceWrapper> wiFiSimulationServiceWrapperProvider) {
    return new WiFiSimulationServiceImpl_Factory(helperProvider, xcAdapterProvider, wiFiSimulationServiceWrapperProvider);
  }

  // Calls the constructor directly for callers that already have all three dependencies.
  public static WiFiSimulationServiceImpl newInstance(WiFiSimulationHelper helper,
      XCAdapter xcAdapter, WiFiSimulationServiceWrapper wiFiSimulationServiceWrapper) {
    return new WiFiSimulationServiceImpl(helper, xcAdapter, wiFiSimulationServiceWrapper);
  }
}
