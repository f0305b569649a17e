/*
 * Pairs a family id with its PPPoE account, the value type of UserBean.bindPPPoEMap keyed by
 * family id. toString prints both fields as a JSON object string.
 */
package com.huawei.netopen.common.entity;

import com.alibaba.fastjson.JSONObject;

/**
 * 记录家庭对应的PPPoE账号信息
 */
public class PPPoEBean {

    private String familyId;
    private String pppoeAccount;

    public String getFamilyId() {
        return familyId;
    }

    public String getPppoeAccount() {
        return pppoeAccount;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setPppoeAccount(String pppoeAccount) {
        this.pppoeAccount = pppoeAccount;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        json.put("familyId", familyId);
        json.put("pppoeAccount", pppoeAccount);

        return json.toString();

    }
}
