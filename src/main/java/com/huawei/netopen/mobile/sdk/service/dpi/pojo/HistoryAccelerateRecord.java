/*
 * Carries one history acceleration entry: an average delay, a duration, a MAC string and a time
 * value, as plain fields with accessors. It is the element type of AccelerateInfo's record list
 * and of the user history acceleration query result.
 */
package com.huawei.netopen.mobile.sdk.service.dpi.pojo;

public class HistoryAccelerateRecord {
    private int avgDelay;
    private int duration;
    private String mac;
    private long time;

    public int getAvgDelay() {
        return avgDelay;
    }

    public int getDuration() {
        return duration;
    }

    public String getMac() {
        return mac;
    }

    public long getTime() {
        return time;
    }

    public void setAvgDelay(int avgDelay) {
        this.avgDelay = avgDelay;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
