package com.huawei.netopen.mobile.sdk.service.controller;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CheckGatewayPasswordParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CheckGatewayPasswordResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LocalNetworkInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LogoutGatewayResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ModifyGatewayPasswordParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ModifyGatewayPasswordResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.TriggerRegisterPlatformResult;

/**
 * 本地网关控制Service
 */

public interface ILocalGatewayControllerService extends Service {
    /**
     * 登录本地网关
     * @param loginGatewayParam 登录网关参数
     * @param callback
     */
    void loginGateway(LoginGatewayParam loginGatewayParam, Callback<LoginGatewayResult> callback);

    /**
     * 本地局域网判断
     *
     * @param deviceId 设备id
     * @param callback
     */
    void judgeLocalNetwork(String deviceId, Callback<LocalNetworkInfo> callback);

    /**
     * 判断是在本地网关登录
     *
     * @param deviceId 设备id
     * @param callback
     */
    void isLocalLogin(String deviceId, Callback<LoginGatewayResult> callback);

    /**
     * 本地网关注销
     */
    void logoutGateway(Callback<LogoutGatewayResult> callback);

    /**
     * 修改网关密码
     *
     * @param deviceId 设备id
     * @param modifyGatewayPasswordParam 修改网关密码参数
     * @param callback 修改密码返回结果回调
     */
    void modifyGatewayPassword(String deviceId, ModifyGatewayPasswordParam modifyGatewayPasswordParam, Callback<ModifyGatewayPasswordResult> callback);

    /**
     * 触发注册平台
     *
     * @param deviceId 设备id
     * @param callback 触发注册平台返回结果回调
     */
    void triggerRegisterPlatform(String deviceId, Callback<TriggerRegisterPlatformResult> callback);

    /**
     * 校验网关NFC密码
     *
     * @param checkGatewayPasswordParam 校验网关NFC参数
     * @param callback 校验密码返回结果回调
     */
    void checkGatewayPassword(CheckGatewayPasswordParam checkGatewayPasswordParam, Callback<CheckGatewayPasswordResult> callback);

    /**
     * 校验网关NFC密码(参数为String)
     *
     * @param deviceId 设备id
     * @param checkGatewayPasswordParam 校验网关NFC参数
     * @param callback 校验密码返回结果回调
     */
    void checkNfcParam(String deviceId, String checkGatewayPasswordParam, Callback<CheckGatewayPasswordResult> callback);
}
