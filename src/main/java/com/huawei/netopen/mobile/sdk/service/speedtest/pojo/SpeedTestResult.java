/*
 * Carries the state and figures of a broadband speed test: status, failure code, PPPoE address and
 * name, current, average, contracted and maximum speeds, and traffic totals, all kept as unparsed
 * strings. It adds start and end times inherited from TimeModel. writeToParcel and CREATOR
 * exchange exactly twelve values in one fixed order. Status comes first, then the eight strings,
 * then the two times, and totalSize comes before backgroundSize. Reordering either side alone
 * shifts every later field into the wrong property.
 */
package com.huawei.netopen.mobile.sdk.service.speedtest.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class SpeedTestResult extends TimeModel implements Parcelable {

    /**
     * 宽带测速状态
     */
    private SpeedTestStatus status;

    /**
     * 失败原因
     */
    private String failCode;

    /**
     * PPPoE IP
     */
    private String pppoeIp;

    /**
     * PPPoE 拨号名称
     */
    private String pppoeName;

    /**
     * 当前速率
     */
    private String currentSpeed;

    /**
     * 平均速率
     */
    private String averageSpeed;

    /**
     * 签约速率
     */
    private String bargainSpeed;

    /**
     * 最大速率
     */
    private String maxSpeed;

    /**
     * 后台流量
     */
    private String backgroundSize;

    /**
     * 总流量
     */
    private String totalSize;

    public String getAverageSpeed() {
        return averageSpeed;
    }

    public String getBackgroundSize() {
        return backgroundSize;
    }

    public String getBargainSpeed() {
        return bargainSpeed;
    }

    public String getCurrentSpeed() {
        return currentSpeed;
    }

    public String getFailCode() {
        return failCode;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public String getPppoeIp() {
        return pppoeIp;
    }

    public String getPppoeName() {
        return pppoeName;
    }

    public SpeedTestStatus getStatus() {
        return status;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setAverageSpeed(String averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public void setBackgroundSize(String backgroundSize) {
        this.backgroundSize = backgroundSize;
    }

    public void setBargainSpeed(String bargainSpeed) {
        this.bargainSpeed = bargainSpeed;
    }

    public void setCurrentSpeed(String currentSpeed) {
        this.currentSpeed = currentSpeed;
    }

    public void setFailCode(String failCode) {
        this.failCode = failCode;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setPppoeIp(String pppoeIp) {
        this.pppoeIp = pppoeIp;
    }

    public void setPppoeName(String pppoeName) {
        this.pppoeName = pppoeName;
    }

    public void setStatus(SpeedTestStatus status) {
        this.status = status;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    public int describeContents() {
        // Nothing here needs special parcel handling, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the enum, so a null status is restored as null and not read as a string.
        dest.writeValue(status);
        dest.writeString(failCode);
        dest.writeString(pppoeIp);
        dest.writeString(pppoeName);
        dest.writeString(currentSpeed);
        dest.writeString(averageSpeed);
        dest.writeString(bargainSpeed);
        dest.writeString(maxSpeed);
        // The parent's start and end times are written through its getters here, inside this
        // class's own sequence. A parent field missing from this sequence would be lost in
        // transit.
        dest.writeString(getStartTime());
        dest.writeString(getEndTime());
        dest.writeString(totalSize);
        dest.writeString(backgroundSize);
    }

    public static final Creator<SpeedTestResult> CREATOR = new Creator<SpeedTestResult>() {
        @Override
        public SpeedTestResult createFromParcel(Parcel source) {

            SpeedTestResult speedTestResult = new SpeedTestResult();
            // The enum's class loader is needed for readValue to rebuild the SpeedTestStatus. The
            // cast expects a status or null in first position.
            speedTestResult.setStatus((SpeedTestStatus) source.readValue(SpeedTestStatus.class.getClassLoader()));
            speedTestResult.setFailCode(source.readString());
            speedTestResult.setPppoeIp(source.readString());
            speedTestResult.setPppoeName(source.readString());
            speedTestResult.setCurrentSpeed(source.readString());
            speedTestResult.setAverageSpeed(source.readString());
            speedTestResult.setBargainSpeed(source.readString());
            speedTestResult.setMaxSpeed(source.readString());
            speedTestResult.setStartTime(source.readString());
            speedTestResult.setEndTime(source.readString());
            speedTestResult.setTotalSize(source.readString());
            speedTestResult.setBackgroundSize(source.readString());
            return speedTestResult;
        }

        @Override
        public SpeedTestResult[] newArray(int size) {
            return new SpeedTestResult[size];
        }
    };
}
