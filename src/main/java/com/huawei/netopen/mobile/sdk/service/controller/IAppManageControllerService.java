package com.huawei.netopen.mobile.sdk.service.controller;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AddDeviceAppManageResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AppManageClass;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AppManageEnableStatus;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AppManageInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteDeviceAppManageResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ModifyDeviceAppManageResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetAppManageStatusResult;

import java.util.List;

/**
 * App管理接口
 */
public interface IAppManageControllerService extends Service {
    /**
     * 查询App分类列表
     *
     * @param gatewayId 设备ID
     * @param callback  回调接口
     */
    void queryAppManageClassList(String gatewayId, Callback<List<AppManageClass>> callback);

    /**
     * 查询App旁路列表
     *
     * @param gatewayId 设备ID
     * @param callback  回调接口
     */
    void queryAppManageList(String gatewayId, Callback<List<AppManageInfo>> callback);

    /**
     * 添加App旁路配置
     *
     * @param gatewayId     设备ID
     * @param appManageInfo App旁路参数
     * @param callback      回调接口
     */
    void addDeviceAppManage(String gatewayId, AppManageInfo appManageInfo,
                            Callback<AddDeviceAppManageResult> callback);

    /**
     * 修改App旁路配置
     *
     * @param gatewayId     设备ID
     * @param appManageInfo App旁路参数
     * @param callback      回调接口
     */
    void modifyDeviceAppManage(String gatewayId, AppManageInfo appManageInfo,
                               Callback<ModifyDeviceAppManageResult> callback);

    /**
     * 删除App旁路配置
     *
     * @param gatewayId           设备ID
     * @param delAppControllerIds 旁路ID列表
     * @param callback            回调接口
     */
    void deleteDeviceAppManage(String gatewayId, String delAppControllerIds,
                               Callback<DeleteDeviceAppManageResult> callback);

    /**
     * 查询App 管理功能的开关状态
     *
     * @param gatewayId 设备ID
     * @param callback  回调接口
     */
    void queryAppManageStatus(String gatewayId, Callback<AppManageEnableStatus> callback);

    /**
     * 设置App 管理功能的开关状态
     *
     * @param gatewayId           设备ID
     * @param appManageEnableInfo 开关信息
     * @param callback            回调接口
     */
    void setAppManageStatus(String gatewayId, AppManageEnableStatus appManageEnableInfo,
                            Callback<SetAppManageStatusResult> callback);
}
