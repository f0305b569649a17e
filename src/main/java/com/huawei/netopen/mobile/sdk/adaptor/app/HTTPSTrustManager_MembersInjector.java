package com.huawei.netopen.mobile.sdk.adaptor.app;

import com.huawei.netopen.mobile.sdk.network.BaseHTTPSTrustManager;

import dagger.internal.e;
import dagger.internal.j;

import unnamed.MembersInjector;
import unnamed.Provider2;

/**
 * Writes the injected BaseHTTPSTrustManager into a HTTPSTrustManager instance that already exists,
 * for code that builds the instance itself.
 */
@e
public final class HTTPSTrustManager_MembersInjector implements MembersInjector<HTTPSTrustManager> {
    private final Provider2<BaseHTTPSTrustManager> baseHTTPSTrustManagerProvider;

    public HTTPSTrustManager_MembersInjector(Provider2<BaseHTTPSTrustManager> baseHTTPSTrustManagerProvider) {
        this.baseHTTPSTrustManagerProvider = baseHTTPSTrustManagerProvider;
    }

    public static MembersInjector<HTTPSTrustManager> create(Provider2<BaseHTTPSTrustManager> baseHTTPSTrustManagerProvider) {
        return new HTTPSTrustManager_MembersInjector(baseHTTPSTrustManagerProvider);
    }

    @Override
    public void injectMembers(HTTPSTrustManager instance) {
        // Each call asks the provider again, so whether instances share one manager depends on the
        // provider's scope.
        injectBaseHTTPSTrustManager(instance, baseHTTPSTrustManagerProvider.get());
    }

    @j(
            "com.huawei.netopen.mobile.sdk.adaptor.app.HTTPSTrustManager.baseHTTPSTrustManager"
    )
    public static void injectBaseHTTPSTrustManager(HTTPSTrustManager instance,
                                                   BaseHTTPSTrustManager baseHTTPSTrustManager) {
        // Plain field write with no null check; a later call replaces the earlier value.
        instance.baseHTTPSTrustManager = baseHTTPSTrustManager;
    }
}
