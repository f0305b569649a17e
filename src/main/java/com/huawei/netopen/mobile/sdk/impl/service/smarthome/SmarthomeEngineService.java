/*
 * Builds HwWebView views for widgets, downloaded plugin apps and arbitrary URLs, and forwards
 * upgrade checks and upgrades to UpgradeAppDelegate. Each view gets a JavaScript bridge from
 * AppJSBridgeFactory. The view builders check their inputs first and, on bad input, log and return
 * null instead of throwing. Overloads that take no Context use the context held in
 * MobileSDKInitialCache, so that cache must be filled before they are called. Upgrade methods
 * report argument errors and results only through the supplied callback, and upgrade() reads the
 * delegate's cached model to decide whether a check must run first.
 */
package com.huawei.netopen.mobile.sdk.impl.service.smarthome;

import android.content.Context;
import android.view.View;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.webviewbridge.AppJSBridge;
import com.huawei.netopen.common.webviewbridge.AppJSBridgeFactory;
import com.huawei.netopen.common.webviewbridge.AppViewInterface;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.plugin.model.app.App;
import com.huawei.netopen.mobile.sdk.service.smarthome.ISmarthomeEngineService;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.PluginUpgradeProgressInfo;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.UpgradeModel;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.WidgetMeta;
import com.huawei.netopen.mobile.sdk.view.HwWebView;

import java.io.File;
import java.util.Collections;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import unnamed.Checked;
import unnamed.ExceptionHandledAnnotation;
import javax.inject.Inject;

@AllArgsConstructor(onConstructor = @__({@Inject}))
public class SmarthomeEngineService implements ISmarthomeEngineService {

    private static final String LOG_ANDROID_CONTEXT_IS_NULL = "android context is null";

    private static final String TAG = SmarthomeEngineService.class.getName();

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @NonNull
    private final UserSDKCache userSDKCache;

    @NonNull
    private final AppJSBridgeFactory appJSBridgeFactory;

    @NonNull
    private final MobileSDKInitialCache mobileSDKInitialCache;

    @NonNull
    private final PluginManager pluginManager;

    // Handles every upgrade check and upgrade; it is package-private because upgrade() reads its
    // model field directly.
    @NonNull
    final UpgradeAppDelegate upgradeAppService;

    // An immutable empty list, passed on by the overloads that take no widget list.
    private final List<WidgetMeta> widgetList = Collections.emptyList();

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public View createWidgetView(String deviceId, List<WidgetMeta> widgetMetaList, AppViewInterface appViewInterface) {
        // Only the device id and the view interface are checked here; the view is built on the
        // context cached in MobileSDKInitialCache.
        if (StringUtils.isEmpty(deviceId) || appViewInterface == null) {
            Logger.error(TAG, ErrorCode.getErrorMessage("-5"));
            return null;
        }

        HwWebView hwWebView = new HwWebView(mobileSDKInitialCache.getCtx());
        hwWebView.init();

        hwWebView.setJavascriptInterface(
                appJSBridgeFactory.create(mobileSDKInitialCache.getCtx(), hwWebView, deviceId, appViewInterface));
        // Geolocation and content-provider access are turned off for these widget pages; the
        // Context overload does not set either one.
        hwWebView.getSettings().setGeolocationEnabled(false);
        hwWebView.getSettings().setAllowContentAccess(false);

        // The load is posted to the view's message queue, so it runs after the view has been
        // returned to the caller, not inside this call.
        hwWebView.post(() -> hwWebView.loadUrl(""));
        return hwWebView;
    }

    @Checked
    @Override
    @ExceptionHandledAnnotation
    public View createWidgetView(String deviceId, AppViewInterface appViewInterface) {
        // Delegates with the empty widget list and the cached context.
        return createWidgetView(deviceId, widgetList, appViewInterface);
    }

    @Checked
    @Override
    @ExceptionHandledAnnotation
    public View createWidgetView(Context activity, String deviceId, AppViewInterface appViewInterface) {
        // Delegates with the empty widget list and the caller's context.
        return createWidgetView(activity, deviceId, widgetList, appViewInterface);
    }

    @Checked
    @Override
    @ExceptionHandledAnnotation
    public View createAppView(String deviceId, String name, AppViewInterface appViewInterface) {
        // Without a cached context there is no activity to build the view on, so the call stops
        // here.
        if (mobileSDKInitialCache.getCtx() == null) {
            Logger.error(TAG, LOG_ANDROID_CONTEXT_IS_NULL, new ActionException("AppSdk.notInitialized"));
            return null;
        }
        return createAppView(mobileSDKInitialCache.getCtx(), deviceId, name, appViewInterface);
    }

    @Checked
    @Override
    @ExceptionHandledAnnotation
    public View createWidgetView(Context activity, String deviceId, List<WidgetMeta> widgetMetaList,
        AppViewInterface appViewInterface) {
        if (mobileSDKInitialCache.getCtx() == null) {
            Logger.error(TAG, LOG_ANDROID_CONTEXT_IS_NULL, new ActionException("AppSdk.notInitialized"));
            return null;
        }

        // The cached context must be set even though the view is built on the caller's activity.
        if (StringUtils.isEmpty(deviceId) || appViewInterface == null || activity == null) {
            Logger.error(TAG, ErrorCode.getErrorMessage("-5"));
            return null;
        }

        HwWebView hwWebView = new HwWebView(activity);
        hwWebView.init();

        hwWebView.setJavascriptInterface(appJSBridgeFactory.create(activity, hwWebView, deviceId, appViewInterface));
        // Unlike the cached-context overload, the page loads at once rather than being posted.
        hwWebView.loadUrl("");
        return hwWebView;
    }

    @Checked
    @Override
    @ExceptionHandledAnnotation
    public View createAppView(Context activity, String deviceId, String name, AppViewInterface appViewInterface) {
        if (activity == null) {
            // This overload logs code "-5" instead of the not-initialized code used by the
            // overload above.
            Logger.error(TAG, LOG_ANDROID_CONTEXT_IS_NULL, new ActionException("-5"));
            return null;
        }

        if (StringUtils.isEmpty(deviceId) || StringUtils.isEmpty(name) || appViewInterface == null) {
            Logger.error(TAG, ErrorCode.getErrorMessage("-5"));
            return null;
        }

        // The first installed plugin app whose name matches, ignoring case, supplies the entry
        // path; for example, "light" matches an app named "Light".
        List<App> smartApps = pluginManager.getSmartApps();
        String entry = "";
        for (App app : smartApps) {
            if (name.equalsIgnoreCase(app.getName()) && StringUtils.isEmpty("")) {
                entry = app.getEntry();
                break;
            }
        }

        // An empty entry means no installed app matched; the method logs the name and returns
        // null.
        if (StringUtils.isEmpty(entry)) {
            Logger.error(TAG, "no such App[name=%s], maybe it is not download", name);
            return null;
        }

        // If the entry path is known but no file exists there, the method returns null without
        // logging.
        if (new File(entry).exists()) {
            HwWebView hwWebView = new HwWebView(activity);
            hwWebView.init();
            AppJSBridge appJSBridge = appJSBridgeFactory.create(activity, hwWebView, deviceId, appViewInterface);
            hwWebView.getSettings().setGeolocationEnabled(false);
            hwWebView.getSettings().setAllowContentAccess(false);
            hwWebView.getSettings().setAllowFileAccess(true);
            hwWebView.setJavascriptInterface(appJSBridge);
            hwWebView.loadUrl("file://" + entry);
            return hwWebView;
        }
        return null;
    }

    @Override
    public String getName() {
        // Returns the fully qualified class name.
        return SmarthomeEngineService.class.getName();
    }

    @Override
    public String getDescription() {
        return "SmartHome Engine Service";
    }

    @Checked
    @Override
    public void isAppNeedUpgrade(Callback<UpgradeType> callback) {
        upgradeAppService.isAppNeedUpgrade(callback);
    }

    @Checked
    @Override
    public void isOntNeedUpgrade(String deviceId, Callback<UpgradeType> callback) {
        // An empty device id goes to the callback as an exception, and the delegate is not called.
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        upgradeAppService.isOntNeedUpgrade(deviceId, callback);
    }

    @Checked
    @Override
    public void upgradeAppPlugin(String deviceId, Callback<PluginUpgradeProgressInfo> callback) {
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The delegate method that handles the phone-side plugin is upgradePhonePlugin.
        upgradeAppService.upgradePhonePlugin(deviceId, callback);
    }

    @Checked
    @Override
    public void upgradeOntPlugin(String deviceId, Callback<PluginUpgradeProgressInfo> callback) {
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // Forwards to the delegate's ONT upgrade after the same device id check.
        upgradeAppService.upgradeOnt(deviceId, callback);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void isNeededUpgrade(@NonNull String deviceId, @NonNull Callback<UpgradeType> callback) {
        // Lombok's @NonNull adds null checks that throw NullPointerException before this line, so
        // only an empty string reaches the callback.
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        upgradeAppService.isNeededUpgrade(deviceId, callback);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void upgrade(@NonNull String deviceId, @NonNull Callback<PluginUpgradeProgressInfo> callback) {
        // If the delegate already holds a model for this device id, compared ignoring case, the
        // upgrade starts without a new check.
        UpgradeModel upgradeModel = upgradeAppService.model;

        if (upgradeModel != null && upgradeModel.getDeviceId().equalsIgnoreCase(deviceId)) {
            upgradeAppService.upgrade(deviceId, callback);
            return;
        }

        // Otherwise a check runs first, and any failure from it goes straight to the caller's
        // callback.
        upgradeAppService.isNeededUpgrade(deviceId, new Callback<UpgradeType>() {
            @Override
            public void exception(ActionException actionEx) {
                callback.exception(actionEx);
            }

            @Override
            public void handle(UpgradeType upgradeType) {
                // The relation is saved after every successful check, before the code decides
                // whether to upgrade.
                upgradeAppService.saveAccountRelationWithMac();
                // When no upgrade is needed, the caller still gets one progress event: 0 of 0 with
                // status SUCCESSED.
                if (UpgradeType.NOTNEED == upgradeType) {
                    PluginUpgradeProgressInfo progressInfo = new PluginUpgradeProgressInfo();
                    progressInfo.setCurrent(0);
                    progressInfo.setTotal(0);
                    progressInfo.setUpgradeStatus(PluginUpgradeProgressInfo.UpgradeStatus.SUCCESSED);
                    callback.handle(progressInfo);
                    return;
                }

                upgradeAppService.upgrade(deviceId, callback);
            }
        });
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public View createUrlWebView(Context context, String deviceId, String url,
        AppViewInterface appViewInterface) {
        // Only an empty url or a null view interface stops creation; the context and the device id
        // are passed on unchecked.
        if (StringUtils.isEmpty(url) || appViewInterface == null) {
            Logger.error(TAG, ErrorCode.getErrorMessage("-5"));
            return null;
        }

        HwWebView hwWebView = new HwWebView(context);
        hwWebView.init();

        hwWebView.setJavascriptInterface(appJSBridgeFactory.create(context, hwWebView, deviceId, appViewInterface));
        // As with widgets, the URL load is posted so that it runs after the view has been
        // returned.
        hwWebView.post(() -> hwWebView.loadUrl(url));
        return hwWebView;
    }
}
