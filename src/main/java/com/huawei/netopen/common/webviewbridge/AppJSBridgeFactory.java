/*
 * Dagger assisted factory for AppJSBridge: the four create arguments are supplied on each call,
 * while the bridge's other dependencies come from the graph.
 */
package com.huawei.netopen.common.webviewbridge;

import android.content.Context;
import android.webkit.WebView;

import dagger.assisted.AssistedFactory;
import dagger.assisted.Assisted;

@AssistedFactory
public interface AppJSBridgeFactory {

    AppJSBridge create(@Assisted(value = "context") Context context,
                       @Assisted(value = "wView") WebView wView,
                       @Assisted(value = "deviceId") String deviceId,
                       @Assisted(value = "appViewInter") AppViewInterface appViewInterface);


}
