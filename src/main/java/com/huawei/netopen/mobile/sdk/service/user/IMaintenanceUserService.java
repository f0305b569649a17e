/*
 * Declares asynchronous user operations for a maintenance client: gateway search, app info and
 * function-usage reporting, password changes, OM messages and privacy statements, token refresh,
 * maintain agent packages and a public address lookup. Every method returns void and hands its
 * outcome to the Callback argument, typed to the expected result, so callers read results only
 * inside that callback. Several signatures are identical to ones in IUserService and
 * IBaseUserService. The declarations themselves enforce no call order.
 */
package com.huawei.netopen.mobile.sdk.service.user;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.user.maintenancepojo.MaintainAgent;
import com.huawei.netopen.mobile.sdk.service.user.maintenancepojo.PublicIpAddressInfo;
import com.huawei.netopen.mobile.sdk.service.user.maintenancepojo.QueryMaintainAgentListParam;
import com.huawei.netopen.mobile.sdk.service.user.maintenancepojo.RefreshTokenParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppFunctionEntity;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppInfoParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ModifyPasswordParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ModifyPasswordResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.OMMessage;
import com.huawei.netopen.mobile.sdk.service.user.pojo.PrivacyVersionInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.QueryOMMessageParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SearchedUserGateway;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UpdateAppInfoResult;

import java.util.List;

/**
 * Extends Service, so any implementation is also usable wherever a Service is expected.
 */
public interface IMaintenanceUserService extends Service {

    /**
     * The declaration places no range on the int type; reportList holds AppFunctionEntity entries,
     * and only a BaseResult comes back.
     */
    void reportUsedFunction(int type, List<AppFunctionEntity> reportList, Callback<BaseResult> callback);

    /**
     * Takes no search input; matching gateways arrive as a list of SearchedUserGateway through the
     * callback.
     */
    void searchGateway(Callback<List<SearchedUserGateway>> callback);

    /**
     * Shares its result type with searchGateway, so the same callback type serves both.
     */
    void searchGatewayForNear(Callback<List<SearchedUserGateway>> callback);

    /**
     * Delivers the same List of SearchedUserGateway as the two search methods above.
     */
    void checkOnt(Callback<List<SearchedUserGateway>> callback);

    /**
     * The paramMap argument is an AppInfoParam object, not a map; the reply arrives as an
     * UpdateAppInfoResult.
     */
    void updateAppInfo(AppInfoParam paramMap, Callback<UpdateAppInfoResult> callback);

    /**
     * 修改密码
     *
     * @param param 修改密码参数对象，参考ModifyPasswordParam
     */
    void modifyPassword(ModifyPasswordParam param, Callback<ModifyPasswordResult> callback);

    /**
     * （未登录）修改密码
     *
     * @param param 修改密码参数对象，参考ModifyPasswordParam
     */
    void modifyPasswordWithoutLogin(ModifyPasswordParam param, Callback<ModifyPasswordResult> callback);

    /**
     * 查询OM消息
     *
     * @param param 查询OM消息参数对象，参考QueryOMMessageParam
     */
    void queryOMMessage(QueryOMMessageParam param, Callback<List<OMMessage>> callback);

    /**
     * 刷新令牌
     *
     * @param param 刷新令牌参数对象，参考RefreshTokenParam
     */
    void refreshToken(RefreshTokenParam param, Callback<Boolean> callback);

    /**
     * 查询OM隐私声明版本
     */
    void queryOMSignedPrivateStatementVersion(Callback<PrivacyVersionInfo> callback);

    /**
     * 签署OM隐私声明
     *
     * @param privacyVersionInfo 隐私声明参数
     */
    void signOMPrivateStatement(PrivacyVersionInfo privacyVersionInfo, Callback<BaseResult> callback);

    /**
     * 撤回OM隐私声明
     */
    void cancelOMSignedPrivateStatement(Callback<BaseResult> callback);

    /**
     * 开始维护代理包
     *
     * @param id 维护代理包唯一标识
     */
    void startMaintainAgent(String id, Callback<MaintainAgent> callback);

    /**
     * 停止维护代理包
     */
    void stopMaintainAgent(Callback<MaintainAgent> callback);

    /**
     * 查询维护代理包列表
     *
     * @param param 查询维护代理包列表参数
     */
    void queryMaintainAgentList(QueryMaintainAgentListParam param, Callback<List<MaintainAgent>> callback);

    /**
     * 查询家庭网关公网地址
     */
    void queryHomePublicIpAddr(Callback<PublicIpAddressInfo> callback);
}
