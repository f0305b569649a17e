package com.huawei.netopen.common.sdk.common.contract;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.AccelerateInfo;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.HistoryAccelerateRecord;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.HomeNetworkEQ;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.HomeNetworkParam;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.QueryAccelerationParam;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.QueryUserHistoryAccelerationParam;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.TerminalNetEQ;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.TerminalNetParam;

import java.util.List;

/**
 * Provides DPI SDK operations.
 */
public interface IDPISDKService {
    /**
     * DPI SDK. This API is used to obtain family network quality data.
     *
     * @param deviceId      Gateway deviceId
     * @param param         Parameter related to gateway network quality.
     * @param callback      Callback of the Gateway Network Quality object.
     */
    void getGatewayNetQuality(
            String deviceId, HomeNetworkParam param, Callback<List<HomeNetworkEQ>> callback);


    /**
     * Get the network quality of an Ap/STA.
     *
     * @param deviceId  Gateway deviceId
     * @param param     Parameter related to the Ap/STA quality of the terminal network.
     * @param callback  Get callback of the terminal object related to the network quality of an Ap/STA.
     */
    void getApOrSTANetQuality(String deviceId, TerminalNetParam param, Callback<List<TerminalNetEQ>> callback);

    /**
     * Get the network quality of all Ap/STA.
     *
     * @param deviceId  Gateway deviceId
     * @param param     Parameter related to the Ap/STA quality of the terminal network.
     * @param callback  Get callback of the terminal object related to the network quality of an Ap/STA.
     */
    void getAllApOrSTANetQuality(String deviceId, TerminalNetParam param, Callback<List<TerminalNetEQ>> callback);

    /**
     * Query acceleration records.
     *
     * @param deviceId  Gateway deviceId
     * @param param     Request parameters related to the accelerateInfo of the user.
     * @param callback  Callback of the accelerateInfo object.
     */
    void queryAcceleration(
            String deviceId, QueryAccelerationParam param, Callback<List<AccelerateInfo>> callback);

    /**
     * Query the user's historical acceleration records.
     *
     * @param deviceId  Gateway deviceId
     * @param param     Request parameter related to the historical acceleration records.
     * @param callback  Callback of the historical acceleration records.
     */
    void queryUserHistoryAcceleration(String deviceId, QueryUserHistoryAccelerationParam param,
                                      Callback<List<HistoryAccelerateRecord>> callback);
}
