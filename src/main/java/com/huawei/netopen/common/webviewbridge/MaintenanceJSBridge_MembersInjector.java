/*
 * Fills three fields of an existing MaintenanceJSBridge: the access-insight service, the service
 * repository and the JS bridge helper. Each value comes from its provider. Each static inject
 * method assigns its field directly, so those fields must stay non-private and non-final for these
 * writes to compile. injectMembers calls all three, reading each provider once per injection.
 */
package com.huawei.netopen.common.webviewbridge;

import com.huawei.netopen.common.webviewbridge.helper.JsBridgeHelper;
import com.huawei.netopen.mobile.sdk.impl.service.accessinsight.AccessInsightService;
import com.huawei.netopen.mobile.sdk.service.ServiceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class MaintenanceJSBridge_MembersInjector implements MembersInjector<MaintenanceJSBridge> {
    private final Provider<AccessInsightService> accessInsightServiceProvider;

    private final Provider<ServiceRepository> serviceRepositoryProvider;

    private final Provider<JsBridgeHelper> jsBridgeHelperProvider;

    public MaintenanceJSBridge_MembersInjector(Provider<AccessInsightService> accessInsightServiceProvider, Provider<ServiceRepository> serviceRepositoryProvider, Provider<JsBridgeHelper> jsBridgeHelperProvider) {
        this.accessInsightServiceProvider = accessInsightServiceProvider;
        this.serviceRepositoryProvider = serviceRepositoryProvider;
        this.jsBridgeHelperProvider = jsBridgeHelperProvider;
    }

    /**
     * Static entry point with the same effect as the constructor.
     */
    public static MembersInjector<MaintenanceJSBridge> create(Provider<AccessInsightService> accessInsightServiceProvider, Provider<ServiceRepository> serviceRepositoryProvider, Provider<JsBridgeHelper> jsBridgeHelperProvider) {
        return new MaintenanceJSBridge_MembersInjector(accessInsightServiceProvider, serviceRepositoryProvider, jsBridgeHelperProvider);
    }

    /**
     * The annotation records the target field's full name; the method body is a plain field
     * assignment.
     */
    @InjectedFieldSignature("com.huawei.netopen.common.webviewbridge.MaintenanceJSBridge.accessInsightService")
    public static void injectAccessInsightService(MaintenanceJSBridge instance, AccessInsightService accessInsightService) {
        instance.accessInsightService = accessInsightService;
    }

    @InjectedFieldSignature("com.huawei.netopen.common.webviewbridge.MaintenanceJSBridge.jsBridgeHelper")
    public static void injectJsBridgeHelper(MaintenanceJSBridge instance, JsBridgeHelper jsBridgeHelper) {
        instance.jsBridgeHelper = jsBridgeHelper;
    }

    @InjectedFieldSignature("com.huawei.netopen.common.webviewbridge.MaintenanceJSBridge.serviceRepository")
    public static void injectServiceRepository(MaintenanceJSBridge instance, ServiceRepository serviceRepository) {
        instance.serviceRepository = serviceRepository;
    }

    /**
     * Writes the access-insight service, then the repository, then the helper, replacing any
     * values set before.
     */
    @Override
    public void injectMembers(MaintenanceJSBridge instance) {
        injectAccessInsightService(instance, this.accessInsightServiceProvider.get());
        injectServiceRepository(instance, this.serviceRepositoryProvider.get());
        injectJsBridgeHelper(instance, this.jsBridgeHelperProvider.get());
    }
}
