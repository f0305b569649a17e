/*
 * Declares an iperf server speed test on a device's named service port: starting returns the
 * server details through the callback, and stopping is addressed by the same device id and port
 * name pair.
 */
package com.huawei.netopen.mobile.sdk.service.segment;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.IperfServerInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StopServerSpeedTestResult;

public interface IPerfSpeedTestService extends Service {

    void startServerSpeedTest(String deviceId, String servicePortName, Callback<IperfServerInfo> callback) ;

    void stopServerSpeedTest(String deviceId, String servicePortName, Callback<StopServerSpeedTestResult> callback);
}
