/*
 * Fills the two DeliveryQueue fields of an existing OkHttpQueue, drawing one value from each
 * provider on every injectMembers call. It performs the same two injections as
 * OkHttpQueue_Factory.get(), for an instance constructed by other means.
 */
package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.mobile.sdk.network.plugin.RequestContext;
import com.huawei.netopen.mobile.sdk.network.plugin.RequestHandlerRepository;

import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OkHttpQueue_MembersInjector implements MembersInjector<OkHttpQueue> {
  private final Provider<RequestHandlerRepository> requestHandlerRepositoryProvider;

  private final Provider<RequestContext> requestContextProvider;

  public OkHttpQueue_MembersInjector(
      Provider<RequestHandlerRepository> requestHandlerRepositoryProvider,
      Provider<RequestContext> requestContextProvider) {
    this.requestHandlerRepositoryProvider = requestHandlerRepositoryProvider;
    this.requestContextProvider = requestContextProvider;
  }

  @Override
  public void injectMembers(OkHttpQueue instance) {
    // Each call pulls values from the providers again, so injecting the same instance twice may
    // replace its fields with different objects, depending on how the providers are scoped.
    DeliveryQueue_MembersInjector.injectRequestHandlerRepository(instance, requestHandlerRepositoryProvider.get());
    DeliveryQueue_MembersInjector.injectRequestContext(instance, requestContextProvider.get());
  }

  public static MembersInjector<OkHttpQueue> create(
      Provider<RequestHandlerRepository> requestHandlerRepositoryProvider,
      Provider<RequestContext> requestContextProvider) {
    return new OkHttpQueue_MembersInjector(requestHandlerRepositoryProvider, requestContextProvider);
  }
}
