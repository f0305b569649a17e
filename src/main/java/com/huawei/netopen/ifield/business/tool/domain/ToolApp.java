/*
 * Represents one maintenance-service app as a tool with an install state machine. loadInfo copies
 * id, name, title and icon from an AppInfo and derives the state. install, upgrade and uninstall
 * start asynchronous service calls. They move the state NOT_INSTALLED to INSTALLING to INSTALLED
 * (or back), HAS_UPDATE to UPDATING to INSTALLED (or back to HAS_UPDATE), and to NOT_INSTALLED on
 * a successful uninstall. Most transitions are followed by ToolListManager.publishToolGroups so
 * observers regroup the list. Progress and results go to the callback from setCallback when one is
 * set, otherwise to a toast.
 */
package com.huawei.netopen.ifield.business.tool.domain;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppInfo;
import com.huawei.netopen.mobile.sdk.service.app.pojo.InstallAppResult;
import com.huawei.netopen.mobile.sdk.service.app.pojo.UnInstallAppResult;
import com.huawei.netopen.mobile.sdk.service.app.pojo.UpgradeAppResult;
import com.huawei.wefttr.assistant.R;

import com.huawei.netopen.common.util.Logger;

public class ToolApp {
    private static final String TAG = "b";

    private String appId;

    private String name;

    private String title;

    /**
     * 安装状态
     */
    private InstallState state;

    /**
     * Optional listener for install and upgrade progress and results; upgrade results are passed
     * to it too, as notifyResult accepts them as InstallAppResult. When null, notifyResult shows a
     * toast instead.
     */
    private Callback<InstallAppResult> callback;

    /**
     * Rebuilt on every loadInfo, using the package's image name as the cache file name.
     */
    private AppIconCache icon;

    /**
     * loadInfo already sets the state; the state is derived again here from the package to give
     * HAS_UPDATE.
     */
    public ToolApp(AppInfo pkg) {
        loadInfo(pkg);
        state = InstallState.NOT_INSTALLED;
        if (pkg.isInstallStatus()) {
            state = InstallState.INSTALLED;
        }
        // For example, installed with an upgrade pending gives HAS_UPDATE; not installed gives
        // NOT_INSTALLED even when an upgrade is flagged.
        if (state == InstallState.INSTALLED && pkg.isNeedUpgrade()) {
            state = InstallState.HAS_UPDATE;
        }
    }

    public String getAppId() {
        return appId;
    }

    public InstallState getState() {
        return state;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 安装
     */
    public void install() {
        // Callers can use install for both cases; from HAS_UPDATE it becomes an upgrade.
        if (state == InstallState.HAS_UPDATE) {
            Logger.debug(TAG, "install auto change to update");
            upgrade();
            return;
        }
        // Blocks a second install while INSTALLING and any install of an already installed or
        // updating tool.
        if (state != InstallState.NOT_INSTALLED) {
            Logger.info(TAG, "unable to install, wrong installState: %s", state);
            return;
        }
        // The state is set and published before the request so the list shows the downloading
        // label at once.
        state = InstallState.INSTALLING;
        ToolListManager.getInstance().publishToolGroups();

        ModuleFactory.getMaintenanceSDKService().installApp(appId, "", new Callback<InstallAppResult>() {
            @Override
            public void handle(InstallAppResult downloadResult) {
                // Intermediate progress report: the state stays INSTALLING and the partial result
                // is forwarded.
                if (!downloadResult.isFinish()) {
                    float speed = downloadResult.getSpeed();
                    notifyResult(downloadResult, R.string.app_download_success);
                    return;
                }
                Logger.info(TAG, "installApp downloadResult = {}", downloadResult.isSuccess());
                // On success the plugin list is refreshed and the groups republished, so the tool
                // moves to the installed category.
                if (downloadResult.isSuccess()) {
                    state = InstallState.INSTALLED;
                    ModuleFactory.getSDKService().getPluginManager().refreshPluginList();
                    ToolListManager.getInstance().publishToolGroups();
                    notifyResult(downloadResult, R.string.app_download_success);
                } else {
                    state = InstallState.NOT_INSTALLED;
                    notifyResult(downloadResult, R.string.app_download_failed);
                }
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, "installApp = {}", e.toString());
                state = InstallState.NOT_INSTALLED;
                ToolListManager.getInstance().publishToolGroups();
                // Builds a finished, failed result so the listener sees the same shape as an
                // ordinary failure.
                InstallAppResult downloadResult = new InstallAppResult();
                downloadResult.setFinish(true);
                downloadResult.setSuccess(false);
                notifyResult(downloadResult, R.string.app_download_failed);
            }
        });
    }

    public boolean canOperate() {
        // True for INSTALLED, HAS_UPDATE and UPDATING; the manager uses this to place the tool in
        // the installed group.
        return state != InstallState.NOT_INSTALLED && state != InstallState.INSTALLING;
    }

    /**
     * 卸载应用
     */
    public void uninstall() {
        // Uninstall is allowed only from the states accepted by canOperate.
        if (!canOperate()) {
            return;
        }
        // No in-progress state is set for uninstall; the state changes only after a successful
        // result.
        ModuleFactory.getMaintenanceSDKService().unInstallApp(appId, "", new Callback<UnInstallAppResult>() {
            @Override
            public void handle(UnInstallAppResult result) {
                if (result.isSuccess()) {
                    state = InstallState.NOT_INSTALLED;
                    ModuleFactory.getSDKService().getPluginManager().refreshPluginList();
                    ToolListManager.getInstance().publishToolGroups();
                    SingleToastUtils.showToast(BaseApplication.getInstance(), R.string.app_uninstall_success);
                } else {
                    SingleToastUtils.showToast(BaseApplication.getInstance(), R.string.app_uninstall_failed);
                }
            }

            @Override
            public void exception(ActionException e) {
                // The state is left unchanged here; republishing just redraws the current groups.
                ToolListManager.getInstance().publishToolGroups();
                SingleToastUtils.showToast(BaseApplication.getInstance(), R.string.app_uninstall_failed);
            }
        });
    }

    /**
     * 升级应用
     */
    public void upgrade() {
        // Only a tool with a pending update can be upgraded; other states are ignored silently.
        if (state != InstallState.HAS_UPDATE) {
            return;
        }
        state = InstallState.UPDATING;
        ToolListManager.getInstance().publishToolGroups();
        ModuleFactory.getMaintenanceSDKService().upgradeApp(appId, "", new Callback<UpgradeAppResult>() {
            @Override
            public void handle(UpgradeAppResult upgradeResult) {
                if (!upgradeResult.isFinish()) {
                    float speed = upgradeResult.getSpeed();
                    notifyResult(upgradeResult, R.string.app_download_success);
                    return;
                }
                if (upgradeResult.isSuccess()) {
                    state = InstallState.INSTALLED;
                    ModuleFactory.getSDKService().getPluginManager().refreshPluginList();
                    ToolListManager.getInstance().publishToolGroups();
                    notifyResult(upgradeResult, R.string.app_update_success);
                    return;
                }
                // A failed upgrade returns to HAS_UPDATE so the user can retry.
                state = InstallState.HAS_UPDATE;
                notifyResult(upgradeResult, R.string.app_update_failed);
            }

            @Override
            public void exception(ActionException e) {
                state = InstallState.HAS_UPDATE;
                ToolListManager.getInstance().publishToolGroups();
                UpgradeAppResult upgradeResult = new UpgradeAppResult();
                upgradeResult.setFinish(true);
                upgradeResult.setSuccess(false);
                notifyResult(upgradeResult, R.string.app_update_failed);
            }
        });
    }

    public void setCallback(Callback<InstallAppResult> callback) {
        this.callback = callback;
    }

    /**
     * 加载详细信息
     *
     * @param pkg 插件包
     */
    void loadInfo(AppInfo pkg) {
        appId = pkg.getAppId();
        name = pkg.getName();
        title = pkg.getTitle();
        // An in-progress state survives a list refresh. For example, a tool in INSTALLING whose
        // AppInfo still reports not installed stays INSTALLING until its own callback finishes. On
        // first construction the state is null, so it is always derived.
        if (state != InstallState.INSTALLING && state != InstallState.UPDATING) {
            state = pkg.isInstallStatus()
                    ? (pkg.isNeedUpgrade() ? InstallState.HAS_UPDATE : InstallState.INSTALLED)
                    : InstallState.NOT_INSTALLED;
        }
        icon = new AppIconCache(appId, pkg.getImage());
    }

    public AppIconCache getIcon() {
        return icon;
    }

    /**
     * A registered callback takes precedence; the toast with the given string resource is shown
     * only when none is set.
     */
    private void notifyResult(InstallAppResult result, int failResultResource) {
        if (callback != null) {
            callback.handle(result);
        } else {
            SingleToastUtils.showToast(BaseApplication.getInstance(), failResultResource);
        }
    }
}
