package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * upgrade progress info
 *
 */
public class GatewayUpgradeProgressInfo implements Parcelable {
    public static final Parcelable.Creator<GatewayUpgradeProgressInfo> CREATOR
            = new Parcelable.Creator<GatewayUpgradeProgressInfo>() {

        public GatewayUpgradeProgressInfo createFromParcel(Parcel in) {
            GatewayUpgradeProgressInfo gatewayUpgradeProgressInfo = new GatewayUpgradeProgressInfo();
            // The double progress is read before the status, matching writeToParcel. A null status
            // written with writeValue comes back as null.
            gatewayUpgradeProgressInfo.setProcess(in.readDouble());
            gatewayUpgradeProgressInfo.setUpgradeStatus((UpgradeStatus) in.readValue(UpgradeStatus.class.getClassLoader()));
            return gatewayUpgradeProgressInfo;
        }

        public GatewayUpgradeProgressInfo[] newArray(int size) {
            return new GatewayUpgradeProgressInfo[size];
        }
    };
    private double process;
    private UpgradeStatus upgradeStatus;

    /**
     * Gets the current upgrade progress
     * @return process the current upgrade progress
     */
    public double getProcess() {
        return process;
    }

    /**
     * Gets the current upgrade status.
     * @return upgradeStatus current upgrade status
     */
    public UpgradeStatus getUpgradeStatus() {
        return upgradeStatus;
    }

    /**
     * Set the current upgrade progress
     * @param process the current upgrade progress
     */
    public void setProcess(double process) {
        this.process = process;
    }

    /**
     * Set the current upgrade status
     * @param upgradeStatus the upgrade status
     */
    public void setUpgradeStatus(UpgradeStatus upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Progress must stay first and status second to match CREATOR.
        dest.writeDouble(this.process);
        dest.writeValue(this.upgradeStatus);
    }

    public enum UpgradeStatus {
        SUCCESSED,
        FAILED,
        PROCESSING
    }
}
