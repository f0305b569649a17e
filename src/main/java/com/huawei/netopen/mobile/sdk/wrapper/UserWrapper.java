/*
 * Builds the fastjson request bodies for user-account operations: verification codes,
 * registration, password reset and change, gateway binding, multi-factor login, plugin upgrade
 * queries and family membership. Each method creates a fresh JSONObject, copies caller parameters
 * under fixed wire keys and returns it without sending anything. Instance methods draw session
 * values from the injected stores: token and clientId (or their temporary counterparts) from
 * BaseSharedPreferences, family IDs from UserSDKCache's login bean, and the tenant from
 * MobileSDKInitialCache. The static methods use none of these stores. Several bodies start from
 * creatBasicData so they carry the same token and clientId pair.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AcctRole;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppInfoParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.FindPwdParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.QueryOMMessageParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.RegisterParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SendType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCodeForBindParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCodeForFindpwdParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCodeForTransferAdminParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCodeType;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

/**
 * 封装用户层的消息创建包装类
 *
 */
@AllArgsConstructor(onConstructor_ = {@Inject})
public class UserWrapper {

    // Key shared by the registration, reset and register-and-bind bodies for the code the user
    // received.
    private static final String SECURITY_CODE = "securityCode";

    private static final String SESSION_ID = "sessionID";

    private static final String PARAM_LANGUAGE = "language";

    private static final String BIND_TYPE = "bindType";

    private static final String BINDING_PARAM = "bindingParam";

    private static final String ACCT_TYPE = "acctType";

    private static final String PARAM_ACCT_ROLE = "acctRole";

    // Key for the delivery channel in the SendType variant of createVerifyCodePacket; its value is
    // the enum constant's name rather than a numeric value.
    private static final String PARAM_VERIFYCODE_TYPE ="receiveVerifyCodeType";

    // Distinct from ACCT_TYPE: the add-family-users body sends the account type under "acct_type",
    // whereas the other bodies use "acctType".
    private static final String ACCT_TYPE_SHARE_GATEWAY = "acct_type";

    // Fixed family name for the SIM-login registration body, which, unlike
    // createRegisterAndBindGatewayPacket, takes no nickname from the caller.
    private static final String DEFAULT_FAMILY_NAME = "My family";

    // Log tag, used when the plugin-state query receives a null list.
    private static final String TAG = UserWrapper.class.getName();

    /**
     * baseSharedPreferences
     */
    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    /**
     * mobileSDKInitialCache
     */
    @NonNull
    private final MobileSDKInitialCache mobileSDKInitialCache;

    /**
     * userSDKCache
     */
    @NonNull
    private final UserSDKCache userSDKCache;

    /**
     * util
     */
    @NonNull
    private final RestUtil util;

    /**
     * createRegisterVerifyCodePacket 接口调用入参封装
     *
     * @param type     type
     * @param account  account
     * @param ontId    ontId
     * @param language language
     * @return 配置参数
     */
    public static JSONObject createRegisterVerifyCodePacket(VerifyCodeType type, String account, String ontId,
            String language) {
        // Static and reads no stored state, so the body carries no token; the gateway identifier
        // passed as ontId goes under "mac".
        JSONObject json = new JSONObject();
        json.put("account", account);
        json.put("type", type.getValue());
        json.put("mac", ontId);

        // The language key is omitted when StringUtils.isEmpty(language) is true. The other fields are
        // sent as given, including nulls.
        if (!StringUtils.isEmpty(language)) {
            json.put(PARAM_LANGUAGE, language);
        }

        return json;
    }

    /**
     * createSafetyVerifyCodePacket 接口调用入参封装
     *
     * @param type  type
     * @param param param
     * @return 配置参数
     */
    public JSONObject createSafetyVerifyCodePacket(VerifyCodeType type, VerifyCodeForBindParam param) {
        // Starting from creatBasicData puts the stored token and clientId in the body; the family
        // is the one held on the cached login bean, not one picked by key as in the overload
        // below.
        JSONObject json = this.creatBasicData();
        json.put("type", type.getValue());
        json.put("familyID", userSDKCache.getLoginBean().getFamilyId());
        json.put("bindParam", param.getAccount());
        // When the caller leaves acctRole null the family role is sent, so the acctRole key is
        // present in every body this method builds.
        json.put(PARAM_ACCT_ROLE,
                param.getAcctRole() == null ? AcctRole.ACCT_ROLE_FAMILY.getValue() : param.getAcctRole().getValue());

        if (!StringUtils.isEmpty(param.getLanguage())) {
            json.put(PARAM_LANGUAGE, param.getLanguage());
        }

        return json;
    }

    /**
     * createSafetyVerifyCodePacket 接口调用入参封装
     *
     * @param familyKey family key
     * @param type      verify code type
     * @param param     param
     * @return 配置参数
     */
    public JSONObject createSafetyVerifyCodePacket(String familyKey, VerifyCodeType type,
            VerifyCodeForTransferAdminParam param) {
        JSONObject json = this.creatBasicData();
        json.put("type", type.getValue());
        // The family is looked up by familyKey on the cached login bean, so an admin transfer can
        // target a family other than the login bean's current one.
        json.put("familyID", userSDKCache.getLoginBean().getFamilyBean(familyKey).getFamilyId());
        json.put("newAdminAccount", param.getNewAccount());
        json.put("receivePhone", param.getReceivePhone());
        json.put("receiveEmail", param.getReceiveEmail());
        json.put(PARAM_ACCT_ROLE,
                (param.getAcctRole() == null ? AcctRole.ACCT_ROLE_FAMILY : param.getAcctRole()).getValue());

        if (!StringUtils.isEmpty(param.getLanguage())) {
            json.put(PARAM_LANGUAGE, param.getLanguage());
        }

        return json;
    }

    /**
     * createVerifyCodePacket 接口调用入参封装
     *
     * @param type  type
     * @param param param
     * @return 配置参数
     */
    public static JSONObject createVerifyCodePacket(VerifyCodeType type, VerifyCodeForFindpwdParam param) {
        // Static and token-free; the account field alone names the user, and a null acctRole again
        // falls back to the family role.
        JSONObject json = new JSONObject();
        json.put("account", param.getAccount());
        json.put("type", type.getValue());
        json.put(PARAM_ACCT_ROLE,
                (param.getAcctRole() == null ? AcctRole.ACCT_ROLE_FAMILY : param.getAcctRole()).getValue());

        if (!StringUtils.isEmpty(param.getLanguage())) {
            json.put(PARAM_LANGUAGE, param.getLanguage());
        }

        return json;
    }

    /**
     * createRegisterPacket 接口调用入参封装
     *
     * @param param param
     * @param acctRole acctRole
     * @return 配置参数
     */
    public JSONObject createRegisterPacket(RegisterParam param, String acctRole) {
        // bindingParam holds the account and the password fills both psw and repsw; acctRole
        // arrives as a ready string rather than an AcctRole, and telIMEI is read from stored
        // preferences at call time.
        JSONObject json = new JSONObject();
        json.put("bindingParam", param.getAccount());
        json.put("psw", param.getPassword());
        json.put("repsw", param.getPassword());
        json.put(SECURITY_CODE, param.getSecurityCode());
        json.put(SESSION_ID, param.getSessionId());
        json.put(ACCT_TYPE, param.getAccountType().getValue());
        json.put("mac", param.getMac());
        json.put("tenantId", param.getTenantId());
        json.put(PARAM_ACCT_ROLE, acctRole);
        json.put("telIMEI", baseSharedPreferences.getString("telIMEI"));

        return json;
    }

    /**
     * createRegisterAndBindGatewayPacket 接口调用入参封装
     *
     * @param registerParam       registerParam
     * @param bindGatewayParam    bindGatewayParam
     * @param newOntSecurityCode     newOntSecurityCode
     * @return 配置参数
     */
    public JSONObject createRegisterAndBindGatewayPacket(RegisterParam registerParam,
            BindGatewayParam bindGatewayParam, String newOntSecurityCode) {
        // Combines registration and gateway binding in one body: user fields come from
        // registerParam, the gateway MAC from bindGatewayParam, and fixed values request a new
        // family with the ONT bound.
        JSONObject json = new JSONObject();

        // user info
        json.put("psw", registerParam.getPassword());
        json.put("repsw", registerParam.getPassword());
        json.put(ACCT_TYPE, registerParam.getAccountType().getValue());
        // bind
        json.put(ACCT_TYPE, registerParam.getAccountType().getValue());
        json.put(BINDING_PARAM, registerParam.getAccount());
        json.put("email", registerParam.getEmail());
        json.put("phone", registerParam.getPhone());
        json.put(SECURITY_CODE, registerParam.getSecurityCode());
        json.put("emailSecurityCode", registerParam.getEmailSecurityCode());
        json.put("phoneSecurityCode", registerParam.getPhoneSecurityCode());
        json.put(SESSION_ID, registerParam.getSessionId());
        json.put("emailSessionID", registerParam.getEmailSessionID());
        json.put("phoneSessionID", registerParam.getPhoneSessionID());
        // The device MAC is written under both "MAC" and "mac"; JSON keys are case-sensitive, so
        // these are two separate fields.
        json.put("MAC", bindGatewayParam.getDeviceMac());
        json.put("mac", bindGatewayParam.getDeviceMac());
        // Binding fields that this flow does not use (checkCode, PPPoEAccount, password, familyID)
        // are sent as empty strings, with bindType "0"; familyID stays empty while
        // isNeedCreateNewFamily is "1" below.
        json.put("checkCode", "");
        json.put(BIND_TYPE, "0");
        json.put("PPPoEAccount", "");
        json.put("password", "");
        json.put("familyID", "");

        String familyName = bindGatewayParam.getGatewayNickName();

        // Fallback name: account "alice" with a null or empty nickname gives familyName "alice's
        // gateway"; StringUtils.isEmpty treats null and "" alike.
        if (StringUtils.isEmpty(familyName)) {
            familyName = registerParam.getAccount() + "'s gateway";
        }

        json.put("familyName", familyName);
        // isNeedCreateNewFamily is the string "1" while the other flags are booleans; the
        // wo-prefixed fields are always sent empty or false.
        json.put("isNeedCreateNewFamily", "1");
        json.put("isNeedBindPhone", false);

        json.put("isNeedBindOnt", true);
        json.put("woAccountType", "");
        json.put("woFlag", false);
        json.put("woAccount", "");
        // tenantId is left out entirely when no domain ID has been cached, rather than being sent
        // empty.
        if (StringUtils.isNotEmpty(mobileSDKInitialCache.getDomainId())) {
            json.put("tenantId", mobileSDKInitialCache.getDomainId());
        }
        // 用户菜单密码
        json.put("ontSecurityCode", newOntSecurityCode);

        return json;
    }

    /**
     * 用于SIM卡登录消息封装方法
     *
     * @param registerParam   registerParam
     * @param ontSecurityCode ontSecurityCode
     * @return 配置参数
     */
    public JSONObject createRegisterPacketWithAutoType(@NonNull RegisterParam registerParam,
            @NonNull String ontSecurityCode) {
        // Lombok's @NonNull makes the method throw NullPointerException for a null registerParam
        // or ontSecurityCode. Unlike createResetAccountPacket, acctRole gets no family default
        // here, so registerParam.getAcctRole() must be non-null.
        JSONObject statedBean = new JSONObject();

        statedBean.put("acctType", registerParam.getAccountType().getValue());
        statedBean.put("mac", registerParam.getMac());
        statedBean.put("acctRole", registerParam.getAcctRole().getValue());
        statedBean.put("telIMEI", baseSharedPreferences.getString("telIMEI"));
        statedBean.put("ontSecurityCode", ontSecurityCode);
        statedBean.put("familyName", DEFAULT_FAMILY_NAME);
        statedBean.put("isNeedBindOnt", true);

        return statedBean;
    }

    /**
     * createResetAccountPacket 接口调用入参封装
     *
     * @param param param
     * @return 配置参数
     */
    public JSONObject createResetAccountPacket(FindPwdParam param) {
        // The new password fills both psw and repsw; the account type comes from the caller's find
        // type, and a null acctRole falls back to the family role.
        JSONObject json = new JSONObject();
        json.put(BINDING_PARAM, param.getAccount());
        json.put("psw", param.getNewPassword());
        json.put("repsw", param.getNewPassword());
        json.put(SECURITY_CODE, param.getSecurityCode());
        json.put(SESSION_ID, param.getSessionId());
        json.put(ACCT_TYPE, param.getFindType().getValue());
        json.put("telIMEI", baseSharedPreferences.getString("telIMEI"));
        json.put(PARAM_ACCT_ROLE,
                param.getAcctRole() == null ? AcctRole.ACCT_ROLE_FAMILY.getValue() : param.getAcctRole().getValue());

        return json;
    }

    /**
     * createBindUserInfoPacketSafe 接口调用入参封装
     *
     * @param bindType     bindType
     * @param bindingParam bindingParam
     * @return 配置参数
     */
    public JSONObject createBindUserInfoPacketSafe(String bindType, String bindingParam) {
        // Adds the binding type and value to the stored token and clientId, the same two fields
        // creatBasicData supplies.
        JSONObject json = new JSONObject();
        json.put("token", baseSharedPreferences.getString("token"));
        json.put("clientId", baseSharedPreferences.getString("clientId"));
        json.put(BIND_TYPE, bindType);
        json.put(BINDING_PARAM, bindingParam);

        return json;
    }

    /**
     * createChangePwdPacket 接口调用入参封装
     *
     * @param oldPassword oldPassword
     * @param newPassword newPassword
     * @param userName    userName
     * @param acctType    acctType
     * @param hasToken    hasToken
     * @return 配置参数
     */
    public JSONObject createChangePwdPacket(String oldPassword, String newPassword, String userName, String acctType,
            boolean hasToken) {
        JSONObject json = new JSONObject();

        // With a token, the stored session identifies the user; without one, the body names the
        // user by username and acctType instead, so the two field groups never appear together.
        if (hasToken) {
            json.put("token", baseSharedPreferences.getString("token"));
            json.put("clientId", baseSharedPreferences.getString("clientId"));
        } else {
            json.put("username", userName);
            json.put(ACCT_TYPE, acctType);
        }

        json.put("oldPassword", oldPassword);
        json.put("newPassword", newPassword);
        // renewPasswordkey repeats the new password as its confirmation field.
        json.put("renewPasswordkey", newPassword);

        return json;
    }

    /**
     * createSendMultiFactorCodePacket 接口调用入参封装
     * @return 配置参数
     */
    public JSONObject createSendMultiFactorCodePacket() {
        // Uses the temporary token and client ID stored for the multi-factor step, but sends the
        // client ID under the ordinary "clientId" key.
        JSONObject json = new JSONObject();
        json.put("tempToken", baseSharedPreferences.getString("tempToken"));
        json.put("clientId", baseSharedPreferences.getString("tempClientId"));

        return json;
    }


    /**
     * createSendMultiFactorCodePacket 接口调用入参封装
     * @param lang lang
     * @return 配置参数
     */
    public JSONObject createSendMultiFactorCodePacket(String lang) {
        JSONObject json = new JSONObject();
        json.put("tempToken", baseSharedPreferences.getString("tempToken"));
        json.put("clientId", baseSharedPreferences.getString("tempClientId"));
        // Unlike the other builders, language is put even when it is null or empty.
        json.put(PARAM_LANGUAGE, lang);

        return json;
    }

    /**
     * createCheckMultiFactorCodePacket 接口调用入参封装
     *
     * @param code code
     * @return 配置参数
     */
    public JSONObject createCheckMultiFactorCodePacket(String code) {
        // Reuses the no-language send body, so the check body carries tempToken, clientId and
        // verifyCode but no language.
        JSONObject json = createSendMultiFactorCodePacket();
        json.put("verifyCode", code);

        return json;
    }

    /**
     * createOntPluginUpgradPacketSafe 接口调用入参封装
     *
     * @param mac mac
     * @return 配置参数
     */
    public static JSONObject createOntPluginUpgradPacketSafe(String mac) {
        // Only the gateway MAC is sent; the body has no token.
        JSONObject json = new JSONObject();
        json.put("mac", mac);
        return json;

    }

    /**
     * createQueryOMMessagePacket 接口调用入参封装
     *
     * @param param param
     * @return 配置参数
     */
    public JSONObject createQueryOMMessagePacket(QueryOMMessageParam param) {
        JSONObject json = new JSONObject();
        // Paging values are sent as decimal strings: limit 20 and offset 40 become "20" and "40".
        json.put("limit", String.valueOf(param.getLimit()));
        json.put("offset", String.valueOf(param.getOffset()));
        return json;
    }

    /**
     * createIsOntPluginNeedUpgradePacketSafe 接口调用入参封装
     *
     * @param mac mac
     * @return 配置参数
     */
    public JSONObject createIsOntPluginNeedUpgradePacketSafe(String mac) {
        // Same MAC field as createOntPluginUpgradPacketSafe, plus the stored token and clientId.
        JSONObject json = creatBasicData();
        json.put("mac", mac);
        return json;
    }

    /**
     * creatBasicData 接口调用入参封装
     *
     * @return 配置参数
     */
    public JSONObject creatBasicData() {
        // Values are read from BaseSharedPreferences on every call, so each body built after the
        // token changes picks up the new value.
        JSONObject json = new JSONObject();
        json.put("token", baseSharedPreferences.getString("token"));
        json.put("clientId", baseSharedPreferences.getString("clientId"));
        return json;
    }

    /**
     * createUpdateAppInfoPacket 接口调用入参封装
     *
     * @param appParam appParam
     * @return 配置参数
     */
    public JSONObject createUpdateAppInfoPacket(AppInfoParam appParam) {
        JSONObject bodyJson = new JSONObject();
        // Writes token and clientId directly rather than through creatBasicData; sdkVersion comes
        // from RestUtil.
        String sdkVersion = util.getSdkVersion();
        bodyJson.put("token", baseSharedPreferences.getString("token"));
        bodyJson.put("clientId", baseSharedPreferences.getString("clientId"));
        bodyJson.put("appType", appParam.getAppType());
        bodyJson.put("appVersion", appParam.getAppVersion());
        bodyJson.put("sdkVersion", sdkVersion);

        return bodyJson;
    }

    /**
     * createVerifyCodePacket 接口调用入参封装
     *
     * @param type        type
     * @param sendType    sendType
     * @param account     account
     * @param language    language
     * @return 配置参数
     */
    public static JSONObject createVerifyCodePacket(VerifyCodeType type, SendType sendType, String account,
            String language) {
        // account and type as in createRegisterVerifyCodePacket, plus the delivery channel taken
        // from sendType.name().
        JSONObject json = new JSONObject();
        json.put("account", account);
        json.put(PARAM_VERIFYCODE_TYPE, sendType.name());
        json.put("type", type.getValue());

        if (!StringUtils.isEmpty(language)) {
            json.put(PARAM_LANGUAGE, language);
        }

        return json;
    }

    /**
     * createSetUserCommentPacketSafe 接口调用入参封装
     *
     * @param familyKey familyKey
     * @param account   account
     * @param nickName  nickName
     * @return 配置参数
     */
    public JSONObject createSetUserCommentPacketSafe(String familyKey, String account, String nickName) {
        JSONObject json = new JSONObject();
        // The family is looked up by familyKey on the cached login bean; accountType is always
        // "CONSUMERAPP" and the nickname goes under the key "nikeName".
        json.put("familyID", userSDKCache.getLoginBean().getFamilyBean(familyKey).getFamilyId());
        json.put("accountType", "CONSUMERAPP");
        json.put("nikeName", nickName);
        json.put("account", account);
        return json;
    }

    /**
     * createQueryPrePluginUpgradeStatePacketSafe 接口调用入参封装
     *
     * @param mac mac
     * @param pluginArr pluginArr
     * @return 配置参数
     */
    public static JSONObject createQueryPrePluginUpgradeStatePacketSafe(String mac, JSONArray pluginArr) {
        JSONObject bodyJson = new JSONObject();
        bodyJson.put("mac", mac);

        // A null list only logs an error; the body then holds mac alone, with no pluginList key.
        if (pluginArr == null) {
            Logger.error(TAG, "createQueryPrePluginUpgradeStatePacketSafe empty pluginArr");
        } else {
            for (int i = 0; i < pluginArr.size(); i++) {
                // Each element must be a JSONObject or the cast throws ClassCastException;
                // elements are changed in place, so the caller's array also gains mac and
                // missionType 0.
                JSONObject jsonTemp = (JSONObject) pluginArr.get(i);
                jsonTemp.put("mac", mac);
                jsonTemp.put("missionType", 0);
            }

            // pluginList is sent as a JSON string, not as a nested array; an empty array gives
            // "[]".
            bodyJson.put("pluginList", pluginArr.size() > 0 ? pluginArr.toString() : "[]");
        }

        return bodyJson;
    }

    /**
     * createAddFamilyUsersPacket 接口调用入参封装
     *
     * @param familyId    familyId
     * @param accountType accountType
     * @param accountList accountList
     * @param sendType    sendType
     * @param language    language
     * @return 配置参数
     */
    public JSONObject createAddFamilyUsersPacket(String familyId, String accountType, JSONArray accountList,
            String sendType, String language) {
        // Delegates with an empty csPassword, so ontSecurityCode is sent as "".
        return createAddFamilyUsersPacket(familyId, accountType, accountList, sendType, "", language);
    }

    /**
     * createAddFamilyUsersPacket 接口调用入参封装
     *
     * @param familyId    familyId
     * @param accountType accountType
     * @param accountList accountList
     * @param sendType    sendType
     * @param csPassword  csPassword
     * @param language    language
     * @return 配置参数
     */
    public JSONObject createAddFamilyUsersPacket(String familyId, String accountType, JSONArray accountList,
            String sendType, String csPassword, String language) {
        JSONObject bodyJson = creatBasicData();
        bodyJson.put("familyID", familyId);
        bodyJson.put(ACCT_TYPE_SHARE_GATEWAY, accountType);
        // accountList is sent as a JSON string; null or an empty list gives "[]".
        bodyJson.put("accountList", (accountList != null && accountList.size() > 0) ? accountList.toString() : "[]");
        bodyJson.put("sendType", sendType);
        // 用户菜单密码
        bodyJson.put("ontSecurityCode", csPassword);

        if (!StringUtils.isEmpty(language)) {
            bodyJson.put(PARAM_LANGUAGE, language);
        }

        return bodyJson;
    }
}
