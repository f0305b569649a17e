/*
 * Carries out a set of account and gateway operations by sending JSON requests to fixed REST paths
 * through XCAdapter and turning each reply into a result for the caller's Callback. Methods that
 * check their inputs report bad input as SDKERR_PARAM_INVALID through callback.exception and
 * return before any request is sent. The request body is built either here or by UserWrapper, and
 * a small static listener for each operation maps the reply: the listeners in this file pass
 * errors on unchanged, and on success they either parse the body or return a result marked
 * successful. checkMultiFactorCode goes further: it turns the reply into a login bean and
 * refreshes family data before answering. checkOnt instead races a nearby-gateway search against a
 * two-second timer and lets only the first outcome reach the caller.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.entity.LoginBean;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.LoginBeanUtil;
import com.huawei.netopen.common.util.StringSDKUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.AppType;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.impl.NceFanServiceSDKUtil;
import com.huawei.netopen.mobile.sdk.impl.service.user.BaseUserDelegateService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper.UserGatewayHelper;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.UnbindGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AccountType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppFunctionEntity;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppInfoParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.GatewayRebootTask;
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.OMMessage;
import com.huawei.netopen.mobile.sdk.service.user.pojo.QueryOMMessageParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SearchedUserGateway;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UnbindAccountBaseResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UpdateAppInfoResult;
import com.huawei.netopen.mobile.sdk.wrapper.UserWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

@RequiredArgsConstructor(onConstructor_ = @Inject)
public class UserExpansionDelegate {
    /**
     * Every error log in this class uses this tag, including the logs from the nested listeners.
     */
    private static final String TAG = UserExpansionDelegate.class.getName();

    private static final String ACCOUNT_TYPE_KEY = "accountType";

    /**
     * These error codes go into ActionException. SDKERR_PARAM_INVALID marks input rejected before
     * any request, SDKERR_FAILED marks the checkOnt timeout, and SDKERR_PARSE_RESP_ERROR marks an
     * unreadable OM message reply.
     */
    private static final String SDKERR_PARAM_INVALID = "-5";

    private static final String SDKERR_FAILED = "-2";

    private static final String SDKERR_PARSE_RESP_ERROR = "-7";

    /**
     * This is the "status" value that QuerySmsEnableStatusListener maps to true.
     */
    private static final int SMS_OPEN_CODE = 1;

    private static final String CHECK_MULTIFACTORCODE_URL = "rest/app/consumer/v1/user/action/check-mfa";

    private static final String DELETE_GATEWAY_URL = "rest/app/v1/family/unbind";

    private static final String GET_GATEWAY_REBOOT_TASK_URL =
            "rest/consumerapp/1.0/gateway-devices/gateway/reboot/task/query";

    private static final String SET_GATEWAY_REBOOT_TASK_URL =
            "rest/consumerapp/1.0/gateway-devices/gateway/reboot/task";

    private static final String SEND_MULTIFACTORCODE = "rest/app/consumer/v1/mfa/action/send";

    private static final String QUERY_OMMESSAGE_URL = "rest/app/consumer/v1/message-push/messages";

    private static final String SMS_ENABLE_STATUS_URL = "rest/app/msgpush/v1/sms-gateway/status";

    /**
     * There are two statistics paths. reportUsedFunction uses the second one only when the SDK was
     * initialised with AppType.GENERIC.
     */
    private static final String SDK_FUNCTION_STATISTICS_URL_MOBILE =
            "rest/userinsight-service/om/app/v1/function/statistics";

    private static final String SDK_FUNCTION_STATISTICS_URL_MOBILE_MANGE =
            "rest/userinsight-service/consumer/app/v1/function/statistics";

    private static final String UNBIND_ACCOUNT_URL = "rest/app/consumer/third-platform-user/action/unbind";

    private static final String UPDATE_APP_INFO_URL = "rest/app/consumer/v1/user/action/app-info";

    /**
     * These collaborators are supplied by injection. userSDKCache, loginBeanUtil,
     * nceFanServiceSDKUtil, userGatewayHelper and localTokenManager are used only by
     * checkMultiFactorCode.
     */
    @NonNull
    private final UserSDKCache userSDKCache;

    @NonNull
    private final XCAdapter xcAdapter;

    @NonNull
    private final UserWrapper userWrapper;

    @NonNull
    private final LocalTokenManager localTokenManager;

    @NonNull
    private final BaseUserDelegateService baseUserDelegateService;

    @NonNull
    private final LoginBeanUtil loginBeanUtil;

    @NonNull
    private final UserGatewayHelper userGatewayHelper;

    @NonNull
    private final NceFanServiceSDKUtil nceFanServiceSDKUtil;

    /**
     * Verifies a code the user typed and, on success, finishes login. An empty or null code is
     * rejected at once; otherwise the code is posted in a packet from UserWrapper, with an empty
     * header map.
     */
    public void checkMultiFactorCode(String userInputCode, final Callback<LoginInfo> callback) {
        if (StringUtils.isEmpty(userInputCode)) {
            callback.exception(new ActionException(SDKERR_PARAM_INVALID));
            return;
        }

        final JSONObject params = userWrapper.createCheckMultiFactorCodePacket(userInputCode);
        xcAdapter.sendXCRequest(new HashMap<String, String>(), CHECK_MULTIFACTORCODE_URL, HttpMethod.POST, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onError(ActionException actionException) {
                        Logger.error(TAG, "checkMultiFactorCode failed");
                        callback.exception(actionException);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        // The reply becomes a LoginBean and is handed to initXcVariable before the
                        // family refresh starts. The refresh reads the login bean from
                        // userSDKCache rather than using bean directly.
                        final LoginBean bean = loginBeanUtil.response2Bean(response);
                        nceFanServiceSDKUtil.initXcVariable(bean);

                        userGatewayHelper.refreshFamilyBean(userSDKCache.getLoginBean(),
                                new Callback<BaseResult>() {
                                    @Override
                                    public void exception(ActionException actionException) {
                                        // If the refresh fails, the local login status is cleared
                                        // and the caller receives the refresh error instead of a
                                        // LoginInfo.
                                        localTokenManager.setLocalLoginStatus(false);
                                        callback.exception(actionException);
                                    }

                                    @Override
                                    public void handle(BaseResult result) {
                                        // LoginInfo is built from the bean parsed above. The local
                                        // login status is cleared only after the caller's handle
                                        // returns, so the callback runs before that reset.
                                        final LoginInfo loginInfo = loginBeanUtil.getLoginInfoSafe(bean);
                                        callback.handle(loginInfo);
                                        localTokenManager.setLocalLoginStatus(false);
                                    }
                                });
                    }
                });
    }

    /**
     * Looks for a nearby gateway within a two-second limit. A timer and the search share one flag,
     * and whichever comes first is the only outcome delivered: the result, the search error or the
     * timeout failure.
     */
    public void checkOnt(final Callback<List<SearchedUserGateway>> bindSearch) {
        // Each call has its own flag, set once either the search result or the timeout has been
        // delivered, so only the first one reaches the caller.
        final AtomicBoolean delivered = new AtomicBoolean();

        final Timer timer = new Timer();
        // The timer task gets its own Timer so that it can cancel it after running. A new Timer,
        // and with it a new background thread, is created on each call.
        final TimerTask timerTask = new CheckOntTimerTask(bindSearch, timer, delivered);
        // 2秒后执行任务
        timer.schedule(timerTask, 2000);

        final Callback<List<SearchedUserGateway>> checkOntCallback = new CheckOntCallback(bindSearch, delivered);
        // The search starts only after the timer is scheduled, so even a search that answers at
        // once still races a running timer.
        baseUserDelegateService.seachGatewayForNear(checkOntCallback);
    }

    /**
     * Unbinds the gateways with the given MACs and rejects a null or empty list. The list is
     * serialised with fastjson and parsed back to get a JSONArray for "macList", and the reply
     * goes to DeleteGatewayListener.
     */
    public void deleteGateway(List<String> macList, final Callback<UnbindGatewayResult> callback) {
        if (macList == null || macList.isEmpty()) {
            callback.exception(new ActionException(SDKERR_PARAM_INVALID));
            return;
        }

        final JSONObject param = new JSONObject();
        param.put("macList", JSON.parseArray(JSON.toJSONString(macList)));
        xcAdapter.sendXCRequest(DELETE_GATEWAY_URL, HttpMethod.POST, param, new DeleteGatewayListener(callback));
    }

    /**
     * Asks for the reboot schedule of one gateway by MAC. A null or empty MAC is rejected.
     */
    public void getGatewayRebootTask(String mac, final Callback<GatewayRebootTask> callback) {
        if (StringUtils.isEmpty(mac)) {
            callback.exception(new ActionException(SDKERR_PARAM_INVALID));
            return;
        }

        final JSONObject params = new JSONObject();
        params.put("mac", mac);

        xcAdapter.sendXCRequest(GET_GATEWAY_REBOOT_TASK_URL, HttpMethod.POST, params, new GetGatewayRebootTaskListener(callback));
    }

    /**
     * Asks the server to send a multi-factor code, using the packet UserWrapper builds without an
     * account. The overload that takes an account uses the same path and listener.
     */
    public void queryMultiFactorCode(final Callback<BaseResult> callback) {
        final JSONObject params = userWrapper.createSendMultiFactorCodePacket();
        xcAdapter.sendXCRequest(SEND_MULTIFACTORCODE, HttpMethod.POST, params, new QueryMultiFactorCodeListener(callback));
    }

    /**
     * Fetches OM messages with a GET and rejects a null parameter object. The request fields come
     * from UserWrapper.createQueryOMMessagePacket.
     */
    public void queryOMMessage(QueryOMMessageParam queryOMMessageParam, final Callback<List<OMMessage>> callback) {
        if (queryOMMessageParam == null) {
            callback.exception(new ActionException(SDKERR_PARAM_INVALID));
            return;
        }

        final JSONObject params = userWrapper.createQueryOMMessagePacket(queryOMMessageParam);
        xcAdapter.sendXCRequest(QUERY_OMMESSAGE_URL, HttpMethod.GET, params, new QueryOMMessageListener(callback));
    }

    public void querySmsEnableStatus(@NonNull  final Callback<Boolean> callback) {
        /*
        {
          "status": 1
        }
         */
        xcAdapter.sendXCRequest(SMS_ENABLE_STATUS_URL, HttpMethod.GET, null, new QuerySmsEnableStatusListener(callback));
    }

    /**
     * Reports which app functions were used. An appType of 0, or a null or empty list, is
     * rejected. The body carries the current time in milliseconds and the list, converted to a
     * JSONArray by serialising it and parsing it back.
     */
    public void reportUsedFunction(int appType, List<AppFunctionEntity> appFunctionList, final Callback<BaseResult> callback) {
        if (appType == 0 || appFunctionList == null || appFunctionList.size() == 0) {
            callback.exception(new ActionException(SDKERR_PARAM_INVALID, "invalid parameter"));
            return;
        }
        final JSONObject params = new JSONObject();
        params.put("appType", appType);
        params.put("timeStamp", System.currentTimeMillis());
        params.put("eventList", JSON.parseArray(JSON.toJSONString(appFunctionList)));

        // Example: an SDK initialised with AppType.GENERIC posts to the consumer statistics path.
        // Any other app type, including null, keeps the om path, because GENERIC.equals(null) is
        // false.
        String reportUsedFunctionUrl = SDK_FUNCTION_STATISTICS_URL_MOBILE;
        if (AppType.GENERIC.equals(baseUserDelegateService.getMobileSDKInitialCache().getAppType())) {
            reportUsedFunctionUrl = SDK_FUNCTION_STATISTICS_URL_MOBILE_MANGE;
        }

        xcAdapter.sendXCRequest(reportUsedFunctionUrl, HttpMethod.POST, params, new ReportUsedFunctionListener(callback));
    }

    /**
     * Saves a reboot schedule with PUT. A null task, or one with an empty MAC, is rejected; enable
     * and cron are sent exactly as the task holds them.
     */
    public void setGatewayRebootTask(GatewayRebootTask gatewayRebootTask, final Callback<HwAuthResult> callback) {
        if (gatewayRebootTask == null || StringUtils.isEmpty(gatewayRebootTask.getMac())) {
            callback.exception(new ActionException(SDKERR_PARAM_INVALID));
            return;
        }

        final JSONObject params = new JSONObject();
        params.put("mac", gatewayRebootTask.getMac());
        params.put("enable", gatewayRebootTask.isEnable());
        params.put("cron", gatewayRebootTask.getCron());
        xcAdapter.sendXCRequest(SET_GATEWAY_REBOOT_TASK_URL, HttpMethod.PUT, params, new SetGatewayRebootTaskListener(callback));
    }

    /**
     * Unlinks a third-party account of the given type. Input that CommonUtil.isParamsEmpty reports
     * as empty is rejected. A JSONException while filling the body is reported as
     * SDKERR_PARAM_INVALID and nothing is sent.
     */
    public void unbindAccount(AccountType acountType, final Callback<UnbindAccountBaseResult> callback) {
        if (CommonUtil.isParamsEmpty(acountType)) {
            callback.exception(new ActionException(SDKERR_PARAM_INVALID));
            return;
        }

        final JSONObject params = new JSONObject();
        try {
            params.put(ACCOUNT_TYPE_KEY, acountType.getValue());
        } catch (JSONException e) {
            Logger.error(TAG, "unbindAccount param error");
            callback.exception(new ActionException(SDKERR_PARAM_INVALID));
            return;
        }

        xcAdapter.sendXCRequest(UNBIND_ACCOUNT_URL, HttpMethod.POST, params, new UnbindAccountListener(callback));
    }

    /**
     * Sends the app version details. A null parameter or an empty app version is rejected, and the
     * body comes from UserWrapper.
     */
    public void updateAppInfo(final AppInfoParam appInfoParam, final Callback<UpdateAppInfoResult> callback) {
        if (appInfoParam == null || StringUtils.isEmpty(appInfoParam.getAppVersion())) {
            callback.exception(new ActionException(SDKERR_PARAM_INVALID));
            return;
        }

        final JSONObject params = userWrapper.createUpdateAppInfoPacket(appInfoParam);
        xcAdapter.sendXCRequest(UPDATE_APP_INFO_URL, HttpMethod.POST, params, new UpdateAppInfoListener(callback));
    }

    /**
     * Sends the same request as the no-argument overload, but the packet is built for the given
     * account. The account is not checked here.
     */
    public void queryMultiFactorCode(String account, final Callback<BaseResult> callback) {
        final JSONObject params = userWrapper.createSendMultiFactorCodePacket(account);
        xcAdapter.sendXCRequest(SEND_MULTIFACTORCODE, HttpMethod.POST, params, new QueryMultiFactorCodeListener(callback));
    }

    /**
     * This is the timeout side of checkOnt; it runs once, two seconds after it is scheduled.
     */
    private static class CheckOntTimerTask extends TimerTask {
        private final Callback<List<SearchedUserGateway>> bindSearch;

        private final Timer timer;

        private final AtomicBoolean delivered;

        public CheckOntTimerTask(Callback<List<SearchedUserGateway>> bindSearch, Timer timer, AtomicBoolean delivered) {
            this.bindSearch = bindSearch;
            this.timer = timer;
            this.delivered = delivered;
        }

        @Override
        public void run() {
            // The call is failed only if neither search outcome has claimed the flag. The Timer is
            // cancelled in every case, which ends its thread once this task returns.
            if (delivered.compareAndSet(false, true)) {
                bindSearch.exception(new ActionException(SDKERR_FAILED));
            }

            timer.cancel();
        }
    }

    /**
     * Wraps the caller's callback so the nearby-gateway search and the timeout task share one
     * delivery rule, enforced through the flag of this call.
     */
    private static class CheckOntCallback implements Callback<List<SearchedUserGateway>> {
        private final Callback<List<SearchedUserGateway>> bindSearch;

        private final AtomicBoolean delivered;

        public CheckOntCallback(Callback<List<SearchedUserGateway>> bindSearch, AtomicBoolean delivered) {
            this.bindSearch = bindSearch;
            this.delivered = delivered;
        }

        @Override
        public void exception(ActionException ex) {
            // An error from the search is passed on only if the two-second timeout has not already
            // fired. Setting the flag stops the timer task from also reporting a
            // failure.
            if (delivered.compareAndSet(false, true)) {
                bindSearch.exception(ex);
            }
        }

        @Override
        public void handle(List<SearchedUserGateway> searchedUserGateways) {
            // A search result is dropped if the timeout has already fired, so the caller never
            // receives both a failure and a result.
            if (delivered.compareAndSet(false, true)) {
                bindSearch.handle(searchedUserGateways);
            }
        }
    }

    /**
     * A successful reply means only that the send request succeeded. The reply body is ignored and
     * a BaseResult marked successful is returned.
     */
    private static class QueryMultiFactorCodeListener implements Response.Listener<JSONObject> {
        private final Callback<BaseResult> callback;

        public QueryMultiFactorCodeListener(Callback<BaseResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            Logger.error(TAG, "getMultiFactorCode failed");
            callback.exception(actionException);
        }

        @Override
        public void onSuccess(JSONObject data) {
            BaseResult baseResult = new BaseResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        }
    }

    private static class QuerySmsEnableStatusListener implements Response.Listener<JSONObject> {
        private final Callback<Boolean> callback;

        public QuerySmsEnableStatusListener(Callback<Boolean> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException ex) {
            Logger.error(TAG, "querySmsEnableStatus failed", ex);
            callback.exception(ex);
        }

        @Override
        public void onSuccess(JSONObject data) {
            // Example: {"status": 1} gives true. {"status": 0}, or a reply with no "status", gives
            // false, because getIntValue reads a missing key as 0.
            callback.handle(data.getIntValue("status") == SMS_OPEN_CODE);
        }
    }

    private static class QueryOMMessageListener implements Response.Listener<JSONObject> {
        private final Callback<List<OMMessage>> callback;

        public QueryOMMessageListener(Callback<List<OMMessage>> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            Logger.error(TAG, "queryOMMessage error", actionException);
            callback.exception(actionException);
        }

        @Override
        public void onSuccess(JSONObject data) {
            // Builds one OMMessage for each entry of "omMsgPushPlanList". The SDK bounds are set
            // only when StringSDKUtils.isNotNull accepts them; otherwise the OMMessage keeps its
            // own values.
            List<OMMessage> omMessageList = new ArrayList<OMMessage>();
            try {
                JSONArray omMsgPushPlanList = data.getJSONArray("omMsgPushPlanList");
                // A missing "omMsgPushPlanList" gives an empty list.
                for (int i = 0; omMsgPushPlanList != null && i < omMsgPushPlanList.size(); i++) {
                    OMMessage message = new OMMessage();
                    JSONObject omMsgPlan = omMsgPushPlanList.getJSONObject(i);
                    message.setEndTime(JsonUtil.optString(omMsgPlan, "endTime"));
                    message.setContent(JsonUtil.optString(omMsgPlan, "content"));
                    String minAndroidSdk = JsonUtil.optString(omMsgPlan, "minAndroidSdk");
                    if (StringSDKUtils.isNotNull(minAndroidSdk)) {
                        message.setMinAndroidSdk(minAndroidSdk);
                    }

                    String maxAndroidSdk = JsonUtil.optString(omMsgPlan, "maxAndroidSdk");
                    if (StringSDKUtils.isNotNull(maxAndroidSdk)) {
                        message.setMaxAndroidSdk(maxAndroidSdk);
                    }

                    message.setPlanId(JsonUtil.optString(omMsgPlan, "planId"));
                    omMessageList.add(message);
                }
            } catch (JSONException e) {
                // A JSONException while reading entries discards any messages built so far. The
                // caller gets SDKERR_PARSE_RESP_ERROR instead of a partial list.
                Logger.error(TAG, "queryOMMessage error");
                callback.exception(new ActionException(SDKERR_PARSE_RESP_ERROR));
                return;
            }
            callback.handle(omMessageList);
        }
    }

    private static class ReportUsedFunctionListener implements Response.Listener<JSONObject> {
        private final Callback<BaseResult> callback;

        public ReportUsedFunctionListener(Callback<BaseResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            callback.exception(actionException);
        }

        @Override
        public void onSuccess(JSONObject data) {
            // The reply body is ignored. Reaching handle is the success signal, and the BaseResult
            // is left at its defaults.
            callback.handle(new BaseResult());
        }
    }

    private static class SetGatewayRebootTaskListener implements Response.Listener<JSONObject> {
        private final Callback<HwAuthResult> callback;

        public SetGatewayRebootTaskListener(Callback<HwAuthResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            Logger.error(TAG, "setGatewayRebootTask error", actionException);
            callback.exception(actionException);
        }

        @Override
        public void onSuccess(JSONObject data) {
            // Any success reply counts, and its body is not read.
            HwAuthResult hwAuthResult = new HwAuthResult();
            hwAuthResult.setSuccess(true);
            callback.handle(hwAuthResult);
        }
    }

    private static class UnbindAccountListener implements Response.Listener<JSONObject> {
        private final Callback<UnbindAccountBaseResult> callback;

        public UnbindAccountListener(Callback<UnbindAccountBaseResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            Logger.error(TAG, "unbindAccount error", actionException);
            callback.exception(actionException);
        }

        @Override
        public void onSuccess(JSONObject data) {
            // Success is reported without reading the reply body.
            UnbindAccountBaseResult baseResult = new UnbindAccountBaseResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        }
    }

    private static class UpdateAppInfoListener implements Response.Listener<JSONObject> {
        private final Callback<UpdateAppInfoResult> callback;

        public UpdateAppInfoListener(Callback<UpdateAppInfoResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            Logger.error(TAG, "update AppInfo failed");
            callback.exception(actionException);
        }

        @Override
        public void onSuccess(JSONObject data) {
            // The result is marked successful without reading the reply body.
            UpdateAppInfoResult baseResult = new UpdateAppInfoResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        }
    }

    protected static class GetGatewayRebootTaskListener implements Response.Listener<JSONObject> {
        private final Callback<GatewayRebootTask> callback;

        public GetGatewayRebootTaskListener(Callback<GatewayRebootTask> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            Logger.error(TAG, "getGatewayRebootTask error", actionException);
            callback.exception(actionException);
        }

        @Override
        public void onSuccess(JSONObject data) {
            // Only the first element of "taskList" is read; later entries are ignored.
            GatewayRebootTask gatewayRebootTask = new GatewayRebootTask();
            try {
                JSONArray taskList = data.getJSONArray("taskList");
                if (null != taskList && !taskList.isEmpty()) {
                    JSONObject task = (JSONObject) taskList.get(0);
                    gatewayRebootTask.setMac(JsonUtil.optString(task, "mac"));
                    gatewayRebootTask.setEnable(task.getBooleanValue("enable"));
                    gatewayRebootTask.setCron(JsonUtil.optString(task, "cron"));
                    callback.handle(gatewayRebootTask);
                    return;
                }
            } catch (JSONException e) {
                Logger.error(TAG, "getGatewayRebootTask error, taskList is Empty");
            }
            // A missing or empty list, or a JSONException, still ends in handle rather than
            // exception. The caller gets a task with an empty MAC and cron and with enable set to
            // false, so an absent schedule and a parse failure look the same.
            gatewayRebootTask.setMac("");
            gatewayRebootTask.setEnable(false);
            gatewayRebootTask.setCron("");
            callback.handle(gatewayRebootTask);
        }
    }
}
