/*
 * Extends the stored local token record with an account name. The name is read in the JSON
 * constructor and written in toJSONObject, so it survives a round trip alongside the token fields.
 */
package com.huawei.netopen.common.entity;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.LocalTokenManager;

import lombok.Getter;

@Getter
public class LocalInfoEntity extends LocalTokenEntity {

    private final static String TAG = LocalTokenManager.class.getSimpleName();

    /**
     * 本地账号
     */
    private String localAccount;

    /**
     * Leaves the token, type and account null and timeStamp at 0.
     */
    public LocalInfoEntity() {

    }

    public LocalInfoEntity(String localToken, LocalTokenManager.LocalTokenType localTokenType, String localAccount) {
        super(localToken, localTokenType);
        this.localAccount = localAccount;
    }

    public LocalInfoEntity(JSONObject jsonObject) {
        super(jsonObject);
        // The account is read from the same JSON object that the superclass constructor parsed.
        this.localAccount = JsonUtil.optString(jsonObject, "localAccount");
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = super.toJSONObject();
        jsonObject.put("localAccount", this.localAccount);
        return jsonObject;
    }

}
