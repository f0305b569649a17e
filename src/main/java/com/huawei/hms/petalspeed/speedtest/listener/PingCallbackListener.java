package com.huawei.hms.petalspeed.speedtest.listener;

import com.huawei.hms.petalspeed.speedtest.model.SpeedResult;

/**
 * 用于Ping测试的API和回调
 *
 */
public interface PingCallbackListener {
    /**
     * 成功的回调
     *
     * @param pingResultBean Ping测试的结果
     */
    void onComplete(SpeedResult.PingResult pingResultBean);

    /**
     * 失败后的回调
     *
     * @param e 错误信息
     */
    void onError(Exception e);
}
