/*
 * Runs consumer account operations against the remote service through xcAdapter: registration,
 * password find, verify and change, account binding, account and nickname setting, third-party
 * login, and user and family queries. Most public methods check their input first and report "-5"
 * through the callback before any request is sent. They then build a JSON body, either from a
 * wrapper or by hand, and pass a listener that turns a success into a result object marked
 * successful or forwards the ActionException unchanged. The cached LoginBean in userSDKCache and
 * the token and clientId in baseSharedPreferences are shared state; the family query, password
 * change and third-party login update them. AUTO registration is a three-step asynchronous chain:
 * log in to the local gateway, fetch the ONT security code, then send the register request.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.entity.LoginBean;
import com.huawei.netopen.common.entity.ONTBean;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.LoginBeanUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.impl.NceFanAppServiceSDKHelper;
import com.huawei.netopen.mobile.sdk.impl.NceFanServiceSDKUtil;
import com.huawei.netopen.mobile.sdk.impl.service.controller.BaseControllerService;
import com.huawei.netopen.mobile.sdk.impl.service.controller.LocalGatewayControllerDelegate;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper.UserServiceHelper;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResultInner;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AccountType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindUserInfoParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindUserInfoResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.FamilyInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.FindPasswordResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.FindPwdParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.FindType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ModifyPasswordParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ModifyPasswordResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.RegisterParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.RegisterResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SetUserAccountResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SetUserNicknameResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ThirdAuthParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyPasswordParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyPasswordResult;
import com.huawei.netopen.mobile.sdk.wrapper.CommonWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.UserWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

public class UserAccountDelegate {
    private static final String TAG = UserAccountDelegate.class.getName();

    /**
     * Set by field injection, so the injector fills it only after the constructor has returned,
     * unlike the final fields below.
     */
    @Inject
    protected LocalTokenManager localTokenManager;

    @NonNull
    private final UserServiceHelper helper;

    @NonNull
    private final UserWrapper userWrapper;

    @NonNull
    private final LoginBeanUtil loginBeanUtil;

    @NonNull
    private final XCAdapter xcAdapter;

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @NonNull
    private final UserSDKCache userSDKCache;

    @NonNull
    private final RestUtil restUtil;

    @NonNull
    private final CommonWrapper commonWrapper;

    @NonNull
    private final NceFanServiceSDKUtil nceFanServiceSDKUtil;

    @NonNull
    private final NceFanAppServiceSDKHelper nceFanAppServiceSDKHelper;

    @NonNull
    private final LocalGatewayControllerDelegate localGatewayControllerDelegate;

    @NonNull
    private final BaseControllerService baseControllerService;

    @Inject
    public UserAccountDelegate(@NonNull UserServiceHelper helper, @NonNull UserWrapper userWrapper,
            @NonNull LoginBeanUtil loginBeanUtil, @NonNull XCAdapter xcAdapter,
            @NonNull BaseSharedPreferences baseSharedPreferences, @NonNull UserSDKCache userSDKCache,
            @NonNull RestUtil restUtil, @NonNull CommonWrapper commonWrapper,
            @NonNull NceFanServiceSDKUtil nceFanServiceSDKUtil,
            @NonNull NceFanAppServiceSDKHelper nceFanAppServiceSDKHelper,
            @NonNull LocalGatewayControllerDelegate localGatewayControllerDelegate,
            @NonNull BaseControllerService baseControllerService) {
        this.helper = helper;
        this.userWrapper = userWrapper;
        this.loginBeanUtil = loginBeanUtil;
        this.xcAdapter = xcAdapter;
        this.baseSharedPreferences = baseSharedPreferences;
        this.userSDKCache = userSDKCache;
        this.restUtil = restUtil;
        this.commonWrapper = commonWrapper;
        this.nceFanServiceSDKUtil = nceFanServiceSDKUtil;
        this.nceFanAppServiceSDKHelper = nceFanAppServiceSDKHelper;
        this.localGatewayControllerDelegate = localGatewayControllerDelegate;
        this.baseControllerService = baseControllerService;
    }

    /**
     * Appends one ONTBean per non-null element of ontArray to the list that ontMap holds for
     * familyID, creating and registering that list first if it is absent. Each bean gets the
     * familyID, mac and model, and its online value comes from serviceManageState. Example: two
     * ONT objects for "F1" add two beans to ontMap["F1"]. A second call for "F1" adds to the same
     * list rather than replacing it.
     */
    private void cashFamilyOnts(String familyID, Map<String, List<ONTBean>> ontMap, JSONArray ontArray) {
        List<ONTBean> ontBeans = ontMap.get(familyID);
        if (ontBeans == null) {
            ontBeans = new ArrayList<>();
            ontMap.put(familyID, ontBeans);
        }
        // The try sits inside the loop, so a JSONException on one element is logged and skipped
        // while later elements are still added.
        for (int i = 0; i < ontArray.size(); i++) {
            try {
                JSONObject ontObject = ontArray.getJSONObject(i);
                if (ontObject != null) {
                    ONTBean ontBean = new ONTBean();
                    ontBean.setFamilyId(familyID);
                    ontBean.setMac(JsonUtil.optString(ontObject, "mac"));
                    ontBean.setModel(JsonUtil.optString(ontObject, "model"));
                    ontBean.setOnline(JsonUtil.optString(ontObject, "serviceManageState"));
                    ontBeans.add(ontBean);
                }
            } catch (JSONException e) {
                Logger.error(TAG, "cashFamilyOnts failed");
            }
        }
    }

    /**
     * Shared final step of registration, called by register for non-AUTO accounts and by the
     * security-code callback for AUTO accounts. On success the response becomes a LoginBean, is
     * handed to initXcVariable, and is returned to the caller as LoginInfo inside a successful
     * RegisterResult.
     */
    private void sendRegisterRequest(RegisterParam registerParam, String securityCode,
            Callback<RegisterResult> callback) {
        JSONObject registerObject = null;
        // The packet is chosen by a null test only: a null code selects the role-based packet,
        // while any non-null code, even an empty one, selects the auto-type packet.
        if (null == securityCode) {
            registerObject = userWrapper.createRegisterPacket(registerParam, registerParam.getAcctRole().getValue());
        } else {
            registerObject = userWrapper.createRegisterPacketWithAutoType(registerParam, securityCode);
        }

        xcAdapter.sendXCRequest("rest/app/consumer/v1/user?", HttpMethod.POST, registerObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        // initXcVariable runs before callback.handle, so the caller receives the
                        // result only after that call returns.
                        LoginBean loginBean = loginBeanUtil.response2Bean(object);
                        nceFanServiceSDKUtil.initXcVariable(loginBean);
                        RegisterResult registerResult = new RegisterResult();
                        registerResult.setSuccess(true);
                        LoginInfo loginInfo = loginBeanUtil.getLoginInfoSafe(loginBean);
                        registerResult.setLoginInfo(loginInfo);
                        callback.handle(registerResult);
                    }

                    @Override
                    public void onError(ActionException errorResult) {
                        // The message is looked up from the error code and logged, then the same
                        // exception is passed on unchanged.
                        Logger.error(TAG, ErrorCode.getErrorMessage(errorResult.getErrorCode()));
                        callback.exception(errorResult);
                    }
                });
    }

    /**
     * bindThirdAccount
     *
     * @param bindParam bind info, cannot be null.
     * @param callback <p>
     *            Response iff request is succeed<br>
     *            ActionException iff request is failed<br>
     *            </p>
     * 
     * @see ActionException error codes are as follows.<br>
     *      -5 request param is error, maybe be empty or invalid <br>
     * 
     */
    public void bindThirdAccount(ThirdAuthParam bindParam, Callback<BaseResult> callback) {
        // -5 param error
        if (bindParam == null) {
            // Rejected before serialization, because JSON.toJSONString would otherwise run on a
            // null value.
            callback.exception((new ActionException("-5")));
            return;
        }
        JSONObject bindObject = null;
        try {
            // The bean is serialized to a JSON string and parsed back, so the request body carries
            // the serialized properties of ThirdAuthParam. A JSONException from this round trip is
            // reported as "-5", just like a null parameter.
            bindObject = FastJsonAdapter.parseObject(JSON.toJSONString(bindParam));
        } catch (JSONException e) {
            Logger.error(TAG, "bindThirdAccount param error");
            // -5 param error
            callback.exception((new ActionException("-5")));
            return;
        }
        xcAdapter.sendXCRequest("rest/app/consumer/third-platform-user/action/bind", HttpMethod.POST, bindObject,
                new BindThirdAccountListener(callback));
    }

    /**
     * Static because it needs nothing from the outer instance. It ignores the response body and
     * reports only success, and it logs errors before forwarding them.
     */
    private static class BindThirdAccountListener implements Response.Listener<JSONObject> {
        private final Callback<BaseResult> callback;

        public BindThirdAccountListener(Callback<BaseResult> callback) {
            super();
            this.callback = callback;
        }

        @Override
        public void onError(ActionException errorResult) {
            Logger.error(TAG, "bindThirdAccount error", errorResult);
            callback.exception(errorResult);
        }

        @Override
        public void onSuccess(JSONObject object) {
            BaseResult baseResult = new BaseResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        }
    }

    /**
     * bindUserInfo
     *
     * @param bindUserInfoParam need bind user info, cannot be null
     * @param callback <p>
     *            Response iff request is succeed<br>
     *            ActionException iff request is failed<br>
     *            </p>
     *
     * @see ActionException error codes are as follows.<br>
     *      -5 request param is error, maybe be empty or invalid <br>
     */
    public void bindUserInfo(BindUserInfoParam bindUserInfoParam, Callback<BindUserInfoResult> callback) {
        // -5 param error
        if (bindUserInfoParam == null) {
            callback.exception(new ActionException("-5", "registerParam is empty!"));
            return;
        }

        // All four values are read before the check so the request below can use them without
        // reading the parameter again.
        BindType bindType = bindUserInfoParam.getBindType();
        String account = bindUserInfoParam.getAccount();
        String securityCode = bindUserInfoParam.getSecurityCode();
        String sessionId = bindUserInfoParam.getSessionId();
        // All four of bindType, account, securityCode and sessionId must pass isParamsEmpty;
        // otherwise the call ends with "-5" and no request is sent.
        if (CommonUtil.isParamsEmpty(bindType, account, securityCode, sessionId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject bindUserObject = new JSONObject();
        // token and clientId come from shared preferences, where modifyPassword writes refreshed
        // values, so a bind after a password change uses the new pair.
        bindUserObject.put("token", baseSharedPreferences.getString("token"));
        bindUserObject.put("clientId", baseSharedPreferences.getString("clientId"));
        // The enum's value is sent rather than its name. The account is sent under bindingParam,
        // and the session id goes under the key sessionID.
        bindUserObject.put("bindType", bindType.getValue());
        bindUserObject.put("bindingParam", account);
        bindUserObject.put("securityCode", securityCode);
        bindUserObject.put("sessionID", sessionId);

        xcAdapter.sendXCRequest("rest/app/consumer/v1/user/action/bind-account", HttpMethod.POST, bindUserObject,
                new BindUserInfoListener(callback));
    }

    /**
     * Like the other static listeners, it discards the response body and reports a bare successful
     * BindUserInfoResult.
     */
    private static class BindUserInfoListener implements Response.Listener<JSONObject> {

        private final Callback<BindUserInfoResult> callback;

        public BindUserInfoListener(Callback<BindUserInfoResult> callback) {
            super();
            this.callback = callback;
        }

        @Override
        public void onError(ActionException errorResult) {
            callback.exception(errorResult);
        }

        @Override
        public void onSuccess(JSONObject object) {
            BindUserInfoResult result = new BindUserInfoResult();
            result.setSuccess(true);
            callback.handle(result);
        }
    }

    /**
     * findPassword
     *
     * @param resetAccountParam reset password params, cannot be null.
     * @param callback <p>
     *            FindPasswordResult iff request is succeed<br>
     *            ActionException iff request is failed
     *            </p>
     * 
     * @see ActionException error codes are as follows.<br>
     *      -5 request param is error, maybe be empty or invalid <br>
     */
    public void findPassword(FindPwdParam resetAccountParam, Callback<FindPasswordResult> callback) {
        // -5 param error
        if (resetAccountParam == null) {
            callback.exception(new ActionException("-5"));
            return;
        }

        FindType findType = resetAccountParam.getFindType();
        String account = resetAccountParam.getAccount();
        String newPassword = resetAccountParam.getNewPassword();
        String securityCode = resetAccountParam.getSecurityCode();
        String sessionId = resetAccountParam.getSessionId();

        // All five fields must be present. newPassword is part of this check even though the
        // packet itself is built from the whole parameter object.
        if (CommonUtil.isParamsEmpty(findType, account, newPassword, securityCode, sessionId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // The wrapper builds the body from the full FindPwdParam, so any extra fields it reads are
        // not covered by the check above.
        JSONObject resetObject = userWrapper.createResetAccountPacket(resetAccountParam);
        xcAdapter.sendXCRequest("rest/app/consumer/v1/user/password/action/find", HttpMethod.POST, resetObject,
                new FindPasswordListener(callback));
    }

    private static class FindPasswordListener implements Response.Listener<JSONObject> {
        private final Callback<FindPasswordResult> callback;

        public FindPasswordListener(Callback<FindPasswordResult> callback) {
            super();
            this.callback = callback;
        }

        @Override
        public void onError(ActionException errorResult) {
            callback.exception(errorResult);
        }

        @Override
        public void onSuccess(JSONObject object) {
            FindPasswordResult result = new FindPasswordResult();
            result.setSuccess(true);
            callback.handle(result);
        }
    }

    /**
     * 查询家庭信息列表。
     *
     * @param callback 将FamilyInfo通过callback返回
     */
    public void queryFamilyInfoList(Callback<List<FamilyInfo>> callback) {
        // A GET with no body; the listener also rebuilds the cached login bean's family and ONT
        // data.
        xcAdapter.sendXCRequest("rest/app/family/v1/familylstNew", HttpMethod.GET, null,
                new QueryFamilyInfoListListener(callback));
    }

    /**
     * A non-static inner class because onSuccess reads userSDKCache and calls parseOntMapOfBean on
     * the outer instance.
     */
    private class QueryFamilyInfoListListener implements Response.Listener<JSONObject> {
        private final Callback<List<FamilyInfo>> callback;

        public QueryFamilyInfoListListener(Callback<List<FamilyInfo>> callback) {
            super();
            this.callback = callback;
        }

        @Override
        public void onError(ActionException errorResult) {
            callback.exception(errorResult);
        }

        @Override
        public void onSuccess(JSONObject object) {
            // When the cache holds no bean, a new LoginBean receives the family id and ONT map,
            // but this method does not store that bean anywhere.
            LoginBean loginBean =
                    userSDKCache.getLoginBean() == null ? new LoginBean() : userSDKCache.getLoginBean();
            List<FamilyInfo> infoList = new ArrayList<FamilyInfo>();
            JSONArray familyArray;
            try {
                familyArray = object.getJSONArray("familyList");
                // Produces a flat list with one FamilyInfo per non-null ONT, carrying that ONT's
                // mac, model and state. A family with no ontList, or an empty one, gives a single
                // FamilyInfo. Example: family A with two ONTs plus family B with none yields three
                // entries: A/ont1, A/ont2, B.
                if (familyArray.size() > 0) {
                    for (int i = 0; i < familyArray.size(); i++) {
                        JSONObject familyObject = familyArray.getJSONObject(i);
                        if (familyObject != null) {
                            JSONArray ontArray = familyObject.getJSONArray("ontList");
                            if (ontArray != null && ontArray.size() > 0) {
                                for (int j = 0; j < ontArray.size(); j++) {
                                    JSONObject ontObject = ontArray.getJSONObject(j);
                                    if (ontObject != null) {
                                        FamilyInfo info = new FamilyInfo(familyObject);

                                        info.setMac(JsonUtil.optString(ontObject, "mac"));
                                        info.setModel(JsonUtil.optString(ontObject, "model"));
                                        info.setState(JsonUtil.optString(ontObject, "serviceManageState"));
                                        infoList.add(info);
                                    }
                                }
                            } else {
                                infoList.add(new FamilyInfo(familyObject));
                            }
                        }
                    }
                    // The familyID of the first flattened entry is passed as the default family,
                    // so parseOntMapOfBean sets it on the login bean when it is non-empty.
                    parseOntMapOfBean(infoList.get(0).getFamilyID(), loginBean, familyArray);
                } else {
                    // With no families, the family id is cleared and the empty array still goes
                    // through parseOntMapOfBean, which sets an empty ONT map on the bean.
                    loginBean.setFamilyId("");
                    parseOntMapOfBean("", loginBean, familyArray);
                }
            } catch (JSONException e) {
                // Only a JSONException is caught here. Processing stops, but the entries gathered
                // so far are still delivered on the next line.
                Logger.error(TAG, "parse query family info list error response: " + object);
            }
            // Reached after either a normal parse or a caught JSONException, so the caller can
            // receive an empty or partial list as a success.
            callback.handle(infoList);
        }
    }

    /**
     * Rebuilds the familyID-to-ONT map and sets it on loginBean. Families that have an ontList go
     * through cashFamilyOnts, keyed by their own familyID. A family without one becomes a single
     * ONTBean filled from the family object's own fields. The family id ends up as familyID when
     * that is non-empty; otherwise it is the id of a lone family without an ontList, and otherwise
     * "". The map is set even when familyArray is empty, but the family id is then left to the
     * caller.
     */
    protected void parseOntMapOfBean(String familyID, LoginBean loginBean, JSONArray familyArray) {
        Map<String, List<ONTBean>> ontMap = new HashMap<String, List<ONTBean>>();
        if (familyArray.size() > 0) {
            JSONArray ontArray;
            for (int i = 0; i < familyArray.size(); i++) {
                try {
                    JSONObject familyObject = familyArray.getJSONObject(i);
                    // Created on every pass but filled and stored only in the branch for a family
                    // without an ontList.
                    ONTBean ontBean = new ONTBean();
                    // 兼容多ont
                    ontArray = familyObject.getJSONArray("ontList");
                    if (ontArray != null && ontArray.size() > 0) {
                        cashFamilyOnts(JsonUtil.optString(familyObject, "familyID"), ontMap, ontArray);
                    } else {
                        ontBean.setInitialConfig(JsonUtil.getParameter(familyObject, "initialConfig"));
                        ontBean.setPppoeAccount(JsonUtil.getParameter(familyObject, "PPPoEAccount"));
                        ontBean.setSn(JsonUtil.getParameter(familyObject, "sn"));
                        ontBean.setModel(JsonUtil.getParameter(familyObject, "model"));
                        ontBean.setLoid(JsonUtil.getParameter(familyObject, "LOID"));
                        ontBean.setPlatformID(JsonUtil.getParameter(familyObject, "PlatformID"));
                        ontBean.setVendor(JsonUtil.getParameter(familyObject, "vendor"));
                        ontBean.setDeviceType(JsonUtil.getParameter(familyObject, "devict_type"));
                        ontBean.setFamilyId(JsonUtil.getParameter(familyObject, "familyID"));
                        ontBean.setMac(JsonUtil.getParameter(familyObject, "mac"));
                        ontBean.setOntName(JsonUtil.getParameter(familyObject, "ontName"));
                        // Only the exact string "1" marks an intelligent ONT; any other value, or
                        // a missing one, gives false.
                        ontBean.setIntellONT("1".equals(JsonUtil.getParameter(familyObject, "isIntellONT")));

                        // Keyed by the family's own familyID, so two families with the same id, or
                        // an id also used by an ontList family, share one list.
                        List<ONTBean> ontList = ontMap.get(ontBean.getFamilyId());
                        if (ontList == null) {
                            ontList = new ArrayList<ONTBean>();
                            ontMap.put(ontBean.getFamilyId(), ontList);
                        }
                        ontList.add(ontBean);
                        // 如果没有familyID且只有一个家庭, 则取该家庭的familyId
                        if (StringUtils.isEmpty(familyID) && 1 == familyArray.size()) {
                            familyID = ontBean.getFamilyId();
                        }
                    }
                } catch (JSONException e) {
                    // The catch sits inside the loop, so one bad family object is logged and
                    // skipped while the rest are still mapped.
                    Logger.error(TAG, "parseOntMapOfBean failed");
                }
            }
            // An empty result is stored as "" rather than null, so readers of the bean always get
            // a string.
            if (!StringUtils.isEmpty(familyID)) {
                loginBean.setFamilyId(familyID);
            } else {
                loginBean.setFamilyId("");
            }
        }
        loginBean.setBindONTMap(ontMap);
    }

    /**
     * 查询用户详细信息。
     *
     * @param callback 将UserInfo通过callback返回
     */
    public void queryUserInfo(Callback<UserInfo> callback) {
        // Same path as registration but with GET and no body; the listener converts the whole
        // response.
        xcAdapter.sendXCRequest("rest/app/consumer/v1/user?", HttpMethod.GET, null, new QueryUserInfoListener(callback));
    }

    /**
     * Not static because it uses the outer instance's helper to convert the response into
     * UserInfo.
     */
    private class QueryUserInfoListener implements Response.Listener<JSONObject> {
        private final Callback<UserInfo> callback;

        public QueryUserInfoListener(Callback<UserInfo> callback) {
            super();
            this.callback = callback;
        }

        @Override
        public void onError(ActionException errorResult) {
            // Logs the message looked up for the error code before forwarding the same exception.
            Logger.error(TAG, ErrorCode.getErrorMessage(errorResult.getErrorCode()));
            callback.exception(errorResult);
        }

        @Override
        public void onSuccess(JSONObject object) {
            UserInfo userInfo = helper.json2UserInfo(object);
            callback.handle(userInfo);
        }
    }

    /**
     * 注册用户。
     *
     * @param registerParam 注册用户登录信息、注册信息等，不能为null
     * @param callback <p>
     *            RegisterResult通过callback返回<br>
     *            ActionException iff request is failed<br>
     *            </p>
     *
     * @see ActionException error codes are as follows.<br>
     *      -5 request param is error, maybe be empty or invalid <br>
     */
    public void register(@NonNull RegisterParam registerParam, @NonNull Callback<RegisterResult> callback) {
        // -5 param error
        if (registerParam == null) {
            callback.exception(new ActionException("-5", "registerParam is empty!"));
            return;
        }

        // Both the account type and the account role are required. The role is read later when the
        // non-AUTO packet is built, and the type decides which path runs.
        if (registerParam.getAccountType() == null || registerParam.getAcctRole() == null) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // 自动注册时需要请求本地网关的SecurityCode
        if (registerParam.getAccountType() == AccountType.AUTO) {

            // 不存在登录参数或者mac地址
            if (registerParam.getLoginGatewayParam() == null || StringUtils.isEmpty(registerParam.getMac())) {
                // The AUTO path needs gateway login parameters and a non-empty mac to reach the
                // local gateway; without them it fails with "-5" before any network call.
                callback.exception(new ActionException("-5"));
                return;
            }

            // 登录到本地APP，获取localToken，然后自动获取SecurityCode注册
            baseControllerService.loginAssignedGateway(registerParam.getMac(), registerParam.getLoginGatewayParam(),
                    true, new LoginGatewayResultInnerCallback(registerParam, callback));

        } else {
            // Non-AUTO accounts skip the gateway and pass a null security code, which selects the
            // role-based register packet.
            sendRegisterRequest(registerParam, null, callback);
        }

    }

    /**
     * Carries registerParam and the caller's callback through the asynchronous AUTO chain. After a
     * successful gateway login it queries the ONT security code with the returned local token and
     * then registers with that code. A failure at either step ends the chain at the caller's
     * callback.
     */
    protected class LoginGatewayResultInnerCallback implements Callback<LoginGatewayResultInner> {

        private final RegisterParam registerParam;
        private final Callback<RegisterResult> callback;

        public LoginGatewayResultInnerCallback(RegisterParam registerParam, Callback<RegisterResult> callback) {
            super();
            this.registerParam = registerParam;
            this.callback = callback;
        }

        @Override
        public void exception(ActionException actionException) {
            // A gateway login error is logged and passed through unchanged, so the caller sees the
            // original error code.
            Logger.error(TAG, "failed to loginAssignedGateway", actionException);
            // failed to loginAssignedGateway.
            callback.exception(actionException);

        }

        @Override
        public void handle(LoginGatewayResultInner loginGatewayResult) {
            // 登录本地APP成功， 获取SecurityCode
            if (loginGatewayResult.isSuccess()) {
                // The local token from the gateway login authorizes the security-code query, so
                // that query can only follow a successful login.
                baseControllerService.queryOntSecurityCode(loginGatewayResult.getLocalToken(), new Callback<String>() {
                    @Override
                    public void handle(String securityCode) {
                        Logger.info(TAG, "queryOntSecurityCode success");
                        // Reuses the same register step as the non-AUTO path, with the non-null
                        // code choosing the auto-type packet.
                        sendRegisterRequest(registerParam, securityCode, callback);
                    }

                    @Override
                    public void exception(ActionException actionException) {
                        Logger.error(TAG, "failed to queryOntSecurityCode", actionException);
                        callback.exception(actionException);
                    }
                });

            } else {
                Logger.error(TAG, "queryOntSecurityCode failed, loginGatewayResult is false");
                // A login that returns normally but is not marked successful is reported as "-1",
                // not as the parameter error "-5".
                callback.exception(new ActionException("-1"));
            }
        }
    }

    /**
     * 设置用户账号。
     * 
     * @param userAccount 用户账号，不能为null
     * @param callback 返回SetUserAccountResult 类
     *
     * @see ActionException error codes are as follows.<br>
     *      -5 request param is error, maybe be empty or invalid <br>
     */
    public void setUserAccount(String userAccount, Callback<SetUserAccountResult> callback) {

        // Covers both null and "", so no request is sent for an empty account.
        if (StringUtils.isEmpty(userAccount)) {
            callback.exception(new ActionException("-5", "newUserAccount is empty!"));
            return;
        }

        // The packet is built with the ACCOUNT type value and the new account string.
        JSONObject bindObject =
                userWrapper.createBindUserInfoPacketSafe(AccountType.ACCOUNT.getValue(), userAccount);
        // Unlike the other calls here, the path goes through restUtil.postUrl before sending, and
        // the method is PUT.
        xcAdapter.sendXCRequest(restUtil.postUrl("rest/app/consumer/v1/user"), HttpMethod.PUT, bindObject,
                new SetUserAccountListener(callback));

    }

    private static class SetUserAccountListener implements Response.Listener<JSONObject> {

        private final Callback<SetUserAccountResult> callback;

        public SetUserAccountListener(Callback<SetUserAccountResult> callback) {
            super();
            this.callback = callback;
        }

        @Override
        public void onError(ActionException errorResult) {
            callback.exception(errorResult);
        }

        @Override
        public void onSuccess(JSONObject object) {
            SetUserAccountResult setUserAccountResult = new SetUserAccountResult();
            setUserAccountResult.setSuccess(true);
            callback.handle(setUserAccountResult);
        }

    }

    /**
     * 用户昵称设置。
     * 
     * @param newNickname 用户昵称，不能为null
     * @param callback 返回SetUserNicknameResult 类
     */
    public void setUserNickname(String newNickname, Callback<SetUserNicknameResult> callback) {
        // newNickname is not checked. It is added under name to the basic head object from
        // getBasicXcHead, so whatever value is given is sent.
        JSONObject nicknameObject = commonWrapper.getBasicXcHead();
        nicknameObject.put("name", newNickname);
        xcAdapter.sendXCRequest("rest/app/consumer/v1/user/nickname", HttpMethod.PUT, nicknameObject,
                new SetUserNicknameListener(callback));
    }

    private static class SetUserNicknameListener implements Response.Listener<JSONObject> {
        private final Callback<SetUserNicknameResult> callback;

        public SetUserNicknameListener(Callback<SetUserNicknameResult> callback) {
            super();
            this.callback = callback;
        }

        @Override
        public void onError(ActionException errorResult) {
            Logger.error(TAG, ErrorCode.getErrorMessage(errorResult.getErrorCode()), errorResult);
            callback.exception(errorResult);
        }

        @Override
        public void onSuccess(JSONObject object) {
            // The result is declared as BaseResult, so the raw Callback cast is what lets it reach
            // a Callback<SetUserNicknameResult>. At runtime it is still a SetUserNicknameResult.
            BaseResult setUserNicknameResult = new SetUserNicknameResult();
            setUserNicknameResult.setSuccess(true);
            ((Callback) callback).handle(setUserNicknameResult);
        }

    }

    /**
     * 验证密码.
     *
     * @param verifyPwdParam 密码，不能为null.
     * @param callback <p>
     *            VerifyPasswordResult iff request is succeed<br>
     *            ActionException iff request is failed
     *            </p>
     * 
     * @see ActionException error codes are as follows.<br>
     *      -5 request param is error, maybe be empty or invalid <br>
     * 
     */
    public void verifyPassword(VerifyPasswordParam verifyPwdParam, Callback<VerifyPasswordResult> callback) {
        // -5 param error
        if (verifyPwdParam == null || StringUtils.isEmpty(verifyPwdParam.getPassword())) {
            // Both a null parameter and a null or empty password fail with "-5" before any
            // request.
            callback.exception(new ActionException("-5"));
            return;
        }

        // The password is added to the basic parameter map, which goes as the first argument of a
        // GET that has no body.
        Map<String, String> userParams = commonWrapper.getBasicXcMap();
        userParams.put("password", verifyPwdParam.getPassword());

        xcAdapter.sendXCRequest(userParams, "rest/app/consumer/v1/verify-password/action/check", HttpMethod.GET, null,
                new VerifyPasswordListener(callback));
    }

    private static class VerifyPasswordListener implements Response.Listener<JSONObject> {
        private final Callback<VerifyPasswordResult> callback;

        public VerifyPasswordListener(Callback<VerifyPasswordResult> callback) {
            super();
            this.callback = callback;
        }

        @Override
        public void onError(ActionException errorResult) {
            Logger.error(TAG, ErrorCode.getErrorMessage(errorResult.getErrorCode()), errorResult);
            callback.exception(errorResult);
        }

        @Override
        public void onSuccess(JSONObject object) {
            // Declared as BaseResult, so the raw cast below is needed to hand it to the typed
            // callback. At runtime it is a VerifyPasswordResult.
            BaseResult verifyPasswordResult = new VerifyPasswordResult();
            verifyPasswordResult.setSuccess(true);
            ((Callback) callback).handle(verifyPasswordResult);
        }

    }

    /**
     * 修改密码.
     *
     * @param changePasswordParam 新旧密码信息，不能为null
     * @param callback <p>
     *            ModifyPasswordResult iff request is succeed<br>
     *            ActionException iff request is failed<br>
     *            </p>
     * 
     * @see ActionException error codes are as follows.<br>
     *      -5 request param is error, maybe be empty or invalid <br>
     */
    public void modifyPassword(ModifyPasswordParam changePasswordParam, Callback<ModifyPasswordResult> callback) {
        // A null parameter is rejected before its getters are called in the emptiness check.
        if (changePasswordParam == null) {
            // -5 param error
            callback.exception(new ActionException("-5"));
            return;
        }

        // Both the new and the old password must pass isParamsEmpty; otherwise the call ends with
        // "-5".
        boolean isEmptyPassword =
                CommonUtil.isParamsEmpty(changePasswordParam.getPassword(), changePasswordParam.getOldPassword());
        if (isEmptyPassword) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject packetObject = userWrapper.createChangePwdPacket(changePasswordParam.getOldPassword(),
                changePasswordParam.getPassword(), null, null, true);

        xcAdapter.sendXCRequest("rest/app/consumer/v1/user/password", HttpMethod.POST, packetObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        ModifyPasswordResult result = new ModifyPasswordResult();
                        // If the response returns a new clientId and token, the session continues
                        // with them; otherwise the caller is told to log in again.
                        String clientId = JsonUtil.getParameter(object, "returnClientId");
                        String token = JsonUtil.getParameter(object, "returnToken");
                        boolean needLogin = CommonUtil.isParamsEmpty(clientId, token);
                        // 返回的clientId和token不为空则更新缓存，否则需要重新登录
                        if (!needLogin) {
                            baseSharedPreferences.setString("clientId", clientId);
                            baseSharedPreferences.setString("token", token);
                            LoginBean loginBean = userSDKCache.getLoginBean();
                            // The cached bean may be absent. Preferences are still updated then,
                            // so later requests that read token and clientId from preferences get
                            // the new pair.
                            if (loginBean != null) {
                                loginBean.setClientId(clientId);
                                loginBean.setToken(token);
                            }
                        } else {
                            Logger.info(TAG, "modify need login");
                            result.setNeedLogin(true);
                        }
                        result.setSuccess(true);
                        callback.handle(result);
                    }

                    @Override
                    public void onError(ActionException errorResult) {
                        callback.exception(errorResult);
                    }
                });
    }

    /**
     * 第三方平台登录.
     * @param thirdAuthParam third auth param.
     * @param callback <p>
     *            LoginInfo iff request is succeed<br>
     *            ActionException iff request is failed<br>
     *            </p>
     * 
     * @see ActionException error codes are as follows.<br>
     *      -5 request param is error, maybe be empty or invalid <br>
     */
    public void thirdPartyAuth(final ThirdAuthParam thirdAuthParam, final Callback<LoginInfo> callback) {
        // -5 param error
        if (thirdAuthParam == null) {
            callback.exception((new ActionException("-5")));
            return;
        }
        JSONObject thirdObject = null;
        try {
            // Same round trip as in bindThirdAccount: the parameter bean is serialized and parsed
            // into the request body, and a parse failure is reported as "-5".
            thirdObject = FastJsonAdapter.parseObject(JSON.toJSONString(thirdAuthParam));
        } catch (JSONException e) {
            Logger.error(TAG, "thirdPartAuth param error");
            // -5 param error
            callback.exception((new ActionException("-5")));
            return;
        }

        // The app id is stored in the cached login bean, if there is one, before the request is
        // sent.
        LoginBean cachedLoginBean = userSDKCache.getLoginBean();
        if (cachedLoginBean != null) {
            cachedLoginBean.setAppId(thirdAuthParam.getAppId());
        }
        xcAdapter.sendXCRequest("rest/app/consumer/third-platform-user/action/login", HttpMethod.POST, thirdObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onSuccess(final JSONObject object) {
                        // Re-read at response time, so the bean cached at that point gets the
                        // account type derived from the platform app type and the app id again.
                        LoginBean loginBean = userSDKCache.getLoginBean();
                        if (loginBean != null) {
                            loginBean.setAccountType(
                                    AccountType.createAccountType(thirdAuthParam.getThirdPlatformAppType()));
                            loginBean.setAppId(thirdAuthParam.getAppId());
                        }
                            // A non-empty domain in the response short-circuits login: the caller
                            // gets a LoginInfo holding only that domain, and processLogin is not
                            // called.
                            if (object.containsKey("domain") && StringUtils
                                    .isNotEmpty(JsonUtil.optString(object, "domain"))) {
                                LoginInfo loginInfo = new LoginInfo();
                                loginInfo.setDomain(JsonUtil.optString(object, "domain"));
                                callback.handle(loginInfo);
                            } else {
                                // Otherwise the full response and the caller's callback go to
                                // processLogin, which delivers the login outcome; the false flag
                                // is passed as given.
                                nceFanAppServiceSDKHelper.processLogin(object, callback, false);
                            }
                    }

                    @Override
                    public void onError(ActionException errorResult) {
                        callback.exception(errorResult);
                    }
                });
    }

}
