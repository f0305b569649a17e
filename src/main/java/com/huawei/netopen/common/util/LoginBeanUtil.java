/*
 * Converts login data between three forms: the server's JSON login response, the LoginBean model,
 * and a JSON string kept in shared preferences under one key. response2Bean fills a bean from the
 * response. It reads the scalar fields first, then the forwarding-route, PPPoE, family and ONT
 * lists through private helpers, each of which builds a map or list and sets it on the bean.
 * setLoginBean stores a bean's string form, and getLoginBean parses that string back, decrypting
 * the client id and token and rebuilding the family, ONT and PPPoE maps from their stored map
 * shapes. getLoginInfoSafe copies a bean into the SDK's LoginInfo.
 */
package com.huawei.netopen.common.util;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.entity.FamilyBean;
import com.huawei.netopen.common.entity.ForwardRouteBean;
import com.huawei.netopen.common.entity.LoginBean;
import com.huawei.netopen.common.entity.ONTBean;
import com.huawei.netopen.common.entity.PPPoEBean;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.NceFanAppSDK;
import com.huawei.netopen.mobile.sdk.service.user.pojo.GatewayInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.TenantInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * handler login data when after login
 *
 */
@RequiredArgsConstructor(onConstructor_ = {@Inject})
@Singleton
public class LoginBeanUtil {
    // Log tag used by the private helpers; getLoginBean logs with a literal tag instead.
    private static final String TAG = LoginBeanUtil.class.getName();

    // Preferences key under which setLoginBean writes the bean string and getLoginBean reads it
    // back.
    private static final String LOGIN_BEAN = "LOGIN_BEAN";

    @NonNull
    private final ThreadUtils threadUtils;

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @NonNull
    private final AesEncryptionAndDecryptionUtil aesEncryptionAndDecryptionUtil;

    @NonNull
    private final MobileSDKInitialCache mobileSDKInitialCache;

    // Held as a Provider so the SDK instance is only obtained when response2Bean compares server
    // addresses, not when this singleton is constructed.
    @NonNull
    private final Provider<NceFanAppSDK> nceFanAppSDKProvider;

    // Builds a family map from the response's bindFamilyList array, keyed by each entry's
    // familyID. A later entry with the same id replaces an earlier one, and an entry that throws
    // JSONException is logged and skipped while the loop continues.
    private Map<String, FamilyBean> getFamilyBeanMap(JSONArray jsonArray) {
        Map<String, FamilyBean> familyBeanMap = new HashMap<>();
        for (int index = 0; index < jsonArray.size(); index++) {
            try {
                JSONObject familyInfoJson = jsonArray.getJSONObject(index);
                FamilyBean bindFamilyBean = new FamilyBean();
                bindFamilyBean.setFamilyId(JsonUtil.getParameter(familyInfoJson, "familyID"));
                bindFamilyBean.setFamilyName(JsonUtil.getParameter(familyInfoJson, "familyName"));
                // The response state goes through createServiceState here, whereas the stored form
                // in initBindFamilyBean uses valueOf.
                bindFamilyBean.setState(GatewayInfo.ServiceState.createServiceState(
                        JsonUtil.getParameter(familyInfoJson, "state")));
                bindFamilyBean.setAdminAccountId(
                        JsonUtil.getParameter(familyInfoJson, "adminAccountId"));
                bindFamilyBean.setAdminAccount(
                        JsonUtil.getParameter(familyInfoJson, "adminAccount"));
                familyBeanMap.put(bindFamilyBean.getFamilyId(), bindFamilyBean);
            } catch (JSONException e) {
                Logger.error(TAG, "getFamilyBeanMap error");
            }
        }
        return familyBeanMap;
    }

    // Copies one bindONTList entry into an ONTBean using the server's response key names
    // (PPPoEAccount, LOID, devict_type and so on), which differ from the stored key names read by
    // initBindOntMap.
    private ONTBean getOntBean(JSONObject ontInfoJson) {
        ONTBean familyBeanOfONT = new ONTBean();
        familyBeanOfONT.setInitialConfig(JsonUtil.getParameter(ontInfoJson, "initialConfig"));
        familyBeanOfONT.setPppoeAccount(JsonUtil.getParameter(ontInfoJson, "PPPoEAccount"));
        familyBeanOfONT.setSn(JsonUtil.getParameter(ontInfoJson, "sn"));
        familyBeanOfONT.setModel(JsonUtil.getParameter(ontInfoJson, "model"));
        familyBeanOfONT.setLoid(JsonUtil.getParameter(ontInfoJson, "LOID"));
        familyBeanOfONT.setPlatformID(JsonUtil.getParameter(ontInfoJson, "PlatformID"));
        familyBeanOfONT.setVendor(JsonUtil.getParameter(ontInfoJson, "vendor"));
        familyBeanOfONT.setDeviceType(JsonUtil.getParameter(ontInfoJson, "devict_type"));
        familyBeanOfONT.setFamilyId(JsonUtil.getParameter(ontInfoJson, "familyID"));
        familyBeanOfONT.setMac(JsonUtil.getParameter(ontInfoJson, "mac"));
        familyBeanOfONT.setOntName(JsonUtil.getParameter(ontInfoJson, "ontName"));
        // Only the exact string "1" marks an intelligent ONT; "0", "true" or a missing value all
        // give false.
        familyBeanOfONT.setIntellONT("1".equals(JsonUtil.getParameter(ontInfoJson, "isIntellONT")));
        return familyBeanOfONT;
    }

    // Rebuilds the bind family map from the stored familyMap object, parsing each value as its own
    // JSON object. The resulting map keeps the stored keys rather than re-keying by familyId.
    private void initBindFamilyBean(LoginBean bean, JSONObject jsonObjectInfo) throws JSONException {
        JSONObject familyMap = JsonUtil.getJobParam(jsonObjectInfo, "familyMap");
        Iterator<String> keys = familyMap.keySet().iterator();
        Map<String, FamilyBean> bindFamilyMap = new HashMap<>(3);
        while (keys.hasNext()) {
            String key = keys.next().toString();
            final JSONObject jsonObject = FastJsonAdapter.parseObject(JsonUtil.getParameter(familyMap, key));
            FamilyBean bindFamilyBean = new FamilyBean();
            bindFamilyBean.setFamilyId(JsonUtil.getParameter(jsonObject, "familyId"));
            bindFamilyBean.setAdminAccount(JsonUtil.getParameter(jsonObject, "adminAccount"));
            bindFamilyBean.setAdminAccountId(JsonUtil.getParameter(jsonObject, "adminAccountId"));
            bindFamilyBean.setFamilyName(JsonUtil.getParameter(jsonObject, "familyName"));
            String state = JsonUtil.getParameter(jsonObject, "state");
            // A blank state or the literal text "null" in any case defaults to ACTIVE. Any other
            // value must exactly match a ServiceState constant name, because valueOf is used.
            if (StringUtils.isBlank(state) || "null".equalsIgnoreCase(state)) {
                bindFamilyBean.setState(GatewayInfo.ServiceState.ACTIVE);
            } else {
                bindFamilyBean.setState(GatewayInfo.ServiceState.valueOf(JsonUtil.getParameter(jsonObject, "state")));
            }
            bindFamilyMap.put(key, bindFamilyBean);
        }
        bean.setBindFamilyMap(bindFamilyMap);
    }

    // Rebuilds the family-to-ONT-list map from the stored bindOntMap, grouping by each entry's
    // familyId field rather than by the stored key, so entries that share a familyId end up in one
    // list.
    private void initBindOntMap(LoginBean bean, JSONObject jsonObjectInfo) throws JSONException {
        JSONObject bindOntMap = JsonUtil.getJobParam(jsonObjectInfo, "bindOntMap");
        Iterator<String> keys = bindOntMap.keySet().iterator();
        Map<String, List<ONTBean>> bindOntAllMap = new HashMap<>(3);
        while (keys.hasNext()) {
            String key = keys.next().toString();
            final JSONObject jsonObject = FastJsonAdapter.parseObject(JsonUtil.getParameter(bindOntMap, key));
            ONTBean bean1 = new ONTBean();
            bean1.setFamilyId(JsonUtil.getParameter(jsonObject, "familyId"));
            bean1.setDeviceType(JsonUtil.getParameter(jsonObject, "deviceType"));
            bean1.setMac(JsonUtil.getParameter(jsonObject, "mac"));
            bean1.setOnline(JsonUtil.getParameter(jsonObject, "online"));
            bean1.setIp(JsonUtil.getParameter(jsonObject, "ip"));
            bean1.setModel(JsonUtil.getParameter(jsonObject, "model"));
            bean1.setVendor(JsonUtil.getParameter(jsonObject, "vendor"));
            bean1.setLoid(JsonUtil.getParameter(jsonObject, "loid"));
            bean1.setPlatformID(JsonUtil.getParameter(jsonObject, "platformID"));
            // The stored intellONT value must be exactly "True", with a capital T; the comparison
            // uses equals, not a case-insensitive match.
            bean1.setIntellONT(JsonUtil.getParameter(jsonObject, "intellONT").equals("True"));
            bean1.setOntName(JsonUtil.getParameter(jsonObject, "ontName"));
            bean1.setInitialConfig(JsonUtil.getParameter(jsonObject, "initialConfig"));
            bean1.setPppoeAccount(JsonUtil.getParameter(jsonObject, "pppoeAccount"));
            bean1.setSn(JsonUtil.getParameter(jsonObject, "sn"));

            // Creates a family's list on first sight, then appends to it; for example, entries
            // with familyIds A, B, A give A -> [first, third] and B -> [second].
            List<ONTBean> ontBeanList = bindOntAllMap.get(bean1.getFamilyId());
            if (ontBeanList == null) {
                ontBeanList = new ArrayList<>();
                bindOntAllMap.put(bean1.getFamilyId(), ontBeanList);
            }
            ontBeanList.add(bean1);
        }
        bean.setBindONTMap(bindOntAllMap);
    }

    // Rebuilds the PPPoE map from the stored pppoeMap, keeping the stored keys.
    private void initPPPoEMap(LoginBean bean, JSONObject jsonObjectInfo) throws JSONException {
        JSONObject pppoeMap = JsonUtil.getJobParam(jsonObjectInfo, "pppoeMap");
        Iterator<String> keys = pppoeMap.keySet().iterator();
        Map<String, PPPoEBean> pppoeBeanMap = new HashMap<>(3);
        while (keys.hasNext()) {
            String key = keys.next().toString();
            final JSONObject jsonObject = FastJsonAdapter.parseObject(JsonUtil.getParameter(pppoeMap, key));
            PPPoEBean pppoeBean = new PPPoEBean();
            pppoeBean.setFamilyId(JsonUtil.getParameter(jsonObject, "familyId"));
            pppoeBean.setPppoeAccount(JsonUtil.getParameter(jsonObject, "pppoeAccount"));
            pppoeBeanMap.put(key, pppoeBean);
        }
        bean.setBindPPPoEMap(pppoeBeanMap);
    }

    // Replaces the bean's family map only when the response array has entries; an empty array
    // leaves any existing map untouched.
    private void parameterBindFamilyList(JSONObject jsonObjectInfo, LoginBean bean) {
        JSONArray bindFamilyListArray = JsonUtil.getArrayParameter(jsonObjectInfo, "bindFamilyList");
        if (bindFamilyListArray.size() > 0) {
            bean.setBindFamilyMap(getFamilyBeanMap(bindFamilyListArray));
        }
    }

    // Groups the response's ONT entries by familyID. It takes the bean's family id and PPPoE
    // account from the first ONT with a non-blank family id, and saves tenant info and a MAC
    // address in preferences.
    private void parameterBindONTList(JSONObject jsonObjectInfo, LoginBean bean) {
        JSONArray bindONTListArray = JsonUtil.getArrayParameter(jsonObjectInfo, "bindONTList");
        if (bindONTListArray.size() <= 0) {
            return;
        }

        Map<String, List<ONTBean>> bindOntAllMap = new HashMap<>();
        boolean isFind = false;
        String mac = "";
        for (int rspIndex = 0; rspIndex < bindONTListArray.size(); rspIndex++) {
            try {
                JSONObject ontInfoJson = bindONTListArray.getJSONObject(rspIndex);
                ONTBean ontBean = getOntBean(ontInfoJson);
                // mac is fixed by the first entry with a non-blank mac and then kept. As a result,
                // the tenantInfo of every later entry is written under that same key, each one
                // overwriting the one before.
                if (StringUtils.isBlank(mac)) {
                    mac = JsonUtil.getParameter(ontInfoJson, "mac");
                }
                if (ontInfoJson.containsKey("tenantInfo")) {
                    String tenantInfoJson = JsonUtil.getParameter(ontInfoJson, "tenantInfo");
                    baseSharedPreferences.setString("TENANTINFO_JSON" + mac, tenantInfoJson);
                    ontBean.setTenantInfo(new TenantInfo(FastJsonAdapter.parseObject(tenantInfoJson)));
                }

                List<ONTBean> ontBeanList = bindOntAllMap.get(ontBean.getFamilyId());
                if (ontBeanList == null) {
                    ontBeanList = new ArrayList<>();
                    bindOntAllMap.put(ontBean.getFamilyId(), ontBeanList);
                }
                ontBeanList.add(ontBean);

                bindOntAllMap.put(ontBean.getFamilyId(), ontBeanList);
                // Only the first ONT with a non-blank familyId sets the bean's familyId. Its PPPoE
                // account is copied from the bind PPPoE map, which response2Bean fills before
                // calling this method.
                if (!isFind && StringUtils.isNotBlank(ontBean.getFamilyId())) {
                    isFind = true;
                    bean.setFamilyId(ontBean.getFamilyId());
                    Map<String, PPPoEBean> maps = bean.getBindPPPoEMap();
                    if ((maps != null) && maps.get(ontBean.getFamilyId()) != null
                            && StringUtils.isNotBlank(maps.get(ontBean.getFamilyId()).getPppoeAccount())) {
                        bean.setPppoeAccount(maps.get(ontBean.getFamilyId()).getPppoeAccount());
                    }
                }

            } catch (JSONException e) {
                Logger.error(TAG, "parameterBindONTList is fail");
            }
        }
        // Written even when no entry had a mac, in which case an empty string is stored.
        baseSharedPreferences.setString("mac", mac);
        bean.setBindONTMap(bindOntAllMap);
    }

    // Builds the PPPoE map from the response array, keyed by familyID; a duplicate id keeps the
    // last entry. An empty array leaves the bean's existing map unchanged.
    private void parameterBindPPPoEList(JSONObject jsonObjectInfo, LoginBean bean) {
        JSONArray bindPPPoEListArray = JsonUtil.getArrayParameter(jsonObjectInfo, "bindPPPoEList");
        if (bindPPPoEListArray.size() > 0) {
            Map<String, PPPoEBean> pppoeBeanMap = new HashMap<>();
            for (int index = 0; index < bindPPPoEListArray.size(); index++) {
                try {
                    JSONObject pppoeInfoJson = bindPPPoEListArray.getJSONObject(index);
                    PPPoEBean pppoeBean = new PPPoEBean();
                    pppoeBean.setFamilyId(JsonUtil.getParameter(pppoeInfoJson, "familyID"));
                    pppoeBean.setPppoeAccount(JsonUtil.getParameter(pppoeInfoJson, "PPPoEAccount"));
                    pppoeBeanMap.put(pppoeBean.getFamilyId(), pppoeBean);
                } catch (JSONException e) {
                    Logger.error(TAG, "parameterBindPPPoEList error");
                }
            }
            bean.setBindPPPoEMap(pppoeBeanMap);
        }
    }

    // Collects forwarding-route entries in response order; an entry that throws JSONException is
    // logged and left out of the list.
    private void parameterFRT(JSONObject jsonObjectInfo, LoginBean bean) {
        JSONArray forwardRouteTableArray = JsonUtil.getArrayParameter(jsonObjectInfo, "forwardRouteTable");
        if (forwardRouteTableArray.size() > 0) {
            List<ForwardRouteBean> frtList = new ArrayList<>();
            for (int index = 0; index < forwardRouteTableArray.size(); index++) {
                try {
                    JSONObject parseObject = forwardRouteTableArray.getJSONObject(index);
                    ForwardRouteBean forwardRouteBean = new ForwardRouteBean();
                    forwardRouteBean.setType(JsonUtil.getParameter(parseObject, "type"));
                    forwardRouteBean.setAddress(JsonUtil.getParameter(parseObject, "address"));
                    frtList.add(forwardRouteBean);
                } catch (JSONException e) {
                    Logger.error(TAG, "parameterFRT is error");
                }
            }
            bean.setFrtList(frtList);
        }
    }

    /**
     * get get login bean
     *
     * @return return LoginBean
     */
    public LoginBean getLoginBean() {
        // Parses the string written by setLoginBean, setting fields in order. On a JSONException
        // the returned bean is still non-null and keeps whatever was filled before the failure.
        LoginBean bean = new LoginBean();
        String jsonStringInfo = baseSharedPreferences.getString(LOGIN_BEAN);
        try {
            JSONObject jsonObjectInfo = FastJsonAdapter.parseObject(jsonStringInfo);
            // clientId and token are passed through decrypt; every other stored field is read as
            // it is.
            bean.setClientId(aesEncryptionAndDecryptionUtil.decrypt(JsonUtil.getParameter(jsonObjectInfo, "clientId")));
            bean.setFamilyId(JsonUtil.getParameter(jsonObjectInfo, "familyId"));
            bean.setToken(aesEncryptionAndDecryptionUtil.decrypt(JsonUtil.getParameter(jsonObjectInfo, "token")));
            bean.setPwdRemainValidDays(Integer.parseInt((JsonUtil.getParameter(jsonObjectInfo, "pwdRemainValidDays"))));
            // Matches "true" in any case; any other text gives false.
            bean.setPwdOverdure(JsonUtil.getParameter(jsonObjectInfo, "isPwdOverdure").equalsIgnoreCase("true"));
            bean.setMistakeTimes(Integer.parseInt((JsonUtil.getParameter(jsonObjectInfo, "mistakeTimes"))));
            bean.setMaxMistakeTimes(Integer.parseInt((JsonUtil.getParameter(jsonObjectInfo, "maxMistakeTimes"))));
            bean.setPppoeAccount(JsonUtil.getParameter(jsonObjectInfo, "pppoeAccount"));
            // These three helpers read the stored map shapes (familyMap, bindOntMap, pppoeMap),
            // not the response lists that response2Bean parses.
            initBindFamilyBean(bean, jsonObjectInfo);
            initBindOntMap(bean, jsonObjectInfo);
            initPPPoEMap(bean, jsonObjectInfo);
        } catch (JSONException e) {
            Logger.error("LoginBeanUtil", "Get LoginBean Error");
        }
        return bean;
    }

    // Copies account fields from the bean into a new LoginInfo and adds one GatewayInfo for each
    // family entry that is non-null and has a non-blank family id. A null or empty family map
    // gives an empty gateway list.
    public LoginInfo getLoginInfoSafe(@NonNull LoginBean bean) {
        LoginInfo info = new LoginInfo();
        info.setEmail(bean.getEmail());
        info.setDefaultAccount(bean.isDefaultAccount());
        info.setDefaultPassword(bean.isDefaultPassword());
        info.setNickname(bean.getNickName());
        info.setUserAccount(bean.getAccount());
        info.setPhone(bean.getPhone());
        info.setPwdRemainValidDays(bean.getPwdRemainValidDays());
        info.setAccountId(bean.getAccountID());
        info.setDomain(bean.getDomain());
        info.setWarnBeforePwdInvalidDays(bean.getWarnBeforePwdInvalidDays());
        info.setAccountExpiredTime(bean.getAccountExpiredTime());
        info.setAccountRemainTime(bean.getAccountRemainTime());
        info.setBackupServerIp(bean.getBackupServerIp());
        List<GatewayInfo> gatewayInfoList = new ArrayList<>();
        Map<String, FamilyBean> bindFamilyMap = bean.getBindFamilyMap();
        if (null != bindFamilyMap && !bindFamilyMap.isEmpty()) {
            Set<Map.Entry<String, FamilyBean>> entries = bindFamilyMap.entrySet();
            for (Map.Entry<String, FamilyBean> familyBeanEntry : entries) {
                FamilyBean familyBean = familyBeanEntry.getValue();
                if (familyBean == null || StringUtils.isBlank(familyBean.getFamilyId())) {
                    continue;
                }
                GatewayInfo gatewayInfo = new GatewayInfo();
                gatewayInfo.setDeviceId(familyBean.getMac());
                gatewayInfo.setGatewayNickname(familyBean.getFamilyName());
                // Every gateway is marked ACTIVE whatever state the family bean holds, and its
                // tenant info is left null.
                gatewayInfo.setServiceState(GatewayInfo.ServiceState.ACTIVE);
                gatewayInfo.setManagerAccount(familyBean.getAdminAccount());
                gatewayInfo.setTenantInfo(null);
                gatewayInfoList.add(gatewayInfo);
            }
        }
        info.setGatewayInfoList(gatewayInfoList);

        return info;
    }

    /**
     * response to login bean
     *
     * @param jsonObj json obj
     * @return return login bean
     */
    public LoginBean response2Bean(@NonNull JSONObject jsonObj) {
        // Builds a bean from the login response. The helper calls at the end depend on their
        // order, because parameterBindONTList looks up the PPPoE account in the map that
        // parameterBindPPPoEList sets.
        LoginBean bean = new LoginBean();
        bean.setErrCode(RestUtil.getErrorCode(jsonObj, ""));
        bean.setErrDesc(JsonUtil.getParameter(jsonObj, "errDesc"));
        String returnClientId = JsonUtil.getParameter(jsonObj, "returnClientId");
        // The return-prefixed fields win when non-blank; otherwise the plain clientId and token
        // fields are used. accountID below falls back to accountId in the same way.
        bean.setClientId(StringUtils.isBlank(returnClientId) ? JsonUtil.getParameter(jsonObj, "clientId") : returnClientId);
        String returnToken = JsonUtil.getParameter(jsonObj, "returnToken");
        bean.setToken(StringUtils.isBlank(returnToken) ? JsonUtil.getParameter(jsonObj, "token") : returnToken);
        bean.setNickName(JsonUtil.getParameter(jsonObj, "nickName"));
        bean.setPhone(JsonUtil.getParameter(jsonObj, "phone"));
        bean.setEmail(JsonUtil.getParameter(jsonObj, "email"));
        // "1" means true for both flags; any other value, including a missing one, gives false.
        bean.setDefaultAccount("1".equals(JsonUtil.getParameter(jsonObj, "isDefaultAccount")));
        bean.setDefaultPassword("1".equals(JsonUtil.getParameter(jsonObj, "isDefaultPwd")));
        String accountId = JsonUtil.getParameter(jsonObj, "accountID");
        bean.setAccountID(StringUtils.isBlank(accountId) ? JsonUtil.getParameter(jsonObj, "accountId") : accountId);
        bean.setAccount(JsonUtil.getParameter(jsonObj, "userAccount"));
        // The developer flag is set true when isDeveloper equals "0".
        bean.setDeveloper("0".equals(JsonUtil.getParameter(jsonObj, "isDeveloper")));
        String pwdRemainValidDays = JsonUtil.getParameter(jsonObj, "pwdRemainValidDays");
        // An empty string becomes Integer.MAX_VALUE; otherwise the text is parsed, so "30" gives
        // 30.
        bean.setPwdRemainValidDays("".equals(pwdRemainValidDays) ? Integer.MAX_VALUE : Integer.parseInt(pwdRemainValidDays));

        bean.setDomain(JsonUtil.getParameter(jsonObj, "domain"));
        bean.setWarnBeforePwdInvalidDays(JsonUtil.getParameter(jsonObj, "warnBeforePwdInvalidDays"));
        bean.setAccountExpiredTime(JsonUtil.getParameter(jsonObj, "accountExpiredTime"));
        bean.setAccountRemainTime(JsonUtil.getParameter(jsonObj, "accountRemainTime"));
        String backupServerIp = JsonUtil.getParameter(jsonObj, "backupServerIp");
        bean.setBackupServerIp(backupServerIp);

        // The backup server address is cached only when it differs, ignoring case, from the
        // address the SDK is currently using. This is also the point where the SDK provider is
        // resolved.
        if (!backupServerIp.equalsIgnoreCase(nceFanAppSDKProvider.get().getUsingServerIp())) {
            mobileSDKInitialCache.setXconnectBackupServerIp(baseSharedPreferences, backupServerIp);
        }

        parameterFRT(jsonObj, bean);
        parameterBindPPPoEList(jsonObj, bean);
        parameterBindFamilyList(jsonObj, bean);
        parameterBindONTList(jsonObj, bean);

        return bean;
    }

    /**
     * set login bean
     *
     * @param bean login bean
     */
    public void setLoginBean(@Nullable LoginBean bean) {
        // A null bean clears the stored string at once on the calling thread. A non-null bean is
        // written later on the executor from threadUtils, so a getLoginBean call made right after
        // may still read the previous value.
        if (bean == null) {
            baseSharedPreferences.setString(LOGIN_BEAN, "");
        } else {
            threadUtils.getSingleExecutorService().execute(() -> baseSharedPreferences.setString(LOGIN_BEAN, bean.toString()));
        }
    }
}
