package com.huawei.netopen.mobile.sdk.service.user;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.UnbindGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AccountType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindUserInfoParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindUserInfoResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.FamilyInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.FindPasswordResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.FindPwdParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.GatewayRebootTask;
import com.huawei.netopen.mobile.sdk.service.user.pojo.GetVerifyCodeParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthResult;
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
import com.huawei.netopen.mobile.sdk.service.user.pojo.UnbindAccountBaseResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserBindedGateway;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCode;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCodeForBindParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCodeForFindpwdParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCodeForTransferAdminParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCodeInfo;

import java.util.List;

/**
 * Every call here is asynchronous and reports its outcome only through the Callback argument, with
 * no return value.
 */
public interface IBaseUserService extends Service {

    /**
     * 第三方认证登录
     *
     * @param param    第三方认证参数
     * @param callback The result of the method call
     */
    void thirdPartyAuth(ThirdAuthParam param, Callback<LoginInfo> callback);

    /**
     * 绑定所使用的第三方账号
     *
     * @param thirdAuthParam 第三方认证参数，用于绑定手机或邮箱
     * @param callback       The result of the method call
     */
    void bindThirdAccount(ThirdAuthParam thirdAuthParam, Callback<BaseResult> callback);

    /**
     * 查询用户绑定网关接口
     *
     * @param callback The result of the method call
     */
    void queryUserBindGateway(Callback<List<UserBindedGateway>> callback);

    /**
     * 解除绑定第三方认证
     *
     * @param accountType 账户类型
     * @param callback    The result of the method call
     */
    void unbindAccount(AccountType accountType, Callback<UnbindAccountBaseResult> callback);

    /**
     * 获取用户信息
     *
     * @param callback The result of the method call
     */
    void getUserInfo(Callback<UserInfo> callback);

    /**
     * 设置用户备注
     *
     * @param userId   用户id
     * @param callback 成功的返回结果
     */
    void setUserComment(String userId, SetUserCommentParam param, Callback<SetUserCommentResult> callback);

    /**
     * 设置用户昵称
     *
     * @param userId   用户id
     * @param callback 成功的返回结果
     */
    void setUserNickname(String userId, Callback<SetUserNicknameResult> callback);

    /**
     * 解绑网关
     *
     * @param gatewayId 网关id
     */
    void unbindGateway(String gatewayId, Callback<UnbindGatewayResult> callback);

    /**
     * 删除网关
     *
     * @param gatewaySns List<String>
     */
    void deleteGateway(List<String> gatewaySns, Callback<UnbindGatewayResult> callback);

    /**
     * 修改密码
     *
     * @param param 修改密码参数对象，参考ModifyPasswordParam
     */
    void modifyPassword(ModifyPasswordParam param, Callback<ModifyPasswordResult> callback);

    /**
     * Requests a verification code for the find-password flow; that code is then used in
     * findPassword.
     */
    void getVerifyCodeForFindpwd(VerifyCodeForFindpwdParam param, Callback<VerifyCodeInfo> callback);

    /**
     * 通过邮箱、手机或用户名找回密码
     *
     * @param param FindPwdParam
     */
    void findPassword(FindPwdParam param, Callback<FindPasswordResult> callback);

    /**
     * 获取用户注册验证码
     *
     * @param param 参数包含邮箱或者手机号码
     */
    void getVerifyCodeForRegister(GetVerifyCodeParam param, Callback<VerifyCode> callback);

    /**
     * 登录验证码发送
     **/
    void sendVerifyCodeForLogin(GetVerifyCodeParam param, Callback<TransferAdminRightsParam> callback);

    /**
     * 获取网关所绑定公网用户验证码
     *
     * @param param 参数包含邮箱或者手机号码
     */
    void getVerifyCodeForBind(VerifyCodeForBindParam param, Callback<VerifyCode> callback);

    /**
     * 获取转移管理员权限的验证码
     *
     * @param gatewayId 网关id
     * @param param     验证码请求参数
     */
    void getVerifyCodeForTransferAdminRights(String gatewayId, VerifyCodeForTransferAdminParam param, Callback<VerifyCode> callback);

    /**
     * 注册账号
     *
     * @param param 参数包含用户名邮箱，手机，密码，验证码
     */
    void register(RegisterParam param, Callback<RegisterResult> callback);

    /**
     * 绑定用户信息
     *
     * @param param 参数包含原来所绑用户名邮箱，手机，新用户名，密码，验证码
     */
    void bindUserInfo(BindUserInfoParam param, Callback<BindUserInfoResult> callback);

    /**
     * 设置网关重启任务
     *
     * @param gatewayRebootTask gatewayRebootTask
     * @param callback          callback
     */
    void setGatewayRebootTask(GatewayRebootTask gatewayRebootTask, Callback<HwAuthResult> callback);

    /**
     * The result arrives as a Boolean through the callback rather than as a return value.
     */
    void querySmsEnableStatus(Callback<Boolean> callback);

    /**
     * 查询网关重启任务
     *
     * @param gatewaySn gatewaySn
     * @param callback  callback
     */
    void getGatewayRebootTask(String gatewaySn, Callback<GatewayRebootTask> callback);

    /**
     * Delivers the user's families as a list through the callback.
     */
    void queryFamilyInfoList(Callback<List<FamilyInfo>> callback);

}
