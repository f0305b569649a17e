/*
 * Callbacks for an iperf3 test. They report connection progress with host and port, interval and
 * final reports carrying start and end times, an id, the result text and an error flag, and plain
 * error messages.
 */
package com.huawei.netopen.mobile.sdk.service.segment;

/**
 * iperf测试回调，由本地 iperf3 库调用
 */
public interface IperfCallback {
    void onConnecting(String host, int port);

    void onConnected(String host, int port, String peerHost, int peerPort);

    void onInterval(float startTime, float endTime, String id, String result, boolean error);

    void onResult(float startTime, float endTime, String id, String result, boolean error);

    void onError(String message);
}
