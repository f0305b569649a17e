package com.huawei.netopen.mobile.sdk.network.plugin;

import com.huawei.netopen.common.extension.Plugin;
import com.huawei.netopen.mobile.sdk.network.NetworkRequest;

import lombok.NonNull;

/**
 * <p>
 * Request handler plugin interface used by APPs to add request specific change.
 * </p>
 */
public interface RequestHandler extends Plugin {
    /**
     * Handle the inputted network request, for example, adds common header among all the outgoing requests.
     *
     * @param request        Input request who will be enriched.
     * @param requestContext All the necessary information used by request pre-processor.
     * @return Request after enrichment.
     */
    <T> NetworkRequest<T> handleRequest(@NonNull NetworkRequest<T> request, @NonNull RequestContext requestContext);
}
