/*
 * Forwards gateway controller maintenance calls to the IMaintenanceControllerService held in the
 * registered component's service repository. These calls cover AP replacement tasks, the IPv6
 * switch and a gateway's public IP address. Every method resolves that service through the
 * component register, then passes the sn, any extra arguments and the callback through unchanged,
 * so this class holds no state. It builds on FindSDKService and is extended by
 * WiFiSimulationSDKService.
 */
package com.huawei.netopen.common.sdk.maintenacne.impl;

import com.huawei.netopen.common.sdk.maintenacne.contract.IMaintenanceControllerSDKService;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
import com.huawei.netopen.mobile.sdk.service.controller.IMaintenanceControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.ReplaceEdgeOntInfo;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.ReplaceEdgeOntResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.SetPublicIpAddrParam;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.SetPublicIpAddrResult;

import java.util.List;

public class MaintenanceControllerSDKService extends FindSDKService implements IMaintenanceControllerSDKService {

    @Override
    public void deleteReplaceApTask(String sn, String ap, Callback<BaseResult> callback) {
        // The replace-AP methods (start, query state, delete) all take sn first; this layer keeps
        // no record of which tasks were started.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceControllerService.class)
                .deleteReplaceApTask(sn, ap, callback);
    }

    @Override
    public void queryIPv6SwitchStatus(String sn, Callback<Integer> callback) {
        // The IPv6 status comes back here as an Integer through the callback and is set in
        // setIPv6SwitchStatus as a plain int; this class neither maps nor range-checks the value.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceControllerService.class)
                .queryIPv6SwitchStatus(sn, callback);
    }

    @Override
    public void queryReplaceApState(String sn, List<Integer> list, Callback<List<ReplaceEdgeOntInfo>> callback) {
        // list holds Integers forwarded exactly as given; what they select is left to the service.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceControllerService.class)
                .queryReplaceApState(sn, list, callback);
    }

    @Override
    public void setIPv6SwitchStatus(String sn, int status, Callback<BaseResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceControllerService.class)
                .setIPv6SwitchStatus(sn, status, callback);
    }

    @Override
    public void setPublicIpAddrForGateway(String sn, SetPublicIpAddrParam param, Callback<SetPublicIpAddrResult> callback) {
        // The public-address parameters are wrapped in SetPublicIpAddrParam and forwarded together
        // with sn, without any checks here.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceControllerService.class)
                .setPublicIpAddrForGateway(sn, param, callback);
    }

    @Override
    public void startReplaceApTask(String sn, String ap, String sgn, Callback<ReplaceEdgeOntResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceControllerService.class)
                .startReplaceApTask(sn, ap, sgn, callback);
    }
}
