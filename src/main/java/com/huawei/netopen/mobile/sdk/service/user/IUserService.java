package com.huawei.netopen.mobile.sdk.service.user;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppFunctionEntity;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppInfoParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.CreateSubAccountParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.CreateSubAccountResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.FamilyResigterInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.JoinFamilyParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.JoinFamilyResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.MemberInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.OMMessage;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ONTRegisterStatus;
import com.huawei.netopen.mobile.sdk.service.user.pojo.QueryOMMessageParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.QuitShareGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.RegisterParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ReplaceGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ReplaceGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SearchedUserGateway;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SetGatewayNicknameResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SetUserAccountResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ShareGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ShareGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SimpleBindGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SimpleBindGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.TransferAdminRightsParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.TransferAdminRightsResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UnshareGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UnshareGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UpdateAppInfoResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyPasswordParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyPasswordResult;

import java.util.List;

/**
 * User service interface
 * 
 */
public interface IUserService extends IBaseUserService {

    /**
     * 查询网关接口
     *
     * @param callback 请求回调函数
     */
    void searchGateway(Callback<List<SearchedUserGateway>> callback);

    /**
     * Spelled seachGatewayForNear, unlike searchGatewayForNear in IMaintenanceUserService;
     * implementations must use this exact name to satisfy the interface.
     */
    void seachGatewayForNear(Callback<List<SearchedUserGateway>> callback);

    /**
     * 检查ONT
     *
     * @param callback 请求回调函数
     */
    void checkOnt(Callback<List<SearchedUserGateway>> callback);

    /**
     * 绑定网关接口
     *
     * @param param    绑定网关请求参数
     * @param callback 请求回调函数
     */
    void bindGateway(BindGatewayParam param, Callback<BindGatewayResult> callback);

    /**
     * 共享网关
     *
     * @param gatewayId      网关id
     * @param shareGatewayParam 共享网关请求参数
     * @param callback       请求回调函数
     */
    void shareGateway(String gatewayId, ShareGatewayParam shareGatewayParam, Callback<ShareGatewayResult> callback);

    /**
     * 退出共享网关
     *
     * @param gatewayId 网关id
     * @param callback  请求回调函数
     */
    void quitShareGateway(String gatewayId, Callback<QuitShareGatewayResult> callback);

    /**
     * 查询ONT注册状态
     */
    void getONTRegisterStatus(String ontSn, Callback<ONTRegisterStatus> callback);

    /**
     * Takes a gateway id and returns the members of that gateway as a list of MemberInfo.
     */
    void getUserInfoListByGateway(String gatewayId, Callback<List<MemberInfo>> callback);

    /**
     * 转移管理员权限
     *
     * @param gatewayId 网关id
     * @param callback  请求回调函数
     */
    void transferAdminRights(String gatewayId, TransferAdminRightsParam transferAdminRightsParam, Callback<TransferAdminRightsResult> callback);

    /**
     * 取消共享网关
     *
     * @param gatewayId 网关id
     * @param callback  请求回调函数
     */
    void unshareGateway(String gatewayId, UnshareGatewayParam unshareGatewayParam, Callback<UnshareGatewayResult> callback);

    /**
     * 替换网关
     *
     * @param gatewayId 网关id
     * @param callback  请求回调函数
     */
    void replaceGateway(String gatewayId, ReplaceGatewayParam replaceGatewayParam, Callback<ReplaceGatewayResult> callback);

    /**
     * 设置网关备注（别名）
     *
     * @param gatewayId  网关ID
     * @param remarkName 备注名称
     * @param callback   请求回调函数
     */
    void setGatewayNickname(String gatewayId, String remarkName, Callback<SetGatewayNicknameResult> callback);

    /**
     * 设置用户账户
     *
     * @param body     请求body
     * @param callback 请求回调函数
     */
    @Deprecated
    void setUserAccount(String body, Callback<SetUserAccountResult> callback);

    /**
     * 注册账号并绑定网关
     */
    void registerAndBindGateway(RegisterParam registerParam, BindGatewayParam bindGatewayParam, Callback<BindGatewayResult> callback);

    /**
     * 简单绑定网关
     *
     * @param gatewayParam 请求参数
     * @param callback     请求回调函数
     */
    void simpleBindGateway(SimpleBindGatewayParam gatewayParam, Callback<SimpleBindGatewayResult> callback);

    /**
     * 创建子账户
     *
     * @param param    创建子账户请求参数
     * @param callback 请求回调函数
     */
    void createSubAccount(String userId, CreateSubAccountParam param, Callback<CreateSubAccountResult> callback);

    /**
     * 从云端获取用户家庭注册信息
     *
     * @param callback 请求回调函数
     */
    void getFamilyRegisterInfoOnCloud(String checkToken, Callback<FamilyResigterInfo> callback);

    /**
     * 申请多因子认证码，发送多因子验证码给绑定的邮箱或者手机
     *
     * @param callback The result of the method call
     */
    void getMultiFactorCode(Callback<BaseResult> callback);

    /**
     * 申请登录多因子认证码，发送多因子验证码给绑定的邮箱或者手机
     *
     * @param callback The result of the method call
     */
    void getMultiFactorCode(String account, Callback<BaseResult> callback);

    /**
     * 校验多因子认证码
     *
     * @param code     多因子认证码
     * @param callback The result of the method call
     */
    void checkMultiFactorCode(String code, Callback<LoginInfo> callback);

    /**
     * 加入家庭（包括主动加入/被动加入）
     *
     * @param joinFamilyParam 加入家庭请求参数
     * @param callback        异步回调函数
     */
    void joinFamily(JoinFamilyParam joinFamilyParam, Callback<JoinFamilyResult> callback);

    /**
     * OM消息查询接口
     *
     * @param param 查询OM消息参数对象，参考QueryOMMessageParam
     */
    void queryOMMessage(QueryOMMessageParam param, Callback<List<OMMessage>> callback);

    /**
     * Redeclares the same signature as IMaintenanceUserService, so one class can implement both
     * interfaces with a single method.
     */
    void reportUsedFunction(int type, List<AppFunctionEntity> reportList, Callback<BaseResult> callback);

    /**
     * Redeclares the same signature as IMaintenanceUserService; the parameter is an AppInfoParam
     * despite its paramMap name.
     */
    void updateAppInfo(AppInfoParam paramMap, Callback<UpdateAppInfoResult> callback);

    /**
     * 校验密码
     */
    void verifyPassword(VerifyPasswordParam verifyPasswordParam, Callback<VerifyPasswordResult> callback);
}
