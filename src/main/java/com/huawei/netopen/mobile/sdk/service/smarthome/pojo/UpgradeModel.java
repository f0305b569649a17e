/*
 * Gathers the upgrade state for a device: flags for ONT version, ONT plugin, phone plugin and
 * market updates, two force-upgrade flags, an ONT description, the phone plugin set, the market
 * app items and size counts. Callers fill it with setters and read derived totals from
 * getUpdateSize, getMarketPluginSize and getTotalPluginSize, which compute their values on each
 * call from the current fields. The Parcel form is written by writeToParcel and read back by the
 * Parcel constructor, which CREATOR calls, and both must list the fields in the same order.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.mobile.sdk.service.app.pojo.AppItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * upgradeModel
 *
 */
public class UpgradeModel implements Parcelable {
    public static final Creator<UpgradeModel> CREATOR = new Creator<UpgradeModel>() {
        @Override
        public UpgradeModel createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the read order sits next to writeToParcel.
            return new UpgradeModel(source);
        }

        @Override
        public UpgradeModel[] newArray(int size) {
            return new UpgradeModel[size];
        }

    };
    /**
     * ONT是否强制升级
     */
    private boolean isOntForceUpdate;
    /**
     * ONT插件是否可升级
     */
    private boolean isOntPluginUpdateStatus;
    /**
     * ONT版本是否可升级
     */
    private boolean isOntVerUpdateStatus;
    /**
     * 手机插件是否可升级
     */
    private boolean isPhoneUpdateStatus;
    /**
     * app market update available.
     */
    private boolean isMarketUpdate;
    /**
     * 手机是否强制升级
     */
    private boolean isPhoneForceUpdate;
    /**
     * ONT版本升级描述
     */
    private String ontUpgradeDesc;
    /**
     * 手机插件升级列表
     */
    private Set<Map<String, String>> phonePluginList = new HashSet<>();

    /**
     * Market app item list.
     */
    private List<AppItem> appItemList = new ArrayList<>();
    /**
     * 升级包大小
     */
    private int flowSize;

    /**
     * Set directly by setOntPluginSize; it is not derived from any list and is not included in
     * getTotalPluginSize.
     */
    private int ontPluginSize;

    private String deviceId;

    /**
     * Leaves phonePluginList and appItemList as the empty collections from their initializers, so
     * the size getters return 0 before any setter runs.
     */
    public UpgradeModel() {

    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getFlowSize() {
        return flowSize;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this model.
     */
    public List<AppItem> getMarketPluginList() {
        return appItemList;
    }

    /**
     * Adds up the size of each app item's plugin list; a null or empty appItemList gives 0. For
     * example, two items with 3 and 1 plugins give 4.
     */
    public int getMarketPluginSize() {
        int size = 0;
        if (appItemList != null && !appItemList.isEmpty()) {
            for (AppItem app : appItemList) {
                size += app.getPluginList().size();
            }
        }
        return size;
    }

    public int getOntPluginSize() {
        return ontPluginSize;
    }

    /**
     * getOntUpgradeDesc: getOntUpgradeDesc
     *
     * @return the ontUpgradeDesc
     */
    public String getOntUpgradeDesc() {
        return ontUpgradeDesc;
    }

    /**
     * getPhonePluginList: getPhonePluginList
     *
     * @return the phonePluginList
     */
    public Set<Map<String, String>> getPhonePluginList() {
        return phonePluginList;
    }

    /**
     * Counts the entries of the phone plugin set and treats a null set as 0.
     */
    public int getPhonePluginSize() {
        return phonePluginList != null ? phonePluginList.size() : 0;
    }

    /**
     * Counts market and phone plugins only; with 4 market plugins and 2 phone maps this returns 6.
     */
    public int getTotalPluginSize() {
        return getMarketPluginSize() + getPhonePluginSize();
    }

    /**
     * Counts how many of the four update-available flags are set, from 0 to 4; the force-upgrade
     * flags are not counted. For example, ONT version and phone updates both true with the rest
     * false gives 2.
     */
    public int getUpdateSize() {
        int size = 0;
        if (isOntVerUpdateStatus) {
            size++;
        }
        if (isOntPluginUpdateStatus) {
            size++;
        }
        if (isPhoneUpdateStatus) {
            size++;
        }
        if (isMarketUpdate) {
            size++;
        }
        return size;
    }

    /**
     * update status;
     *
     * @return market plugin upgrade status;
     */
    public boolean isMarketPluginUpdate() {
        return isMarketUpdate;
    }

    public boolean isOntForceUpgrade() {
        return isOntForceUpdate;
    }

    /**
     * @return the isOntPluginUpdateStatus
     */
    public boolean isOntPluginUpdate() {
        return isOntPluginUpdateStatus;
    }

    /**
     * @return the isOntVerUpdateStatus
     */
    public boolean isOntVerUpdate() {
        return isOntVerUpdateStatus;
    }

    /**
     * isPhoneForceUpgrade: isPhoneForceUpgrade
     *
     * @return the isPhoneForceUpdate
     */
    public boolean isPhoneForceUpgrade() {
        return isPhoneForceUpdate;
    }

    /**
     * isPhoneUpdate: isPhoneUpdate
     *
     * @return the isPhoneUpdateStatus
     */
    public boolean isPhoneUpdate() {
        return isPhoneUpdateStatus;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFlowSize(int flowSize) {
        this.flowSize = flowSize;
    }

    /**
     * set Market Plugin List;
     *
     * @param appItemList
     */
    public void setMarketPluginList(List<AppItem> appItemList) {
        // Keeps the caller's list by reference and accepts null, which getMarketPluginSize treats
        // as no plugins.
        this.appItemList = appItemList;
    }

    /**
     * set market update status
     *
     * @param isMarketUpdate
     */
    public void setMarketPluginUpdate(boolean isMarketUpdate) {
        this.isMarketUpdate = isMarketUpdate;
    }

    public void setOntForceUpdrade(boolean isOntForceUpdate) {
        this.isOntForceUpdate = isOntForceUpdate;
    }

    public void setOntPluginSize(int ontPluginSize) {
        this.ontPluginSize = ontPluginSize;
    }

    /**
     * @param isOntPluginUpdateStatus the isOntPluginUpdateStatus to set
     */
    public void setOntPluginUpdate(boolean isOntPluginUpdateStatus) {
        this.isOntPluginUpdateStatus = isOntPluginUpdateStatus;
    }

    /**
     * setOntUpgradeDesc: setOntUpgradeDesc
     *
     * @param ontUpgradeDesc the ontUpgradeDesc to set
     */
    public void setOntUpgradeDesc(String ontUpgradeDesc) {
        this.ontUpgradeDesc = ontUpgradeDesc;
    }

    /**
     * @param isOntVerUpdateStatus the isOntVerUpdateStatus to set
     */
    public void setOntVerUpdate(boolean isOntVerUpdateStatus) {
        this.isOntVerUpdateStatus = isOntVerUpdateStatus;
    }

    /**
     * setPhoneForceUpgrade: setPhoneForceUpgrade
     *
     * @param isPhoneForceUpdate the isPhoneForceUpdate to set
     */
    public void setPhoneForceUpgrade(boolean isPhoneForceUpdate) {
        this.isPhoneForceUpdate = isPhoneForceUpdate;
    }

    /**
     * setPhonePluginList: setPhonePluginList
     *
     * @param phonePluginList the phonePluginList to set
     */
    public void setPhonePluginList(Set<Map<String, String>> phonePluginList) {
        // Keeps the caller's set by reference; getPhonePluginSize reads a null set as 0.
        this.phonePluginList = phonePluginList;
    }

    /**
     * setPhoneUpdate: setPhoneUpdate
     *
     * @param isPhoneUpdateStatus the isPhoneUpdateStatus to set
     */
    public void setPhoneUpdate(boolean isPhoneUpdateStatus) {
        this.isPhoneUpdateStatus = isPhoneUpdateStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six flags go first, each as one byte, in the order the Parcel constructor reads
        // them.
        dest.writeByte((byte) (this.isOntForceUpdate ? 1 : 0));
        dest.writeByte((byte) (this.isOntPluginUpdateStatus ? 1 : 0));
        dest.writeByte((byte) (this.isOntVerUpdateStatus ? 1 : 0));
        dest.writeByte((byte) (this.isPhoneUpdateStatus ? 1 : 0));
        dest.writeByte((byte) (this.isMarketUpdate ? 1 : 0));
        dest.writeByte((byte) (this.isPhoneForceUpdate ? 1 : 0));
        dest.writeString(this.ontUpgradeDesc);
        // The count is written ahead of the maps because the constructor needs it to know how many
        // readHashMap calls to make.
        dest.writeInt(this.phonePluginList.size());
        for (Map<String, String> map : phonePluginList) {
            dest.writeMap(map);
        }
        dest.writeList(appItemList);
        dest.writeInt(this.flowSize);
        dest.writeInt(this.ontPluginSize);
        dest.writeString(this.deviceId);
    }

    public UpgradeModel(Parcel in) {
        // Reads the fields in exactly the order writeToParcel wrote them; any non-zero flag byte
        // becomes true.
        this.isOntForceUpdate = in.readByte() != 0;
        this.isOntPluginUpdateStatus = in.readByte() != 0;
        this.isOntVerUpdateStatus = in.readByte() != 0;
        this.isPhoneUpdateStatus = in.readByte() != 0;
        this.isMarketUpdate = in.readByte() != 0;
        this.isPhoneForceUpdate = in.readByte() != 0;
        this.ontUpgradeDesc = in.readString();
        int length = in.readInt();
        // Rebuilds the set from the counted maps; a count of 0 yields an empty set.
        Set<Map<String, String>> tempPhonePluginList = new HashSet<>();
        for (int i = 0; i < length; i++) {
            tempPhonePluginList.add(in.readHashMap(Map.class.getClassLoader()));
        }
        this.phonePluginList = tempPhonePluginList;
        // readArrayList needs AppItem's class loader to recreate the parceled app items.
        this.appItemList = in.readArrayList(AppItem.class.getClassLoader());
        this.flowSize = in.readInt();
        this.ontPluginSize = in.readInt();
        this.deviceId = in.readString();
    }


}
