/*
 * Implements the base user service by forwarding each call, with its arguments and callback
 * unchanged, to one of three injected helpers. Account work such as registration, password and
 * nickname changes, user and family queries and third-party auth goes to userAccountDelegate.
 * Gateway binding, unbinding and per-device comments go to userGatewayDelegate, and
 * verification-code requests go to userVerifyCodeService. No method body here computes or checks
 * anything; each returns void, so results reach the caller only through the callback the delegate
 * is handed. The helpers must be injected before any call, because the generated no-arg
 * constructor leaves every field null.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.UnbindGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.IBaseUserService;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindUserInfoParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindUserInfoResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.FamilyInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.FindPasswordResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.FindPwdParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.GetVerifyCodeParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ModifyPasswordParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ModifyPasswordResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.RegisterParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.RegisterResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SetUserCommentParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SetUserCommentResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SetUserNicknameResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ThirdAuthParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.TransferAdminRightsParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserBindedGateway;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCode;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCodeForBindParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCodeForFindpwdParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCodeForTransferAdminParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCodeInfo;

import java.util.List;

import lombok.NoArgsConstructor;

import unnamed.Checked;
import unnamed.ExceptionHandledAnnotation;
import javax.inject.Inject;

@NoArgsConstructor
public abstract class UserService implements IBaseUserService {
    @Inject
    protected XCAdapter xcAdapter;

    /**
     * Receives every account-level call, so changing account behaviour means changing this
     * delegate rather than the methods below.
     */
    @Inject
    protected UserAccountDelegate userAccountDelegate;

    /**
     * Receives the calls that take a deviceId or list bound gateways; a null here fails only when
     * one of those methods runs.
     */
    @Inject
    protected UserGatewayDelegate userGatewayDelegate;

    /**
     * Receives the five verification-code requests, one per flow (find password, bind, transfer
     * admin rights, register, login).
     */
    @Inject
    protected UserVerifyCodeService userVerifyCodeService;

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void register(RegisterParam registerParam, Callback<RegisterResult> callback) {
        // Registration is passed straight through; whatever RegisterResult arrives comes from the
        // delegate via the callback.
        userAccountDelegate.register(registerParam, callback);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void bindUserInfo(BindUserInfoParam bindUserInfoParam, Callback<BindUserInfoResult> callback) {
        userAccountDelegate.bindUserInfo(bindUserInfoParam, callback);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void unbindGateway(String deviceId, Callback<UnbindGatewayResult> result) {
        // The deviceId is passed as given, with no empty or null check in this method; any such
        // handling happens in the delegate.
        userGatewayDelegate.unbindGateway(deviceId, result);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void queryUserBindGateway(Callback<List<UserBindedGateway>> result) {
        userGatewayDelegate.queryUserBindGateway(result);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void modifyPassword(ModifyPasswordParam modifyPasswordParam, Callback<ModifyPasswordResult> callback) {
        userAccountDelegate.modifyPassword(modifyPasswordParam, callback);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void findPassword(FindPwdParam forgetPwdParam, Callback<FindPasswordResult> callback) {
        userAccountDelegate.findPassword(forgetPwdParam, callback);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void setUserNickname(String nickname, Callback<SetUserNicknameResult> callback) {
        userAccountDelegate.setUserNickname(nickname, callback);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getUserInfo(Callback<UserInfo> callback) {
        // The public name getUserInfo maps to the delegate's queryUserInfo; renaming either side
        // needs the other kept in step.
        userAccountDelegate.queryUserInfo(callback);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getVerifyCodeForFindpwd(VerifyCodeForFindpwdParam verifyCodeForFindpwdParam, Callback<VerifyCodeInfo> callback) {
        // Only the find-password code request delivers a VerifyCodeInfo; the bind, transfer and
        // register requests below deliver a plain VerifyCode.
        userVerifyCodeService.sendVerifyCodeForFindpwd(verifyCodeForFindpwdParam, callback);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getVerifyCodeForBind(VerifyCodeForBindParam verifyCodeForBindParam, Callback<VerifyCode> callback) {
        userVerifyCodeService.sendVerifyCodeForBind(verifyCodeForBindParam, callback);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getVerifyCodeForTransferAdminRights(String deviceId, VerifyCodeForTransferAdminParam forTransferAdminParam, Callback<VerifyCode> callback) {
        // Transfer of admin rights is the only code request tied to a device, so the deviceId
        // travels alongside its parameter object.
        userVerifyCodeService.sendVerifyCodeForTransferAdminRights(deviceId, forTransferAdminParam, callback);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getVerifyCodeForRegister(GetVerifyCodeParam getVerifyCodeParam, Callback<VerifyCode> callback) {
        userVerifyCodeService.sendVerifyCodeForRegister(getVerifyCodeParam, callback);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void sendVerifyCodeForLogin(GetVerifyCodeParam getVerifyCodeParam, Callback<TransferAdminRightsParam> callback) {
        // Unlike the other code requests, this one is already named send on the interface and
        // keeps that name on the helper.
        userVerifyCodeService.sendVerifyCodeForLogin(getVerifyCodeParam, callback);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void setUserComment(String deviceId, SetUserCommentParam userCommentParam, Callback<SetUserCommentResult> callback) {
        // Although it edits a user comment, this goes to the gateway delegate because the comment
        // is scoped to one deviceId.
        userGatewayDelegate.setUserComment(deviceId, userCommentParam, callback);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void thirdPartyAuth(ThirdAuthParam thirdAuthParam, Callback<LoginInfo> callback) {
        // The same ThirdAuthParam type feeds bindThirdAccount below; here the delegate answers
        // with LoginInfo instead of a BaseResult.
        userAccountDelegate.thirdPartyAuth(thirdAuthParam, callback);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void queryFamilyInfoList(Callback<List<FamilyInfo>> callback) {
        // Takes no input; the delegate supplies the whole family list through the callback, empty
        // or not.
        userAccountDelegate.queryFamilyInfoList(callback);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void bindThirdAccount(ThirdAuthParam thirdAuthParam, Callback<BaseResult> callback) {
        // Binding a third-party account reports only a BaseResult, so the caller gets no login
        // data from this path.
        userAccountDelegate.bindThirdAccount(thirdAuthParam, callback);
    }
}
