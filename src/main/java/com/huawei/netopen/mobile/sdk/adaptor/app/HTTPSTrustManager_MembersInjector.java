/*
 * Fills the baseHTTPSTrustManager field of an existing HTTPSTrustManager from a Provider held by
 * this injector. create and the constructor only store the Provider. injectMembers asks it for a
 * value on every call and passes that value to the static injectBaseHTTPSTrustManager, which does
 * the plain field write and can also be called directly with any value.
 */
package com.huawei.netopen.mobile.sdk.adaptor.app;

import com.huawei.netopen.mobile.sdk.network.BaseHTTPSTrustManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class HTTPSTrustManager_MembersInjector implements MembersInjector<HTTPSTrustManager> {
    /**
     * Queried once per injectMembers call, so whether instances share one BaseHTTPSTrustManager
     * depends on the Provider's own scoping.
     */
    private final Provider<BaseHTTPSTrustManager> baseHTTPSTrustManagerProvider;

    public HTTPSTrustManager_MembersInjector(Provider<BaseHTTPSTrustManager> baseHTTPSTrustManagerProvider) {
        this.baseHTTPSTrustManagerProvider = baseHTTPSTrustManagerProvider;
    }

    public static MembersInjector<HTTPSTrustManager> create(Provider<BaseHTTPSTrustManager> baseHTTPSTrustManagerProvider) {
        return new HTTPSTrustManager_MembersInjector(baseHTTPSTrustManagerProvider);
    }

    @Override
    public void injectMembers(HTTPSTrustManager instance) {
        injectBaseHTTPSTrustManager(instance, baseHTTPSTrustManagerProvider.get());
    }

    @InjectedFieldSignature(
            "com.huawei.netopen.mobile.sdk.adaptor.app.HTTPSTrustManager.baseHTTPSTrustManager"
    )
    public static void injectBaseHTTPSTrustManager(HTTPSTrustManager instance,
                                                   BaseHTTPSTrustManager baseHTTPSTrustManager) {
        instance.baseHTTPSTrustManager = baseHTTPSTrustManager;
    }
}
