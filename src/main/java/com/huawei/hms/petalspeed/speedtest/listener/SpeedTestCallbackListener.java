package com.huawei.hms.petalspeed.speedtest.listener;

/**
 * 用于设置TCP测试的回调
 */
@Deprecated
public interface SpeedTestCallbackListener extends SpeedTestBaseCallbackListener {

    /**
     * 测试进度的回调
     *
     * @param percentage 当前测试的百分比
     * @param speed 测试的吞吐量
     * @deprecated use {@link SpeedTestCallbackV2Listener}
     */
    @Deprecated
    void onProcess(int percentage, double speed);
}
