/*
 * Forwards user-account maintenance calls to the IMaintenanceUserService from the registered
 * component's service repository, resolving it on each call and passing arguments and callback
 * through unchanged. As the deepest class in the chain, it inherits every other forwarder, so one
 * MaintenanceUserSDKService instance implements all seven maintenance SDK interfaces in this
 * package.
 */
package com.huawei.netopen.common.sdk.maintenacne.impl;

import com.huawei.netopen.common.sdk.maintenacne.contract.IMaintenanceUserSDKService;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
import com.huawei.netopen.mobile.sdk.service.user.IMaintenanceUserService;
import com.huawei.netopen.mobile.sdk.service.user.maintenancepojo.PublicIpAddressInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppFunctionEntity;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ModifyPasswordParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ModifyPasswordResult;

import java.util.List;

public class MaintenanceUserSDKService extends WiFiTestReportSDKService implements IMaintenanceUserSDKService{

    @Override
    public void modifyPasswordWithoutLogin(ModifyPasswordParam param, Callback<ModifyPasswordResult> callback) {
        // No login state is consulted here; the password parameters go straight to the service.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceUserService.class)
                .modifyPasswordWithoutLogin(param, callback);
    }

    @Override
    public void queryHomePublicIpAddr(Callback<PublicIpAddressInfo> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceUserService.class)
                .queryHomePublicIpAddr(callback);
    }

    @Override
    public void reportUsedFunction(int uploadCount, List<AppFunctionEntity> appFunctionEntityList, Callback<BaseResult> callback) {
        // uploadCount and the entity list are forwarded separately; nothing here checks that the
        // count matches the size of the list.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceUserService.class)
                .reportUsedFunction(uploadCount, appFunctionEntityList, callback);
    }
}
