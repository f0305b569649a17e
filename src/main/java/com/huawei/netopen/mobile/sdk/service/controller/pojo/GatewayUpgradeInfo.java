/*
 * Describes a gateway firmware upgrade, holding the current and target versions, a description
 * text and a result state, and carries it across Android parcels. writeToParcel and CREATOR
 * exchange the four fields in one fixed order: target version, state, description, current
 * version. The state enum goes through writeValue and readValue, so it is written as a serialized
 * object and may be null.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * gateway upgradeInfo
 *
 */
public class GatewayUpgradeInfo implements Parcelable {
    public static final Parcelable.Creator<GatewayUpgradeInfo> CREATOR
            = new Parcelable.Creator<GatewayUpgradeInfo>() {

        public GatewayUpgradeInfo createFromParcel(Parcel in) {
            GatewayUpgradeInfo gatewayUpgradeInfo = new GatewayUpgradeInfo();
            gatewayUpgradeInfo.setTargetVersion(in.readString());
            // readValue needs a class loader that can find the nested enum. The result comes back
            // as Object and is cast, and a null written for the state comes back as null.
            gatewayUpgradeInfo.setUpgradeState((UpgradeState) in.readValue(GatewayUpgradeInfo.UpgradeState.class.getClassLoader()));
            gatewayUpgradeInfo.setUpgradeDesc(in.readString());
            gatewayUpgradeInfo.setCurrentVersion(in.readString());
            return gatewayUpgradeInfo;
        }

        public GatewayUpgradeInfo[] newArray(int size) {
            return new GatewayUpgradeInfo[size];
        }
    };
    private String targetVersion;
    private UpgradeState upgradeState;
    private String upgradeDesc;
    private String currentVersion;

    /**
     *
     * @return currentVersion
     */
    public String getCurrentVersion() {
        return currentVersion;
    }

    /**
     *
     * @return targetVersion
     */
    public String getTargetVersion() {
        return targetVersion;
    }

    /**
     *
     * @return upgradeDesc
     */
    public String getUpgradeDesc() {
        return upgradeDesc;
    }

    /**
     *
     * @return upgradeState
     */
    public UpgradeState getUpgradeState() {
        return upgradeState;
    }

    /**
     * set currentVersion
     * @param currentVersion currentVersion
     */
    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    /**
     * set targetVersion
     * @param targetVersion targetVersion
     */
    public void setTargetVersion(String targetVersion) {
        this.targetVersion = targetVersion;
    }

    /**
     * set upgradeDesc
     * @param upgradeDesc upgradeDesc
     */
    public void setUpgradeDesc(String upgradeDesc) {
        this.upgradeDesc = upgradeDesc;
    }

    /**
     * set upgradeState
     * @param upgradeState upgradeState
     */
    public void setUpgradeState(UpgradeState upgradeState) {
        this.upgradeState = upgradeState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.targetVersion);
        // An enum is Serializable, so writeValue stores it in serialized form. This call must stay
        // second to match the read in CREATOR.
        dest.writeValue(this.upgradeState);
        dest.writeString(this.upgradeDesc);
        dest.writeString(this.currentVersion);
    }

    /**
     * The possible upgrade results stored in upgradeState.
     */
    public enum UpgradeState {
        SUCCESS,
        FAILED,
        OUT_OF_DATE
    }
}
