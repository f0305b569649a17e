/*
 * Holds upgrade details for one access point: target and current version, whether an upgrade is
 * needed, a description, the AP MAC and a task state. An instance is filled from a fastjson
 * JSONObject, by setters, or from an Android Parcel through CREATOR. writeToParcel and the Parcel
 * constructor must keep the same field order so each can read what the other wrote.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;

/**
 *
 * The definition of devices upgrade info object.<br>
 *
 *
 */
public class ApUpgradeInfo implements Parcelable {
    private String targetVersion;

    private String currentVersion;

    private boolean needUpgradeFlag;

    private String upgradeDesc;

    private String apMac;

    /**
     * Set from the JSON "upgradeState" key by enum name, and left null when no constant matches.
     */
    private ApUpgradeTaskState apUpgradeTaskState;

    /**
     * Parcelable factory Android uses to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<ApUpgradeInfo> CREATOR = new Creator<ApUpgradeInfo>() {
        @Override
        public ApUpgradeInfo createFromParcel(Parcel in) {
            return new ApUpgradeInfo(in);
        }

        @Override
        public ApUpgradeInfo[] newArray(int size) {
            return new ApUpgradeInfo[size];
        }
    };

    public String getApMac() {
        return apMac;
    }

    public ApUpgradeTaskState getApUpgradeTaskState() {
        return apUpgradeTaskState;
    }

    /**
     * 获取current版本
     * @return :current版本
     */
    public String getCurrentVersion() {
        return currentVersion;
    }

    /**
     * 获取target版本
     * @return :target版本
     */
    public String getTargetVersion() {
        return targetVersion;
    }

    /**
     * 版本描述
     * @return :版本描述
     */
    public String getUpgradeDesc() {
        return upgradeDesc;
    }

    /**
     * 是否需要升级
     * @return :是否需要升级
     */
    public boolean isNeedUpgrade() {
        return needUpgradeFlag;
    }

    public void setApMac(String apMac) {
        this.apMac = apMac;
    }

    public void setApUpgradeTaskState(ApUpgradeTaskState apUpgradeTaskState) {
        this.apUpgradeTaskState = apUpgradeTaskState;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setNeedUpgrade(boolean needUpgrade) {
        this.needUpgradeFlag = needUpgrade;
    }

    public void setTargetVersion(String targetVersion) {
        this.targetVersion = targetVersion;
    }

    public void setUpgradeDesc(String upgradeDesc) {
        this.upgradeDesc = upgradeDesc;
    }

    /**
     * Writes targetVersion, currentVersion, upgradeDesc, the flag as one byte (1 or 0), then
     * apMac; any change here must be mirrored in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(targetVersion);
        dest.writeString(currentVersion);
        dest.writeString(upgradeDesc);
        dest.writeByte((byte) (needUpgradeFlag ? 1 : 0));
        dest.writeString(apMac);
    }

    public ApUpgradeInfo(JSONObject jsonObject) {
        this.targetVersion = JsonUtil.getParameter(jsonObject, "targetVersion");
        this.currentVersion = JsonUtil.getParameter(jsonObject, "currentVersion");
        this.upgradeDesc = JsonUtil.getParameter(jsonObject, "upgradeDesc");
        this.apMac = JsonUtil.getParameter(jsonObject, "apMac");
        // Only a case-insensitive "TRUE" gives true, so "true" or "True" set the flag while "1" or
        // "yes" leave it false.
        this.needUpgradeFlag = "TRUE".equalsIgnoreCase(JsonUtil.getParameter(jsonObject, "isNeedUpgrade"));
        String state = JsonUtil.getParameter(jsonObject, "upgradeState");
        // Compares each constant's exact, case-sensitive name with the JSON text and keeps the
        // first match; a missing or unknown value leaves apUpgradeTaskState null.
        for (ApUpgradeTaskState taskState : ApUpgradeTaskState.values()) {
            if (taskState.name().equals(state)) {
                this.apUpgradeTaskState = taskState;
                break;
            }
        }
    }

    protected ApUpgradeInfo(Parcel in) {
        this.targetVersion = in.readString();
        this.currentVersion = in.readString();
        this.upgradeDesc = in.readString();
        // Any nonzero byte reads as true, which matches the 1 written for true.
        this.needUpgradeFlag = in.readByte() != 0;
        this.apMac = in.readString();
    }

    public ApUpgradeInfo() {}

    @Override
    public int describeContents() {
        return 0;
    }
}
