package com.huawei.netopen.mobile.sdk.service.controller;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteVlanIsolateInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceTrafficStats;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceUpgradeStatus;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LANNativeVlanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortVlanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RelationVlanInfor;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SafeBoxDevInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetHoupRebootOnuResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetHoupUpgradeResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetHoupUrlResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetLanNativeVlanInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetOrAddPortVlanInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UserDevice;

import java.util.List;
import java.util.Map;

/**
 * 网关管家功能接口
 */
public interface IGatewayControllerService extends Service {
    /**
     * 查询命令使能状态
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void queryCmdEnableStatus(String gatewayId, String cmdtype, Callback<BaseResult> callback);

    /**
     * 查询保险箱设备信息
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void queryDevListInSafeBox(String gatewayId, Callback<List<SafeBoxDevInfo>> callback);

    /**
     * 查询设备流量
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void queryDeviceTrafficStats(String gatewayId, Callback<Map<String, List<DeviceTrafficStats>>> callback);

    /**
     * 查询用户IPv6开关
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void queryIPv6SwitchStatus(String gatewayId, Callback<Integer> callback);

    /**
     * 查询LAN侧信息
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void queryLANNativeVlanInfor(String gatewayId, List<LANNativeVlanInfo> lanNativeVlanInfo,
                                 Callback<List<LANNativeVlanInfo>> callback);

    /**
     * 查询端口VLAN信息
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void queryPortVlanInfor(String gatewayId, List<String> portTypes, Callback<List<PortVlanInfo>> callback);

    /**
     * 查询用户设备列表
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void queryUserDeviceList(String gatewayId, Callback<List<UserDevice>> callback);

    /**
     * 查询组网升级状态
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void queryHOUPUpgradeStatus(String gatewayId, List<String> url, Callback<List<DeviceUpgradeStatus>> callback);

    /**
     * 传递组网重启信息
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void setHOUPRebootOnuInfo(String gatewayId, List<String> url, Callback<SetHoupRebootOnuResult> callback);

    /**
     * 传递组网升级信息
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void setHOUPUpgradeInfo(String gatewayId, List<String> url, Callback<SetHoupUpgradeResult> callback);

    /**
     * 传递组网URL
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void setHOUPUrl(String gatewayId, String url, Callback<SetHoupUrlResult> callback);

    /**
     * 配置用户IPv6开关
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void setIPv6SwitchStatus(String gatewayId, int enableModel, Callback<BaseResult> callback);

    /**
     * 添加或修改LAN侧VLAN信息
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void setOrAddLanNativeVlanInfor(String gatewayId, List<LANNativeVlanInfo> vlanInfos,
                                    Callback<SetLanNativeVlanInfoResult> callback);

    /**
     * 添加或修改PVI绑定信息
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void setOrAddPortVlanInfor(String gatewayId, PortVlanInfo portVlanInfo,
                               Callback<SetOrAddPortVlanInfoResult> callback);

    /**
     * 删除PVI绑定信息
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void deleteVlanIsolateInfo(String gatewayId, RelationVlanInfor delRelationVlanInfos,
                               Callback<DeleteVlanIsolateInfoResult> callback);
}
