/*
 * Forwards gateway and device control requests to the IBaseControllerService in the registered
 * maintenance component's service repository. These cover WAN, LAN, LED, port, WLAN radio, ACS,
 * config status, reboot and rename. It extends ApDeviceSDKService, so one object also carries the
 * AP LED and channel calls. Every method resolves the service when called, returns void and
 * reports through the callback it was given. The class has no fields. Arguments pass through
 * unchanged except in getInternetWanInfo, which inserts null as the second argument of its service
 * call.
 */
package com.huawei.netopen.common.sdk.common.impl;

import com.huawei.netopen.common.sdk.common.contract.IBaseControllerSDKService;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
import com.huawei.netopen.mobile.sdk.service.controller.IBaseControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EaiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayTraffic;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetWlanRadioInfoParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.InternetWanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanEdgeOntInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LedInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortProperty;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RebootResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RenameResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayAcsStartParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayAcsStartResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayConfigStatusParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayConfigStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetInternetWanInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetLedStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanRadioInfoParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanRadioInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UpLinkInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanBasicInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanRadioInfo;

import java.util.List;

/**
 * 基础接口子类<br>
 */
public class BaseControllerSDKService extends ApDeviceSDKService implements IBaseControllerSDKService {

    /** {@inheritDoc} */
    @Override
    //    获取EAI信息
    public void getEaiInfo(String deviceId, com.huawei.netopen.mobile.sdk.Callback<EaiInfo> callback) {
        // The service is looked up on every call, and the EaiInfo comes back only through the
        // callback.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IBaseControllerService.class).getEaiInfo(deviceId, callback);
    }

    /** {@inheritDoc} */
    @Override
    //    获取局域网信息
    public void getGatewayLanInfo(String deviceId, com.huawei.netopen.mobile.sdk.Callback<List<LanInfo>> callback) {
        // LAN data comes back as a list of LanInfo for the given device id.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IBaseControllerService.class).getGatewayLanInfo(deviceId, callback);
    }

    /** {@inheritDoc} */
    @Override
    //    获取设备名称
    public void getGatewayName(String deviceId, Callback<String> callback) {
        // The name is delivered as a plain String through the callback, and rename further down
        // changes it.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IBaseControllerService.class).getGatewayName(deviceId, callback);
    }

    /** {@inheritDoc} */
    @Override
    //    获取网关流量
    public void getGatewayTraffic(String deviceId, com.huawei.netopen.mobile.sdk.Callback<GatewayTraffic> callback) {
        // Traffic figures come from the controller service as one GatewayTraffic object.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IBaseControllerService.class).getGatewayTraffic(deviceId, callback);
    }

    /** {@inheritDoc} */
    @Override
    //    获取上网信息
    public void getInternetWanInfo(String deviceId, boolean isLanEdgeOntWan, Callback<InternetWanInfo> callback) {
        // The service method takes four arguments, and this wrapper passes null as the second.
        // Callers cannot supply that value, and only deviceId and the LAN-edge ONT WAN flag reach
        // the service. The setter below takes no such extra argument.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IBaseControllerService.class).getInternetWanInfo(deviceId, null, isLanEdgeOntWan, callback);
    }

    /** {@inheritDoc} */
    @Override
    //    获取多个端口的LAN侧信息
    public void getLanEdgeOntInfo(String deviceId, List<Integer> portIds, Callback<List<LanEdgeOntInfo>> callback) {
        // The port ids select which LAN-edge ONT ports are queried, and one LanEdgeOntInfo per
        // result comes back in a list.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IBaseControllerService.class).getLanEdgeOntInfo(deviceId, portIds, callback);
    }

    /** {@inheritDoc} */
    @Override
    //    获取LED灯状态
    public void getLedStatus(String deviceId, com.huawei.netopen.mobile.sdk.Callback<LedInfo> callback) {
        // The LedInfo returned here has the same type that setLedStatus takes, so a
        // read-modify-write uses one object shape.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IBaseControllerService.class).getLedStatus(deviceId, callback);
    }

    /** {@inheritDoc} */
    @Override
    public void getPortProperty(String deviceId, Callback<PortProperty> callback) {
        // The port property read pairs with setPortProperty, which sends the same PortProperty
        // type back.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IBaseControllerService.class).getPortProperty(deviceId, callback);
    }

    /** {@inheritDoc} */
    @Override
    //    获取系统信息
    public void getSystemInfo(String deviceId, com.huawei.netopen.mobile.sdk.Callback<SystemInfo> callback) {
        // System information is returned as a single SystemInfo object through the callback.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IBaseControllerService.class).getSystemInfo(deviceId, callback);
    }

    /** {@inheritDoc} */
    @Override
    //    获取上行链路信息
    public void getUplinkInfo(String deviceId, com.huawei.netopen.mobile.sdk.Callback<UpLinkInfo> callback) {
        // Uplink data comes from the same controller service as the WAN and LAN queries.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IBaseControllerService.class).getUplinkInfo(deviceId, callback);
    }

    /** {@inheritDoc} */
    @Override
    //    查询指定的Wlan无线信息
    public void getWlanRadioInfo(String deviceId, GetWlanRadioInfoParam param, com.huawei.netopen.mobile.sdk.Callback<List<WlanRadioInfo>> callback) {
        // The query parameter selects which radios are returned, and the matching WlanRadioInfo
        // list comes back through the callback.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IBaseControllerService.class).getWlanRadioInfo(deviceId, param, callback);
    }

    /** {@inheritDoc} */
    @Override
    //    查询所有WanBasicInfo信息
    public void queryAllWanBasicInfo(String deviceId, com.huawei.netopen.mobile.sdk.Callback<List<WanBasicInfo>> callback) {
        // No filter is passed, so every WanBasicInfo the service reports for the device is
        // returned.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IBaseControllerService.class).queryAllWanBasicInfo(deviceId, callback);
    }

    /** {@inheritDoc} */
    @Override
    //    设备重启
    public void reboot(String deviceId, com.huawei.netopen.mobile.sdk.Callback<RebootResult> callback) {
        // The reboot request is forwarded unchanged, and RebootResult reports the outcome.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IBaseControllerService.class).reboot(deviceId, callback);
    }

    /** {@inheritDoc} */
    @Override
    //    重命名设备
    public void rename(String deviceId, String name, com.huawei.netopen.mobile.sdk.Callback<RenameResult> callback) {
        // The new name is forwarded unchanged, and RenameResult reports the outcome.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IBaseControllerService.class).rename(deviceId, name, callback);
    }

    /** {@inheritDoc} */
    @Override
    //    设置网关ACS启动
    public void setGatewayAcsStart(String deviceId, SetGatewayAcsStartParam param, com.huawei.netopen.mobile.sdk.Callback<SetGatewayAcsStartResult> callback) {
        // The ACS start parameters go to the controller service as given.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IBaseControllerService.class).setGatewayAcsStart(deviceId, param, callback);
    }

    /** {@inheritDoc} */
    @Override
    //    设置网关配置状态
    public void setGatewayConfigStatus(String gatewaySn, boolean enable, SetGatewayConfigStatusParam param, Callback<SetGatewayConfigStatusResult> callback) {
        // This call is keyed by gateway serial, not device id, and the enable flag is passed
        // beside the parameter object rather than inside it.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IBaseControllerService.class).setGatewayConfigStatus(gatewaySn, enable, param, callback);
    }

    /** {@inheritDoc} */
    @Override
    //    设置上网信息
    public void setInternetWanInfo(String deviceId, boolean isLanEdgeOntWan, InternetWanInfo wanInfo, com.huawei.netopen.mobile.sdk.Callback<SetInternetWanInfoResult> callback) {
        // The same LAN-edge ONT WAN flag as in getInternetWanInfo selects the target WAN, and
        // wanInfo holds the values to apply.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IBaseControllerService.class).setInternetWanInfo(deviceId, isLanEdgeOntWan, wanInfo, callback);
    }

    /** {@inheritDoc} */
    @Override
    //    设置LED灯状态
    public void setLedStatus(String deviceId, LedInfo ledConfig, com.huawei.netopen.mobile.sdk.Callback<SetLedStatusResult> callback) {
        // The LedInfo is forwarded as given, and SetLedStatusResult reports the outcome.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IBaseControllerService.class).setLedStatus(deviceId, ledConfig, callback);
    }

    /** {@inheritDoc} */
    @Override
    public void setPortProperty(String deviceId, PortProperty portProperty, Callback<BaseResult> callback) {
        // Only a BaseResult comes back, with no type specific to port settings.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IBaseControllerService.class).setPortProperty(deviceId, portProperty, callback);
    }

    /** {@inheritDoc} */
    @Override
    //    设置指定的Wlan无线信息
    public void setWlanRadioInfo(String deviceId, SetWlanRadioInfoParam setWlanRadioInfoParam, Callback<SetWlanRadioInfoResult> callback) {
        // The radio settings parameter is forwarded unchanged, and SetWlanRadioInfoResult reports
        // the outcome.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IBaseControllerService.class).setWlanRadioInfo(deviceId, setWlanRadioInfoParam, callback);
    }
}
