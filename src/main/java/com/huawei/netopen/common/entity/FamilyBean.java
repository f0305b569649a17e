/*
 * A mutable bean, with accessors generated by Lombok, for a family's details; toString renders its
 * fields as a fastjson JSON string.
 */
package com.huawei.netopen.common.entity;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.service.user.pojo.GatewayInfo;

import lombok.Getter;
import lombok.Setter;

/**
 * familyDetailBean
 *
 */
@Getter
@Setter
public class FamilyBean {
    private String familyId;

    private String familyName;

    private String adminAccount;

    private String adminAccountId;

    private GatewayInfo.ServiceState state;

    private String mac;

    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("familyId", familyId);
        jsonObject.put("familyName", familyName);
        jsonObject.put("adminAccount", adminAccount);
        jsonObject.put("adminAccountId", adminAccountId);
        // state is written as its enum name, and only when it is non-null.
        if (state != null) {
            jsonObject.put("state", state.name());
        }
        jsonObject.put("mac", mac);
        return jsonObject.toString();
    }

}
