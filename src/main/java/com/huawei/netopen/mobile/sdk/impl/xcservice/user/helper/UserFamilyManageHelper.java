/*
 * Builds the JSON bodies for the family member requests (list members, join, add shared users,
 * remove shared users) and sends each through the XC adapter to a member endpoint with its own
 * HTTP method. Each request gets its own listener, which either turns the server reply into the
 * result type and hands it to the caller's callback, or passes the ActionException through. Only
 * the member-list listener is an inner class, because it needs the outer wrapper to parse members;
 * the others are static. setLocalInfo stands apart and only writes the join parameter's admin
 * account to shared preferences.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.entity.FamilyBean;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.wrapper.UserFamilyManageWrapper;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.service.user.pojo.JoinFamilyParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.JoinFamilyResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.MemberFullInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ShareGatewayAccountResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ShareGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ShareGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UnshareGatewayResult;
import com.huawei.netopen.mobile.sdk.wrapper.UserWrapper;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

import javax.inject.Inject;

/**
 * Sends the family member management requests (query, join, share, unshare).
 */
public class UserFamilyManageHelper {
    private static final String TAG = UserFamilyManageHelper.class.getCanonicalName();
    @NonNull
    private final XCAdapter xcAdapter;

    @NonNull
    private final UserWrapper userWrapper;

    @NonNull
    private final RestUtil restUtil;

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @NonNull
    private final UserFamilyManageWrapper userFamilyManageWrapper;

    @Inject
    public UserFamilyManageHelper(@NonNull final XCAdapter xcAdapter, @NonNull final UserWrapper userWrapper,
            @NonNull final RestUtil restUtil, @NonNull final BaseSharedPreferences baseSharedPreferences,
            @NonNull final UserFamilyManageWrapper userFamilyManageWrapper) {
        this.xcAdapter = xcAdapter;
        this.userWrapper = userWrapper;
        this.restUtil = restUtil;
        this.baseSharedPreferences = baseSharedPreferences;
        this.userFamilyManageWrapper = userFamilyManageWrapper;
    }

    /**
     * Fetches a family's member list by GET, with accountList sent empty; the member wrapper
     * parses the reply into MemberFullInfo records.
     */
    public void queryUserInfoListByGatewayInner(String familyId, Callback<List<MemberFullInfo>> callback) {
        JSONObject body = new JSONObject();
        body.put("familyID", familyId);
        body.put("accountList", "");
        xcAdapter.sendXCRequest("rest/app/family/member/v1/member", HttpMethod.GET, body,
                new QueryUserInfoListByGatewayInnerListener(callback));
    }

    /**
     * Posts a join request with the family id taken from the param and a separately passed
     * security code; on success no data is read from the reply.
     */
    public void sendJoinFamilyRequest(JoinFamilyParam param, String ontSecurityCode,
            Callback<JoinFamilyResult> callback) {
        JSONObject body = new JSONObject();
        body.put("familyID", param.getFamilyId());
        body.put("ontSecurityCode", ontSecurityCode);
        xcAdapter.sendXCRequest("rest/app/family/member/v1/action/join", HttpMethod.POST, body,
                new SendJoinFamilyRequestListener(callback));
    }

    /**
     * Adds the accounts in userInfo to the given family. The user wrapper builds the body from the
     * account type, send type and language in the param. Unlike the other calls, the path goes
     * through restUtil.postUrl before it is sent with PUT.
     */
    public void sendShareGatewayReqInner(final ShareGatewayParam param, final Callback<ShareGatewayResult> callback,
            final FamilyBean familyInfo, final JSONArray userInfo) {
        JSONObject body = this.userWrapper.createAddFamilyUsersPacket(familyInfo.getFamilyId(),
                param.getAccountType().getValue(), userInfo, param.getSendType().getValue(), param.getLanguage());
        xcAdapter.sendXCRequest(this.restUtil.postUrl("rest/app/family/member/v1/member"), HttpMethod.PUT, body,
                new SendShareGatewayReqInnerListener(callback));
    }

    /**
     * Stores the gateway admin account under LOCAL_USER_NAME; a null account is stored as an empty
     * string, so the key is always written.
     */
    public void setLocalInfo(JoinFamilyParam param) {
        String admin = param.getGatewayAdminAccount();
        this.baseSharedPreferences.setString("LOCAL_USER_NAME", admin == null ? "" : admin);
    }

    /**
     * Removes the accounts in userInfo from the family by DELETE; the array goes into the body as
     * its JSON text, not as a nested array.
     */
    public void unShareGatewayInner(JSONArray userInfo, String familyId, Callback<UnshareGatewayResult> callback) {
        JSONObject body = new JSONObject();
        body.put("familyID", familyId);
        body.put("accountList", userInfo.toString());
        xcAdapter.sendXCRequest("rest/app/family/member/v1/member", HttpMethod.DELETE, body,
                new UnShareGatewayInnerListener(callback));
    }

    /**
     * Non-static because it reaches the outer instance's userFamilyManageWrapper to parse the
     * reply.
     */
    private class QueryUserInfoListByGatewayInnerListener implements Response.Listener<JSONObject> {
        private final Callback<List<MemberFullInfo>> callback;

        public QueryUserInfoListByGatewayInnerListener(Callback<List<MemberFullInfo>> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            Logger.error(TAG, "ActionException", e);
            this.callback.exception(e);
        }

        @Override
        public void onSuccess(JSONObject responseBody) {
            this.callback
                    .handle(UserFamilyManageHelper.this.userFamilyManageWrapper.getMemberFullInfoList(responseBody));
        }
    }

    /**
     * Turns the share reply into a ShareGatewayResult that is split into accounts that were added
     * and accounts that failed.
     */
    private static class SendShareGatewayReqInnerListener implements Response.Listener<JSONObject> {
        private final Callback<ShareGatewayResult> callback;

        public SendShareGatewayReqInnerListener(Callback<ShareGatewayResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            this.callback.exception(e);
        }

        @Override
        public void onSuccess(JSONObject responseBody) {
            ShareGatewayResult result = new ShareGatewayResult();
            // Success is set true on any reply that reaches onSuccess, even when every account
            // ends up in the fail list; callers must check the lists for the outcome of each
            // account.
            result.setSuccess(true);
            List<ShareGatewayAccountResult> successList = new ArrayList<>();
            // A missing okList leaves successList empty rather than null. Each entry contributes
            // only its account; for example, okList [{"account":"a"}, null] gives one entry,
            // because null elements are skipped.
            JSONArray successJsons = JsonUtil.getArrayParameter(responseBody, "okList");
            if (null != successJsons) {
                int count = successJsons.size();
                for (int i = 0; i < count; i++) {
                    try {
                        JSONObject json = successJsons.getJSONObject(i);
                        if (null != json) {
                            ShareGatewayAccountResult ele = new ShareGatewayAccountResult();
                            ele.setAccount(JsonUtil.getParameter(json, "account"));
                            successList.add(ele);
                        }
                    }
                    catch (JSONException e) {
                        Logger.error(TAG, "getOkList failed");
                    }
                }
            }
            result.setSuccessList(successList);
            List<ShareGatewayAccountResult> failList = new ArrayList<>();
            // Failed entries also carry failedReason and addtionalInfo, read under those exact
            // keys; a missing failedList yields an empty list.
            JSONArray failJsons = JsonUtil.getArrayParameter(responseBody, "failedList");
            if (null != failJsons) {
                int count = failJsons.size();
                for (int i = 0; i < count; i++) {
                    try {
                        JSONObject json = failJsons.getJSONObject(i);
                        if (null != json) {
                            ShareGatewayAccountResult ele = new ShareGatewayAccountResult();
                            ele.setAccount(JsonUtil.getParameter(json, "account"));
                            ele.setFailedReason(JsonUtil.getParameter(json, "failedReason"));
                            ele.setAddtionalInfo(JsonUtil.getParameter(json, "addtionalInfo"));
                            failList.add(ele);
                        }
                    }
                    catch (JSONException e) {
                        Logger.error(TAG, "getFailedList failed");
                    }
                }
            }
            result.setFailList(failList);
            this.callback.handle(result);
        }
    }

    /**
     * Any successful reply yields an UnshareGatewayResult with success true; the body is not read.
     */
    private static class UnShareGatewayInnerListener implements Response.Listener<JSONObject> {
        private final Callback<UnshareGatewayResult> callback;

        public UnShareGatewayInnerListener(Callback<UnshareGatewayResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            // Logs the text mapped from the error code before passing the exception on.
            Logger.error(TAG, ErrorCode.getErrorMessage(e.getErrorCode()), e);
            this.callback.exception(e);
        }

        @Override
        public void onSuccess(JSONObject responseBody) {
            UnshareGatewayResult result = new UnshareGatewayResult();
            result.setSuccess(true);
            callback.handle(result);
        }
    }

    /**
     * As with the unshare listener, the join reply body is ignored and only success is reported.
     */
    private static class SendJoinFamilyRequestListener implements Response.Listener<JSONObject> {
        private final Callback<JoinFamilyResult> callback;

        public SendJoinFamilyRequestListener(Callback<JoinFamilyResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            Logger.error(TAG, "sendJoinFamilyRequest ActionException", e);
            this.callback.exception(e);
        }

        @Override
        public void onSuccess(JSONObject responseBody) {
            JoinFamilyResult result = new JoinFamilyResult();
            result.setSuccess(true);
            callback.handle(result);
        }
    }
}
