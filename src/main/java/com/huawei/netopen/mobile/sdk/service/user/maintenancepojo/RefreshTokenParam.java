/*
 * Request data for a token refresh. createJsonPacket serialises the fields with fastjson and
 * parses the text back into a JSONObject.
 */
package com.huawei.netopen.mobile.sdk.service.user.maintenancepojo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.netopen.common.util.FastJsonAdapter;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class RefreshTokenParam {
    private String clientId;

    private String refreshToken;

    /**
     * Lombok names the getter isRenew(), which fastjson would map to the key "renew"; the
     * annotation keeps the key "isRenew".
     */
    @JSONField(name = "isRenew")
    private boolean isRenew;

    public JSONObject createJsonPacket() throws JSONException {
        return FastJsonAdapter.parseObject(JSON.toJSONString(this));
    }
}
