/*
 * Base class for request queues. add checks canHandle on the request as given, and only if it is
 * accepted does the request pass through every registered request handler in turn. The resulting
 * request then goes to the subclass's processRequest. The handler repository and context arrive by
 * field injection, so a queue whose repository was never injected logs a warning and sends the
 * request on unchanged.
 */
package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.network.plugin.RequestContext;
import com.huawei.netopen.mobile.sdk.network.plugin.RequestHandler;
import com.huawei.netopen.mobile.sdk.network.plugin.RequestHandlerRepository;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import javax.inject.Inject;

@RequiredArgsConstructor
public abstract class DeliveryQueue {
    public static final String QUEUE_CATEGORY_REMOTE_HTTP = "REMOTE_HTTP";

    public static final String QUEUE_CATEGORY_LOCAL_TCP = "LOCAL_TCP";

    private static final String TAG = DeliveryQueue.class.getName();

    @Inject
    protected RequestHandlerRepository requestHandlerRepository;

    @Inject
    protected RequestContext requestContext;

    /**
     * canHandle judges the original request, before any handler rewrites it, and a rejected
     * request is dropped silently.
     */
    public <T> void add(@NonNull final NetworkRequest<T> request) {
        if (this.canHandle(request)) {
            this.processRequest(this.handleRequest(request));
        }
    }

    protected <T> NetworkRequest<T> handleRequest(@NonNull final NetworkRequest<T> request) {

        NetworkRequest<T> pipelineRequest = request;

        if (requestHandlerRepository == null) {
            Logger.warn(TAG, "No request handler registered!");

            return pipelineRequest;
        }

        // Each handler receives the previous handler's output, so the repository's iteration order
        // decides the final request, and a handler that returns a new object replaces the one
        // passed on.
        for (final RequestHandler handler : this.requestHandlerRepository.getNetworkPlugins()) {
            Logger.debug(TAG, "Applying handler: %s", handler.getName());
            pipelineRequest = handler.handleRequest(pipelineRequest, this.requestContext);
        }

        return pipelineRequest;
    }

    protected abstract <T> void processRequest(@NonNull NetworkRequest<T> request);

    protected abstract <T> boolean canHandle(@NonNull NetworkRequest<T> request);
}
