/*
 * Converts app and plugin details between this bean and a fastjson JSONObject. toJSON writes the
 * app fields under different key names and nests the five plugin fields in a one-element array
 * under lstSymbolicName. The JSONObject constructor reads the same keys back, so the two stay
 * compatible only while the key names match on both sides. Only one set of plugin fields is kept,
 * so several array entries collapse into one.
 */
package com.huawei.netopen.mobile.sdk.service.app.pojo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AppModule {
    private String appId;
    private String name;
    private String title;
    private String image;
    private String pluginVersion;
    private String symbolicName;
    private String downloadUrl;
    private String nativeType;
    private String pluginStatus;
    private boolean needUpgrade;
    private boolean installStatus;

    /**
     * <p>Constructor for AppModule.</p>
     */
    public AppModule() {
    }

    /**
     * <p>toJSON.</p>
     *
     * @return a {@link JSONObject} object.
     */
    public JSONObject toJSON() {
        // Key names differ from field names: name goes out as appName, title as appBrief, image as
        // iconDigest.
        JSONObject json = new JSONObject();
        json.put("appId", appId);
        json.put("appName", name);
        json.put("appBrief", title);
        json.put("iconDigest", image);

        JSONObject pluginJson = new JSONObject();
        pluginJson.put("pluginVersion", pluginVersion);
        pluginJson.put("symbolicName", symbolicName);
        // The key is spelled downLoadUrl with a capital L; the constructor reads the same
        // spelling.
        pluginJson.put("downLoadUrl", downloadUrl);
        pluginJson.put("nativeType", nativeType);
        pluginJson.put("pluginStatus", pluginStatus);

        JSONArray pluginArray = new JSONArray();
        // Inserting at index 0 of an empty array just makes this the single element.
        pluginArray.add(0,pluginJson);

        json.put("lstSymbolicName", pluginArray);
        json.put("needUpgrade", needUpgrade);
        json.put("installStatus", installStatus);
        return json;

    }

    /**
     * <p>Constructor for AppModule.</p>
     *
     * @param json a {@link JSONObject} object.
     */
    public AppModule(JSONObject json) {
        appId = JsonUtil.optString(json, "appId");
        name = JsonUtil.optString(json, "appName");
        title = JsonUtil.optString(json, "appBrief");
        image = JsonUtil.optString(json, "iconDigest");

        // Each entry overwrites the same plugin fields, so the last one wins: entries with
        // pluginVersion a then b leave pluginVersion as b. If the array has no entries, the plugin
        // fields stay null.
        JSONArray pluginArray = JsonUtil.getArrayParameter(json, "lstSymbolicName");
        for (int i = 0; i < pluginArray.size(); i++) {
            try {
                JSONObject pluginJson = pluginArray.getJSONObject(i);
                pluginVersion = JsonUtil.optString(pluginJson, "pluginVersion");
                symbolicName = JsonUtil.optString(pluginJson, "symbolicName");
                downloadUrl = JsonUtil.optString(pluginJson, "downLoadUrl");
                nativeType = JsonUtil.optString(pluginJson, "nativeType");
                pluginStatus = JsonUtil.optString(pluginJson, "pluginStatus");
            } catch (JSONException e) {
                Logger.error(AppModule.class.getName(), "JSONException", e);
            }
        }

        // fastjson's getBooleanValue yields false when the key is missing or null, so both flags
        // default to false.
        needUpgrade = json.getBooleanValue("needUpgrade");
        installStatus = json.getBooleanValue("installStatus");
    }
}
