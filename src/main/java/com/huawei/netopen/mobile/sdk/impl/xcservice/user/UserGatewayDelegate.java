/*
 * Runs the user-side gateway operations: bind, register-and-bind, simple bind, replace and unbind
 * a gateway, ONT register status, bound-gateway and member lists, gateway nicknames and member
 * comments. Results go to the caller's Callback, and most entry points first reject empty ids or
 * null params with an ActionException coded "-5". The bind, register-and-bind, replace and
 * simple-bind flows log into the target gateway by MAC with the param's admin account, then pass
 * the login result to UserGatewayHelper to send the real request. Family-scoped calls resolve a
 * familyId from the cached LoginBean first, and unbinding edits that LoginBean on success.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.entity.FamilyBean;
import com.huawei.netopen.common.entity.LoginBean;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.ReportAppFunctionSdkUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.impl.service.controller.BaseControllerService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper.MemberFullInfoCallback;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper.QueryUserInfoListCallback;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper.UserGatewayHelper;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.wrapper.UserFamilyManageWrapper;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResultInner;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.UnbindGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.MemberFullInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.MemberInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ONTRegisterStatus;
import com.huawei.netopen.mobile.sdk.service.user.pojo.RegisterParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ReplaceGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ReplaceGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SetGatewayNicknameResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SetUserCommentParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SetUserCommentResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SimpleBindGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SimpleBindGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserBindedGateway;
import com.huawei.netopen.mobile.sdk.wrapper.UserWrapper;

import java.util.List;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

/**
 * Holds no mutable state of its own; the only shared state it touches is the LoginBean in
 * userSDKCache, which several methods read and unbindGateway changes.
 */
public class UserGatewayDelegate {
    private static final String TAG = UserGatewayDelegate.class.getName();

    /**
     * Usage-report key cached by both bindGateway and simpleBindGateway, so the two flows report
     * as the same function.
     */
    private static final String BIND_GATEWAY = "bindGateway";

    @NonNull
    private final UserGatewayHelper helper;

    @NonNull
    private final XCAdapter xcAdapter;

    @NonNull
    private final UserFamilyManageWrapper userFamilyManageWrapper;

    @NonNull
    private final BaseControllerService baseControllerService;

    /**
     * Source of the LoginBean whose family maps and current familyId the lookups read and
     * unbindGateway edits.
     */
    @NonNull
    private final UserSDKCache userSDKCache;

    @NonNull
    private final UserWrapper userWrapper;

    @NonNull
    private final RestUtil restUtil;

    /**
     * Null guards run in parameter order, so the first null dependency throws
     * IllegalArgumentException and no object is built.
     */
    @Inject
    public UserGatewayDelegate(@NonNull UserGatewayHelper helper, @NonNull XCAdapter xcAdapter,
            @NonNull UserFamilyManageWrapper userFamilyManageWrapper, @NonNull BaseControllerService baseControllerService,
            @NonNull UserSDKCache userSDKCache, @NonNull UserWrapper userWrapper, @NonNull RestUtil restUtil) {
        if (helper == null) {
            throw new IllegalArgumentException("helper is marked non-null but is null");
        }
        if (xcAdapter == null) {
            throw new IllegalArgumentException("xcAdapter is marked non-null but is null");
        }
        if (userFamilyManageWrapper == null) {
            throw new IllegalArgumentException("userFamilyManageWrapper is marked non-null but is null");
        }
        if (baseControllerService == null) {
            throw new IllegalArgumentException("baseControllerService is marked non-null but is null");
        }
        if (userSDKCache == null) {
            throw new IllegalArgumentException("userSDKCache is marked non-null but is null");
        }
        if (userWrapper == null) {
            throw new IllegalArgumentException("userWrapper is marked non-null but is null");
        }
        if (restUtil == null) {
            throw new IllegalArgumentException("restUtil is marked non-null but is null");
        }
        this.helper = helper;
        this.xcAdapter = xcAdapter;
        this.userFamilyManageWrapper = userFamilyManageWrapper;
        this.baseControllerService = baseControllerService;
        this.userSDKCache = userSDKCache;
        this.userWrapper = userWrapper;
        this.restUtil = restUtil;
    }

    /**
     * Two-step bind: a null param or empty MAC fails at once with "-5"; otherwise the gateway is
     * logged into with the admin account, and only a successful login leads to the bind request,
     * while a login failure goes straight to the caller. The usage report is cached before the
     * login, so it counts attempts whose login later fails.
     */
    public void bindGateway(final BindGatewayParam bindGatewayParam, final Callback<BindGatewayResult> callback) {
        if (bindGatewayParam == null || StringUtils.isEmpty(bindGatewayParam.getDeviceMac())) {
            callback.exception(new ActionException("-5"));
            return;
        }
        LoginGatewayParam param = new LoginGatewayParam();
        param.setGatewayAdminAccount(bindGatewayParam.getGatewayAdminAccount());
        param.setGatewayAdminPassword(bindGatewayParam.getGatewayAdminPassword());
        //记录使用功能使用
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo(BIND_GATEWAY);
        //第一步使用网管账号登录
        baseControllerService.loginAssignedGateway(bindGatewayParam.getDeviceMac(), param, false, new Callback<LoginGatewayResultInner>() {
            @Override
            public void exception(ActionException e) {
                callback.exception(e);
            }

            @Override
            public void handle(LoginGatewayResultInner data) {
                //第二步：组装报文发送请求
                helper.processSendBindRequest(data, bindGatewayParam, callback, baseControllerService);
            }
        });
    }

    /**
     * Posts the MAC, wrapped by macRequestParam, to the register-status endpoint; errors are
     * logged with the message looked up for their code and then forwarded, and success data goes
     * to the helper to become an ONTRegisterStatus.
     */
    public void queryONTRegisterStatus(String deviceMac, final Callback<ONTRegisterStatus> callback) {
        if (StringUtils.isEmpty(deviceMac)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        xcAdapter.sendXCRequest("rest/consumerapp/1.0/ont/register-status", HttpMethod.POST,
                UserFamilyManageWrapper.macRequestParam(deviceMac), new Response.Listener<JSONObject>() {
                    @Override
                    public void onError(ActionException exception) {
                        Logger.error(TAG, ErrorCode.getErrorMessage(exception.getErrorCode()), exception);
                        callback.exception(exception);
                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        helper.callbackQueryGatewayStatus(data, callback);
                    }
                });
    }

    /**
     * No input check: the LoginBean is taken from the cache before the family refresh, and after
     * the refresh succeeds the bound-gateway list is read from that same object rather than
     * fetched again from the cache.
     */
    public void queryUserBindGateway(Callback<List<UserBindedGateway>> result) {
        final LoginBean loginBean = userSDKCache.getLoginBean();

        //第一步刷新家庭信息
        helper.refreshFamilyBean(loginBean, new Callback<BaseResult>() {
            @Override
            public void handle(BaseResult data) {
                result.handle(helper.getUserBindedGatewayList(loginBean));
            }

            @Override
            public void exception(ActionException e) {
                result.exception(e);
            }
        });
    }

    /**
     * Resolves the device's family and lists its members; MemberFullInfoCallback takes the
     * full-info list and the caller's MemberInfo callback together with userSDKCache.
     */
    public void queryUserInfoListByGateway(final String deviceId, final Callback<List<MemberInfo>> callback) {
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        FamilyBean familyBean = userFamilyManageWrapper.getFamilyBean(deviceId, callback);
        // On null this method calls nothing, so the caller hears of it only if getFamilyBean,
        // which was handed the callback, reports it.
        if (familyBean == null) {
            return;
        }
        String familyId = familyBean.getFamilyId();
        queryUserInfoListByGatewayInner(familyId, new MemberFullInfoCallback(callback, userSDKCache));
    }

    /**
     * Shared member query used by queryUserInfoListByGateway and setUserComment: GETs the members
     * of one familyID and converts them with getMemberFullInfoList; familyId itself is not checked
     * here.
     */
    protected void queryUserInfoListByGatewayInner(String familyId, final Callback<List<MemberFullInfo>> callback) {
        JSONObject reqParams = new JSONObject();
        reqParams.put("familyID", familyId);
        xcAdapter.sendXCRequest("rest/app/family/member/v1/member", HttpMethod.GET, reqParams, new Response.Listener<JSONObject>() {
            @Override
            public void onError(ActionException e) {
                Logger.error(TAG, "queryUserInfoListByGatewayInner failed", e);
                callback.exception(e);
            }

            @Override
            public void onSuccess(JSONObject data) {
                callback.handle(userFamilyManageWrapper.getMemberFullInfoList(data));
            }
        });
    }

    /**
     * Same login-then-request flow as bindGateway, but only null params are rejected; the MAC and
     * admin account go to the login as given, and a successful login leads the helper to send the
     * combined register-and-bind request.
     */
    public void registerAndBindGateway(final RegisterParam registerParam, final BindGatewayParam bindGatewayParam,
            final Callback<BindGatewayResult> callback) {
        //参数校验
        if (registerParam == null || bindGatewayParam == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        LoginGatewayParam loginParam = new LoginGatewayParam();
        loginParam.setGatewayAdminAccount(bindGatewayParam.getGatewayAdminAccount());
        loginParam.setGatewayAdminPassword(bindGatewayParam.getGatewayAdminPassword());
        baseControllerService.loginAssignedGateway(bindGatewayParam.getDeviceMac(), loginParam, false,
                new Callback<LoginGatewayResultInner>() {
                    @Override
                    public void exception(ActionException e) {
                        callback.exception(e);
                    }

                    @Override
                    public void handle(LoginGatewayResultInner data) {
                        helper.processSendRegisterAndBindRequest(data, registerParam, bindGatewayParam, callback, baseControllerService);
                    }
                });
    }

    /**
     * Replaces the gateway behind deviceId with the one at the param's MAC. Empty ids, a null
     * param or an empty MAC give "-5"; a deviceId with no cached family gives "016" with its
     * looked-up message, both before any login. The family found here is the one handed to the
     * helper after logging into the new gateway.
     */
    public void replaceGateway(String deviceId, final ReplaceGatewayParam replaceGatewayParam, final Callback<ReplaceGatewayResult> callback) {
        if (StringUtils.isEmpty(deviceId) || replaceGatewayParam == null || StringUtils.isEmpty(replaceGatewayParam.getDeviceMac())) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final FamilyBean familyBean = userSDKCache.getLoginBean().getFamilyBean(deviceId);
        if (null == familyBean) {
            callback.exception(new ActionException("016", ErrorCode.getErrorMessage("016")));
            return;
        }
        LoginGatewayParam param = new LoginGatewayParam();
        param.setGatewayAdminAccount(replaceGatewayParam.getGatewayAdminAccount());
        param.setGatewayAdminPassword(replaceGatewayParam.getGatewayAdminPassword());
        final String deviceIdF = deviceId;
        baseControllerService.loginAssignedGateway(replaceGatewayParam.getDeviceMac(), param, false, new Callback<LoginGatewayResultInner>() {

            @Override
            public void exception(ActionException e) {
                callback.exception(e);
            }

            @Override
            public void handle(LoginGatewayResultInner data) {
                //第二步：组装报文发送请求
                helper.processSendReplaceGatewayRequest(data, deviceIdF, replaceGatewayParam, familyBean, callback);
            }
        });
    }

    /**
     * Sends a member comment with no validation: the packet comes from
     * createSetUserCommentPacketSafe, the URL from restUtil.postUrl, and the request is a PUT;
     * success is reported without reading the response body.
     */
    public void sendSetUserCommentRequest(String deviceId, String memberId, String memberComment, Callback<SetUserCommentResult> callback) {
        SendSetUserCommentRequestListener listener = new SendSetUserCommentRequestListener(callback);
        JSONObject reqParams = userWrapper.createSetUserCommentPacketSafe(deviceId, memberId, memberComment);
        String url = restUtil.postUrl("rest/app/family/member/v1/attach-name");
        xcAdapter.sendXCRequest(url, HttpMethod.PUT, reqParams, listener);
    }

    /**
     * Both ids must be non-empty; the nickname is then set on the device's family, found by
     * familyId, through the helper.
     */
    public void setGatewayNickname(String deviceId, String deviceNickname, Callback<SetGatewayNicknameResult> callback) {
        if (StringUtils.isEmpty(deviceId) || StringUtils.isEmpty(deviceNickname)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        FamilyBean familyBean = userFamilyManageWrapper.getFamilyBean(deviceId, callback);
        if (familyBean == null) {
            return;
        }

        String familyId = familyBean.getFamilyId();
        helper.sendSetGatewayNicknameInner(familyId, deviceNickname, callback);
    }

    /**
     * Checks run in order: empty deviceId gives "-5", then the family lookup, then a null param
     * gives "-5", then an empty account gives "082". Because the lookup comes first, an unknown
     * device is left to getFamilyBean even when param is null. The family's members are then
     * queried, and QueryUserInfoListCallback receives the ids, comment, callback and this
     * delegate.
     */
    public void setUserComment(String deviceId, final SetUserCommentParam param, final Callback<SetUserCommentResult> callback) {
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        FamilyBean familyBean = userFamilyManageWrapper.getFamilyBean(deviceId, callback);
        if (familyBean == null) {
            return;
        }
        if (param == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        String memberId = param.getAccount();
        if (StringUtils.isEmpty(memberId)) {
            callback.exception(new ActionException("082"));
            return;
        }
        String memberComment = param.getComment();
        queryUserInfoListByGatewayInner(familyBean.getFamilyId(), new QueryUserInfoListCallback(deviceId,
                memberId, callback, memberComment, this));
    }

    /**
     * Same two-step flow as bindGateway for the simple variant: null param or empty MAC gives
     * "-5", usage is cached under the same key, then a successful login leads the helper to send
     * the simple bind request.
     */
    public void simpleBindGateway(final SimpleBindGatewayParam simpleBindGatewayParam,
                                  final Callback<SimpleBindGatewayResult> callback) {
        //接口调用失败的消息头
        ActionException exception = new ActionException("-5");
        //参数校验
        if (simpleBindGatewayParam == null  || StringUtils.isEmpty(simpleBindGatewayParam.getDeviceMac())) {
            callback.exception(exception);
            return;
        }
        LoginGatewayParam loginParam = new LoginGatewayParam();
        loginParam.setGatewayAdminAccount(simpleBindGatewayParam.getGatewayAdminAccount());
        loginParam.setGatewayAdminPassword(simpleBindGatewayParam.getGatewayAdminPassword());

        //记录使用功能使用
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo(BIND_GATEWAY);

        //调用网关登录接口
        baseControllerService.loginAssignedGateway(simpleBindGatewayParam.getDeviceMac(), loginParam, false,
                new Callback<LoginGatewayResultInner>() {

            //登录网关失败时回调的方法
            @Override
            public void exception(ActionException e) {
                callback.exception(e);
            }

            //登录网关成功时回调的方法
            @Override
            public void handle(LoginGatewayResultInner data) {
                //组装报文发送请求
                helper.processSendBindGatewayRequest(data, simpleBindGatewayParam, callback, baseControllerService);
            }
        });
    }

    /**
     * Deletes the family behind deviceId; an unknown device yields no familyId, and an empty
     * familyID is then still sent instead of failing locally.
     */
    public void unbindGateway(String deviceId, final Callback<UnbindGatewayResult> callback) {
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject param = new JSONObject();
        // Looked up once before the request; the same value later picks which cache entries are
        // removed.
        final String familyId = userSDKCache.getLoginBean().getFamilyIdByDeviceId(deviceId);
        param.put("familyID", StringUtils.isNotEmpty(familyId) ? familyId : "");
        xcAdapter.sendXCRequest("rest/app/family/v1/family", HttpMethod.DELETE, param, new Response.Listener<JSONObject>() {
            @Override
            public void onError(ActionException exception) {
                Logger.error(TAG, "unbindGateway failed", exception);
                callback.exception(exception);
            }

            @Override
            public void onSuccess(JSONObject data) {
                // After success, the cached entries of the unbound deviceId's family are removed,
                // and the login bean's current family id is cleared to "" only if it is that family.
                LoginBean loginBean = userSDKCache.getLoginBean();
                // Each map is null-checked on its own, so a missing map is skipped while the
                // others are still cleaned.
                if (loginBean.getBindFamilyMap() != null) {
                    loginBean.getBindFamilyMap().remove(familyId);
                }
                if (loginBean.getBindONTMap() != null) {
                    loginBean.getBindONTMap().remove(familyId);
                }
                if (loginBean.getBindPPPoEMap() != null) {
                    loginBean.getBindPPPoEMap().remove(familyId);
                }
                // StringUtils.equals treats two nulls as equal, so a null familyId also turns a
                // null current family id into "".
                if (StringUtils.equals(loginBean.getFamilyId(), familyId)) {
                    loginBean.setFamilyId("");
                }
                UnbindGatewayResult result = new UnbindGatewayResult();
                result.setSuccess(true);
                callback.handle(result);
            }
        });
    }

    /**
     * Static, so it holds only the caller's callback and no reference to the delegate; errors pass
     * straight through.
     */
    private static class SendSetUserCommentRequestListener implements Response.Listener<JSONObject> {

        private final Callback<SetUserCommentResult> callback;

        public SendSetUserCommentRequestListener(Callback<SetUserCommentResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            callback.exception(e);
        }

        @Override
        public void onSuccess(JSONObject data) {
            // Created as SetUserCommentResult, so the cast back always holds; only the success
            // flag is set.
            BaseResult result = new SetUserCommentResult();
            result.setSuccess(true);
            callback.handle((SetUserCommentResult) result);
        }

    }
}
