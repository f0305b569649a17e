/*
 * Receives the events of a whole speed test session: config readiness, server choice, ping result,
 * download and upload samples and results reported through separate methods, and start, finish,
 * completion, suspension and error signals. Unlike SpeedTestCallback, per-sample values carry no
 * running byte total.
 */
package com.huawei.hms.petalspeed.speedtest;

import androidx.annotation.NonNull;

import com.huawei.hms.petalspeed.speedtest.model.SpeedResult;
import com.huawei.hms.petalspeed.speedtest.model.SpeedValueBean;

public interface SpeedTestListener {
    void onSpeedValue(@NonNull SpeedValueBean speedValueBean);

    void onSpeedResult(float avgSpeedByte, long totalLen, EarlyStopResult evaluateResult);

    void onError(Exception exception);

    void onFailure(Exception exception);

    void onUploadError(Exception exception);

    void onFinish();

    void onComplete();

    void suspendSpeedTest();

    void onUploadValue(@NonNull SpeedValueBean speedValueBean);

    void onUploadResult(float uploadSpeed, long uploadTime, EarlyStopResult evaluateResult);

    void onPingResult(SpeedResult.PingResult pingResult);

    void onConfigReady(boolean success, SpeedTestConfig config);

    void onServerSelected(SpeedTestServer editableSpeedTestServer);

    void onStart();
}
