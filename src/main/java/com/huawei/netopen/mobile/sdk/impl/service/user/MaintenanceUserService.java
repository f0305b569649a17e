/*
 * Implements the maintenance-app user operations by turning each call into one request on a REST
 * path through the XC adapter. A per-operation listener converts the JSON reply and reports to the
 * caller's callback. Input checks run first; a failed check reports ActionException "-5" and sends
 * nothing. Listeners pass transport errors on unchanged, report JSON parse failures as "-7" and
 * replies missing required fields as "-6". The session values "token" and "clientId" live in the
 * shared preferences: modifyPassword reads them, refreshToken overwrites the token, and entering
 * or leaving a maintain agent replaces both, so later calls carry the new session.
 */
package com.huawei.netopen.mobile.sdk.impl.service.user;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.UserExpansionDelegate;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.service.user.IMaintenanceUserService;
import com.huawei.netopen.mobile.sdk.service.user.maintenancepojo.MaintainAgent;
import com.huawei.netopen.mobile.sdk.service.user.maintenancepojo.PublicIpAddressInfo;
import com.huawei.netopen.mobile.sdk.service.user.maintenancepojo.QueryMaintainAgentListParam;
import com.huawei.netopen.mobile.sdk.service.user.maintenancepojo.RefreshTokenParam;
import com.huawei.netopen.mobile.sdk.service.user.maintenancepojo.TenantStatus;
import com.huawei.netopen.mobile.sdk.service.user.maintenancepojo.TenantType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppFunctionEntity;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppInfoParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ModifyPasswordParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ModifyPasswordResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.OMMessage;
import com.huawei.netopen.mobile.sdk.service.user.pojo.PrivacyVersionInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.QueryOMMessageParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SearchedUserGateway;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UpdateAppInfoResult;
import com.huawei.netopen.mobile.sdk.wrapper.UserWrapper;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import unnamed.ExceptionHandledAnnotation;
import unnamed.Checked;
import javax.inject.Inject;

/**
 * Maintenance User Service
 * Includes the maintenance operations for a user
 */
@SuppressWarnings("all")
public class MaintenanceUserService implements IMaintenanceUserService {
    /**
     * Fully qualified class name, used as the log tag and also returned by getName.
     */
    private static final String TAG = MaintenanceUserService.class.getName();

    /**
     * These field annotations add no checks of their own because the constructor is written by
     * hand; the null checks come from the annotated constructor parameters.
     */
    @NonNull
    private final BaseUserDelegateService baseUserDelegateService;

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @NonNull
    private final XCAdapter xcAdapter;

    @NonNull
    private final UserWrapper userWrapper;

    @NonNull
    private final UserExpansionDelegate userExpansionDelegate;

    /**
     * Lombok inserts a null check for each annotated parameter, so a missing dependency throws
     * NullPointerException while the service is being built rather than on its first request.
     */
    @Inject
    public MaintenanceUserService(@NonNull BaseUserDelegateService baseUserDelegateService, @NonNull BaseSharedPreferences baseSharedPreferences,
        @NonNull XCAdapter xcAdapter, @NonNull UserWrapper userWrapper, @NonNull UserExpansionDelegate userExpansionDelegate) {

        this.baseUserDelegateService = baseUserDelegateService;
        this.baseSharedPreferences = baseSharedPreferences;
        this.xcAdapter = xcAdapter;
        this.userWrapper = userWrapper;
        this.userExpansionDelegate = userExpansionDelegate;
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void cancelOMSignedPrivateStatement(@NonNull Callback<BaseResult> callback) {
        // Withdraws the privacy agreement with a DELETE on the same path that the version query
        // reads with GET and signOMPrivateStatement writes with POST. The body is an empty JSON
        // object.
        xcAdapter.sendXCRequest("rest/omapp/omuser/v1/privacy/agreement", HttpMethod.DELETE, new JSONObject(), new CancelSignListener(callback));
    }

    /**
     * Ignores the reply body and reports success as BaseResult(true). Failures are logged and
     * passed on unchanged.
     */
    private static class CancelSignListener implements Response.Listener<JSONObject> {
        @NonNull
        private final Callback<BaseResult> callback;

        public CancelSignListener(@NonNull Callback<BaseResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            Logger.error(TAG, "failed to cancelOMSignedPrivateStatement", e);
            callback.exception(e);
        }

        @Override
        public void onSuccess(JSONObject data) {
            callback.handle(new BaseResult(true));
        }
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void checkOnt(final Callback<List<SearchedUserGateway>> userGatewayCallback) {
        // The same nearby search, two-second timeout and single answer as XCUserService.checkOnt.
        userExpansionDelegate.checkOnt(userGatewayCallback);
    }

    @Override
    public String getName() {
        // The same fully qualified class name used as the log tag.
        return TAG;
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void modifyPassword(ModifyPasswordParam modifyPasswordParam, Callback<ModifyPasswordResult> callback) {
        // A null parameter is rejected before anything is read from shared preferences.
        if (null == modifyPasswordParam) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // The session token and clientId come from shared preferences, not from the parameter. The
        // request therefore carries whatever session was stored last, including one written by
        // refreshToken or by start/stopMaintainAgent.
        jsonObject.put("token", baseSharedPreferences.getString("token"));
        jsonObject.put("clientId", baseSharedPreferences.getString("clientId"));
        jsonObject.put("oldPassword", modifyPasswordParam.getOldPassword());
        // The new password is read through getPassword. getAccount is not used on this path.
        jsonObject.put("newPassword", modifyPasswordParam.getPassword());
        xcAdapter.sendXCRequest("rest/omapp/omuser/v1/user/password", HttpMethod.POST, jsonObject, new ModifyPasswordListener(callback));
    }

    /**
     * Success ignores the reply. The result is created as a ModifyPasswordResult and handled
     * through its BaseResult type to set the flag, so the cast back always holds.
     */
    private static class ModifyPasswordListener implements Response.Listener<JSONObject> {
        private final Callback<ModifyPasswordResult> callback;

        public ModifyPasswordListener(Callback<ModifyPasswordResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            callback.exception(e);
        }

        @Override
        public void onSuccess(JSONObject data) {
            BaseResult result = new ModifyPasswordResult();
            result.setSuccess(true);
            callback.handle((ModifyPasswordResult) result);
        }
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void modifyPasswordWithoutLogin(ModifyPasswordParam modifyPasswordParam, Callback<ModifyPasswordResult> callback) {
        if (null == modifyPasswordParam) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // For a user without a session: the account in the body identifies the user instead of
        // token and clientId. Nothing is read from shared preferences, and the request goes to the
        // v2 path.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("account", modifyPasswordParam.getAccount());
        jsonObject.put("oldPassword", modifyPasswordParam.getOldPassword());
        jsonObject.put("newPassword", modifyPasswordParam.getPassword());
        xcAdapter.sendXCRequest("rest/omapp/omuser/v2/user/password", HttpMethod.POST, jsonObject, new ModifyPasswordWithoutLoginListener(callback));
    }

    /**
     * Behaves the same as ModifyPasswordListener: the reply is ignored and a result flagged as
     * successful is returned.
     */
    private static class ModifyPasswordWithoutLoginListener implements Response.Listener<JSONObject> {
        private final Callback<ModifyPasswordResult> callback;

        public ModifyPasswordWithoutLoginListener(Callback<ModifyPasswordResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            callback.exception(e);
        }

        @Override
        public void onSuccess(JSONObject data) {
            BaseResult result = new ModifyPasswordResult();
            result.setSuccess(true);
            callback.handle((ModifyPasswordResult) result);
        }
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryHomePublicIpAddr(Callback<PublicIpAddressInfo> callback) {
        // A GET with a null body. Unlike the other paths, this one starts with a slash and sits
        // under the maintainapp prefix instead of omapp.
        xcAdapter.sendXCRequest("/rest/maintainapp/1.0/ont/homePublicIpAddr", HttpMethod.GET, null, new QueryHomePublicIpAddrListener(callback));
    }

    private static class QueryHomePublicIpAddrListener implements Response.Listener<JSONObject> {
        private final Callback<PublicIpAddressInfo> callback;

        public QueryHomePublicIpAddrListener(Callback<PublicIpAddressInfo> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            callback.exception(e);
        }

        @Override
        public void onSuccess(JSONObject data) {
            // Copies the ONT platform's IPv6 and IPv4 addresses from the reply into a new
            // PublicIpAddressInfo. Neither value is checked before the callback runs.
            PublicIpAddressInfo publicIpAddressInfo = new PublicIpAddressInfo();
            publicIpAddressInfo.setOntPlatAddressIpv6(JsonUtil.optString(data, "OntPlatAddressIpv6"));
            publicIpAddressInfo.setOntPlatAddressIpv4(JsonUtil.optString(data, "OntPlatAddressIpv4"));
            callback.handle(publicIpAddressInfo);
        }
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryMaintainAgentList(QueryMaintainAgentListParam queryMaintainAgentListParam, Callback<List<MaintainAgent>> callback) {
        if (null == queryMaintainAgentListParam) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // Pages through sub-tenants: pageSize, pageNo and tenantName are passed through as given,
        // and the sub-tenant type enum is sent as its value under queryAddCondition.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageSize", queryMaintainAgentListParam.getPageSize());
        jsonObject.put("pageNo", queryMaintainAgentListParam.getPageNo());
        jsonObject.put("tenantName", queryMaintainAgentListParam.getTenantName());
        jsonObject.put("queryAddCondition", queryMaintainAgentListParam.getSubTenantType().getValue());
        xcAdapter.sendXCRequest("rest/omapp/omuser/v1/tenant/sub-tenants", HttpMethod.GET, jsonObject, new QueryMaintainAgentListListener(callback));

    }

    private static class QueryMaintainAgentListListener implements Response.Listener<JSONObject> {
        private final Callback<List<MaintainAgent>> callback;

        public QueryMaintainAgentListListener(Callback<List<MaintainAgent>> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            callback.exception(e);
        }

        @Override
        public void onSuccess(JSONObject data) {

            List<MaintainAgent> dataList = new ArrayList<>();
            try {
                // Builds one MaintainAgent per entry of tenantList. A missing or empty list skips
                // the loop, and the caller gets an empty list, not an error.
                JSONArray jsonArray = data.getJSONArray("tenantList");
                if (jsonArray != null && jsonArray.size() != 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        MaintainAgent entity = new MaintainAgent();
                        JSONObject json = jsonArray.getJSONObject(i);
                        entity.setTenantName(JsonUtil.optString(json, "tenantName"));
                        entity.setTenantId(JsonUtil.optString(json, "tenantId"));
                        // Only a tenantType equal to the ISP value maps to ISP. Every other value
                        // maps to MSP, so a reply of "X" yields MSP.
                        entity.setTenantType(JsonUtil.optString(json, "tenantType").equals(TenantType.ISP.getValue()) ? TenantType.ISP : TenantType.MSP);
                        TenantStatus tenantStatus = new TenantStatus();
                        JSONObject tenantStatusJsonObject = json.getJSONObject("tenantStatus");
                        // fastjson's getBooleanValue gives false for an absent key, so a tenant
                        // whose status object lacks the flag counts as not authorised.
                        tenantStatus.setAuthorised(tenantStatusJsonObject.getBooleanValue("stauts"));
                        entity.setTenantStatus(tenantStatus);
                        dataList.add(entity);
                    }
                }
            } catch (com.alibaba.fastjson.JSONException e) {
                Logger.error(TAG, "queryMaintainAgentList error");
                callback.exception(new ActionException("-7"));
                return;
            }
            callback.handle(dataList);
        }
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryOMMessage(QueryOMMessageParam queryOMMessageParam, Callback<List<OMMessage>> callback) {
        if (null == queryOMMessageParam) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // The query body is built by userWrapper from the parameter and sent with a GET.
        JSONObject jsonObject = userWrapper.createQueryOMMessagePacket(queryOMMessageParam);
        xcAdapter.sendXCRequest("rest/omapp/omuser/v1/message-push/messages", HttpMethod.GET, jsonObject, new QueryOMMessageListener(callback));

    }

    private static class QueryOMMessageListener implements Response.Listener<JSONObject> {
        private final Callback<List<OMMessage>> callback;

        public QueryOMMessageListener(Callback<List<OMMessage>> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            Logger.error(TAG, "queryOMMessage error", e);
            callback.exception(e);
        }

        @Override
        public void onSuccess(JSONObject data) {

            List<OMMessage> dataList = new ArrayList<>();
            try {
                // A missing omMsgPushPlanList gives an empty list. An empty one is simply walked
                // zero times.
                JSONArray jsonArray = data.getJSONArray("omMsgPushPlanList");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        OMMessage entity = new OMMessage();
                        JSONObject json = jsonArray.getJSONObject(i);
                        entity.setEndTime(JsonUtil.optString(json, "endTime"));
                        entity.setContent(JsonUtil.optString(json, "content"));
                        // The SDK bounds are set only when non-empty, so an absent or empty value
                        // leaves the entity's own default in place.
                        String minAndroidSdk = JsonUtil.optString(json, "minAndroidSdk");
                        if (StringUtils.isNotEmpty(minAndroidSdk)) {
                            entity.setMinAndroidSdk(minAndroidSdk);
                        }
                        String maxAndroidSdk = JsonUtil.optString(json, "maxAndroidSdk");
                        if (StringUtils.isNotEmpty(maxAndroidSdk)) {
                            entity.setMaxAndroidSdk(maxAndroidSdk);
                        }
                        entity.setPlanId(JsonUtil.optString(json, "planId"));
                        dataList.add(entity);
                    }
                }
            } catch (com.alibaba.fastjson.JSONException e) {
                Logger.error(TAG, "queryOMMessage error");
                callback.exception(new ActionException("-7"));
                return;
            }
            callback.handle(dataList);
        }
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryOMSignedPrivateStatementVersion(@NonNull Callback<PrivacyVersionInfo> callback) {
        // Reads the signed agreement version with a GET on the agreement path, sending an empty
        // JSON object.
        xcAdapter.sendXCRequest("rest/omapp/omuser/v1/privacy/agreement", HttpMethod.GET, new JSONObject(), new QuerySignVersionListener(callback));
    }

    private static class QuerySignVersionListener implements Response.Listener<JSONObject> {
        @NonNull
        private final Callback<PrivacyVersionInfo> callback;

        public QuerySignVersionListener(@NonNull Callback<PrivacyVersionInfo> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            Logger.error(TAG, "failed to queryOMSignedPrivateStatementVersion", e);
            callback.exception(e);
        }

        @Override
        public void onSuccess(JSONObject data) {
            // Turns the reply back into text and parses it with FastJsonAdapter into a
            // PrivacyVersionInfo, so no field is copied by hand here.
            callback.handle(FastJsonAdapter.parseObject(data.toString(), PrivacyVersionInfo.class));
        }
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void refreshToken(RefreshTokenParam refreshTokenParam, Callback<Boolean> callback) {
        // Both clientId and refreshToken must be non-empty; otherwise "-5" is reported and no
        // request is made.
        if (StringUtils.isEmpty(refreshTokenParam.getClientId()) || StringUtils.isEmpty(refreshTokenParam.getRefreshToken())) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // createJsonPacket is called inside the try, so a JSONException from building the body is
        // reported as "-7" and the adapter is never called.
        try {
            xcAdapter.sendXCRequest("rest/omapp/omuser/v1/user/action/refresh-token", HttpMethod.POST, refreshTokenParam.createJsonPacket(),
                new RefreshTokenListener(refreshTokenParam, callback));
        } catch (JSONException e) {
            Logger.error(TAG, "failed to send request, caused by json error");
            callback.exception(new ActionException("-7"));
        }
    }

    /**
     * Not static, unlike most listeners here, because onSuccess writes to the enclosing service's
     * shared preferences.
     */
    private class RefreshTokenListener implements Response.Listener<JSONObject> {
        private final RefreshTokenParam refreshTokenParam;

        private final Callback<Boolean> callback;

        public RefreshTokenListener(RefreshTokenParam refreshTokenParam, Callback<Boolean> callback) {
            this.refreshTokenParam = refreshTokenParam;
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            Logger.error(TAG, "refresh Token error %s", e.toString());
            callback.exception(e);
        }

        @Override
        public void onSuccess(JSONObject data) {
            // Only with renew set does a non-empty refreshToken in the reply replace the stored
            // one. Its storage time is then stamped as epoch milliseconds in string form, for
            // example "1700000000000". Without renew, or with no new token in the reply, the
            // stored refresh token stays as it was.
            if (refreshTokenParam.isRenew()) {
                if (StringUtils.isNotEmpty(JsonUtil.optString(data, "refreshToken"))) {
                    Logger.info(TAG, "refreshToken refreshed");
                    baseSharedPreferences.setString("refreshToken", JsonUtil.optString(data, "refreshToken"));
                    baseSharedPreferences.setString("refreshTokenTime", String.valueOf(System.currentTimeMillis()));
                }
            }
            // The access token is stored under "token" on every success. That stored value is what
            // modifyPassword sends next.
            baseSharedPreferences.setString("token", JsonUtil.optString(data, "accessToken"));
            callback.handle(true);
        }
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void reportUsedFunction(int appType, List<AppFunctionEntity> list, Callback<BaseResult> callback) {
        // Handed to the expansion delegate as given, with no checks here.
        userExpansionDelegate.reportUsedFunction(appType, list, callback);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void searchGateway(Callback<List<SearchedUserGateway>> callback) {
        // Forwards to the base delegate unchanged.
        baseUserDelegateService.searchGateway(callback);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void searchGatewayForNear(Callback<List<SearchedUserGateway>> callback) {
        // Forwards to the base delegate's seachGatewayForNear unchanged.
        baseUserDelegateService.seachGatewayForNear(callback);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void signOMPrivateStatement(@NonNull PrivacyVersionInfo privacyVersionInfo, @NonNull Callback<BaseResult> callback) {
        // Both signedVersion and signedTime must be present, as judged by
        // CommonUtil.isParamsEmpty, before a body is built.
        if (CommonUtil.isParamsEmpty(privacyVersionInfo.getSignedVersion(), privacyVersionInfo.getSignedTime())) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // A JSONException from createJsonPacket is turned into "-7" before any request is sent.
        try {
            xcAdapter.sendXCRequest("rest/omapp/omuser/v1/privacy/agreement", HttpMethod.POST, privacyVersionInfo.createJsonPacket(), new SignOMPrivateStatementListener(callback));
        } catch (JSONException e) {
            Logger.error(TAG, "failed to signOMPrivateStatement, caused by json error");
            callback.exception(new ActionException("-7"));
        }
    }

    /**
     * Like CancelSignListener, it ignores the reply, reports BaseResult(true) on success, and logs
     * and passes on any error.
     */
    private static class SignOMPrivateStatementListener implements Response.Listener<JSONObject> {
        @NonNull
        private final Callback<BaseResult> callback;

        public SignOMPrivateStatementListener(@NonNull Callback<BaseResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            Logger.error(TAG, "failed to signOMPrivateStatement", e);
            callback.exception(e);
        }

        @Override
        public void onSuccess(JSONObject data) {
            callback.handle(new BaseResult(true));
        }
    }

    @Override
    public void startMaintainAgent(String tenantId, final Callback<MaintainAgent> callback) {

        // An empty tenantId is rejected with "-5". Otherwise it is sent as agentTenantId to enter
        // maintenance on behalf of that tenant.
        if (StringUtils.isEmpty(tenantId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("agentTenantId", tenantId);
        xcAdapter.sendXCRequest("rest/omapp/omuser/v1/tenant/maintain-agent/entry", HttpMethod.POST, jsonObject, new StartMaintainAgentListener(callback));
    }

    /**
     * Returns true after reporting "-6" when the reply lacks clientId or token. Otherwise it
     * stores both, replacing the current session, and returns false. Both values are checked
     * before either is written, so a partial reply never pairs a new token with an old clientId.
     * Both maintain-agent listeners share it, which is why they are inner classes.
     */
    private boolean replaceTokenFailed(JSONObject data, Callback<MaintainAgent> callback) {
        String clientId = JsonUtil.optString(data, "clientId");
        String token = JsonUtil.optString(data, "token");
        if (StringUtils.isEmpty(clientId) || StringUtils.isEmpty(token)) {
            callback.exception(new ActionException("-6"));
            return true;
        }
        baseSharedPreferences.setString("token", token);
        baseSharedPreferences.setString("clientId", clientId);
        return false;
    }

    /**
     * Its reply must carry a new session and the tenant entered.
     */
    private class StartMaintainAgentListener implements Response.Listener<JSONObject> {

        private final Callback<MaintainAgent> callback;

        public StartMaintainAgentListener(Callback<MaintainAgent> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            callback.exception(e);
        }

        @Override
        public void onSuccess(JSONObject data) {
            // The session is swapped before the tenant fields are checked. A reply with a token
            // but no tenantName therefore switches the session and still reports "-6".
            if (replaceTokenFailed(data, callback)) {
                return;
            }
            String tenantName = JsonUtil.optString(data, "tenantName");
            String tenantId = JsonUtil.optString(data, "tenantId");
            // Both tenant fields must be non-empty for the entered agent to be returned.
            if (StringUtils.isEmpty(tenantName) || StringUtils.isEmpty(tenantId)) {
                callback.exception(new ActionException("-6"));
                return;
            }
            MaintainAgent result = new MaintainAgent();
            result.setTenantName(tenantName);
            result.setTenantId(tenantId);
            callback.handle(result);
        }
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void stopMaintainAgent(Callback<MaintainAgent> callback) {
        // Leaves the maintain agent with a POST carrying an empty JSON object. The reply must hand
        // back a session to switch to.
        xcAdapter.sendXCRequest("rest/omapp/omuser/v1/tenant/maintain-agent/exit", HttpMethod.POST, new JSONObject(), new StopMaintainAgentListener(callback));
    }

    private class StopMaintainAgentListener implements Response.Listener<JSONObject> {

        private final Callback<MaintainAgent> callback;

        public StopMaintainAgentListener(Callback<MaintainAgent> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            callback.exception(e);
        }

        @Override
        public void onSuccess(JSONObject data) {
            // A missing clientId or token stops here with "-6". Otherwise the session is already
            // replaced when the tenant fields are read.
            if (replaceTokenFailed(data, callback)) {
                return;
            }
            // Unlike start, the tenant fields are not checked, and the reply's values are returned
            // as they are.
            MaintainAgent result = new MaintainAgent();
            result.setTenantName(JsonUtil.optString(data, "tenantName"));
            result.setTenantId(JsonUtil.optString(data, "tenantId"));
            callback.handle(result);
        }
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void updateAppInfo(AppInfoParam appInfoParam, Callback<UpdateAppInfoResult> callback) {
        // Only appVersion is required. The rest of the body comes from userWrapper's update
        // packet.
        if (null == appInfoParam || StringUtils.isEmpty(appInfoParam.getAppVersion())) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject jsonObject = userWrapper.createUpdateAppInfoPacket(appInfoParam);
        xcAdapter.sendXCRequest("rest/omapp/omuser/v1/user/action/app-info", HttpMethod.POST, jsonObject, new UpdateAppInfoListener(callback));

    }

    private static class UpdateAppInfoListener implements Response.Listener<JSONObject> {
        private final Callback<UpdateAppInfoResult> callback;

        public UpdateAppInfoListener(Callback<UpdateAppInfoResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            Logger.error(TAG, "ActionException", e);
            callback.exception(e);
        }

        /**
         * Same pattern as the password listeners: the result is created as UpdateAppInfoResult and
         * flagged through BaseResult, so the cast holds and the reply body is ignored.
         */
        @Override
        public void onSuccess(JSONObject data) {
            BaseResult result = new UpdateAppInfoResult();
            result.setSuccess(true);
            callback.handle((UpdateAppInfoResult) result);
        }
    }

    @Override
    public String getDescription() {
        // A fixed human-readable name, separate from the class-name value returned by getName.
        return "Maintenance User Service";
    }
}
