/*
 * Starts an iperf test for the first pending upload entry among segment speed test parameters
 * whose range is STA_AP or STA_GATEWAY, delegating the test to IPerfTestHelper. Each call consumes
 * one entry by flipping its upload switch, and after each start the full list is handed to the
 * helper.
 */
package com.huawei.netopen.mobile.sdk.impl.service.segment;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StartSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StartSegmentSpeedTestResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.TestRange;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.UpLoadSwitch;

import java.util.List;

import lombok.NonNull;

import javax.inject.Inject;

public class IPerfTestUtil {
    public static final int BANDWIDTH_1K = 1000;

    public static final int PARALLEL_MAX = 4;

    public static final int BANDWIDTH_1M = BANDWIDTH_1K * BANDWIDTH_1K;

    /**
     * Computed as 1000 * 1,000,000 = 1,000,000,000 in int arithmetic, which stays under the int
     * limit, then widened to long.
     */
    public static final long BANDWIDTH_1000M = BANDWIDTH_1K * BANDWIDTH_1M;

    public static final int DEFAULT_TEST_TIME_IN_SECONDS = 10;

    private final IPerfTestHelper iPerfTestHelper;

    @Inject
    public IPerfTestUtil(IPerfTestHelper iPerfTestHelper) {
        this.iPerfTestHelper = iPerfTestHelper;
    }

    private boolean isInScope(@NonNull StartSegmentSpeedTestParam param) {
        return param.getTestRange() == TestRange.STA_AP || param.getTestRange() == TestRange.STA_GATEWAY;
    }

    public boolean launchIPerfTest(@NonNull String deviceId, List<StartSegmentSpeedTestParam> params,
            @NonNull Callback<StartSegmentSpeedTestResult> callback) {
        for (StartSegmentSpeedTestParam param : params) {
            if (!isInScope(param)) {
                continue;
            }
            if (param.getUpLoadSwitch() == UpLoadSwitch.TRUE) {
                iPerfTestHelper.startIperfTest(deviceId, param.getRecvDevMac(), param, callback);
                // Marks the entry as consumed so a later call on the same list moves past it. An
                // empty list, or one with no in-range TRUE entry, returns false.
                param.setUpLoadSwitch(UpLoadSwitch.FALSE);
                iPerfTestHelper.setUnderTestParam(params);
                return true;
            }
        }
        return false;
    }
}
