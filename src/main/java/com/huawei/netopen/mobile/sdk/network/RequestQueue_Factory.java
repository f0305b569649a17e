/*
 * Builds a RequestQueue for dependency injection: get() reads the map of DeliveryQueue instances,
 * keyed by String, from the held provider and passes it to newInstance, which calls the
 * RequestQueue constructor directly.
 */
package com.huawei.netopen.mobile.sdk.network;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import java.util.Map;

import javax.inject.Provider;

@DaggerGenerated
public final class RequestQueue_Factory implements Factory<RequestQueue> {
    private final Provider<Map<String, DeliveryQueue>> queuesProvider;

    public RequestQueue_Factory(Provider<Map<String, DeliveryQueue>> queuesProvider) {
        this.queuesProvider = queuesProvider;
    }

    public static RequestQueue_Factory create(Provider<Map<String, DeliveryQueue>> queuesProvider) {
        return new RequestQueue_Factory(queuesProvider);
    }

    public static RequestQueue newInstance(Map<String, DeliveryQueue> map) {
        return new RequestQueue(map);
    }

    @Override
    public RequestQueue get() {
        // Each call reads the provider again and constructs a new RequestQueue; this factory keeps
        // no instance between calls.
        return newInstance(this.queuesProvider.get());
    }
}
