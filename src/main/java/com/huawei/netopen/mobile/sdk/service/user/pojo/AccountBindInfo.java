/*
 * Holds one bound account's identity and contact fields, filled either through Lombok setters or
 * from a fastjson object whose keys match the field names, each key read through
 * JsonUtil.getParameter.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AccountBindInfo {
    private String accountId;

    private String accountType;

    private String nickName;

    private String userAccount;

    private String phone;

    private String email;

    public AccountBindInfo() {
    }

    public AccountBindInfo(JSONObject data) {
        // A null object leaves every field at null instead of throwing, so callers can pass an
        // absent JSON node.
        if (data == null) {
            return;
        }

        accountId = JsonUtil.getParameter(data, "accountId");
        accountType = JsonUtil.getParameter(data, "accountType");
        nickName = JsonUtil.getParameter(data, "nickName");
        userAccount = JsonUtil.getParameter(data, "userAccount");
        phone = JsonUtil.getParameter(data, "phone");
        email = JsonUtil.getParameter(data, "email");
    }
}
