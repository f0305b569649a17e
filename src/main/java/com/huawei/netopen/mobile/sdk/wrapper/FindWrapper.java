package com.huawei.netopen.mobile.sdk.wrapper;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.service.gateway.pojo.GatewayDevice;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

@AllArgsConstructor(onConstructor = @__(@Inject))
public class FindWrapper {
    private static final String TAG = FindWrapper.class.getName();

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    /**
     * create find packet, filtered by the first non-empty of mac, sn and pppoeAccount
     *
     * @param mac mac
     * @param sn sn
     * @param pppoeAccount pppoeAccount
     * @param commonCondition commonCondition, only added with sn or without any filter
     * @return JSONObject
     */
    public JSONObject createFindPacket(String mac, String sn, String pppoeAccount, String commonCondition) {
        JSONObject params = new JSONObject();
        params.put("token", this.baseSharedPreferences.getString("token"));
        params.put("clientId", this.baseSharedPreferences.getString("clientId"));

        if(!StringUtils.isEmpty(mac)) {
            params.put("mac", mac);
        } else if(!StringUtils.isEmpty(sn)) {
            params.put("sn", sn);
        } else if(!StringUtils.isEmpty(pppoeAccount)) {
            params.put("pppoeAccount", pppoeAccount);
        }

        // Size 2 means only token and clientId are present, so the condition is added when sn is
        // the filter or no filter was set, never with mac or pppoeAccount.
        if (!StringUtils.isEmpty(commonCondition) && (params.containsKey("sn") || params.size() == 2)) {
            params.put("commonCondition", commonCondition);
        }

        return params;
    }

    /**
     * replace GatewaySn Packet
     *
     * @param newGateway the gateway being replaced
     * @param mac sn of the replacing gateway
     * @return JSONObject
     */
    public JSONObject replaceGatewaySnPacket(GatewayDevice newGateway, String mac) {
        JSONObject jsonObject = new JSONObject();
        // This object is filled but never put into the packet.
        GatewayDevice oldGateway = new GatewayDevice();
        oldGateway.setSn(mac);
        JSONObject oldGatewayJson = new JSONObject();
        // The mac key is left out when empty, while sn and pppoeAccount are always written, even
        // as null.
        if (!StringUtils.isEmpty(newGateway.getMac())) {
            oldGatewayJson.put("mac", newGateway.getMac());
        }
        oldGatewayJson.put("sn", newGateway.getSn());
        oldGatewayJson.put("pppoeAccount", newGateway.getPppoeAccount());
        JSONObject newGatewayJson = new JSONObject();
        // The mac argument is written as the new gateway's sn.
        newGatewayJson.put("sn", mac);
        jsonObject.put("oldGateway", oldGatewayJson);
        jsonObject.put("newGateway", newGatewayJson);

        return jsonObject;
    }
}
