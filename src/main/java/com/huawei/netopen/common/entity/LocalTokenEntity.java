/*
 * A record of a local token, its type and a timestamp that converts to and from a fastjson
 * JSONObject. The JSON constructor maps the stored type name back to an enum value by matching its
 * suffix and falls back to ONT. toJSONObject writes the enum name, so the two stay compatible.
 */
package com.huawei.netopen.common.entity;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import lombok.Getter;
import lombok.Setter;

@Getter
public class LocalTokenEntity implements IJSONObject {

    private final static String TAG = LocalTokenManager.class.getSimpleName();

    protected String localToken;

    protected LocalTokenManager.LocalTokenType localTokenType;

    @Setter
    protected long timeStamp;

    public LocalTokenEntity() {
    }

    public LocalTokenEntity(String localToken, LocalTokenManager.LocalTokenType localTokenType) {
        this.localToken = localToken;
        this.localTokenType = localTokenType;
    }

    public LocalTokenEntity(JSONObject jsonObject) {
        this.localToken = JsonUtil.optString(jsonObject, "localToken");
        this.localTokenType = getTokenType(JsonUtil.optString(jsonObject, "localTokenType"));
        // fastjson's getLongValue returns a primitive, so a missing timeStamp key gives 0.
        this.timeStamp = jsonObject.getLongValue("timeStamp");
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("localToken", this.localToken);
        // localTokenType must be non-null here, but the no-argument constructor leaves it null.
        jsonObject.put("localTokenType", this.localTokenType.name());
        jsonObject.put("timeStamp", this.timeStamp);
        return jsonObject;
    }

    private static LocalTokenManager.LocalTokenType getTokenType(String tokenType) {
        for (LocalTokenManager.LocalTokenType type : LocalTokenManager.LocalTokenType.values()) {
            // Matching is by suffix, so a stored full name matches its own constant, while a
            // shorter suffix matches the first constant in declaration order that ends with it.
            if (type.name().endsWith(tokenType)) {
                return type;
            }
        }
        return LocalTokenManager.LocalTokenType.ONT;
    }

}
