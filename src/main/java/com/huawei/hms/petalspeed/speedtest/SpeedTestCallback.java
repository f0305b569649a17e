/*
 * Receives per-tick samples with running byte totals, the final average with its early-stop result
 * (null when a cancelled run counts as success), errors and the chosen server.
 */
package com.huawei.hms.petalspeed.speedtest;

import androidx.annotation.NonNull;

import com.huawei.hms.petalspeed.speedtest.model.SpeedValueBean;

// 回调接口
public interface SpeedTestCallback {
    void onSpeedValue(@NonNull SpeedValueBean speedValueBean, long totalBytes);

    void onSpeedResult(float avgSpeedByte, long totalBytes, EarlyStopResult evaluateResult);

    void onError(Exception exception);

    void onServerSelected(SpeedTestServer server);

}
