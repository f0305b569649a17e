/*
 * Implements the AppJSBridge assisted factory by forwarding the four per-call arguments, in the
 * same order, to AppJSBridge_Factory.get, which builds and injects a new bridge each time.
 */
package com.huawei.netopen.common.webviewbridge;

import android.content.Context;
import android.webkit.WebView;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class AppJSBridgeFactory_Impl implements AppJSBridgeFactory {
    private final AppJSBridge_Factory delegateFactory;

    AppJSBridgeFactory_Impl(AppJSBridge_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public AppJSBridge create(Context context, WebView wView, String deviceId, AppViewInterface appViewInterface) {
        return delegateFactory.get(context, wView, deviceId, appViewInterface);
    }

    /**
     * Wraps one impl instance in an InstanceFactory, so the returned Provider hands back that same
     * impl on every get.
     */
    public static Provider<AppJSBridgeFactory> create(AppJSBridge_Factory delegateFactory) {
        return InstanceFactory.create(new AppJSBridgeFactory_Impl(delegateFactory));
    }
}
