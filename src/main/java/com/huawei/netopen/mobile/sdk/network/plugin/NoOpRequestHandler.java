/*
 * A RequestHandler plugin that returns every request exactly as received, for any request type and
 * app type, without touching headers or reading the context.
 */
package com.huawei.netopen.mobile.sdk.network.plugin;

import com.huawei.netopen.mobile.sdk.network.NetworkRequest;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import javax.inject.Inject;

/**
 * <p>
 * Request handler that leaves the request unchanged.
 * </p>
 */
@AllArgsConstructor(onConstructor = @__({@Inject}))
public class NoOpRequestHandler implements RequestHandler {

    @Override
    public String getName() {
        // The name is the class's fully qualified name, matching the TAG convention of the other
        // handlers.
        return NoOpRequestHandler.class.getName();
    }

    @Override
    public <T> NetworkRequest<T> handleRequest(@NonNull NetworkRequest<T> request, @NonNull RequestContext networkPluginContext) {
        // Do nothing here
        return request;
    }

    @Override
    public String getDescription() {
        return "No-Ops dummy handler.";
    }
}
