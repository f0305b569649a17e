/*
 * Declares the contract for segment speed tests: starting a test on a gateway, polling its
 * progress and results, stopping it, reading configuration, and saving and listing history
 * records. The five test-control methods take a gateway id, while the configuration and history
 * methods take no gateway and work only from their parameter objects. Each method returns void and
 * reports through the trailing Callback.
 */
package com.huawei.netopen.common.sdk.common.contract;

import com.huawei.netopen.mobile.sdk.Callback;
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

public interface ISegmentTestSpeedSDKService {
    /**
     * Takes a list of StartSegmentSpeedTestParam, so one call can describe several entries, and
     * yields a single StartSegmentSpeedTestResult.
     */
    void startSegmentSpeedTest(final String gatewayId, final List<StartSegmentSpeedTestParam> param,
                               final Callback<StartSegmentSpeedTestResult> callback);

    void querySegmentSpeedProcessResult(final String gatewayId, final QuerySegmentSpeedProcessParam param,
                                        final Callback<List<SegmentSpeedProcessResult>> callback);

    /**
     * getSegmentResultAndStatus and getSegmentSpeedTest share GetSegmentSpeedResultParam but
     * differ in output. The first yields one SegmentSpeedResult and the second a list of
     * GetSegmentSpeedResult.
     */
    void getSegmentResultAndStatus(final String gatewayId, final GetSegmentSpeedResultParam param,
                                   final Callback<SegmentSpeedResult> callback);

    void getSegmentSpeedTest(final String gatewayId, final GetSegmentSpeedResultParam param,
                             final Callback<List<GetSegmentSpeedResult>> callback);

    void stopSegmentSpeedTest(final String gatewayId, final StopSegmentSpeedTestParam param,
                              final Callback<StopSegmentSpeedTestResult> callback);

    void getSegmentSpeedTestConfigManagement(final Callback<ConfigManagementInfo> callback);

    void getSegmentSpeedTestHistoryRecord(final SegmentTestGetHistoryRecordParam historyRecordParam,
                                          final Callback<List<SegmentTestSpeedRecordInfo>> callback);

    /**
     * Saving takes a SegmentTestSaveRecordParam, while history reads yield
     * SegmentTestSpeedRecordInfo, so saved and listed records use different types.
     */
    void saveSegmentSpeedTestRecord(final SegmentTestSaveRecordParam saveRecordParam,
                                    final Callback<SegmentTestSaveRecordResult> callback);
}
