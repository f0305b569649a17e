/*
 * Dagger members injector that fills DeliveryQueue's two protected injected fields from providers.
 * injectMembers pulls a value from each provider and assigns it through the static inject methods.
 * Those methods are public and static, so each field can also be set on its own without a
 * provider.
 */
package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.mobile.sdk.network.plugin.RequestContext;
import com.huawei.netopen.mobile.sdk.network.plugin.RequestHandlerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class DeliveryQueue_MembersInjector implements MembersInjector<DeliveryQueue> {
    private final Provider<RequestHandlerRepository> requestHandlerRepositoryProvider;

    private final Provider<RequestContext> requestContextProvider;

    public DeliveryQueue_MembersInjector(
            Provider<RequestHandlerRepository> requestHandlerRepositoryProvider,
            Provider<RequestContext> requestContextProvider) {
        this.requestHandlerRepositoryProvider = requestHandlerRepositoryProvider;
        this.requestContextProvider = requestContextProvider;
    }

    public static MembersInjector<DeliveryQueue> create(
            Provider<RequestHandlerRepository> requestHandlerRepositoryProvider,
            Provider<RequestContext> requestContextProvider) {
        return new DeliveryQueue_MembersInjector(requestHandlerRepositoryProvider, requestContextProvider);
    }

    /**
     * The repository is set before the context, and each call asks the providers again, so whether
     * instances are shared depends on how each provider is scoped.
     */
    @Override
    public void injectMembers(DeliveryQueue instance) {
        injectRequestHandlerRepository(instance, requestHandlerRepositoryProvider.get());
        injectRequestContext(instance, requestContextProvider.get());
    }

    /**
     * The annotation records which field this setter targets, and the assignment is direct, so the
     * field must stay accessible from this package.
     */
    @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.network.DeliveryQueue.requestContext")
    public static void injectRequestContext(DeliveryQueue instance, RequestContext requestContext) {
        instance.requestContext = requestContext;
    }

    @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.network.DeliveryQueue.requestHandlerRepository")
    public static void injectRequestHandlerRepository(DeliveryQueue instance,
            RequestHandlerRepository requestHandlerRepository) {
        instance.requestHandlerRepository = requestHandlerRepository;
    }
}
