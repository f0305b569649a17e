/*
 * Dagger factory for WiFiTestReportService, which keeps providers for the wrapper and the adapter.
 * Each get() asks both providers for a value and passes them to newInstance, which calls the
 * constructor, so a null from either provider makes it throw IllegalArgumentException.
 */
package com.huawei.netopen.mobile.sdk.impl.service.system;

import com.huawei.netopen.mobile.sdk.impl.service.system.wrapper.WiFiTestReportServiceWrapper;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class WiFiTestReportService_Factory implements Factory<WiFiTestReportService> {
    private final Provider<WiFiTestReportServiceWrapper> wiFiTestReportServiceWrapperProvider;

    private final Provider<XCAdapter> xcAdapterProvider;

    public WiFiTestReportService_Factory(Provider<WiFiTestReportServiceWrapper> wiFiTestReportServiceWrapperProvider,
                    Provider<XCAdapter> xcAdapterProvider) {
        this.wiFiTestReportServiceWrapperProvider = wiFiTestReportServiceWrapperProvider;
        this.xcAdapterProvider = xcAdapterProvider;
    }

    /**
     * Static entry point that only wraps the two providers in a new factory.
     */
    public static WiFiTestReportService_Factory create(
        Provider<WiFiTestReportServiceWrapper> wiFiTestReportServiceWrapperProvider,
        Provider<XCAdapter> xcAdapterProvider) {
        return new WiFiTestReportService_Factory(wiFiTestReportServiceWrapperProvider, xcAdapterProvider);
    }

    /**
     * Builds a service directly from ready values, bypassing the providers.
     */
    public static WiFiTestReportService newInstance(WiFiTestReportServiceWrapper wiFiTestReportServiceWrapper,
                    XCAdapter xcAdapter) {
        return new WiFiTestReportService(wiFiTestReportServiceWrapper, xcAdapter);
    }

    @Override
    public WiFiTestReportService get() {
        // Fetches both dependencies again on every call, so each get() yields a new service.
        return newInstance(wiFiTestReportServiceWrapperProvider.get(), xcAdapterProvider.get());
    }
}
