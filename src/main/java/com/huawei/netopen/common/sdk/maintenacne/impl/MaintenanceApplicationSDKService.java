/*
 * Forwards the application-management calls of IMaintenanceApplicationSDKService to the
 * IMaintenanceApplicationService found in the registered maintenance component's service
 * repository. These calls list apps, read app details, install, upgrade and uninstall apps, and
 * fetch app icons. Each method resolves the service on every call and passes its arguments and
 * callback through unchanged, keeping no state of its own. Because the class extends
 * WiFiSimulationSDKService, an instance also carries the simulation, controller, find and
 * access-insight forwarders above it.
 */
package com.huawei.netopen.common.sdk.maintenacne.impl;

import com.huawei.netopen.common.sdk.maintenacne.contract.IMaintenanceApplicationSDKService;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
import com.huawei.netopen.mobile.sdk.service.app.IMaintenanceApplicationService;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppDetail;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppIcon;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppInfo;
import com.huawei.netopen.mobile.sdk.service.app.pojo.InstallAppResult;
import com.huawei.netopen.mobile.sdk.service.app.pojo.UnInstallAppResult;
import com.huawei.netopen.mobile.sdk.service.app.pojo.UpgradeAppResult;

import java.util.List;

/**
 * Sits between WiFiSimulationSDKService and WiFiTestReportSDKService in the inheritance chain, so
 * a method added here becomes available to every class further down.
 */
public class MaintenanceApplicationSDKService extends WiFiSimulationSDKService implements IMaintenanceApplicationSDKService{
    @Override
    public void getAppImage(List<String> list, Callback<List<AppIcon>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceApplicationService.class)
                .getAppImage(list, callback);
    }

    @Override
    public void installApp(String appId, String version, Callback<InstallAppResult> callback) {
        // appId and version are forwarded as two separate strings; nothing here checks that the
        // version exists for that app.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceApplicationService.class)
                .installApp(appId, version, callback);
    }

    @Override
    public void queryAllAppList(Callback<List<AppInfo>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceApplicationService.class)
                .queryAllAppList(callback);
    }

    /**
     * Has the same callback type as queryAllAppList but calls a separate service method; how the
     * two lists differ is decided by the service.
     */
    @Override
    public void queryAllLocalAppList(Callback<List<AppInfo>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceApplicationService.class)
                .queryAllLocalAppList(callback);
    }

    @Override
    public void queryAppDetail(String appId, Callback<AppDetail> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceApplicationService.class)
                .queryAppDetail(appId, callback);
    }

    @Override
    public void unInstallApp(String appId, String packageName, Callback<UnInstallAppResult> callback) {
        // Uninstalling takes a package name as well as the app id, and both are handed over
        // unchanged.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceApplicationService.class)
                .unInstallApp(appId, packageName, callback);
    }

    @Override
    public void upgradeApp(String appId, String version, Callback<UpgradeAppResult> callback) {
        // Upgrade mirrors installApp in its arguments but calls its own service method and reports
        // through an UpgradeAppResult callback.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceApplicationService.class)
                .upgradeApp(appId, version, callback);
    }
}
