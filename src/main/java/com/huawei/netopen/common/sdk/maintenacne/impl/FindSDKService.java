/*
 * Adds gateway discovery calls to the inherited access-insight forwarders by delegating each
 * IFindSDKService method to the IFindService taken from the registered maintenance component's
 * service repository. The lookup happens on every call, arguments and callback pass through
 * unchanged, and nothing is cached between calls.
 */
package com.huawei.netopen.common.sdk.maintenacne.impl;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.sdk.maintenacne.contract.IFindSDKService;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
import com.huawei.netopen.mobile.sdk.service.gateway.IFindService;
import com.huawei.netopen.mobile.sdk.service.gateway.pojo.GatewayDevice;
import com.huawei.netopen.mobile.sdk.service.gateway.pojo.SubnetInfo;

import java.util.List;
import java.util.Map;

/**
 * Inherits every AccessInsightSDKService method, so one instance answers both interfaces;
 * MaintenanceControllerSDKService extends it in turn.
 */
public class FindSDKService extends AccessInsightSDKService implements IFindSDKService{

    @Override
    public void find(Map<String, String> params, Callback<GatewayDevice> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IFindService.class)
                .find(params, callback);
    }

    @Override
    public void querySubnetList(Callback<SubnetInfo> asyncCallback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IFindService.class)
                .querySubnetList(asyncCallback);
    }

    @Override
    public void querySubnetListByFilter(JSONObject jsonObject, Callback<List<GatewayDevice>> callback) {
        // jsonObject is forwarded as the caller's fastjson object, without being read or converted
        // here; only the service interprets its keys.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IFindService.class)
                .querySubnetListByFilter(jsonObject, callback);
    }

    @Override
    public void replaceGatewaySn(GatewayDevice gatewayDevice, String SNPrefix, Callback<GatewayDevice> callback) {
        // The device and SNPrefix are both forwarded without checks, and the GatewayDevice result
        // comes back only through the callback.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IFindService.class)
                .replaceGatewaySn(gatewayDevice, SNPrefix, callback);
    }
}
