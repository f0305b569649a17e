/*
 * Exposes network-quality and acceleration queries by forwarding each one, with its token,
 * parameter object and callback untouched, to the IDPIService in the maintenance register's
 * service repository. Nothing is cached: the registered component and the service are fetched
 * again on every call. LanDeviceSDKService extends this class, so these five methods are inherited
 * down that chain.
 */
package com.huawei.netopen.common.sdk.common.impl;

import com.huawei.netopen.common.sdk.common.contract.IDPISDKService;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
import com.huawei.netopen.mobile.sdk.service.dpi.IDPIService;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.AccelerateInfo;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.HistoryAccelerateRecord;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.HomeNetworkEQ;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.HomeNetworkParam;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.QueryAccelerationParam;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.QueryUserHistoryAccelerationParam;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.TerminalNetEQ;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.TerminalNetParam;

import java.util.List;

public class DPISDKService extends BaseControllerSDKService implements IDPISDKService {

    /**
     * Takes the same TerminalNetParam and callback type as getApOrSTANetQuality. The two methods
     * differ only in which IDPIService method they reach.
     */
    @Override
    public void getAllApOrSTANetQuality(String accessToken, TerminalNetParam terminalNetParam,
                                        Callback<List<TerminalNetEQ>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(IDPIService.class)
                .getAllApOrSTANetQuality(accessToken, terminalNetParam, callback);
    }

    /**
     * Same argument and result shapes as the "all" variant above, but it forwards to
     * getApOrSTANetQuality on the service.
     */
    @Override
    public void getApOrSTANetQuality(String accessToken, TerminalNetParam terminalNetParam,
                                     Callback<List<TerminalNetEQ>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(IDPIService.class)
                .getApOrSTANetQuality(accessToken, terminalNetParam, callback);
    }

    /**
     * Works at the gateway level, taking a HomeNetworkParam and delivering a list of HomeNetworkEQ
     * instead of TerminalNetEQ.
     */
    @Override
    public void getGatewayNetQuality(String accessToken, HomeNetworkParam homeNetworkParam,
                                     Callback<List<HomeNetworkEQ>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(IDPIService.class)
                .getGatewayNetQuality(accessToken, homeNetworkParam, callback);
    }

    /**
     * Forwards the QueryAccelerationParam as given, and the callback receives a list of
     * AccelerateInfo.
     */
    @Override
    public void queryAcceleration(String accessToken, QueryAccelerationParam queryAccelerationParam,
                                  Callback<List<AccelerateInfo>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(IDPIService.class)
                .queryAcceleration(accessToken, queryAccelerationParam, callback);
    }

    /**
     * The history query uses its own parameter type and yields HistoryAccelerateRecord entries
     * instead of AccelerateInfo.
     */
    @Override
    public void queryUserHistoryAcceleration(String accessToken, QueryUserHistoryAccelerationParam param,
                                             Callback<List<HistoryAccelerateRecord>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(IDPIService.class)
                .queryUserHistoryAcceleration(accessToken, param, callback);
    }
}
