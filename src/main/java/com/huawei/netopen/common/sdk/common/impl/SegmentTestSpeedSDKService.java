/*
 * Forwards segment speed-test operations to the ISegmentTestSpeedService in the maintenance
 * register's service repository: start, stop, progress and result queries, configuration lookup,
 * and saving and reading history records. The methods that act on a test take an access token, but
 * the configuration and history-record methods take none, so at this layer a token is not needed
 * for them. Each call repeats the component and service lookup and forwards its arguments
 * unchanged. Extending LanDeviceSDKService lets a single instance cover speed tests, LAN device
 * control and network-quality queries.
 */
package com.huawei.netopen.common.sdk.common.impl;

import com.huawei.netopen.common.sdk.common.contract.ISegmentTestSpeedSDKService;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
import com.huawei.netopen.mobile.sdk.service.segment.ISegmentTestSpeedService;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.ConfigManagementInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.GetSegmentSpeedResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.GetSegmentSpeedResultParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.QuerySegmentSpeedProcessParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentSpeedProcessResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentSpeedResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestGetHistoryRecordParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestSaveRecordParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestSaveRecordResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestSpeedRecordInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StartSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StartSegmentSpeedTestResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StopSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StopSegmentSpeedTestResult;

import java.util.List;

public class SegmentTestSpeedSDKService extends LanDeviceSDKService implements ISegmentTestSpeedSDKService {
    /**
     * Shares GetSegmentSpeedResultParam with getSegmentSpeedTest. This method yields a single
     * SegmentSpeedResult, while the other yields a list of GetSegmentSpeedResult.
     */
    @Override
    public void getSegmentResultAndStatus(String accessToken,
                                          GetSegmentSpeedResultParam getSegmentSpeedResultParam,
                                          Callback<SegmentSpeedResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ISegmentTestSpeedService.class)
                .getSegmentResultAndStatus(accessToken, getSegmentSpeedResultParam, callback);
    }

    /**
     * Takes the same parameter type as getSegmentResultAndStatus but reaches a different service
     * method and delivers a list.
     */
    @Override
    public void getSegmentSpeedTest(String accessToken, GetSegmentSpeedResultParam getSegmentSpeedResultParam,
                                    Callback<List<GetSegmentSpeedResult>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ISegmentTestSpeedService.class)
                .getSegmentSpeedTest(accessToken, getSegmentSpeedResultParam, callback);
    }

    /**
     * Takes only a callback, with no token and no parameter object, and receives a
     * ConfigManagementInfo.
     */
    @Override
    public void getSegmentSpeedTestConfigManagement(Callback<ConfigManagementInfo> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ISegmentTestSpeedService.class)
                .getSegmentSpeedTestConfigManagement(callback);
    }

    /**
     * Needs no token. The SegmentTestGetHistoryRecordParam alone selects the records, which come
     * back as SegmentTestSpeedRecordInfo entries.
     */
    @Override
    public void getSegmentSpeedTestHistoryRecord(SegmentTestGetHistoryRecordParam param,
                                                 Callback<List<SegmentTestSpeedRecordInfo>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ISegmentTestSpeedService.class)
                .getSegmentSpeedTestHistoryRecord(param, callback);
    }

    /**
     * Sends the token and a QuerySegmentSpeedProcessParam. The callback receives a list of
     * SegmentSpeedProcessResult.
     */
    @Override
    public void querySegmentSpeedProcessResult(String accessToken,
                                               QuerySegmentSpeedProcessParam querySegmentSpeedProcessParam,
                                               Callback<List<SegmentSpeedProcessResult>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ISegmentTestSpeedService.class)
                .querySegmentSpeedProcessResult(accessToken, querySegmentSpeedProcessParam, callback);
    }

    /**
     * Like the history read, saving a record takes no token. Only the SegmentTestSaveRecordParam
     * and the callback go down.
     */
    @Override
    public void saveSegmentSpeedTestRecord(SegmentTestSaveRecordParam param,
                                           Callback<SegmentTestSaveRecordResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ISegmentTestSpeedService.class)
                .saveSegmentSpeedTestRecord(param, callback);
    }

    /**
     * Sends the whole StartSegmentSpeedTestParam list in a single service call. One
     * StartSegmentSpeedTestResult comes back for the whole list.
     */
    @Override
    public void startSegmentSpeedTest(String accessToken,
                                      List<StartSegmentSpeedTestParam> startSegmentSpeedTestParamList,
                                      Callback<StartSegmentSpeedTestResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ISegmentTestSpeedService.class)
                .startSegmentSpeedTest(accessToken, startSegmentSpeedTestParamList, callback);
    }

    /**
     * Unlike start, stop takes a single StopSegmentSpeedTestParam rather than a list, and reports
     * a StopSegmentSpeedTestResult.
     */
    @Override
    public void stopSegmentSpeedTest(String accessToken, StopSegmentSpeedTestParam stopSegmentSpeedTestParam,
                                     Callback<StopSegmentSpeedTestResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ISegmentTestSpeedService.class)
                .stopSegmentSpeedTest(accessToken, stopSegmentSpeedTestParam, callback);
    }
}
