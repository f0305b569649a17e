/*
 * Supplies the common credential head, the stored clientId and token, as a JSON object or a string
 * map. Each call reads shared preferences again and returns a new container, so a token change is
 * picked up by the next packet.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.BaseSharedPreferences;

import java.util.HashMap;
import java.util.Map;

import lombok.NonNull;

import javax.inject.Inject;

/**
 * 通用包体
 */

public class CommonWrapper {
    private static final String TAG = CommonWrapper.class.getName();
    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @Inject
    public CommonWrapper(@NonNull BaseSharedPreferences baseSharedPreferences) {
        if (baseSharedPreferences == null) {
            throw new IllegalArgumentException("baseSharedPreferences is marked non-null but is null");
        }
        this.baseSharedPreferences = baseSharedPreferences;
    }

    /**
     * Used as the starting head for a request body; callers add their own fields to the returned
     * object.
     */
    public JSONObject getBasicHead() {
        JSONObject object = new JSONObject();
        object.put("clientId", baseSharedPreferences.getString("clientId"));
        object.put("token", baseSharedPreferences.getString("token"));
        return object;
    }

    /**
     * Holds the same two fields as getBasicHead.
     */
    public JSONObject getBasicXcHead() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("clientId", baseSharedPreferences.getString("clientId"));
        jsonObject.put("token", baseSharedPreferences.getString("token"));
        return jsonObject;
    }

    /**
     * Map form of the same head, for callers that need plain string pairs rather than JSON.
     */
    public Map<String, String> getBasicXcMap() {
        Map<String, String> map = new HashMap<>();
        map.put("clientId", baseSharedPreferences.getString("clientId"));
        map.put("token", baseSharedPreferences.getString("token"));
        return map;
    }
}
