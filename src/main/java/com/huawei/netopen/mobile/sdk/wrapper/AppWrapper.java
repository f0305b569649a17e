/*
 * Builds the JSON request bodies for app management and keeps two app lists, all apps and locally
 * installed apps, as JSON array strings in shared preferences. Most packet builders start from a
 * head holding the stored token and clientId, then add a family id from the login bean and the
 * operation fields. The transmission packet instead Base64-encodes an inner command object. Cache
 * reads parse the stored string back into AppModule objects, and writes through refreshCache also
 * register each module's download URL with restUtil as trusted. updateCache reads both lists,
 * patches them for one install or uninstall, and writes both back.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.SecurityUtils;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.plugin.model.app.App;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppModule;
import com.huawei.netopen.mobile.sdk.service.app.pojo.ApplicationDoActionParam;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

/**
 * AppWrapper
 */
@SuppressWarnings("OverlyCoupledClass")
public class AppWrapper {
    /**
     * 全部应用缓存
     */
    public static final String ALL_APP_CACHE = "ALL_APP_CACHE";

    /**
     * 本地应用缓存
     */
    public static final String LOCAL_APP_CACHE = "LOCAL_APP_CACHE";

    /**
     * 查询结果是否插件信息
     */
    public static final String IS_SYNC_PLUGINS = "IS_SYNC_PLUGINS";

    private static final String TAG = AppWrapper.class.getName();

    /**
     * operType value that makes updateCache re-add the module to the local cache; any other value
     * only removes it there.
     */
    private static final String INSTALL = "install";

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @NonNull
    private final RestUtil restUtil;

    @NonNull
    private final UserSDKCache userSDKCache;

    @NonNull
    private final PluginManager pluginManager;

    /**
     * The explicit null checks throw IllegalArgumentException naming the field, so a missing
     * dependency fails here rather than in a later packet or cache call.
     */
    @Inject
    public AppWrapper(@NonNull BaseSharedPreferences baseSharedPreferences, @NonNull RestUtil restUtil,
                      @NonNull UserSDKCache userSDKCache, @NonNull PluginManager pluginManager) {
        if (baseSharedPreferences == null) {
            throw new IllegalArgumentException("baseSharedPreferences is marked non-null but is null");
        }
        if (restUtil == null) {
            throw new IllegalArgumentException("restUtil is marked non-null but is null");
        }
        if (userSDKCache == null) {
            throw new IllegalArgumentException("userSDKCache is marked non-null but is null");
        }
        if (pluginManager == null) {
            throw new IllegalArgumentException("pluginManager is marked non-null but is null");
        }
        this.baseSharedPreferences = baseSharedPreferences;
        this.restUtil = restUtil;
        this.userSDKCache = userSDKCache;
        this.pluginManager = pluginManager;
    }

    /**
     * 从应用查询的返回结果中获取应用信息列表
     *
     * @param jsonObj 响应结果的json
     * @return List<AppModule>
     */
    public static List<AppModule> getAppList(JSONObject jsonObj) {
        // Static and stateless: parses the "appList" string inside the response into modules,
        // returning an empty list when that field is missing or empty.
        List<AppModule> appList = new ArrayList<>();
        try {
            String appListStr = JsonUtil.getParameter(jsonObj, "appList");
            if (StringUtils.isEmpty(appListStr)) {
                return appList;
            }
            // 组装应用信息
            JSONArray array = JSON.parseArray(appListStr);
            for (int i = 0; i < array.size(); i++) {
                JSONObject object = array.getJSONObject(i);
                // Null array entries are skipped; a JSONException is only logged, and the list
                // keeps whatever modules were added before it was thrown.
                if (object != null) {
                    appList.add(new AppModule(object));
                }
            }
        } catch (JSONException e) {
            Logger.error(TAG, "getAppList fail");
        }
        return appList;
    }

    /**
     * Looks up the family of the given device id in the login bean; a null or empty result becomes
     * "" so the familyID field is always a string.
     */
    private String getFamilyId(String mac) {
        String familyId = userSDKCache.getLoginBean().getFamilyIdByDeviceId(mac);
        return StringUtils.isNotEmpty(familyId) ? familyId : "";
    }

    /**
     * Returns a new object on each call, so callers can add fields without touching other packets.
     */
    private JSONObject getHeadJson() {
        JSONObject object = new JSONObject();
        object.put("token", baseSharedPreferences.getString("token"));
        object.put("clientId", baseSharedPreferences.getString("clientId"));
        return object;
    }

    private List<AppModule> queryAppListFromCache(String cacheKey) {
        List<AppModule> cacheAppInfos = new ArrayList<>();
        try {
            // A stored value that is missing or not a JSON array ends in an empty or partial list.
            // parseArray of a missing (empty) value returns null: that is an empty cache.
            JSONArray appModuleJsonArr = JSON.parseArray(baseSharedPreferences.getString(cacheKey));
            Logger.info(TAG, "queryAppListFromCache cacheKey %s", cacheKey);
            if (appModuleJsonArr == null) {
                return cacheAppInfos;
            }
            // Null entries are skipped, so a stored array of n items can yield fewer than n
            // modules.
            for (int i = 0; i < appModuleJsonArr.size(); i++) {
                JSONObject object = appModuleJsonArr.getJSONObject(i);
                if (object != null) {
                    cacheAppInfos.add(new AppModule(object));
                }
            }
        } catch (JSONException e) {
            Logger.error(TAG, "queryAppListFromCache fail");
        }
        return cacheAppInfos;
    }

    /**
     * Replaces the whole stored string for the key; an empty list stores an empty JSON array. Each
     * module's download URL is registered with restUtil as trusted as it is written.
     */
    private void refreshCache(String cacheKey, List<AppModule> appInfos) {
        JSONArray array = new JSONArray();
        for (AppModule appModule : appInfos) {
            array.add(appModule.toJSON());
            restUtil.addTrustedUrl(appModule.getDownloadUrl());
        }
        baseSharedPreferences.setString(cacheKey, array.toString());
    }

    /**
     * 组装操作应用的包
     *
     * @param appId    appId
     * @param operType 安装或者卸载
     * @return 操作应用的包
     */
    public JSONObject createOperateAppPacket(String appId, String operType) {
        // Reuses the query-all packet, so familyID is the login bean's current family, not one
        // looked up for a device.
        JSONObject object = createQueryAllAppListPacket();
        object.put("appID", appId);
        object.put("operType", operType);
        return object;
    }

    /**
     * 组装操作应用的包
     *
     * @param appId    appId
     * @param familyId 用于查询家庭id的设备标识
     * @param operType 安装或者卸载
     * @return 操作应用的包
     */
    public JSONObject createOperateAppPacket(String appId, String familyId, String operType) {
        // The familyId argument is used as a device id and resolved through getFamilyId, so an
        // unknown device gives familyID "".
        JSONObject object = getHeadJson();
        object.put("appID", appId);
        object.put("operType", operType);
        object.put("familyID", getFamilyId(familyId));
        return object;
    }

    /**
     * 组装操作应用的包
     *
     * @param appId    appId
     * @param mac      设备Mac
     * @param operType 安装或者卸载
     * @return 操作应用的包
     */
    public JSONObject createOperateAppPacketSafe(String appId, String mac, String operType) {
        // Unlike the other two builders this packet carries no token or clientId, and it spells
        // the key "appId" rather than "appID".
        JSONObject object = new JSONObject();
        object.put("appId", appId);
        object.put("operType", operType);
        object.put("familyID", getFamilyId(mac));
        return object;
    }

    /**
     * 组装查询全部应用的包
     *
     * @return 查询应用包
     */
    public JSONObject createQueryAllAppListPacket() {
        JSONObject object = getHeadJson();
        String familyId = userSDKCache.getLoginBean().getFamilyId();
        // A null or empty family id is sent as "".
        object.put("familyID", StringUtils.isEmpty(familyId) ? "" : familyId);
        return object;
    }

    /**
     * 创建获取应用图标的http请求包体
     *
     * @param appIds 应用id列表
     * @return JSONObject
     */
    public JSONObject createQueryAppImageListPacket(List<String> appIds) {
        JSONObject object = getHeadJson();
        JSONArray array = new JSONArray();
        // Ids are copied in list order and duplicates are kept; a null list throws
        // NullPointerException here.
        for (String id : appIds) {
            array.add(id);
        }
        object.put("appIdList", array);

        return object;
    }

    /**
     * 组装获取应用描述包
     *
     * @param appId appId
     * @return 获取应用描述包
     */
    public JSONObject createQueryAppInfoPacket(String appId) {
        JSONObject object = getHeadJson();

        JSONArray array = new JSONArray();
        // Same key as the image-list packet, but always with exactly one id.
        array.add(appId);
        object.put("appIdList", array);
        return object;
    }

    /**
     * SetPlug-inParameterValues组包
     *
     * @param mac            mac
     * @param applicationDto 下发数据包
     * @return 组包JSONObject
     */
    public JSONObject createTransmissionAppPacket(String mac, ApplicationDoActionParam applicationDto) {
        // The outer object addresses the gateway by MAC and names the RPC and plugin; the inner
        // command object is serialized and Base64-encoded so it travels as one string field.
        JSONObject object = new JSONObject();
        try {
            object.put("MAC", mac);
            object.put("token", baseSharedPreferences.getString("token"));
            object.put("clientId", baseSharedPreferences.getString("clientId"));
            object.put("RpcMethod", "SetPlug-inParameterValues");
            object.put("Plugin_Name", "com.huawei.smarthome.kernel.driver");
            object.put("familyID", getFamilyId(mac));

            JSONObject parameter = new JSONObject();
            parameter.put("CmdType", "applicationManager.doAction");
            // A new sequence id is taken for every packet.
            parameter.put("SequenceId", SecurityUtils.getSequenceId());
            parameter.put("applicationName", applicationDto.getApplicationName());
            parameter.put("serviceName", applicationDto.getServiceName());
            parameter.put("action", applicationDto.getAction());
            // Empty parameters become an empty object; if parsing throws JSONException the catch
            // returns the packet without its "Parameter" field.
            parameter.put("parameter",
                StringUtils.isEmpty(applicationDto.getParameters()) ? new JSONObject() : FastJsonAdapter
                    .parseObject(applicationDto.getParameters()));
            object.put("Parameter", Base64Util.encode(parameter.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "createTransmissionAppPacket is fail");
        }
        return object;
    }

    /**
     * 应用集合中根据应用名称查找对应应用模型
     *
     * @param appList     应用集合
     * @param symbolicKey 应用名称
     * @return AppModule
     */
    public AppModule findAppModuleByName(List<AppModule> appList, String symbolicKey) {
        // Case-sensitive match on symbolic name; the first match wins and null is returned when
        // none matches. A null symbolicKey throws NullPointerException.
        for (AppModule module : appList) {
            if (symbolicKey.equals(module.getSymbolicName())) {
                return module;
            }
        }
        return null;
    }

    /**
     * 获取离线插件信息
     *
     * @return 离线插件集合
     */
    public List<AppModule> getPluginListFromLocal() {
        // Every plugin is reported as installed, not needing upgrade, with native type "2", its
        // symbolic name taken from the "SymbolicName_OM" manifest entry.
        List<App> allApps = pluginManager.getSmartApps();
        List<AppModule> appModules = new ArrayList<>();
        for (App plugInApp : allApps) {
            AppModule appModule = new AppModule();
            appModule.setName(plugInApp.getName());
            appModule.setSymbolicName(
                    plugInApp.getManifestInfo().get("SymbolicName_OM"));
            appModule.setPluginVersion(plugInApp.getManifestInfo().get("Version"));
            appModule.setNativeType("2");
            appModule.setImage(plugInApp.getIcon());
            appModule.setInstallStatus(true);
            appModule.setNeedUpgrade(false);
            appModules.add(appModule);
        }

        // Both caches are overwritten with this same list, dropping any entries not among the
        // current plugins.
        refreshAllAppCache(appModules);
        refreshLocalAppCache(appModules);
        return appModules;
    }

    /**
     * 查询全部应用缓存
     *
     * @return 全部应用缓存
     */
    public List<AppModule> queryAllAppListFromCache() {
        return queryAppListFromCache(ALL_APP_CACHE);
    }

    /**
     * 查询本地应用缓存
     *
     * @return 本地应用缓存
     */
    public List<AppModule> queryLocalAppListFromCache() {
        return queryAppListFromCache(LOCAL_APP_CACHE);
    }

    /**
     * 保存/更新全部应用缓存
     *
     * @param appInfos 应用列表
     */
    public void refreshAllAppCache(List<AppModule> appInfos) {
        refreshCache(ALL_APP_CACHE, appInfos);
    }

    /**
     * 保存/更新本地应用缓存
     *
     * @param appInfos 应用列表
     */
    public void refreshLocalAppCache(List<AppModule> appInfos) {
        refreshCache(LOCAL_APP_CACHE, appInfos);
    }

    /**
     * 缓存数据更新
     *
     * @param operAppModule 需更新的数据
     * @param operType      操作类型
     */
    public void updateCache(AppModule operAppModule, String operType) {
        // 更新离线应用缓存
        List<AppModule> allLocalAppCacheInfos = queryAppListFromCache(LOCAL_APP_CACHE);
        // Removal happens on a copy while the original is indexed, and only the first
        // case-insensitive match goes. Because the loop breaks after one removal, index i is still
        // correct in the copy.
        List<AppModule> allLocalAppCacheInfosCopy = new ArrayList<>(allLocalAppCacheInfos);
        for (int i = 0; i < allLocalAppCacheInfos.size(); i++) {
            if (allLocalAppCacheInfos.get(i).getSymbolicName().equalsIgnoreCase(operAppModule.getSymbolicName())) {
                allLocalAppCacheInfosCopy.remove(i);
                break;
            }
        }
        // 更新全部应用缓存
        List<AppModule> appModuleList = queryAppListFromCache(ALL_APP_CACHE);
        // These modules are the freshly parsed objects that get reserialized below, so setting
        // them here updates the stored list. A module missing from the all-app cache is not added.
        for (AppModule module : appModuleList) {
            if (module.getSymbolicName().equalsIgnoreCase(operAppModule.getSymbolicName())) {
                module.setInstallStatus(operAppModule.isInstallStatus());
                module.setNeedUpgrade(operAppModule.isNeedUpgrade());
                break;
            }
        }
        // Install therefore moves the module to the end: local [a, b, c] with install of b gives
        // [a, c, b], uninstall of b gives [a, c].
        if (INSTALL.equals(operType)) {
            allLocalAppCacheInfosCopy.add(operAppModule);
        }
        JSONArray localAppArray = new JSONArray();
        for (AppModule appModule : allLocalAppCacheInfosCopy) {
            localAppArray.add(appModule.toJSON());
        }

        List<AppModule> allAppCacheInfosCopy = new ArrayList<>(appModuleList);
        JSONArray allAppArray = new JSONArray();
        for (AppModule appModule : allAppCacheInfosCopy) {
            allAppArray.add(appModule.toJSON());
        }
        // Both keys are written directly rather than through refreshCache, so no download URLs are
        // registered as trusted on this path.
        baseSharedPreferences.setString(LOCAL_APP_CACHE, localAppArray.toString());
        baseSharedPreferences.setString(ALL_APP_CACHE, allAppArray.toString());
    }
}
