package com.huawei.netopen.mobile.sdk.service.controller;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AddPortMappingResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CpuInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeletePortMappingResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EaiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.FactoryResetResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewaySpeed;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayTimeDurationInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayTraffic;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetGatewayConfigStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetWlanRadioInfoParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.InternetWanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.IpPingDiagnosticsInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.IpPingDiagnosticsResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanEdgeOntInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LedInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.MemoryInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PPPoEAccount;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortMappingInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortMappingSwitchInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortProperty;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RebootResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RefreshTopoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RenameResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ScheduledRestartInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayAcsStartParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayAcsStartResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayConfigStatusParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayConfigStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetInternetWanInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetLedStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetPPPoEAccountResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetPortMappingSwitchResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanRadioInfoParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanRadioInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SinglePortMapping;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.StartIpPingDiagnosticsResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SuspectedRubbingLanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UpLinkInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanBasicInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanDetailInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanRadioInfo;

import java.util.List;

/**
 * 基础功能接口<BR>
 * 网关
 */
public interface IBaseControllerService extends Service {
    /**
     * 获取网关LAN侧信息
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void getGatewayLanInfo(String gatewayId, Callback<List<LanInfo>> callback);

    /**
     * 获取所有WAN侧信息基础信息
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void queryAllWanBasicInfo(String gatewayId, Callback<List<WanBasicInfo>> callback);

    /**
     * 获取WAN侧详细信息
     *
     * @param gatewayId 网关ID
     * @param wanName   网关内部ID
     * @param callback  回调接口
     */
    void queryWanDetailInfoByName(String gatewayId, String wanName, Callback<WanDetailInfo> callback);

    /**
     * 获取Uplink连接信息
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void getUplinkInfo(String gatewayId, Callback<UpLinkInfo> callback);

    /**
     * 获取Internet业务类型
     *
     * @param gatewayId 网关ID
     * @param wanName   网关内部ID
     * @param refresh   是否刷新
     * @param callback  回调接口
     */
    void getInternetWanInfo(String gatewayId, String wanName, boolean refresh, Callback<InternetWanInfo> callback);

    /**
     * 设置Internet业务类型
     *
     * @param gatewayId 网关ID
     * @param refresh   刷新标识
     * @param wanInfo   Internet业务类型参数
     * @param callback  回调接口
     */
    void setInternetWanInfo(String gatewayId, boolean refresh, InternetWanInfo wanInfo,
                            Callback<SetInternetWanInfoResult> callback);

    /**
     * 获取Wan侧PPPoE账号
     *
     * @param gatewayId 网关ID
     * @param wanName   网关内部ID
     * @param callback  回调接口
     */
    void getPPPoEAccount(String gatewayId, String wanName, Callback<PPPoEAccount> callback);

    /**
     * 设置PPPoE账号
     *
     * @param gatewayId 网关ID
     * @param account   PPPoE账号参数
     * @param callback  回调接口
     */
    void setPPPoEAccount(String gatewayId, PPPoEAccount account, Callback<SetPPPoEAccountResult> callback);

    /**
     * 获取网关端口属性
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void getPortProperty(String gatewayId, Callback<PortProperty> callback);

    /**
     * 设置网关端口属性
     *
     * @param gatewayId    网关ID
     * @param portProperty 端口属性参数
     * @param callback     回调接口
     */
    void setPortProperty(String gatewayId, PortProperty portProperty, Callback<BaseResult> callback);

    /**
     * 获取定时重启网关配置
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void getScheduledRestart(String gatewayId, Callback<ScheduledRestartInfo> callback);

    /**
     * 设置定时重启网关配置
     *
     * @param gatewayId         网关ID
     * @param scheduledRestarts 定时重启服务器参数
     * @param callback          回调接口
     */
    void setScheduledRestart(String gatewayId, ScheduledRestartInfo scheduledRestarts, Callback<BaseResult> callback);

    /**
     * 获取内存占用率
     *
     * @param deviceId 设备ID
     * @param callback 回调接口
     */
    void getMemoryPercent(String deviceId, Callback<MemoryInfo> callback);

    /**
     * 获取系统CPU占用率
     *
     * @param deviceId 设备ID
     * @param callback 回调接口
     */
    void getCpuPercent(String deviceId, Callback<CpuInfo> callback);

    /**
     * 获取网关指示灯状态
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void getLedStatus(String gatewayId, Callback<LedInfo> callback);

    /**
     * 配置网关指示灯状态
     *
     * @param gatewayId 网关ID
     * @param ledInfo       指示灯配置参数
     * @param callback      回调接口
     */
    void setLedStatus(String gatewayId, LedInfo ledInfo, Callback<SetLedStatusResult> callback);

    /**
     * 重启设备
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void reboot(String gatewayId, Callback<RebootResult> callback);

    /**
     * 网关重命名
     *
     * @param gatewayId 网关ID
     * @param gateWayAlias  网关别名
     * @param callback      回调接口
     */
    void rename(String gatewayId, String gateWayAlias, Callback<RenameResult> callback);

    /**
     * 获取网关名称(单独获取)
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void getGatewayName(String gatewayId, Callback<String> callback);

    /**
     * 刷新拓扑
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void refreshTopo(String gatewayId, Callback<RefreshTopoResult> callback);

    /**
     * 获取授权码列表
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void getEaiInfo(String gatewayId, Callback<EaiInfo> callback);

    /**
     * 获取网关系统信息
     *
     * @param deviceId 设备ID
     * @param callback 回调接口
     */
    void getSystemInfo(String deviceId, Callback<SystemInfo> callback);

    /**
     * 获取网关系统信息
     *
     * @param deviceId 设备ID
     * @param refresh  刷新标识
     * @param callback 回调接口
     */
    void getSystemInfo(String deviceId, boolean refresh, Callback<SystemInfo> callback);

    /**
     * 查询上下行实时流量
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void getGatewayTraffic(String gatewayId, Callback<GatewayTraffic> callback);

    /**
     * 查询上下行实时速率
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void getGatewaySpeed(String gatewayId, Callback<GatewaySpeed> callback);

    /**
     * 查询在线时间
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void getGatewayTimeDuration(String gatewayId, Callback<GatewayTimeDurationInfo> callback);

    /**
     * 发起IP ping诊断
     *
     * @param gatewayId 网关ID
     * @param diagnosticsInfo    IP诊断参数
     * @param callback           回调接口
     */
    void startIpPingDiagnostics(String gatewayId, IpPingDiagnosticsInfo diagnosticsInfo,
                                Callback<StartIpPingDiagnosticsResult> callback);

    /**
     * 获取IP Ping诊断结果
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void getIpPingDiagnosticsResult(String gatewayId, Callback<IpPingDiagnosticsResult> callback);

    /**
     * 获取端口映射服务开关
     *
     * @param gatewayId 网关ID
     * @param callback  回调接口
     */
    void getPortMappingInfo(String gatewayId, Callback<List<PortMappingInfo>> callback);

    /**
     * 设置端口映射
     *
     * @param gatewayId         网关ID
     * @param portMappingSwitchInfo 端口映射服务参数
     * @param callback          回调接口
     */
    void setPortMappingSwitch(String gatewayId, PortMappingSwitchInfo portMappingSwitchInfo,
                              Callback<SetPortMappingSwitchResult> callback);

    /**
     * 添加端口映射配置
     *
     * @param gatewayId         网关ID
     * @param singlePortMapping 单端口映射配置参数
     * @param callback          回调接口
     */
    void addPortMapping(String gatewayId, SinglePortMapping singlePortMapping, Callback<AddPortMappingResult> callback);

    /**
     * 删除端口映射配置
     *
     * @param gatewayId         网关ID
     * @param portMappingSwitchInfo 端口映射参数
     * @param callback          回调接口
     */
    void deletePortMapping(String gatewayId, PortMappingSwitchInfo portMappingSwitchInfo,
                           Callback<DeletePortMappingResult> callback);

    /**
     * 恢复厂家配置
     *
     * @param deviceId 设备ID
     * @param callback 回调接口
     */
    @Deprecated
    void factoryReset(String deviceId, Callback<FactoryResetResult> callback);

    /**
     * 获取WiFi网络
     *
     * @param gatewayId        网关ID
     * @param getWlanRadioInfo 获取WiFi网络参数
     * @param callback         回调接口
     */
    void getWlanRadioInfo(String gatewayId, GetWlanRadioInfoParam getWlanRadioInfo,
                          Callback<List<WlanRadioInfo>> callback);

    /**
     * 配置WiFi网络
     *
     * @param deviceId          设备ID
     * @param setWlanRadioInfos 设置WiFi网络参数
     * @param callback          回调接口
     */
    void setWlanRadioInfo(String deviceId, SetWlanRadioInfoParam setWlanRadioInfos,
                          Callback<SetWlanRadioInfoResult> callback);

    /**
     * 根据网关ID 获取当前载波下信号最强的4G和5G的参数
     *
     * @param gatewayId     网关ID
     * @param frequencyBand 获取WiFi网络参数
     * @param callback      回调接口
     */
    void getWlanRadioAllInfo(String gatewayId, GetWlanRadioInfoParam frequencyBand, Callback<SetWlanRadioInfoParam> callback);

    /**
     * 获取网关本地配置状态参数
     *
     * @param gatewayId        网关ID
     * @param flag             true:查询所有配置状态且设备在线状态，false：单独查询设备在线状态
     * @param callback         回调接口
     */
    void getGatewayConfigStatus(String gatewayId, boolean flag,
                                Callback<GetGatewayConfigStatusResult> callback);

    /**
     * 设置网关本地配置状态参数
     *
     * @param gatewayId                  网关ID
     * @param flag                       判断是否需要返回设备在线状态
     * @param setGatewayConfigStatusParam 网关本地配置状态
     * @param callback                   回调接口
     */
    void setGatewayConfigStatus(String gatewayId, boolean flag,
                                SetGatewayConfigStatusParam setGatewayConfigStatusParam,
                                Callback<SetGatewayConfigStatusResult> callback);

    /**
     * 设置网关终端审批参数
     *
     * @param gatewayId                网关ID
     * @param setConfigParam 设置网关终端审批参数
     * @param callback                 回调接口
     */
    void setGatewayAcsStart(String gatewayId, SetGatewayAcsStartParam setConfigParam,
                            Callback<SetGatewayAcsStartResult> callback);

    /**
     * 查询疑似蹭网的设备
     *
     * @param gatewayId 网关ID
     * @param callback        回调接口
     */
    void querySuspectedRubbingLanDeviceList(String gatewayId, Callback<List<SuspectedRubbingLanDevice>> callback);

    /**
     * 获取LAN侧边缘ONT信息
     *
     * @param gatewayId 网关ID
     * @param lanPorts  LAN口列表
     * @param callback  回调接口
     */
    void getLanEdgeOntInfo(String gatewayId, List<Integer> lanPorts, Callback<List<LanEdgeOntInfo>> callback);
}
