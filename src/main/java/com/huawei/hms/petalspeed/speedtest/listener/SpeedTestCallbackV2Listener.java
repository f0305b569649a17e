package com.huawei.hms.petalspeed.speedtest.listener;

import com.huawei.hms.petalspeed.speedtest.model.SpeedValueBean;

/**
 * 用于设置TCP测试的回调
 */
public interface SpeedTestCallbackV2Listener extends SpeedTestBaseCallbackListener {

    /**
     * 为百分比下载和上传的动态测试数据
     *
     * @param speedValue the speedValue bean
     */
    void onProcess(SpeedValueBean speedValue);
}
