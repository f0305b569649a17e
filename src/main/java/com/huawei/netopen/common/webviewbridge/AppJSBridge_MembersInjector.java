/*
 * Sets the injectable fields of an existing AppJSBridge from eleven stored providers. Each static
 * inject method assigns one field directly, and AppJSBridge_Factory also calls them. injectMembers
 * resolves the providers and applies the MaintenanceJSBridge, BaseJSBridge and AppJSBridge
 * injectors in that order, the same order the factory uses. The RestClient provider is handed over
 * unresolved, and the IPerfTestHelper provider is wrapped in a new Lazy on each call.
 */
package com.huawei.netopen.common.webviewbridge;

import com.huawei.netopen.common.util.ThreadUtils;
import com.huawei.netopen.common.util.WifiUtilFactory;
import com.huawei.netopen.common.webviewbridge.helper.JsBridgeHelper;
import com.huawei.netopen.mobile.sdk.impl.service.accessinsight.AccessInsightService;
import com.huawei.netopen.mobile.sdk.impl.service.controller.ControllerDelegateService;
import com.huawei.netopen.mobile.sdk.impl.service.segment.IPerfTestHelper;
import com.huawei.netopen.mobile.sdk.impl.service.segment.PhoneNetWorkSpeedObserver;
import com.huawei.netopen.mobile.sdk.rest.RestClient;
import com.huawei.netopen.mobile.sdk.service.ServiceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.Lazy;

@DaggerGenerated
public final class AppJSBridge_MembersInjector implements MembersInjector<AppJSBridge> {
    /**
     * Each provider field matches exactly one inject call in injectMembers.
     */
    private final Provider<AccessInsightService> accessInsightServiceProvider;

    private final Provider<ServiceRepository> serviceRepositoryProvider;

    private final Provider<JsBridgeHelper> jsBridgeHelperProvider;

    private final Provider<JsBridgeDelegate> jsBridgeDelegateProvider;

    private final Provider<WifiUtilFactory> wifiUtilFactoryProvider;

    /**
     * This is a second JsBridgeDelegate provider besides jsBridgeDelegateProvider; this one feeds
     * AppJSBridge's own bridgeDelegate field.
     */
    private final Provider<JsBridgeDelegate> bridgeDelegateProvider;

    private final Provider<RestClient> restClientProvider;

    private final Provider<PhoneNetWorkSpeedObserver> phoneNetWorkSpeedObserverProvider;

    private final Provider<IPerfTestHelper> iPerfTestHelperLazyProvider;

    private final Provider<ThreadUtils> threadUtilsProvider;

    private final Provider<ControllerDelegateService> controllerDelegateServiceProvider;

    /**
     * Only stores providers; resolution waits until injectMembers is called.
     */
    public AppJSBridge_MembersInjector(Provider<AccessInsightService> accessInsightServiceProvider, Provider<ServiceRepository> serviceRepositoryProvider, Provider<JsBridgeHelper> jsBridgeHelperProvider, Provider<JsBridgeDelegate> jsBridgeDelegateProvider, Provider<WifiUtilFactory> wifiUtilFactoryProvider, Provider<JsBridgeDelegate> bridgeDelegateProvider, Provider<RestClient> restClientProvider, Provider<PhoneNetWorkSpeedObserver> phoneNetWorkSpeedObserverProvider, Provider<IPerfTestHelper> iPerfTestHelperLazyProvider, Provider<ThreadUtils> threadUtilsProvider, Provider<ControllerDelegateService> controllerDelegateServiceProvider) {
        this.accessInsightServiceProvider = accessInsightServiceProvider;
        this.serviceRepositoryProvider = serviceRepositoryProvider;
        this.jsBridgeHelperProvider = jsBridgeHelperProvider;
        this.jsBridgeDelegateProvider = jsBridgeDelegateProvider;
        this.wifiUtilFactoryProvider = wifiUtilFactoryProvider;
        this.bridgeDelegateProvider = bridgeDelegateProvider;
        this.restClientProvider = restClientProvider;
        this.phoneNetWorkSpeedObserverProvider = phoneNetWorkSpeedObserverProvider;
        this.iPerfTestHelperLazyProvider = iPerfTestHelperLazyProvider;
        this.threadUtilsProvider = threadUtilsProvider;
        this.controllerDelegateServiceProvider = controllerDelegateServiceProvider;
    }

    /**
     * Takes the same parameters in the same order as the constructor; several share a type, so a
     * swap would compile yet wire the wrong provider.
     */
    public static MembersInjector<AppJSBridge> create(Provider<AccessInsightService> accessInsightServiceProvider, Provider<ServiceRepository> serviceRepositoryProvider, Provider<JsBridgeHelper> jsBridgeHelperProvider, Provider<JsBridgeDelegate> jsBridgeDelegateProvider, Provider<WifiUtilFactory> wifiUtilFactoryProvider, Provider<JsBridgeDelegate> bridgeDelegateProvider, Provider<RestClient> restClientProvider, Provider<PhoneNetWorkSpeedObserver> phoneNetWorkSpeedObserverProvider, Provider<IPerfTestHelper> iPerfTestHelperLazyProvider, Provider<ThreadUtils> threadUtilsProvider, Provider<ControllerDelegateService> controllerDelegateServiceProvider) {
        return new AppJSBridge_MembersInjector(accessInsightServiceProvider, serviceRepositoryProvider, jsBridgeHelperProvider, jsBridgeDelegateProvider, wifiUtilFactoryProvider, bridgeDelegateProvider, restClientProvider, phoneNetWorkSpeedObserverProvider, iPerfTestHelperLazyProvider, threadUtilsProvider, controllerDelegateServiceProvider);
    }

    /**
     * The annotation records the exact field this method sets; the direct assignment compiles only
     * while that field is not private.
     */
    @InjectedFieldSignature(value = "com.huawei.netopen.common.webviewbridge.AppJSBridge.bridgeDelegate")
    public static void injectBridgeDelegate(AppJSBridge instance, JsBridgeDelegate bridgeDelegate) {
        instance.bridgeDelegate = bridgeDelegate;
    }

    /**
     * Stores the provider itself, so the bridge obtains a RestClient each time it calls get rather
     * than once here.
     */
    @InjectedFieldSignature(value = "com.huawei.netopen.common.webviewbridge.AppJSBridge.restClientProvider")
    public static void injectRestClientProvider(AppJSBridge instance, Provider<RestClient> restClientProvider) {
        instance.restClientProvider = restClientProvider;
    }

    @InjectedFieldSignature(value = "com.huawei.netopen.common.webviewbridge.AppJSBridge.phoneNetWorkSpeedObserver")
    public static void injectPhoneNetWorkSpeedObserver(AppJSBridge instance, PhoneNetWorkSpeedObserver phoneNetWorkSpeedObserver) {
        instance.phoneNetWorkSpeedObserver = phoneNetWorkSpeedObserver;
    }

    /**
     * Receives a Lazy rather than the helper, so no IPerfTestHelper is created until the bridge
     * first calls get on it.
     */
    @InjectedFieldSignature(value = "com.huawei.netopen.common.webviewbridge.AppJSBridge.iPerfTestHelperLazy")
    public static void injectIPerfTestHelperLazy(AppJSBridge instance, Lazy<IPerfTestHelper> iPerfTestHelperLazy) {
        instance.iPerfTestHelperLazy = iPerfTestHelperLazy;
    }

    @InjectedFieldSignature(value = "com.huawei.netopen.common.webviewbridge.AppJSBridge.threadUtils")
    public static void injectThreadUtils(AppJSBridge instance, ThreadUtils threadUtils) {
        instance.threadUtils = threadUtils;
    }

    @InjectedFieldSignature(value = "com.huawei.netopen.common.webviewbridge.AppJSBridge.controllerDelegateService")
    public static void injectControllerDelegateService(AppJSBridge instance, ControllerDelegateService controllerDelegateService) {
        // This is the only field set here whose provider AppJSBridge_Factory does not also use for
        // the constructor.
        instance.controllerDelegateService = controllerDelegateService;
    }

    /**
     * Running this twice on one bridge assigns all eleven fields again, from new provider calls.
     */
    @Override
    public void injectMembers(AppJSBridge instance) {
        // The order matches AppJSBridge_Factory.get: MaintenanceJSBridge fields first, then
        // BaseJSBridge, then AppJSBridge.
        MaintenanceJSBridge_MembersInjector.injectAccessInsightService(instance, accessInsightServiceProvider.get());
        MaintenanceJSBridge_MembersInjector.injectServiceRepository(instance, serviceRepositoryProvider.get());
        MaintenanceJSBridge_MembersInjector.injectJsBridgeHelper(instance, jsBridgeHelperProvider.get());
        BaseJSBridge_MembersInjector.injectJsBridgeDelegate(instance, jsBridgeDelegateProvider.get());
        BaseJSBridge_MembersInjector.injectWifiUtilFactory(instance, wifiUtilFactoryProvider.get());
        AppJSBridge_MembersInjector.injectBridgeDelegate(instance, bridgeDelegateProvider.get());
        // The provider is passed unresolved, as in the factory.
        AppJSBridge_MembersInjector.injectRestClientProvider(instance, restClientProvider);
        AppJSBridge_MembersInjector.injectPhoneNetWorkSpeedObserver(instance, phoneNetWorkSpeedObserverProvider.get());
        // A new DoubleCheck Lazy is made for each injection, so separate bridges never share a
        // Lazy, though they may share the helper if its binding is scoped.
        AppJSBridge_MembersInjector.injectIPerfTestHelperLazy(instance, DoubleCheck.lazy(iPerfTestHelperLazyProvider));
        AppJSBridge_MembersInjector.injectThreadUtils(instance, threadUtilsProvider.get());
        AppJSBridge_MembersInjector.injectControllerDelegateService(instance, controllerDelegateServiceProvider.get());
    }
}
