package com.huawei.netopen.common.sdk.common.contract;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApChannelInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApLedInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.QueryApChannelInfoParam;

import java.util.List;

/**
 * AP device service interface
 */
public interface IApDeviceSDKService {
    /**
     * AP LED status query
     *
     * @param deviceId Gateway device ID (empty by default. sn of the business gateway must be found.)
     * @param apMacList List of AP MAC addresses
     * @param callback Processing API function body. The generic parameter is a list of AP LED information,
     * which has been parsed.
     * @throws SDKException - if an exception occurs
     */
    void getApLedStatus(String deviceId, List<String> apMacList, Callback<List<ApLedInfo>> callback);

    /**
     * Set the LED status of the AP.
     *
     * @param deviceId Gateway device ID (empty by default. sn of the business gateway must be found.)
     * @param info     LED information object (including APMac).
     * @param callback Processing API function body. The generic parameter is a BaseResult type.
     * @throws SDKException - if an exception occurs
     */
    void setApLedStatus(String deviceId, ApLedInfo info, Callback<BaseResult> callback);

    /**
     * Query the channel list of the specified AP.
     *
     * @param deviceId  Gateway device ID (empty by default. sn of the business gateway must be found.)
     * @param queryApListInfo Input parameter.
     * @param callback Processing API function body. The generic parameter is a list of
     * query AP channel information that has been parsed.
     * @throws SDKException - if an exception occurs
     */
    void queryApChannel(String deviceId, QueryApChannelInfoParam queryApListInfo, Callback<List<ApChannelInfo>> callback);
}
