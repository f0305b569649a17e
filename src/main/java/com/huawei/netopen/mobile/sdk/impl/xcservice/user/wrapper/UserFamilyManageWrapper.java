/*
 * Builds the request JSON for family-member management and parses member-list responses. Request
 * packets combine caller parameters with family data from the login bean cached in UserSDKCache.
 * Sub-account creation starts from the base data given by UserWrapper, and admin-rights transfer
 * maps a device id to its family id. getFamilyBean looks up a device's family, and
 * getMemberFullInfoList turns each "nameList" entry into a MemberFullInfo.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user.wrapper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.entity.FamilyBean;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AccountType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.CreateSubAccountParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.MemberFullInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.MemberInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.TransferAdminRightsParam;
import com.huawei.netopen.mobile.sdk.wrapper.UserWrapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import javax.inject.Inject;

@RequiredArgsConstructor(onConstructor = @__({@Inject}))
public class UserFamilyManageWrapper {
    private static final String TAG = UserFamilyManageWrapper.class.getName();

    @NonNull
    private final UserWrapper userWrapper;

    @NonNull
    private final UserSDKCache userSDKCache;

    // Static helper with no shared state; it returns a new object whose only key is "mac".
    public static JSONObject macRequestParam(final String mac){
        JSONObject param=new JSONObject();
        param.put("mac",mac);
        return param;
    }

    public JSONObject createSubAccountPacket(final FamilyBean familyBean, final CreateSubAccountParam createSubAccountParam) {
        // Extends the object returned by creatBasicData instead of starting from an empty one, so
        // the base fields travel with the account fields added below.
        JSONObject param = userWrapper.creatBasicData();
        param.put("familyID", familyBean.getFamilyId());
        param.put("manageraccount", familyBean.getAdminAccountId());
        param.put("account", createSubAccountParam.getAccount());
        param.put("psw", createSubAccountParam.getPassword());
        param.put("phone", createSubAccountParam.getPhone());
        param.put("email", createSubAccountParam.getEmail());
        return param;
    }

    // If the cached login bean has no family for this device, error "016" is sent to the callback
    // and null is still returned, so callers must check the result before using it.
    public FamilyBean getFamilyBean(final String deviceId, final Callback callback){
        FamilyBean familyBean = userSDKCache.getLoginBean().getFamilyBean(deviceId);
        if (null == familyBean) {
            callback.exception(new ActionException("016", ErrorCode.getErrorMessage("016")));
        }
        return familyBean;
    }

    public List<MemberFullInfo> getMemberFullInfoList(final JSONObject response) {
        List<MemberFullInfo> personInfos = new ArrayList<>();
        // 查询所有成员
        MemberInfo member;
        JSONArray memberArray = JsonUtil.getArrayParameter(response, "nameList");
        int len = memberArray.size();
        JSONObject jsonObject;
        // Entries are handled one at a time, so a JSONException in one entry is logged and
        // skipped, and the members parsed before and after it are still returned.
        for (int i = 0; i < len; i++) {
            try {
                // Entries that are null are skipped without error.
                if ((jsonObject = memberArray.getJSONObject(i)) != null) {
                    member = new MemberFullInfo();
                    member.setUserAccount(JsonUtil.getParameter(jsonObject, "userAccount"));
                    // Only the exact string "1" marks an admin; any other value, or a missing key,
                    // gives false.
                    member.setIfAdmin("1".equals(JsonUtil.getParameter(jsonObject, "isAdmin")));
                    member.setNickname(JsonUtil.getParameter(jsonObject, "name"));
                    member.setComment(JsonUtil.getParameter(jsonObject, "nikeName"));
                    member.setPhone(JsonUtil.getParameter(jsonObject, "photoNum"));
                    member.setEmail(JsonUtil.getParameter(jsonObject, "email"));
                    member.setAccountId(JsonUtil.getParameter(jsonObject, "accountID"));

                    // getLongValue yields 0 when the key is missing, so a missing or zero time
                    // becomes a null date. Any other value is read as epoch milliseconds; for
                    // example, 1000 is one second after the epoch.
                    long lastLoginTime = jsonObject.getLongValue("lastLoginTime");
                    member.setLastLoginDate(lastLoginTime == 0 ? null : new Date(lastLoginTime));
                    AccountType accountType = AccountType.createAccountType(JsonUtil.optString(jsonObject, "accountType"));

                    member.setAccountType(accountType);
                    // The cast always holds, because member was created as a MemberFullInfo just
                    // above.
                    personInfos.add((MemberFullInfo) member);
                }
            } catch (JSONException e) {
                Logger.error(TAG, "getMemberFullInfoList JSONException");
            }
        }

        return personInfos;
    }

    public JSONObject transferAdminRightsPacket(final String deviceId, final TransferAdminRightsParam param) {
        JSONObject packet = new JSONObject();
        // The family id comes from the cached login bean for this device, while the session id,
        // verify code and account id come from the caller's param.
        String familyId = userSDKCache.getLoginBean().getFamilyIdByDeviceId(deviceId);
        packet.put("sessionID", param.getSessionId());
        packet.put("securityCode", param.getVerifyCode());
        packet.put("accountID", param.getAccountId());
        packet.put("familyID", familyId);
        return packet;
    }
}
