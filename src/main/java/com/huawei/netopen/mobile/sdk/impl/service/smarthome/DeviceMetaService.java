/*
 * Exposes the plugin apps and widgets known to PluginManager as AppMeta and WidgetMeta objects,
 * either as whole lists or looked up by name. Every method reads the plugin manager afresh on each
 * call and keeps no cache of its own. Results are new lists, so changing a returned list does not
 * change the manager's list. Widget lookup matches names exactly, while app lookup ignores case
 * and rejects any name shared by more than one app. Plugin paths come from the manager's
 * directories, and the default path depends on the app type held by the registered maintenance
 * component.
 */
package com.huawei.netopen.mobile.sdk.impl.service.smarthome;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.AppType;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.plugin.model.app.App;
import com.huawei.netopen.mobile.sdk.plugin.model.app.CardWidgest;
import com.huawei.netopen.mobile.sdk.service.smarthome.IDeviceMetaService;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.AppMeta;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.WidgetMeta;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

import unnamed.ExceptionHandledAnnotation;
import unnamed.Checked;
import javax.inject.Inject;

/**
 * Provides the metadata of the installed plugin apps and widgets.
 */
public class DeviceMetaService implements IDeviceMetaService {

    private static final String TAG = DeviceMetaService.class.getName();
    private static final String LOG_ANDROID_CONTENT_IS_NULL = "android content is null";
    @NonNull
    private final PluginManager pluginManager;

    @NonNull
    private final MobileSDKInitialCache mobileSDKInitialCache;

    @Inject
    public DeviceMetaService(@NonNull final PluginManager pluginManager,
                             @NonNull final MobileSDKInitialCache mobileSDKInitialCache) {
        this.pluginManager = pluginManager;
        this.mobileSDKInitialCache = mobileSDKInitialCache;
    }

    @Override
    public String getName() {
        return DeviceMetaService.class.getName();
    }

    @Override
    public String getDescription() {
        return "Device Meta Service";
    }

    /**
     * Returns list of installed widgets.
     *
     * @return List of WidgetMeta
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public List<WidgetMeta> getWidgetList() {
        // Each CardWidgest is wrapped one to one in the manager's order; an empty widget list
        // gives an empty result.
        final List<CardWidgest> widgetList = pluginManager.getWidgetList();
        final List<WidgetMeta> deviceWidgets = new ArrayList<>();
        for (final CardWidgest cardWidgest : widgetList) {
            deviceWidgets.add(new WidgetMeta(cardWidgest));
        }
        return deviceWidgets;
    }

    /**
     * Returns the widget meta with the given name.
     *
     * @param name the widget name.
     * @return The widget metadata.
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public WidgetMeta getWidget(final String name) {
        // Matching is case-sensitive and returns the first hit, so a later widget with the same
        // name is never returned, and no match gives null. name must not be null because equals is
        // called on it.
        for (final CardWidgest cardWidgest : pluginManager.getWidgetList()) {
            if (name.equals(cardWidgest.getName())) {
                return new WidgetMeta(cardWidgest);
            }
        }
        return null;
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public List<AppMeta> getHomeNetworkAppList() {
        final List<App> appList = pluginManager.getSmartApps();
        final List<AppMeta> deviceApps = new ArrayList<>();
        for (final App app : appList) {
            // Only apps whose extension point equals this id, ignoring case, are kept; all other
            // smart apps are dropped.
            if ("com.huawei.openlife.homenetwork".equalsIgnoreCase(app.getExtendsPoint())) {
                deviceApps.add(new AppMeta(app));
            }
        }
        return deviceApps;
    }

    /**
     * Returns the app meta with the given name.
     *
     * @param name the application name.
     * @return The application metadata.
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public AppMeta getApp(final String name) {
        App appTemp = null;
        boolean isMultiple = false;
        // The loop stops at the second case-insensitive match, since one duplicate is enough to
        // reject the name. For apps named "Light" and "light", asking for "LIGHT" sets isMultiple
        // and returns null.
        for (final App app : pluginManager.getSmartApps()) {
            if (name.equalsIgnoreCase(app.getName())) {
                if (appTemp != null) {
                    isMultiple = true;
                    break;
                }

                appTemp = app;
            }
        }

        // The no-match check comes first, so the two log messages keep a missing app apart from a
        // duplicated one.
        if (appTemp == null) {
            Logger.error(TAG, "no such App[name=%s], maybe it is not download", name);
            return null;
        }
        if (isMultiple) {
            Logger.error(TAG, "such App[name=%s] has multiple", name);
            return null;
        }

        return new AppMeta(appTemp);
    }

    /**
     * Returns list of installed apps.
     *
     * @return The metadata of the downloaded applications.
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public List<AppMeta> getAppList() {
        final List<AppMeta> apps = new ArrayList<>();
        // Without an Android context the method logs a not-initialized error and returns an empty
        // list instead of querying the plugin manager.
        if(mobileSDKInitialCache.getCtx() == null){
            Logger.error(TAG, LOG_ANDROID_CONTENT_IS_NULL,
                    new ActionException("AppSdk.notInitialized"));
            return apps;
        }
        for (final App app : pluginManager.getSmartApps()) {
            apps.add(new AppMeta(app));
        }
        return apps;
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public String getPluginDefaultPath() {
        // The app type is read from the registered maintenance component, not from the injected
        // cache. With a disk dir of /data/p and "/" as separator, maintenance gives
        // /data/p/default and any other type gives /data/p/default/smarthome.
        return DaggerMaintenanceComponentRegister.getRegisteredComponent().getAPIRequesterSDKDependencies()
                .getMobileSDKInitialCache().getAppType().equals(AppType.MAINTENANCE) ?
                pluginManager.getDiskDir() + File.separator + "default" :
                pluginManager.getDiskDir() + File.separator + "default" + File.separator + "smarthome";
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public String getPluginRootPath() {
        // Returns the plugin directory unchanged, with no subfolder added.
        return pluginManager.getPluginDir();
    }
}
