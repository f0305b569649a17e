/*
 * Groups a resource name with lists of apps and card widgets and exposes them as fastjson
 * metadata.
 */
package com.huawei.netopen.mobile.sdk.plugin.model.app;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.IMetadata;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class Apps implements IMetadata {
    private static final String TAG = Apps.class.getName();

    @Getter
    @Setter
    private String resource;

    @Getter
    @Setter
    private List<App> appList;

    @Getter
    @Setter
    private List<CardWidgest> widgets;


    @Override
    public JSONObject getMetadata() {
        JSONObject json = new JSONObject();
        json.put("resource", resource);
        // Each list is turned into JSON text and parsed back. This puts plain JSON arrays under
        // the keys app and Widgets instead of the Java objects.
        json.put("app", JSONObject.parseArray(JSONObject.toJSONString(appList)));
        json.put("Widgets", JSONObject.parseArray(JSONObject.toJSONString(widgets)));
        return json;
    }
}
