/*
 * Requests verification codes from the XC platform for five flows: binding a phone or email,
 * password recovery, registration, login and admin-rights transfer. Each public method first
 * checks its input. On bad input it reports an ActionException ("-5", or "-8" for an unhandled
 * bind type) to the callback and returns without sending anything. Otherwise it picks a
 * VerifyCodeType, has UserWrapper build the JSON packet, and posts it through XCAdapter with a
 * listener made for that flow. The listener turns the JSON reply (sessionId, plus verifyCode for
 * register and login) into the result type the callback expects. The service keeps only its two
 * final injected collaborators, so calls share no mutable state.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user;

import android.graphics.Bitmap;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.BitmapUtil;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AccountType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.FindType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.GetVerifyCodeParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SendType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.TransferAdminRightsParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCode;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCodeForBindParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCodeForFindpwdParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCodeForTransferAdminParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCodeInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCodeType;
import com.huawei.netopen.mobile.sdk.wrapper.UserWrapper;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

public class UserVerifyCodeService {
    /**
     * Log tag, used only on the register listener's error path.
     */
    private static final String TAG = UserVerifyCodeService.class.getName();

    /**
     * Reply key that every listener reads to get the server session id handed back to the caller.
     */
    private static final String SESSION_ID = "sessionId";

    /**
     * Reply key read only by the register and login listeners; other flows ignore any code in the
     * reply.
     */
    private static final String VERIFY_CODE = "verifyCode";

    /**
     * Sends every request. Each call passes a new listener instance, so a reply reaches the
     * callback of the call that made it.
     */
    @NonNull
    private final XCAdapter xcAdapter;

    /**
     * Packet builder. The bind and transfer flows use its instance methods, while find-password,
     * register and login call static UserWrapper helpers instead.
     */
    @NonNull
    private final UserWrapper userWrapper;

    @Inject
    public UserVerifyCodeService(@NonNull XCAdapter xcAdapter, @NonNull UserWrapper userWrapper) {
        this.xcAdapter = xcAdapter;
        this.userWrapper = userWrapper;
    }

    /**
     * Returns true when input must be rejected: CommonUtil.isParamsEmpty flags one of the three
     * values, or the send channel doesn't match a phone/email find type. For example, PHONE with
     * EMAIL gives true and PHONE with PHONE gives false. Any other find type passes with any send
     * type.
     */
    private boolean isSendVerifyCodeErr(FindType findType, SendType sendType, String account) {
        if (CommonUtil.isParamsEmpty(findType, sendType, account)) {
            return true;
        }

        return (FindType.PHONE == findType && SendType.PHONE != sendType)
                || (FindType.EMAIL == findType && SendType.EMAIL != sendType);
    }

    /**
     * 绑定使用
     *
     */
    public void sendVerifyCodeForBind(VerifyCodeForBindParam paramObject, Callback<VerifyCode> callback) {
        // The null check must come before the getters below, or they would throw instead of
        // reporting "-5".
        if (null == paramObject) {
            callback.exception(new ActionException("-5"));
            return;
        }
        String account = paramObject.getAccount();
        BindType bindType = paramObject.getBindType();
        if (CommonUtil.isParamsEmpty(account, bindType)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject packet;
        // The bind type picks the code type sent to the server; the same paramObject is passed to
        // the packet builder either way.
        if (BindType.PHONE == bindType) {
            packet = userWrapper.createSafetyVerifyCodePacket(VerifyCodeType.CHECK_USER_BIND_PHONE, paramObject);
        } else if (BindType.EMAIL == bindType) {
            packet = userWrapper.createSafetyVerifyCodePacket(VerifyCodeType.CHECK_USER_BIND_EMAIL, paramObject);
        } else {
            // A non-empty bind type that is neither PHONE nor EMAIL gets "-8" rather than "-5",
            // and no request is sent.
            callback.exception(new ActionException("-8"));
            return;
        }

        // Bind and admin transfer post to the "logged" send endpoint; find-password, register and
        // login use the plain one.
        xcAdapter.sendXCRequest("rest/app/consumer/v1/verify-code/logged/action/send?", HttpMethod.POST, packet,
                new SendVerifyCodeForBindListener(callback));
    }

    /**
     * Passes errors on unchanged, and on success hands back only the session id.
     */
    private static class SendVerifyCodeForBindListener implements Response.Listener<JSONObject> {
        private final Callback<VerifyCode> callback;

        public SendVerifyCodeForBindListener(Callback<VerifyCode> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            callback.exception(actionException);
        }

        @Override
        public void onSuccess(JSONObject response) {
            String sessionId = JsonUtil.getParameter(response, SESSION_ID);
            // The bind reply is not treated as having an image, so the bitmap slot stays null.
            VerifyCode verifyCode = new VerifyCode(null, sessionId);
            callback.handle(verifyCode);
        }
    }

    /**
     * 忘记密码生成验证码方法
     *
     */
    public void sendVerifyCodeForFindpwd(VerifyCodeForFindpwdParam paramObject, Callback<VerifyCodeInfo> callback) {
        if (null == paramObject) {
            callback.exception(new ActionException("-5"));
            return;
        }
        FindType findType = paramObject.getFindType();
        SendType sendType = paramObject.getSendType();
        String account = paramObject.getAccount();
        // Both empty input and a find/send channel mismatch are reported as "-5".
        if (isSendVerifyCodeErr(findType, sendType, account)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject packet;
        if (findType == FindType.PHONE) {
            packet = UserWrapper.createVerifyCodePacket(VerifyCodeType.FIND_PASSWORD_BY_PHONE, paramObject);
        } else if (findType == FindType.EMAIL) {
            packet = UserWrapper.createVerifyCodePacket(VerifyCodeType.FIND_PASSWORD_BY_EMAIL, paramObject);
        } else {
            // Any find type other than PHONE or EMAIL uses the overload that takes the send type,
            // account and language separately, so the server gets the chosen delivery channel
            // explicitly.
            packet = UserWrapper
                    .createVerifyCodePacket(VerifyCodeType.FIND_PASSWORD_BY_ACCOUNT, sendType, account,
                            paramObject.getLanguage());
        }

        // Unlike the bind flow, this goes to the non-logged endpoint, because it runs for users
        // who cannot sign in.
        xcAdapter.sendXCRequest("rest/app/consumer/v1/verify-code/action/send?", HttpMethod.POST, packet,
                new SendVerifyCodeForFindPwdListener(callback));
    }

    private static class SendVerifyCodeForFindPwdListener implements Response.Listener<JSONObject> {
        private final Callback<VerifyCodeInfo> callback;

        public SendVerifyCodeForFindPwdListener(Callback<VerifyCodeInfo> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            callback.exception(actionException);
        }

        @Override
        public void onSuccess(JSONObject response) {
            String sessionId = JsonUtil.getParameter(response, SESSION_ID);
            // Only the session id is set on the returned VerifyCodeInfo; other fields stay at
            // their defaults.
            VerifyCodeInfo verifyCodeInfo = new VerifyCodeInfo();
            verifyCodeInfo.setSessionId(sessionId);
            callback.handle(verifyCodeInfo);
        }
    }

    /**
     * 注册：验证码
     *
     */
    public void sendVerifyCodeForRegister(GetVerifyCodeParam paramObject, Callback<VerifyCode> callback) {
        // The || short-circuits, so getAccountType is read only after paramObject itself passes
        // the first check.
        if (CommonUtil.isParamsEmpty(paramObject) || CommonUtil.isParamsEmpty(paramObject.getAccountType())) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject packet;
        AccountType accountType = paramObject.getAccountType();
        String account = paramObject.getAccount();
        // ACCOUNT registration passes account, MAC and language as given. Only the phone/email
        // branch below rejects an empty account.
        if (AccountType.ACCOUNT == accountType) {
            packet = UserWrapper.createRegisterVerifyCodePacket(VerifyCodeType.REGISTER_BY_ACCOUNT,
                    paramObject.getAccount(), paramObject.getMac(), paramObject.getLanguage());
        } else {
            if (StringUtils.isEmpty(account)) {
                callback.exception(new ActionException("-5"));
                return;
            }
            // PHONE maps to REGISTER_BY_PHONE, and every other non-ACCOUNT type maps to
            // REGISTER_BY_EMAIL.
            packet = UserWrapper
                    .createRegisterVerifyCodePacket(AccountType.PHONE == accountType ? VerifyCodeType.REGISTER_BY_PHONE
                            : VerifyCodeType.REGISTER_BY_EMAIL, paramObject.getAccount(), paramObject.getMac(),
                            paramObject.getLanguage());
        }

        xcAdapter.sendXCRequest("rest/app/consumer/v1/verify-code/action/send?", HttpMethod.POST, packet,
                new SendVerifyCodeForRegisterListener(callback));
    }

    private static class SendVerifyCodeForRegisterListener implements Response.Listener<JSONObject> {
        private final Callback<VerifyCode> callback;

        public SendVerifyCodeForRegisterListener(Callback<VerifyCode> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            Logger.error(TAG, "getVerifyCodeForRegister failed");
            callback.exception(actionException);
        }

        @Override
        public void onSuccess(JSONObject response) {
            String sessionId = JsonUtil.getParameter(response, SESSION_ID);
            String verifyCode = JsonUtil.getParameter(response, VERIFY_CODE);
            VerifyCode result;
            // An empty verifyCode field gives a VerifyCode with no image. Otherwise the string is
            // turned into a Bitmap by BitmapUtil.getImage and returned with the session id.
            if (StringUtils.isEmpty(verifyCode)) {
                result = new VerifyCode(null, sessionId);
            } else {
                Bitmap bitmap = BitmapUtil.getImage(verifyCode);
                result = new VerifyCode(bitmap, sessionId);
            }
            callback.handle(result);
        }
    }

    /**
     * 登陆：验证码
     *
     */
    public void sendVerifyCodeForLogin(GetVerifyCodeParam paramObject, Callback<TransferAdminRightsParam> callback) {
        if (CommonUtil.isParamsEmpty(paramObject) || CommonUtil.isParamsEmpty(paramObject.getAccount())) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The code type is always LOGIN_BY_PHONE whatever the account holds, and the packet is
        // built with the same helper as registration.
        JSONObject packet = UserWrapper
                .createRegisterVerifyCodePacket(VerifyCodeType.LOGIN_BY_PHONE, paramObject.getAccount(),
                        paramObject.getMac(), paramObject.getLanguage());

        xcAdapter.sendXCRequest("rest/app/consumer/v1/verify-code/action/send?", HttpMethod.POST, packet,
                new SendVerifyCodeForLoginListener(callback));
    }

    private static class SendVerifyCodeForLoginListener implements Response.Listener<JSONObject> {
        private final Callback<TransferAdminRightsParam> callback;

        public SendVerifyCodeForLoginListener(Callback<TransferAdminRightsParam> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            callback.exception(actionException);
        }

        @Override
        public void onSuccess(JSONObject response) {
            String sessionId = JsonUtil.getParameter(response, SESSION_ID);
            String verifyCode = JsonUtil.getParameter(response, VERIFY_CODE);
            // TransferAdminRightsParam serves here as a holder for the session id and the raw
            // verify-code string, with no image decoding.
            TransferAdminRightsParam transferAdminRightsParam = new TransferAdminRightsParam();
            transferAdminRightsParam.setSessionId(sessionId);
            transferAdminRightsParam.setVerifyCode(verifyCode);
            callback.handle(transferAdminRightsParam);
        }
    }

    /**
     * 获取转移管理员权限验证码
     *
     */
    public void sendVerifyCodeForTransferAdminRights(String sessionId, VerifyCodeForTransferAdminParam paramObject,
            Callback<VerifyCode> callback) {

        // The caller's session id is needed because this request goes to the logged endpoint.
        if (CommonUtil.isParamsEmpty(sessionId, paramObject)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject packet;
        // A receive phone wins over a receive email: if both are set, only the phone type
        // TRANSFER_ADMIN_RIGHTS is requested.
        if (StringUtils.isNotEmpty(paramObject.getReceivePhone())) {
            packet = userWrapper.createSafetyVerifyCodePacket(sessionId, VerifyCodeType.TRANSFER_ADMIN_RIGHTS,
                    paramObject);
        } else if (StringUtils.isNotEmpty(paramObject.getReceiveEmail())) {
            packet = userWrapper.createSafetyVerifyCodePacket(sessionId,
                    VerifyCodeType.TRANSFER_ADMIN_RIGHTS_WITH_EMAIL, paramObject);
        } else {
            // With neither receiver set there is no channel to deliver the code, so "-5" is
            // reported and nothing is sent.
            callback.exception(new ActionException("-5"));
            return;
        }

        xcAdapter.sendXCRequest("rest/app/consumer/v1/verify-code/logged/action/send?", HttpMethod.POST, packet,
                new SendVerifyCodeForTransferAdminRightsListener(callback));
    }

    private static class SendVerifyCodeForTransferAdminRightsListener implements Response.Listener<JSONObject> {
        private final Callback<VerifyCode> callback;

        public SendVerifyCodeForTransferAdminRightsListener(Callback<VerifyCode> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            callback.exception(actionException);
        }

        @Override
        public void onSuccess(JSONObject response) {
            String sessionId = JsonUtil.getParameter(response, SESSION_ID);
            // As with bind, only the new session id is returned and the image slot stays null.
            VerifyCode verifyCodeDTO = new VerifyCode(null, sessionId);
            callback.handle(verifyCodeDTO);
        }
    }
}
