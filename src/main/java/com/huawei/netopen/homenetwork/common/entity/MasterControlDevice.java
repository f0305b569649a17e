package com.huawei.netopen.homenetwork.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;

/**
 * A device under parental control with its template and filter settings.
 */
public class MasterControlDevice implements Parcelable {

    /**
     * Builds instances through the Parcel constructor, which must read the fields in
     * writeToParcel's order.
     */
    public static final Creator<MasterControlDevice> CREATOR = new Creator<MasterControlDevice>() {
        @Override
        public MasterControlDevice createFromParcel(Parcel source) {
            return new MasterControlDevice(source);
        }

        @Override
        public MasterControlDevice[] newArray(int size) {
            return new MasterControlDevice[size];
        }
    };

    /**
     * Reads fields in exactly writeToParcel's order. The controlled and online bytes sit between
     * the filter type and the lists, and the filter-enable byte comes last. Any reordering must be
     * made in both methods, or every later field is misread.
     */
    public MasterControlDevice(Parcel in) {
        this.mPrimaryHardwareType = in.readString();
        this.mDeviceMac = in.readString();
        this.mDeviceName = in.readString();
        this.mTemplateName = in.readString();
        this.mTemplateAliasName = in.readString();
        this.mTemplateContent = in.readString();
        this.mPowerLevel = in.readLong();
        this.mFilterType = in.readString();
        // Any non-zero byte reads as true.
        this.isControlledFlag = in.readByte() != 0;
        this.isOnlineFlag = in.readByte() != 0;
        // The lists come back as new ArrayLists of the parcelled elements. A list that was written
        // as null comes back as null.
        this.mDurationList = in.readArrayList(Map.class.getClassLoader());
        this.mUrlFilterList = in.readArrayList(String.class.getClassLoader());
        this.isFilterEnableFlag = in.readByte() != 0;
    }

    /**
     * 主控硬件类型
     */
    private String mPrimaryHardwareType;

    /**
     * 设备的MAC地址
     */
    private String mDeviceMac;

    /**
     * 设备名称
     */
    private String mDeviceName;

    /**
     * 模板名称
     */
    private String mTemplateName;

    /**
     * 模板别名
     */
    private String mTemplateAliasName;

    /**
     * 该设备关联的模板内容
     */
    private String mTemplateContent;

    /** 信号强度 */
    private long mPowerLevel;

    /** 过滤类型 */
    private String mFilterType;

    /**
     * 启用时间段
     */
    private List<Map<String, String>> mDurationList;

    /**
     * 过滤的URL列表
     */
    private List<String> mUrlFilterList;

    /** 是否启用过滤 */
    private boolean isFilterEnableFlag;

    /** 是否被管控 */
    private boolean isControlledFlag;

    /** 是否在线 */
    private boolean isOnlineFlag;

    /**
     * Gets the device mac.
     *
     * @return the device mac
     */
    public String getDeviceMac() {
        return mDeviceMac;
    }

    /**
     * Gets the device names.
     *
     * @return the device names
     */
    public String getDeviceNames() {
        return mDeviceName;
    }

    /**
     * Gets the duration.
     *
     * @return the duration
     */
    public List<Map<String, String>> getDuration() {
        // Returns the stored list itself, so changes made by the caller affect this object.
        return mDurationList;
    }

    /**
     * Gets the filter type.
     *
     * @return the filter type
     */
    public String getFilterType() {
        return mFilterType;
    }

    /**
     * Gets the power level.
     *
     * @return the power level
     */
    public long getPowerLevel() {
        return mPowerLevel;
    }

    /**
     * Gets the primary hardware type.
     *
     * @return the primary hardware type
     */
    public String getPrimaryHardwareType() {
        return mPrimaryHardwareType;
    }

    /**
     * Gets the template alias name.
     *
     * @return the template alias name
     */
    public String getTemplateAliasName() {
        return mTemplateAliasName;
    }

    /**
     * Gets the template content.
     *
     * @return the template content
     */
    public String getTemplateContent() {
        return mTemplateContent;
    }

    /**
     * Gets the template name.
     *
     * @return the template name
     */
    public String getTemplateName() {
        return mTemplateName;
    }

    /**
     * Gets the url filter list.
     *
     * @return the url filter list
     */
    public List<String> getUrlFilterList() {
        // Returns the stored list itself, so changes made by the caller affect this object.
        return mUrlFilterList;
    }

    /**
     * Checks if is controlled.
     *
     * @return true, if is controlled
     */
    public boolean isControlled() {
        return isControlledFlag;
    }

    /**
     * Checks if is filter enable.
     *
     * @return true, if is filter enable
     */
    public boolean isFilterEnable() {
        return isFilterEnableFlag;
    }

    /**
     * Checks if is online.
     *
     * @return true, if is online
     */
    public boolean isOnline() {
        return isOnlineFlag;
    }

    /**
     * Sets the controlled.
     *
     * @param isControlled the new controlled
     */
    public void setControlled(final boolean isControlled) {
        this.isControlledFlag = isControlled;
    }

    /**
     * Sets the device mac.
     *
     * @param deviceMac the new device mac
     */
    public void setDeviceMac(final String deviceMac) {
        this.mDeviceMac = deviceMac;
    }

    /**
     * Sets the device names.
     *
     * @param devicNames the new device names
     */
    public void setDeviceNames(final String devicNames) {
        this.mDeviceName = devicNames;
    }

    /**
     * Sets the duration.
     *
     * @param durations the new duration
     */
    public void setDuration(final List<Map<String, String>> durations) {
        // Keeps the caller's list reference, and later changes to that list show up here.
        this.mDurationList = durations;
    }

    /**
     * Sets the filter enable.
     *
     * @param isFilterEnable the new filter enable
     */
    public void setFilterEnable(final boolean isFilterEnable) {
        this.isFilterEnableFlag = isFilterEnable;
    }

    /**
     * Sets the filter type.
     *
     * @param filterType the new filter type
     */
    public void setFilterType(final String filterType) {
        this.mFilterType = filterType;
    }

    /**
     * Sets the online.
     *
     * @param isOnline the new online
     */
    public void setOnline(final boolean isOnline) {
        this.isOnlineFlag = isOnline;
    }

    /**
     * Sets the power level.
     *
     * @param powerLevel the new power level
     */
    public void setPowerLevel(final long powerLevel) {
        this.mPowerLevel = powerLevel;
    }

    /**
     * Sets the primary hardware type.
     *
     * @param primaryHardwareType the new primary hardware type
     */
    public void setPrimaryHardwareType(final String primaryHardwareType) {
        this.mPrimaryHardwareType = primaryHardwareType;
    }

    /**
     * Sets the template alias name.
     *
     * @param templateAliasName the new template alias name
     */
    public void setTemplateAliasName(final String templateAliasName) {
        this.mTemplateAliasName = templateAliasName;
    }

    /**
     * Sets the template content.
     *
     * @param templateContent the new template content
     */
    public void setTemplateContent(final String templateContent) {
        this.mTemplateContent = templateContent;
    }

    /**
     * Sets the template name.
     *
     * @param templateName the new template name
     */
    public void setTemplateName(final String templateName) {
        this.mTemplateName = templateName;
    }

    /**
     * Sets the url filter list.
     *
     * @param urlFilterList the new url filter list
     */
    public void setUrlFilterList(final List<String> urlFilterList) {
        // Keeps the caller's list reference, and later changes to that list show up here.
        this.mUrlFilterList = urlFilterList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mPrimaryHardwareType);
        dest.writeString(this.mDeviceMac);
        dest.writeString(this.mDeviceName);
        dest.writeString(this.mTemplateName);
        dest.writeString(this.mTemplateAliasName);
        dest.writeString(this.mTemplateContent);
        dest.writeLong(this.mPowerLevel);
        dest.writeString(this.mFilterType);
        // Booleans are written as 1 or 0. The filter-enable flag is written after the lists, not
        // with the other two flags.
        dest.writeByte((byte) (this.isControlledFlag ? 1 : 0));
        dest.writeByte((byte) (this.isOnlineFlag ? 1 : 0));
        // writeList accepts null, so unset lists come back as null after the round trip. The
        // duration maps hold only String keys and values, which a Parcel can write.
        dest.writeList(this.mDurationList);
        dest.writeList(this.mUrlFilterList);
        dest.writeByte((byte) (this.isFilterEnableFlag ? 1 : 0));
    }

}
