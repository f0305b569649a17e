/*
 * Injects five dependencies into an existing BaseJSBridge for Dagger members injection. The
 * constructor or create keeps one Provider per dependency, and injectMembers takes a value from
 * each provider and stores it on the instance. Three values go through the static inject methods
 * of MaintenanceJSBridge_MembersInjector, and this class's own static helpers write the delegate
 * and the Wi-Fi factory. Each injectMembers call asks every provider again, so what the instance
 * receives depends on how each binding is scoped.
 */
package com.huawei.netopen.common.webviewbridge;

import com.huawei.netopen.common.util.WifiUtilFactory;
import com.huawei.netopen.common.webviewbridge.helper.JsBridgeHelper;
import com.huawei.netopen.mobile.sdk.impl.service.accessinsight.AccessInsightService;
import com.huawei.netopen.mobile.sdk.service.ServiceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;
import dagger.MembersInjector;

@DaggerGenerated
public final class BaseJSBridge_MembersInjector implements MembersInjector<BaseJSBridge> {
  private final Provider<AccessInsightService> accessInsightServiceProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<JsBridgeHelper> jsBridgeHelperProvider;

  private final Provider<JsBridgeDelegate> jsBridgeDelegateProvider;

  private final Provider<WifiUtilFactory> wifiUtilFactoryProvider;

  public BaseJSBridge_MembersInjector(Provider<AccessInsightService> accessInsightServiceProvider, Provider<ServiceRepository> serviceRepositoryProvider, Provider<JsBridgeHelper> jsBridgeHelperProvider, Provider<JsBridgeDelegate> jsBridgeDelegateProvider, Provider<WifiUtilFactory> wifiUtilFactoryProvider) {
    this.accessInsightServiceProvider = accessInsightServiceProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.jsBridgeHelperProvider = jsBridgeHelperProvider;
    this.jsBridgeDelegateProvider = jsBridgeDelegateProvider;
    this.wifiUtilFactoryProvider = wifiUtilFactoryProvider;
  }

  /**
   * Static factory equivalent to the constructor; it only keeps the providers without calling
   * get(), so no dependency is obtained until injectMembers runs.
   */
  public static MembersInjector<BaseJSBridge> create(Provider<AccessInsightService> accessInsightServiceProvider, Provider<ServiceRepository> serviceRepositoryProvider, Provider<JsBridgeHelper> jsBridgeHelperProvider, Provider<JsBridgeDelegate> jsBridgeDelegateProvider, Provider<WifiUtilFactory> wifiUtilFactoryProvider) {
    return new BaseJSBridge_MembersInjector(accessInsightServiceProvider, serviceRepositoryProvider, jsBridgeHelperProvider, jsBridgeDelegateProvider, wifiUtilFactoryProvider);
  }

  @Override
  public void injectMembers(BaseJSBridge instance) {
    // These first three fields are written through MaintenanceJSBridge_MembersInjector rather than
    // by this class, so changing how those fields are injected means changing that class too.
    MaintenanceJSBridge_MembersInjector.injectAccessInsightService(instance, accessInsightServiceProvider.get());
    MaintenanceJSBridge_MembersInjector.injectServiceRepository(instance, serviceRepositoryProvider.get());
    MaintenanceJSBridge_MembersInjector.injectJsBridgeHelper(instance, jsBridgeHelperProvider.get());
    injectJsBridgeDelegate(instance, jsBridgeDelegateProvider.get());
    injectWifiUtilFactory(instance, wifiUtilFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so BaseJSBridge.jsBridgeDelegate must stay accessible from this
   * package; the annotation names the field this method fills.
   */
  @InjectedFieldSignature("com.huawei.netopen.common.webviewbridge.BaseJSBridge.jsBridgeDelegate")
  public static void injectJsBridgeDelegate(BaseJSBridge instance, JsBridgeDelegate jsBridgeDelegate) {
    instance.jsBridgeDelegate = jsBridgeDelegate;
  }

  /**
   * Same direct assignment for wifiUtilFactory; no check is made, so a null argument is stored as
   * is.
   */
  @InjectedFieldSignature("com.huawei.netopen.common.webviewbridge.BaseJSBridge.wifiUtilFactory")
  public static void injectWifiUtilFactory(BaseJSBridge instance, WifiUtilFactory wifiUtilFactory) {
    instance.wifiUtilFactory = wifiUtilFactory;
  }
}
