package com.huawei.hms.petalspeed.speedtest.model;

import android.os.Parcelable;

import java.util.List;

/**
 * 网络测速结果
 */
public abstract class SpeedResult implements Parcelable {
    /**
     * 上传/下载速度测量结果
     */
    public static abstract class LoadSpeedResult implements Parcelable {
        /**
         * 获取所有ByteS
         *
         * @return long Gets the value of allByte
         */
        public abstract long getAllByte();

        /**
         * 获取所有DelayS
         *
         * @return long Gets the value of allDelay
         */
        public abstract long getAllDelay();

        /**
         * 获取平均速度
         *
         * @return double Gets the value of avgSpeed
         */
        public abstract double getAvgSpeed();

        /**
         * 测速期间的中间点的速度值
         *
         * @return List once speed list of values
         */
        public abstract List<SpeedValueBean> getSpeedValues();
    }

    /**
     * Ping测试结果
     */
    public static abstract class PingResult implements Parcelable {
        /**
         * 获取JitterLatency
         *
         * @return float Gets the value of jitterLatency
         */
        public abstract float getJitterLatency();

        /**
         * 获取PckLossPercent
         *
         * @return float Gets the value of pckLossPercent
         */
        public abstract float getPckLossPercent();

        /**
         * 获取PingLatency
         *
         * @return float Gets the value of pingLatency
         */
        public abstract float getPingLatency();
    }

    /**
     * 获取DownloadS速度测试结果
     *
     * @return LoadSpeedResult Gets the value of downloadSpeedResult
     */
    public abstract LoadSpeedResult getDownloadSpeedResult();

    /**
     * 获取Ping测试结果
     *
     * @return PingResult Gets the value of pingResult
     */
    public abstract PingResult getPingResult();

    /**
     * 获取状态
     *
     * @return boolean Gets the value of status
     */
    @Deprecated
    public abstract boolean getStatus();

    /**
     * 获取UploadS速度测试结果
     *
     * @return LoadSpeedResult Gets the value of uploadSpeedResult
     */
    public abstract LoadSpeedResult getUploadSpeedResult();
}
