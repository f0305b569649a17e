/*
 * Builds an AppJSBridge for each request from its assisted factory, combining four per-call
 * arguments with dependencies held in sixteen stored providers. The get method first calls the
 * constructor with values from the first five providers plus the per-call arguments. It then sets
 * fields through the MaintenanceJSBridge, BaseJSBridge and AppJSBridge members injectors, in that
 * order, using the remaining eleven providers. Apart from the RestClient and IPerfTestHelper
 * providers, each provider is resolved once per get call, so whether two bridges share an object
 * depends on how that binding is scoped.
 */
package com.huawei.netopen.common.webviewbridge;

import android.content.Context;
import android.webkit.WebView;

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

import javax.inject.Provider;
import dagger.Lazy;

@DaggerGenerated
public final class AppJSBridge_Factory {
    /**
     * Feeds the constructor in get, together with the next four fields.
     */
    private final Provider<JsBridgeDelegate> bridgeDelegateProvider;

    private final Provider<RestClient> restClientProvider;

    private final Provider<PhoneNetWorkSpeedObserver> phoneNetWorkSpeedObserverProvider;

    /**
     * Holds a plain Provider; get wraps it with DoubleCheck.lazy to make the Lazy that the
     * constructor receives.
     */
    private final Provider<IPerfTestHelper> iPerfTestHelperLazyProvider;

    private final Provider<ThreadUtils> threadUtilsProvider;

    /**
     * This field and all the ones after it feed only the field-injection step of get, never the
     * constructor.
     */
    private final Provider<AccessInsightService> accessInsightServiceProvider;

    private final Provider<ServiceRepository> serviceRepositoryProvider;

    private final Provider<JsBridgeHelper> jsBridgeHelperProvider;

    private final Provider<JsBridgeDelegate> jsBridgeDelegateProvider;

    private final Provider<WifiUtilFactory> wifiUtilFactoryProvider;

    /**
     * This is a second provider of a type the constructor also uses; its value goes to an
     * AppJSBridge field injector, which runs after the constructor has returned.
     */
    private final Provider<JsBridgeDelegate> bridgeDelegateProvider2;

    private final Provider<RestClient> restClientProvider2;

    private final Provider<PhoneNetWorkSpeedObserver> phoneNetWorkSpeedObserverProvider2;

    private final Provider<IPerfTestHelper> iPerfTestHelperLazyProvider2;

    private final Provider<ThreadUtils> threadUtilsProvider2;

    private final Provider<ControllerDelegateService> controllerDelegateServiceProvider;

    /**
     * Only stores the providers; nothing is resolved until get, so building the factory creates no
     * dependency.
     */
    public AppJSBridge_Factory(Provider<JsBridgeDelegate> bridgeDelegateProvider, Provider<RestClient> restClientProvider, Provider<PhoneNetWorkSpeedObserver> phoneNetWorkSpeedObserverProvider, Provider<IPerfTestHelper> iPerfTestHelperLazyProvider, Provider<ThreadUtils> threadUtilsProvider, Provider<AccessInsightService> accessInsightServiceProvider, Provider<ServiceRepository> serviceRepositoryProvider, Provider<JsBridgeHelper> jsBridgeHelperProvider, Provider<JsBridgeDelegate> jsBridgeDelegateProvider, Provider<WifiUtilFactory> wifiUtilFactoryProvider, Provider<JsBridgeDelegate> bridgeDelegateProvider2, Provider<RestClient> restClientProvider2, Provider<PhoneNetWorkSpeedObserver> phoneNetWorkSpeedObserverProvider2, Provider<IPerfTestHelper> iPerfTestHelperLazyProvider2, Provider<ThreadUtils> threadUtilsProvider2, Provider<ControllerDelegateService> controllerDelegateServiceProvider) {
        this.bridgeDelegateProvider = bridgeDelegateProvider;
        this.restClientProvider = restClientProvider;
        this.phoneNetWorkSpeedObserverProvider = phoneNetWorkSpeedObserverProvider;
        this.iPerfTestHelperLazyProvider = iPerfTestHelperLazyProvider;
        this.threadUtilsProvider = threadUtilsProvider;
        this.accessInsightServiceProvider = accessInsightServiceProvider;
        this.serviceRepositoryProvider = serviceRepositoryProvider;
        this.jsBridgeHelperProvider = jsBridgeHelperProvider;
        this.jsBridgeDelegateProvider = jsBridgeDelegateProvider;
        this.wifiUtilFactoryProvider = wifiUtilFactoryProvider;
        this.bridgeDelegateProvider2 = bridgeDelegateProvider2;
        this.restClientProvider2 = restClientProvider2;
        this.phoneNetWorkSpeedObserverProvider2 = phoneNetWorkSpeedObserverProvider2;
        this.iPerfTestHelperLazyProvider2 = iPerfTestHelperLazyProvider2;
        this.threadUtilsProvider2 = threadUtilsProvider2;
        this.controllerDelegateServiceProvider = controllerDelegateServiceProvider;
    }

    /**
     * Takes the same arguments in the same order as the constructor; because several share a type,
     * swapping two would still compile but wire the wrong provider.
     */
    public static AppJSBridge_Factory create(Provider<JsBridgeDelegate> bridgeDelegateProvider, Provider<RestClient> restClientProvider, Provider<PhoneNetWorkSpeedObserver> phoneNetWorkSpeedObserverProvider, Provider<IPerfTestHelper> iPerfTestHelperLazyProvider, Provider<ThreadUtils> threadUtilsProvider, Provider<AccessInsightService> accessInsightServiceProvider, Provider<ServiceRepository> serviceRepositoryProvider, Provider<JsBridgeHelper> jsBridgeHelperProvider, Provider<JsBridgeDelegate> jsBridgeDelegateProvider, Provider<WifiUtilFactory> wifiUtilFactoryProvider, Provider<JsBridgeDelegate> bridgeDelegateProvider2, Provider<RestClient> restClientProvider2, Provider<PhoneNetWorkSpeedObserver> phoneNetWorkSpeedObserverProvider2, Provider<IPerfTestHelper> iPerfTestHelperLazyProvider2, Provider<ThreadUtils> threadUtilsProvider2, Provider<ControllerDelegateService> controllerDelegateServiceProvider) {
        return new AppJSBridge_Factory(bridgeDelegateProvider, restClientProvider, phoneNetWorkSpeedObserverProvider, iPerfTestHelperLazyProvider, threadUtilsProvider, accessInsightServiceProvider, serviceRepositoryProvider, jsBridgeHelperProvider, jsBridgeDelegateProvider, wifiUtilFactoryProvider, bridgeDelegateProvider2, restClientProvider2, phoneNetWorkSpeedObserverProvider2, iPerfTestHelperLazyProvider2, threadUtilsProvider2, controllerDelegateServiceProvider);
    }

    /**
     * Calls the AppJSBridge constructor only, with no field injection; get performs that step
     * afterwards.
     */
    public static AppJSBridge newInstance(JsBridgeDelegate bridgeDelegate, Provider<RestClient> restClientProvider, PhoneNetWorkSpeedObserver phoneNetWorkSpeedObserver, Lazy<IPerfTestHelper> iPerfTestHelperLazy, ThreadUtils threadUtils, Context context, WebView wView, String deviceId, AppViewInterface appViewInterface) {
        return new AppJSBridge(bridgeDelegate, restClientProvider, phoneNetWorkSpeedObserver, iPerfTestHelperLazy, threadUtils, context, wView, deviceId, appViewInterface);
    }

    public AppJSBridge get(Context context, WebView wView, String deviceId, AppViewInterface appViewInterface) {
        // DoubleCheck.lazy gives this bridge its own Lazy, which asks the provider once on its
        // first get and then returns the same IPerfTestHelper. The RestClient provider is passed
        // unresolved, so the bridge asks it for an instance itself.
        AppJSBridge instance = newInstance(bridgeDelegateProvider.get(), restClientProvider, phoneNetWorkSpeedObserverProvider.get(), DoubleCheck.lazy(iPerfTestHelperLazyProvider), threadUtilsProvider.get(), context, wView, deviceId, appViewInterface);
        // Field injection starts only after the constructor has returned; these three calls go
        // through the MaintenanceJSBridge injector.
        MaintenanceJSBridge_MembersInjector.injectAccessInsightService(instance, accessInsightServiceProvider.get());
        MaintenanceJSBridge_MembersInjector.injectServiceRepository(instance, serviceRepositoryProvider.get());
        MaintenanceJSBridge_MembersInjector.injectJsBridgeHelper(instance, jsBridgeHelperProvider.get());
        // Next, the BaseJSBridge injector sets two fields.
        BaseJSBridge_MembersInjector.injectJsBridgeDelegate(instance, jsBridgeDelegateProvider.get());
        BaseJSBridge_MembersInjector.injectWifiUtilFactory(instance, wifiUtilFactoryProvider.get());
        // AppJSBridge's own six fields are set last, from the second set of providers.
        AppJSBridge_MembersInjector.injectBridgeDelegate(instance, bridgeDelegateProvider2.get());
        // The provider itself is stored, not a resolved RestClient.
        AppJSBridge_MembersInjector.injectRestClientProvider(instance, restClientProvider2);
        AppJSBridge_MembersInjector.injectPhoneNetWorkSpeedObserver(instance, phoneNetWorkSpeedObserverProvider2.get());
        // This is a separate Lazy from the one given to the constructor, built from a different
        // provider field, so the two resolve independently on their first get.
        AppJSBridge_MembersInjector.injectIPerfTestHelperLazy(instance, DoubleCheck.lazy(iPerfTestHelperLazyProvider2));
        AppJSBridge_MembersInjector.injectThreadUtils(instance, threadUtilsProvider2.get());
        AppJSBridge_MembersInjector.injectControllerDelegateService(instance, controllerDelegateServiceProvider.get());
        // The bridge is returned only after every injector call has run.
        return instance;
    }
}
