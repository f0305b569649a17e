package com.huawei.netopen.mobile.sdk.network.plugin;

import java.util.Set;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

import javax.inject.Inject;
import unnamed.SetBinding;

/**
 * Repository of all the request handler plugins.
 */
@Getter
@Setter
public class RequestHandlerRepository {
    /**
     * Set of all the available request handlers.
     */
    @NonNull
    private Set<RequestHandler> networkPlugins;

    /**
     * The set is collected from every bound RequestHandler; null is rejected here and again by the
     * generated setter.
     */
    @Inject
    public RequestHandlerRepository(@SetBinding @NonNull Set<RequestHandler> networkPlugins) {
        this.networkPlugins = networkPlugins;
    }
}
