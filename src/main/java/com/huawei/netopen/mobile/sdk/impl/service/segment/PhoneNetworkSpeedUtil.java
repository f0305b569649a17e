/*
 * Turns Android's device-wide TrafficStats received-byte counter into a download speed in KB/s,
 * measured between consecutive calls. Each getTotalDownloadSpeed call keeps its byte total and
 * timestamp as the baseline for the next call. getCurrentTotalDown reports only the delta from the
 * latest such call.
 */
package com.huawei.netopen.mobile.sdk.impl.service.segment;

import android.net.TrafficStats;

import java.math.BigDecimal;

import lombok.NoArgsConstructor;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@NoArgsConstructor(onConstructor_ = @Inject)
public class PhoneNetworkSpeedUtil {
    /**
     * 单位转换：字节
     */
    private static final int BYTES_CONVERSION_UNIT = 1024;
    /**
     * 单位转换：ms
     */
    private static final int MILLISECOND_CONVERSION_UNIT = 1000;
    /**
     * 小数点后两位
     */
    private static final int DEFAULT_DECIMAL_POINT = 2;
    /**
     * 本次与上次查询之间的下载字节数
     */
    private long currentTotalDown = 0;
    /**
     * 上次总下载字节数
     */
    private long lastTotalDown = 0;
    /**
     * 上次下载时刻
     */
    private long lastTimeStampTotalDown = 0;

    public long getCurrentTotalDown() {
        return currentTotalDown;
    }

    /**
     * 获取下载速度
     *
     * @return KB/s
     */
    public float getTotalDownloadSpeed() {
        long nowTotal = TrafficStats.getTotalRxBytes();
        long nowTimeStamp = System.currentTimeMillis();
        // On the first call the baseline is 0, so the delta is the whole counter and the period
        // runs from the epoch.
        currentTotalDown = nowTotal - lastTotalDown;
        long period = nowTimeStamp - lastTimeStampTotalDown;
        float nd = 0F;
        if (period * 1.0 > 0) {
            // Dividing by 1024 is integer division, so partial KB are dropped. For example, 51200
            // bytes over 1000 ms gives 50 KB, times 1000, divided by 1000, which is 50.00; 1500
            // bytes counts as 1 KB.
            nd = new BigDecimal(((currentTotalDown / BYTES_CONVERSION_UNIT * MILLISECOND_CONVERSION_UNIT) / (period * 1.0)))
                    .setScale(DEFAULT_DECIMAL_POINT, BigDecimal.ROUND_HALF_UP)
                    .floatValue();
        }
        lastTotalDown = nowTotal;
        // 两次查询时间
        lastTimeStampTotalDown = nowTimeStamp;
        return nd;
    }
}
