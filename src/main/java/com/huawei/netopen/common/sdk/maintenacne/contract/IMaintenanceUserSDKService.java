/*
 * Declares the user-related maintenance operations: changing a password without logging in,
 * reading the home's public IP address, and reporting which app functions were used. Each
 * operation is asynchronous and gives its result only through the supplied callback, so none
 * returns a value.
 */
package com.huawei.netopen.common.sdk.maintenacne.contract;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.user.maintenancepojo.PublicIpAddressInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppFunctionEntity;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ModifyPasswordParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ModifyPasswordResult;

import java.util.List;

/**
 * MaintenanceSDKService does not override these methods, so it relies on its superclass chain for
 * them.
 */
public interface IMaintenanceUserSDKService {

    /**
     * 未登录状态下修改用户密码
     * @param modifyPasswordParam   用户修改密码的传递参数
     * @param callback              修改密码结果
     */
    void modifyPasswordWithoutLogin(ModifyPasswordParam modifyPasswordParam, Callback<ModifyPasswordResult> callback);

    /**
     * 查询当前家庭的公网IP地址
     * @param callback 下发当前家庭的公网地址
     */
    void queryHomePublicIpAddr(Callback<PublicIpAddressInfo> callback);

    /**
     * 上报应用使用过的功能
     * @param operationType 操作类型
     * @param funcDatas 已使用功能条目
     */
    void reportUsedFunction(int operationType, List<AppFunctionEntity> funcDatas, Callback<BaseResult> callback);

}
