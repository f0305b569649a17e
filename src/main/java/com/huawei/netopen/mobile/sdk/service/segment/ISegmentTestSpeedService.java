/*
 * Declares the segment speed-test workflow for a device: start tests, stop them, poll progress,
 * fetch results, and keep records. Every method returns void and delivers its outcome through the
 * callback. Saving and reading history records and reading the configuration take no device id.
 */
package com.huawei.netopen.mobile.sdk.service.segment;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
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

public interface ISegmentTestSpeedService extends Service {


    /**
     * Accepts a list of test parameters but reports a single start result for the whole call.
     */
    void startSegmentSpeedTest(String deviceId, List<StartSegmentSpeedTestParam> param,
                               Callback<StartSegmentSpeedTestResult> callback);


    void stopSegmentSpeedTest(String deviceId, StopSegmentSpeedTestParam param,
                              Callback<StopSegmentSpeedTestResult> callback);

    /**
     * Progress comes back as a list of process results rather than one value.
     */
    void querySegmentSpeedProcessResult(String deviceId, QuerySegmentSpeedProcessParam param,
                                        Callback<List<SegmentSpeedProcessResult>> callback);


    /**
     * Shares its parameter type with getSegmentResultAndStatus; this one yields a list of results,
     * while that one yields a single combined result object.
     */
    void getSegmentSpeedTest(String deviceId, GetSegmentSpeedResultParam param,
                             Callback<List<GetSegmentSpeedResult>> callback);


    /**
     * Not tied to a device id; the record content comes only from the parameter object.
     */
    void saveSegmentSpeedTestRecord(SegmentTestSaveRecordParam param,
                                    Callback<SegmentTestSaveRecordResult> callback);

    void getSegmentSpeedTestHistoryRecord(SegmentTestGetHistoryRecordParam param,
                                          Callback<List<SegmentTestSpeedRecordInfo>> callback);

    /**
     * Needs no device id or parameters; only the callback is supplied.
     */
    void getSegmentSpeedTestConfigManagement(Callback<ConfigManagementInfo> callback);

    void getSegmentResultAndStatus(String deviceId, GetSegmentSpeedResultParam param,
                                   Callback<SegmentSpeedResult> callback);

}
