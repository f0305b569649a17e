package com.huawei.hms.petalspeed.speedtest.listener;

import com.huawei.hms.petalspeed.speedtest.SpeedTestServer;
import com.huawei.hms.petalspeed.speedtest.model.SpeedResult;

/**
 * 用于设置TCP测试的回调
 *
 */
public interface SpeedTestBaseCallbackListener {
    /**
     * 测试开始使用
     *
     * @param speedTestServer 测试服务器
     */
    void onStart(SpeedTestServer speedTestServer);

    /**
     * 测试成功使用
     *
     * @param speedResultBean 速度测试的结果数据
     */
    void onComplete(SpeedResult.LoadSpeedResult speedResultBean);

    /**
     * 测试失败的回调
     *
     * @param error 错误原因
     */
    void onError(Exception error);

}
