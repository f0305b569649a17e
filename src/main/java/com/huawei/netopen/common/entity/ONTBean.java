/*
 * Data holder for one ONT entry listed under a family in UserBean.bindONTMap; UserBean matches
 * device ids against its mac field. toString renders all fifteen fields as a fastjson JSON object
 * string.
 */
package com.huawei.netopen.common.entity;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.service.user.pojo.TenantInfo;

import lombok.Getter;
import lombok.Setter;

/**
 * 记录APK所对应用户户主信息
 */
@Getter
@Setter
public class ONTBean {

    private String familyId;
    private String deviceType;
    private String ip;
    private String vendor;
    private String online;
    private String mac;
    private String model;
    private String initialConfig;
    private String sn;

    private boolean intellONT;//是否是ONT/光猫

    private String loid;

    private String platformID;//对应平台的ONTID

    private String ontName;

    private String pppoeAccount;

    private TenantInfo tenantInfo;//认证租户信息

    /**
     * Builds the JSON by hand, so a new field is left out of the output unless a put for it is
     * added here.
     */
    @Override
    public String toString() {

        JSONObject json = new JSONObject();
        json.put("familyId", familyId);
        json.put("deviceType", deviceType);
        json.put("mac", mac);
        json.put("online", online);
        json.put("ip", ip);
        json.put("model", model);
        json.put("vendor", vendor);
        json.put("loid", loid);
        json.put("platformID", platformID);
        json.put("intellONT", intellONT);
        json.put("ontName", ontName);
        json.put("initialConfig", initialConfig);
        json.put("pppoeAccount", pppoeAccount);
        json.put("sn", sn);
        // The tenantInfo key is written only when tenantInfo is non-null.
        if (null != tenantInfo) {
            // Stored as its own JSON text, a string value rather than a nested object, so a reader
            // must parse it a second time.
            json.put("tenantInfo", tenantInfo.toJSONObject().toString());
        }

        return json.toString();
    }
}
