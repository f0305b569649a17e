/*
 * Singleton Observable that keeps the tools keyed by app id and the current grouping. queryTools
 * requests the local or full app list, depending on the stored login type. The shared callback
 * then merges the result into the map and publishes. publishToolGroups splits tools into a
 * not-installed and an installed category, replaces the contents of the shared group list and
 * notifies observers. ToolApp calls publishToolGroups after its state changes, and a new observer
 * receives the current groups immediately.
 */
package com.huawei.netopen.ifield.business.tool.domain;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppDetail;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppInfo;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

public class ToolListManager extends Observable {

    private static final String TAG = ToolListManager.class.getSimpleName();

    private static final ToolListManager INSTANCE = new ToolListManager();

    /**
     * The same list instance is cleared and refilled on each publish and handed to observers, so a
     * reference held by an observer reflects later contents.
     */
    private static final List<ToolCategory> toolGroups = new ArrayList<>();

    /**
     * Used for both local and full queries: on success the map is rebuilt and then published, in
     * that order, so observers see the new tools.
     */
    private Callback<List<AppInfo>> toolListCallback = new Callback<List<AppInfo>>() {
        @Override
        public void handle(List<AppInfo> appInfoList) {
            Logger.debug(TAG, "queryAllToolList finish");
            refreshTools(appInfoList);
            publishToolGroups();
        }

        @Override
        public void exception(ActionException exception) {
            Logger.error(TAG, "queryAllToolList:%s", exception.toString());
            SingleToastUtils.showToast(BaseApplication.getInstance(), ErrorCodeUtils.getErrorMessageByCode(exception.getErrorCode()));
        }
    };

    /**
     * Replaced wholesale by refreshTools rather than edited.
     */
    private Map<String, ToolApp> toolsById = new HashMap<>();

    private ToolListManager() {
    }

    public static ToolListManager getInstance() {
        return INSTANCE;
    }

    @Override
    synchronized public void addObserver(Observer observer) {
        super.addObserver(observer);
        if (toolGroups != null) {
            // Pushes the current groups to the new observer at once; before the first publish this
            // is an empty list.
            observer.update(this, toolGroups);
        }
    }

    void publishToolGroups() {
        List<ToolApp> newToolList = new ArrayList<>();
        List<ToolApp> oldToolList = new ArrayList<>();
        for (ToolApp tool : toolsById.values()) {
            // For example, INSTALLING and NOT_INSTALLED tools go to the not-installed group, while
            // UPDATING and HAS_UPDATE tools go to the installed group.
            if (tool.canOperate()) {
                oldToolList.add(tool);
            } else {
                newToolList.add(tool);
            }
        }

        List<ToolCategory> newToolGroups = new ArrayList<>();
        newToolGroups.add(new ToolCategory(R.string.not_installed, newToolList));
        newToolGroups.add(new ToolCategory(R.string.installed, oldToolList));

        toolGroups.clear();
        toolGroups.addAll(newToolGroups);
        // Observable.notifyObservers does nothing unless setChanged was called first.
        setChanged();
        notifyObservers(toolGroups);
    }

    public ToolApp getTool(String id) {
        return toolsById.get(id);
    }

    public void queryDetail(String appId, Callback<AppDetail> appDetailCallback) {
        ModuleFactory.getMaintenanceSDKService().queryAppDetail(appId, appDetailCallback);
    }

    public void queryTools() {
        // The login type stored in preferences decides whether only locally available apps are
        // queried.
        if ("LOCAL_LOGIN".equals(PreferenceStore.getString("LOGIN_TYPE"))) {
            ModuleFactory.getMaintenanceSDKService().queryAllLocalAppList(toolListCallback);
        } else {
            ModuleFactory.getMaintenanceSDKService().queryAllAppList(toolListCallback);
        }
    }

    private void refreshTools(List<AppInfo> appInfoList) {
        Map<String, ToolApp> newToolMap = new HashMap<>();
        for (AppInfo appInfo : appInfoList) {
            // Existing ToolApp objects are reused so their state, callback and any in-progress
            // install survive a refresh; apps absent from the new list are dropped.
            ToolApp tool = toolsById.get(appInfo.getAppId());
            if (tool == null) {
                tool = new ToolApp(appInfo);
            } else {
                tool.loadInfo(appInfo);
            }
            newToolMap.put(tool.getAppId(), tool);
        }
        toolsById = newToolMap;
    }

}
