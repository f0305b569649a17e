/*
 * Runs an iperf3 test through native code. The iperf3 library is loaded when the class is
 * initialized, and each configuration is passed to the native exec together with the callback
 * given at construction.
 */
package com.huawei.netopen.mobile.sdk.impl.service.segment;

import com.huawei.netopen.mobile.sdk.service.segment.IperfCallback;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.IperfConfig;

public class IperfTestClient {
    static {
        System.loadLibrary("iperf3");
    }

    private final IperfCallback iPerfCallback;

    public IperfTestClient(IperfCallback iPerfCallback) {
        this.iPerfCallback = iPerfCallback;
    }

    public void exec(IperfConfig iperfConfig) {
        exec(iperfConfig, iPerfCallback);
    }

    /**
     * exec: 执行iperf测试
     * 
     * @param iperfConfig iperf测试配置
     * @param callback iperf测试回调
     */
    public native void exec(IperfConfig iperfConfig, IperfCallback callback);
}
