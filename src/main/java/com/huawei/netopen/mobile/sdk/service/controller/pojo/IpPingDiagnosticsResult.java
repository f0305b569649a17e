/*
 * Outcome of an IP ping diagnostic, made Parcelable: a PingStatus plus success and failure counts
 * and average, minimum and maximum response times. Values are stored exactly as set, and nothing
 * here relates the three times to each other. The parcel carries the status first through
 * writeValue, then the five ints in the order success, failure, average, minimum, maximum.
 * createFromParcel mirrors that order.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.PingStatus;

/**
 * IP PING DIAGNOSTICS结果信息
 */
public class IpPingDiagnosticsResult implements Parcelable {
    private int averageResponseTime;

    private int failureCount;

    private int maximumResponseTime;

    private int minimumResponseTime;

    private PingStatus pingStatus;

    private int successCount;

    /**
     * @return 返回 averageResponseTime
     */
    public int getAverageResponseTime() {
        return averageResponseTime;
    }

    /**
     * @return 返回 failureCount
     */
    public int getFailureCount() {
        return failureCount;
    }

    /**
     * @return 返回 maximumResponseTime
     */
    public int getMaximumResponseTime() {
        return maximumResponseTime;
    }

    /**
     * @return 返回 minimumResponseTime
     */
    public int getMinimumResponseTime() {
        return minimumResponseTime;
    }

    /**
     * @return 返回 pingStatus
     */
    public PingStatus getPingStatus() {
        return pingStatus;
    }

    /**
     * @return 返回 successCount
     */
    public int getSuccessCount() {
        return successCount;
    }

    /**
     * @param averageResponseTime 设置 averageResponseTime
     */
    public void setAverageResponseTime(int averageResponseTime) {
        this.averageResponseTime = averageResponseTime;
    }

    /**
     * @param failureCount 设置 failureCount
     */
    public void setFailureCount(int failureCount) {
        this.failureCount = failureCount;
    }

    /**
     * @param maximumResponseTime 设置 maximumResponseTime
     */
    public void setMaximumResponseTime(int maximumResponseTime) {
        this.maximumResponseTime = maximumResponseTime;
    }

    /**
     * @param minimumResponseTime 设置 minimumResponseTime
     */
    public void setMinimumResponseTime(int minimumResponseTime) {
        this.minimumResponseTime = minimumResponseTime;
    }

    /**
     * @param pingStatus 设置 pingStatus
     */
    public void setPingStatus(PingStatus pingStatus) {
        this.pingStatus = pingStatus;
    }

    /**
     * @param successCount 设置 successCount
     */
    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public static final Parcelable.Creator<IpPingDiagnosticsResult> CREATOR = new Creator<IpPingDiagnosticsResult>() {
        @Override
        public IpPingDiagnosticsResult createFromParcel(Parcel in) {
            IpPingDiagnosticsResult ipPingResultInfo = new IpPingDiagnosticsResult();
            // Read with readValue and the PingStatus class loader to match writeValue; a null
            // status written by the sender comes back as null.
            ipPingResultInfo.setPingStatus((PingStatus) in.readValue(PingStatus.class.getClassLoader()));
            // The five ints follow in write order. For example, 4 successes, 1 failure and times
            // of 20, 10 and 35 are written as 4, 1, 20, 10, 35 and read back into the same
            // setters.
            ipPingResultInfo.setSuccessCount(in.readInt());
            ipPingResultInfo.setFailureCount(in.readInt());
            ipPingResultInfo.setAverageResponseTime(in.readInt());
            ipPingResultInfo.setMinimumResponseTime(in.readInt());
            ipPingResultInfo.setMaximumResponseTime(in.readInt());
            return ipPingResultInfo;
        }

        @Override
        public IpPingDiagnosticsResult[] newArray(int size) {
            return new IpPingDiagnosticsResult[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order differs from the declaration order and is the parcel format. Any new field
        // must go in at the same position in both this method and createFromParcel.
        dest.writeValue(pingStatus);
        dest.writeInt(successCount);
        dest.writeInt(failureCount);
        dest.writeInt(averageResponseTime);
        dest.writeInt(minimumResponseTime);
        dest.writeInt(maximumResponseTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
