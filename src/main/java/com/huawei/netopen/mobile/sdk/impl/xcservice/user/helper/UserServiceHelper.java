/*
 * Turns a user JSON object into a UserInfo holding the name, account, phone, account type and
 * bound-account info.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AccountType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserInfo;

import lombok.NoArgsConstructor;

import javax.inject.Inject;

@NoArgsConstructor(onConstructor = @__({@Inject}))
public class UserServiceHelper {
    private static final String TAG = UserServiceHelper.class.getSimpleName();

    // Never returns null. On a JSONException the error is logged and the partly filled UserInfo is
    // returned: fields set before the failing step keep their values, and later ones stay at their
    // defaults.
    public UserInfo json2UserInfo(final JSONObject json) {
        UserInfo userInfo = new UserInfo();
        try {
            String phone = JsonUtil.getParameter(json, "phone"),
                    userAccount = JsonUtil.getParameter(json, "userAccount");
            userInfo.setNickname(JsonUtil.getParameter(json, "name"));
            userInfo.setUserAccount(userAccount);
            userInfo.setPhone(phone);
            AccountType accountType = AccountType.createAccountType(JsonUtil.optString(json, "accountType"));
            userInfo.setAccountType(accountType);
            userInfo.setAccountBindInfo(json.getJSONArray("accountBindInfo"));
        } catch (JSONException e) {
            Logger.error(TAG, "json2UserInfo failed");
        }

        return userInfo;
    }
}
