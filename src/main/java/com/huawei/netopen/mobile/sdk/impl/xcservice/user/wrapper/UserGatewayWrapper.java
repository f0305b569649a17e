/*
 * Builds the JSON bodies for binding a gateway, replacing one and doing a simple bind. Each method
 * returns a new object holding a gateway MAC, the ONT security code and either a family name or a
 * family ID.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user.wrapper;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.entity.FamilyBean;
import com.huawei.netopen.common.entity.LoginBean;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ReplaceGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SimpleBindGatewayParam;

import lombok.NoArgsConstructor;

import javax.inject.Inject;

/**
 * User网关相关Http协议报文拼接类
 *
 */
@NoArgsConstructor(onConstructor = @__({@Inject}))
public class UserGatewayWrapper {
    private static final String TAG = UserGatewayWrapper.class.getName();

    // Sends the family name supplied by the caller, not a family ID.
    public JSONObject sendBindRequestPacket(final BindGatewayParam param, final String ontSecurityCode, final String familyName) {
        JSONObject packet = new JSONObject();
        packet.put("mac", param.getDeviceMac());
        packet.put("familyName", familyName);
        packet.put("ontSecurityCode", ontSecurityCode);
        return packet;
    }

    // The old MAC is passed in on its own, the new MAC comes from param, and the family ID is read
    // from the given FamilyBean.
    public JSONObject sendReplaceGatewayReqInnerPacket(final String oldMac, final ReplaceGatewayParam param, final FamilyBean facility, final String ontSecurityCode) {
        JSONObject json = new JSONObject();
        json.put("familyID", facility.getFamilyId());
        json.put("newMac", param.getDeviceMac());
        json.put("oldMac", oldMac);
        json.put("ontSecurityCode", ontSecurityCode);
        return json;
    }

    // The family ID comes from the login bean as a whole, not from a lookup by device.
    public JSONObject sendSampleBindGatewayReqPacket(final SimpleBindGatewayParam param, final LoginBean loginBean, final String ontSecurityCode) {
        JSONObject packet = new JSONObject();

        packet.put("familyID", loginBean.getFamilyId());
        packet.put("mac", param.getDeviceMac());
        packet.put("ontSecurityCode", ontSecurityCode);
        return packet;
    }
}
