/*
 * Builds OkHttpQueue objects from ten providers. get() resolves the five direct dependencies from
 * their providers and wraps the three response-handler providers in DoubleCheck.lazy. It calls the
 * constructor through newInstance, then sets the two fields OkHttpQueue inherits from
 * DeliveryQueue through DeliveryQueue_MembersInjector. create only builds the factory, and
 * newInstance only runs the constructor. Because member injection happens only in get(), an object
 * built with newInstance alone lacks its request handler repository and request context until
 * something injects them.
 */
package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.ThreadUtils;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.http.HwHttpUrlConnectionFactory;
import com.huawei.netopen.mobile.sdk.network.http.RequestAdapterFactory;
import com.huawei.netopen.mobile.sdk.network.plugin.RequestContext;
import com.huawei.netopen.mobile.sdk.network.plugin.RequestHandlerRepository;
import com.huawei.netopen.mobile.sdk.network.response.ConsumerResponseHandler;
import com.huawei.netopen.mobile.sdk.network.response.EplusResponseHandler;
import com.huawei.netopen.mobile.sdk.network.response.MaintenanceResponseHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import dagger.Lazy;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OkHttpQueue_Factory implements Factory<OkHttpQueue> {
  // Providers are stored rather than resolved, so nothing is built until get() runs.
  private final Provider<ThreadUtils> threadUtilsProvider;

  private final Provider<RequestAdapterFactory> requestAdapterFactoryProvider;

  private final Provider<RestUtil> restUtilProvider;

  private final Provider<HwHttpUrlConnectionFactory> hwHttpUrlConnectionFactoryProvider;

  private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  private final Provider<EplusResponseHandler> eplusResponseHandlerProvider;

  private final Provider<ConsumerResponseHandler> consumerResponseHandlerProvider;

  private final Provider<MaintenanceResponseHandler> maintenanceResponseHandlerProvider;

  // These two feed the fields set after construction, not the constructor.
  private final Provider<RequestHandlerRepository> requestHandlerRepositoryProvider;

  private final Provider<RequestContext> requestContextProvider;

  public OkHttpQueue_Factory(Provider<ThreadUtils> threadUtilsProvider,
      Provider<RequestAdapterFactory> requestAdapterFactoryProvider,
      Provider<RestUtil> restUtilProvider,
      Provider<HwHttpUrlConnectionFactory> hwHttpUrlConnectionFactoryProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider<EplusResponseHandler> eplusResponseHandlerProvider,
      Provider<ConsumerResponseHandler> consumerResponseHandlerProvider,
      Provider<MaintenanceResponseHandler> maintenanceResponseHandlerProvider,
      Provider<RequestHandlerRepository> requestHandlerRepositoryProvider,
      Provider<RequestContext> requestContextProvider) {
    this.threadUtilsProvider = threadUtilsProvider;
    this.requestAdapterFactoryProvider = requestAdapterFactoryProvider;
    this.restUtilProvider = restUtilProvider;
    this.hwHttpUrlConnectionFactoryProvider = hwHttpUrlConnectionFactoryProvider;
    this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    this.eplusResponseHandlerProvider = eplusResponseHandlerProvider;
    this.consumerResponseHandlerProvider = consumerResponseHandlerProvider;
    this.maintenanceResponseHandlerProvider = maintenanceResponseHandlerProvider;
    this.requestHandlerRepositoryProvider = requestHandlerRepositoryProvider;
    this.requestContextProvider = requestContextProvider;
  }

  @Override
  public OkHttpQueue get() {
    // DoubleCheck.lazy gives each handler its own memoizing Lazy, so a handler is built on the
    // first get() of that Lazy and then reused, while the other five dependencies are resolved
    // right here. This factory does not cache its result: each get() constructs a new OkHttpQueue
    // with new Lazy wrappers.
    OkHttpQueue instance = newInstance(threadUtilsProvider.get(), requestAdapterFactoryProvider.get(), restUtilProvider.get(), hwHttpUrlConnectionFactoryProvider.get(), mobileSDKInitialCacheProvider.get(), DoubleCheck.lazy(eplusResponseHandlerProvider), DoubleCheck.lazy(consumerResponseHandlerProvider), DoubleCheck.lazy(maintenanceResponseHandlerProvider));
    // Field injection has to follow construction because the fields belong to the instance just
    // built; without these two calls both fields stay unset.
    DeliveryQueue_MembersInjector.injectRequestHandlerRepository(instance, requestHandlerRepositoryProvider.get());
    DeliveryQueue_MembersInjector.injectRequestContext(instance, requestContextProvider.get());
    return instance;
  }

  // Only wraps the providers; nothing is resolved until get().
  public static OkHttpQueue_Factory create(Provider<ThreadUtils> threadUtilsProvider,
      Provider<RequestAdapterFactory> requestAdapterFactoryProvider,
      Provider<RestUtil> restUtilProvider,
      Provider<HwHttpUrlConnectionFactory> hwHttpUrlConnectionFactoryProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider<EplusResponseHandler> eplusResponseHandlerProvider,
      Provider<ConsumerResponseHandler> consumerResponseHandlerProvider,
      Provider<MaintenanceResponseHandler> maintenanceResponseHandlerProvider,
      Provider<RequestHandlerRepository> requestHandlerRepositoryProvider,
      Provider<RequestContext> requestContextProvider) {
    return new OkHttpQueue_Factory(threadUtilsProvider, requestAdapterFactoryProvider, restUtilProvider, hwHttpUrlConnectionFactoryProvider, mobileSDKInitialCacheProvider, eplusResponseHandlerProvider, consumerResponseHandlerProvider, maintenanceResponseHandlerProvider, requestHandlerRepositoryProvider, requestContextProvider);
  }

  // Runs the constructor only, with no member injection.
  public static OkHttpQueue newInstance(ThreadUtils threadUtils,
      RequestAdapterFactory requestAdapterFactory, RestUtil restUtil,
      HwHttpUrlConnectionFactory hwHttpUrlConnectionFactory,
      MobileSDKInitialCache mobileSDKInitialCache,
      Lazy<EplusResponseHandler> eplusResponseHandler,
      Lazy<ConsumerResponseHandler> consumerResponseHandler,
      Lazy<MaintenanceResponseHandler> maintenanceResponseHandler) {
    return new OkHttpQueue(threadUtils, requestAdapterFactory, restUtil, hwHttpUrlConnectionFactory, mobileSDKInitialCache, eplusResponseHandler, consumerResponseHandler, maintenanceResponseHandler);
  }
}
