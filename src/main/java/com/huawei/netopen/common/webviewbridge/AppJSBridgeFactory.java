package com.huawei.netopen.common.webviewbridge;

import android.content.Context;
import android.webkit.WebView;

import unnamed.AssistedFactory;
import unnamed.ParamQualifier;

/**
 * The four runtime arguments are told apart by their qualifier names, not by type alone.
 */
@AssistedFactory
public interface AppJSBridgeFactory {

    /**
     * Context, WebView, device id and view callback are supplied by the caller; everything else
     * comes from injection.
     */
    AppJSBridge create(@ParamQualifier(value = "context") Context context,
                       @ParamQualifier(value = "wView") WebView wView,
                       @ParamQualifier(value = "deviceId") String deviceId,
                       @ParamQualifier(value = "appViewInter") AppViewInterface appViewInterface);


}
