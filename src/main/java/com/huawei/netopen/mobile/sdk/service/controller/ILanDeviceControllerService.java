package com.huawei.netopen.mobile.sdk.service.controller;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.SetVipSTAResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.APSystemInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AddLanDeviceToBlackListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApChannelInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApLanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApLanPortInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApStbModel;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApTrafficInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApUpgradeInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApUpgradeParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApUpgradeResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApWlanNeighborInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DHCPIpInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteDHCPStaticIPResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteLanDeviceFromBlackListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceTypeInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetWlanHardwareSwitchParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.IsApNeededUpgradeParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceBandWidth;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceCount;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceLevel;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceName;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceTraffic;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCDevInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCWhiteInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCWhiteListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RebootApResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RenameLanDeviceResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetApChannelAutoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetAttachParentControlResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetLanDeviceBandWidthLimitResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetOrAddDHCPStaticIPResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanHardwareSwitchParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanHardwareSwitchResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WirelessAccessPoint;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanHardwareSwitchInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StaBaseInfo;

import java.util.List;
import java.util.Map;

public interface ILanDeviceControllerService extends Service {

    /**
     * 查询终端名字
     *
     * @param deviceUUid 设备uuid
     * @param mac        终端mac
     * @param callback   终端名字
     */
    void getLanDeviceName(String deviceUUid, List<String> mac, Callback<Map<String, LanDeviceName>> callback);

    /**
     * 对终端重命名
     *
     * @param deviceUUid     设备uuid
     * @param lanDeviceAlias 终端
     * @param callback       重命名结果
     */
    void renameLanDevice(String deviceUUid, LanDevice lanDeviceAlias, Callback<RenameLanDeviceResult> callback);

    /**
     * 根据层级关系查询终端列表
     *
     * @param deviceUUid 设备uuid
     * @param callback   无线连接设备列表
     */
    void queryLanDeviceList(String deviceUUid, Callback<List<LanDevice>> callback);

    /**
     * 根据层级关系查询终端列表
     *
     * @param deviceUUid 设备uuid
     * @param callback   无线连接设备列表
     */
    void queryLanDeviceListEx(String deviceUUid, Callback<List<LanDevice>> callback);

    /**
     * 根据无线连接等级查询终端列表
     *
     * @param deviceUUid       设备uuid
     * @param isFilterOtherCpe 是否过滤其他CPE
     * @param callback         无线连接设备列表
     */
    void queryLanDeviceListEx(String deviceUUid, boolean isFilterOtherCpe, Callback<List<LanDevice>> callback);


    /**
     * 查询终端数量
     *
     * @param deviceUUid 设备uuid
     * @param callback   终端数量
     */
    void queryLanDeviceCount(String deviceUUid, Callback<LanDeviceCount> callback);

    /**
     * 添加终端到黑名单
     *
     * @param deviceUUid 设备uuid
     * @param lanDevice  终端
     * @param callback   添加到黑名单
     */
    void addLanDeviceToBlackList(String deviceUUid, LanDevice lanDevice,
            Callback<AddLanDeviceToBlackListResult> callback);

    /**
     * 从黑名单删除终端
     *
     * @param deviceUUid 设备uuid
     * @param lanDevice  终端
     * @param callback   删除结果
     */
    void deleteLanDeviceFromBlackList(String deviceUUid, LanDevice lanDevice,
            Callback<DeleteLanDeviceFromBlackListResult> callback);

    /**
     * 查询黑名单终端
     *
     * @param deviceUUid 设备uuid
     * @param callback   终端
     */
    void getLanDeviceBlackList(String deviceUUid, Callback<List<LanDevice>> callback);

    /**
     * 设置终端列表上下线黑名单
     *
     * @param deviceId
     * @param lanDeviceList
     * @param isBlack
     * @param callback
     */
    void setLanDeviceToBlackList(String deviceId, List<LanDevice> lanDeviceList, Boolean isBlack,
            Callback<AddLanDeviceToBlackListResult> callback);

    /**
     * 查询终端带宽限制
     *
     * @param deviceUUid 设备UUID
     * @param lanDevice  终端
     * @param callback   查询结果回调
     */
    void getLanDeviceBandWidthLimit(String deviceUUid, LanDevice lanDevice, Callback<LanDeviceBandWidth> callback);

    /**
     * 设置终端带宽限制
     *
     * @param deviceUUid 设备UUID
     * @param lanDevice  终端带宽限制
     * @param callback   设置结果回调
     */
    void setLanDeviceBandWidthLimit(String deviceUUid, LanDeviceBandWidth lanDevice,
            Callback<SetLanDeviceBandWidthLimitResult> callback);

    /**
     * 查询wifi 设备列表
     *
     * @param deviceId 设备id
     * @param callback 接口回调
     */
    void queryWifiDeviceList(String deviceId, Callback<List<WifiDevice>> callback);

    /**
     * 获取终端流量信息
     *
     * @param deviceId      设备id
     * @param macList       终端mac列表
     * @param callback      回调
     */
    void getDeviceTraffic(String deviceId, List<String> macList, Callback<Map<String, LanDeviceTraffic>> callback);


    /**
     * 查询局域网设备凭证转换过的Mac地址
     *
     * @param deviceId 设备ID
     * @param macList  终端MAC列表
     * @param callback 查询回调
     */
    void queryLanDeviceManufacturingInfoList(String deviceId, List<String> macList,
            Callback<List<DeviceTypeInfo>> callback);

    /**
     * 获取终端dhcp的ip列表
     *
     * @param deviceId 设备id
     * @param macList  终端mac列表
     * @param callback 终端ip列表
     */
    void getDHCPStaticIPList(String deviceId, List<String> macList,
            Callback<List<DHCPIpInfo>> callback);

    /**
     * 设置终端dhcp的ip
     *
     * @param deviceId 设备id
     * @param dhcpInfo 终端ip参数
     * @param callback 设置结果
     */
    void setOrAddDHCPStaticIp(String deviceId, DHCPIpInfo dhcpInfo, Callback<SetOrAddDHCPStaticIPResult> callback);

    /**
     * 删除终端dhcp的ip
     *
     * @param deviceId 设备id
     * @param macList  终端mac列表
     * @param callback 删除结果
     */
    void deleteDHCPStaticIp(String deviceId, List<String> macList,
            Callback<DeleteDHCPStaticIPResult> callback);

    /**
     * 删除离线终端
     *
     * @param deviceId  设备id
     * @param callback  接口回调
     * @param offMacLst 待删终端MAC列表
     */
    void removeOfflineDevList(String deviceId,
            List<LanDevice> offMacLst, Callback<SetAttachParentControlResult> callback);


    /**
     * 设置Ap升级
     *
     * @param callback 接口回调
     */
    void apUpgrade(String deviceId, ApUpgradeParam apUpgradeParam, Callback<ApUpgradeResult> callback);

    /**
     * 查询Ap是否需要升级
     *
     * @param callback
     */
    void isApNeededUpgrade(String deviceId, IsApNeededUpgradeParam apNeededUpgradeParam,
            Callback<List<ApUpgradeInfo>> callback);

    /**
     * 重启Ap
     *
     * @param callback 重启结果回调
     */
    void rebootAp(String deviceId, String apId, Callback<RebootApResult> callback);

    /**
     * 获取信道信息
     *
     * @param callback 信道信息
     */
    void getApWlanNeighborInfo(String deviceId, ApChannelInfo apChannelInfo, Callback<ApWlanNeighborInfo> callback);

    /**
     * 获取信道信息列表
     *
     * @param deviceId  设备id
     * @param apIdLists ApId列表
     * @param callback  回调
     */
    void queryWlanNeighborInfoList(String deviceId,List<String> apIdLists, Callback<List<ApWlanNeighborInfo>> callback);

    /**
     * 获取所有Ap列表
     *
     * @param deviceId 设备id
     * @param callback 返回结果
     */
    void getWirelessAccessPointList(String deviceId, Callback<List<WirelessAccessPoint>> callback);

    /**
     * 查询特定id的所有Ap列表
     *
     * @param deviceId  设备id
     * @param callback  返回结果
     * @param apIdLists 待查ApId列表
     */
    void getSpecifiedAPList(String deviceId, List<String> apIdLists,
            Callback<List<WirelessAccessPoint>> callback);

    /**
     * 查询特定id的所有Ap列表
     *
     * @param deviceId     设备id
     * @param isNeedBandId 是否需要频段id
     * @param callback     返回结果
     * @param apIdLists    待查ApId列表
     */
    void getSpecifiedAPList(String deviceId, boolean isNeedBandId, List<String> apIdLists,
            Callback<List<WirelessAccessPoint>> callback);

    /**
     * 查询Ap端口流量统计信息
     *
     * @param deviceId 设备id
     * @param callback 返回结果
     */
    void getApTrafficInfo(String deviceId, String apId, Callback<List<ApTrafficInfo>> callback);

    /**
     * 设置Ap信道
     *
     * @param deviceId    设备id
     * @param callback    回调信息
     * @param channelInfo 设置参数
     */
    void setApChannelAuto(String deviceId, ApChannelInfo channelInfo, Callback<SetApChannelAutoResult> callback);

    /**
     * 查询Ap的Lan信息
     *
     * @param deviceId 设备id
     * @param callback 返回结果
     */
    void getApLanInfo(String deviceId, Callback<List<ApLanInfo>> callback);

    /**
     * 查询Ap对应的所有推流同步端口信息
     *
     * @param deviceId 设备id
     * @param callback 返回结果
     */
    void getAllApStbPort(String deviceId, Callback<List<ApStbModel>> callback);

    /**
     * 查询Ap对应的推流同步端口信息（排除STB绑定撒失败的端口）
     *
     * @param deviceId 设备id
     * @param callback 返回结果
     */
    void getValidApStbPort(String deviceId, Callback<List<ApStbModel>> callback);

    /**
     * 设置Ap对应的推流同步端口信息
     *
     * @param deviceId  设备id
     * @param stbModels 设置终端
     * @param callback  设置结果
     */
    void setApStbPort(String deviceId, List<ApStbModel> stbModels, Callback<BaseResult> callback);

    /**
     * 查询OKC节点
     *
     * @param deviceId 设备id
     * @param callback 查询结果
     */
    void getOKCList(String deviceId, Callback<List<OKCDevInfo>> callback);

    /**
     * 删除OKC节点
     *
     * @param deviceId       设备id
     * @param serialNumLists 设置终端序列号列表
     * @param callback       设置结果
     */
    void deleteOKCList(String deviceId, String[] serialNumLists, Callback<OKCWhiteListResult> callback);

    /**
     * 查询OKC白名单
     *
     * @param deviceId 设备id
     * @param callback 查询结果
     */
    void getOKCWhiteList(String deviceId, Callback<List<OKCWhiteInfo>> callback);

    /**
     * 设置OKC白名单
     *
     * @param deviceId        设备id
     * @param okcWhiteInfoLst 设置白名单标识列表
     * @param callback        设置结果
     */
    void setOKCWhiteList(String deviceId, List<OKCWhiteInfo> okcWhiteInfoLst, Callback<OKCWhiteListResult> callback);

    /**
     * 增加OKC白名单
     *
     * @param deviceId        设备id
     * @param okcWhiteInfoLst 增加白名单标识列表
     * @param callback        增加结果
     */
    void addOKCWhiteList(String deviceId, List<OKCWhiteInfo> okcWhiteInfoLst, Callback<OKCWhiteListResult> callback);

    /**
     * 查询系统名称、系统时长、内容信息
     *
     * @param deviceId 设备id
     * @param ifIdList IfId
     * @param callback 结果
     */
    void getAPSystemInfo(String deviceId, List<String> ifIdList, Callback<List<APSystemInfo>> callback);

    /**
     * 查询无线硬开关信息
     *
     * @param deviceId
     * @param param 查询参数
     * @param callback
     */
    void getWlanHardwareSwitch(String deviceId, GetWlanHardwareSwitchParam param, Callback<List<WlanHardwareSwitchInfo>> callback);

    /**
     * 设置无线硬开关信息
     *
     * @param deviceId
     * @param param 设置参数
     * @param callback
     */
    void setWlanHardwareSwitch(String deviceId, SetWlanHardwareSwitchParam param, Callback<SetWlanHardwareSwitchResult> callback);

    /**
     * 查询VIP STA Mac
     *
     * @param deviceId
     * @param callback
     */
    void getVipSta(String deviceId, Callback<List<String>> callback);

    /**
     * 设置VIP STA Mac
     *
     * @param deviceId
     * @param macLst
     * @param callback
     */
    void setVipSta(String deviceId, List<String> macLst, Callback<SetVipSTAResult> callback);

    /**
     * 获取Ap的端口Lan口信息
     *
     * @param deviceId 设备id
     * @param apId     ap的ID
     * @param callback 获取结果
     */
    void queryApLanPortInfo(String deviceId, String apId, Callback<ApLanPortInfo> callback);

    /**
     * 查询终端等级信息
     *
     * @param deviceId
     * @param param
     * @param callback
     */
    void queryLanDeviceLevel(String deviceId, StaBaseInfo param, Callback<List<LanDeviceLevel>> callback);
}
