/*
 * Passes AP sub-device requests for LED status and channel information to the
 * IApDeviceControllerService in the registered maintenance component's service repository. Each
 * method looks the service up when it is called and hands over its arguments and callback
 * unchanged. Results reach the caller only through that callback. The class has no fields, so its
 * calls need no set order, and BaseControllerSDKService extends it to add gateway-level
 * operations.
 */
package com.huawei.netopen.common.sdk.common.impl;

import com.huawei.netopen.common.sdk.common.contract.IApDeviceSDKService;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
import com.huawei.netopen.mobile.sdk.service.controller.IApDeviceControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApChannelInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApLedInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.QueryApChannelInfoParam;

import java.util.List;

/**
 * Ap子设备管理类<br>
 */
public class ApDeviceSDKService implements IApDeviceSDKService {

    /** {@inheritDoc} */
    @Override
    //    查询AP的LED指示灯的开启/关闭状态
    public void getApLedStatus(String apMac, List<String> ledPropertyList, com.huawei.netopen.mobile.sdk.Callback<List<ApLedInfo>> callback) {
        // No reference is kept in this class, so every call repeats the component and service
        // lookup; apMac and the LED property list pass through without checks.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IApDeviceControllerService.class).getApLedStatus(apMac, ledPropertyList, callback);
    }

    /** {@inheritDoc} */
    @Override
    //    查询AP信道信息
    public void queryApChannel(String apMac, QueryApChannelInfoParam queryApChannelInfoParam, com.huawei.netopen.mobile.sdk.Callback<List<ApChannelInfo>> callback) {
        // The channel query parameters are forwarded as given, and the list of ApChannelInfo
        // arrives only through the callback.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IApDeviceControllerService.class).queryApChannel(apMac, queryApChannelInfoParam, callback);
    }

    /** {@inheritDoc} */
    @Override
    //    设置AP的LED指示灯打开/关闭状态
    public void setApLedStatus(String apMac, ApLedInfo apLedInfo, Callback<BaseResult> callback) {
        // The AP LED setter mirrors the getter at the top: same service, same apMac key, and the
        // outcome is reported as a BaseResult.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IApDeviceControllerService.class).setApLedStatus(apMac, apLedInfo, callback);
    }

}
