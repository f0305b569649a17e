/*
 * Parcelable record of an area, holding a code, name, parent code and enabled and expanded flags,
 * so it can be passed between Android components. writeToParcel and the Parcel constructor must
 * use the same layout: three strings, then one byte for each flag.
 */
package com.huawei.netopen.homenetwork.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AreaEntity implements Parcelable {

    private static final int VALUE_TRUE = 1;
    private static final int VALUE_FALSE = 0;

    private String code;
    private String name;
    private String parentCode;
    private boolean enabled;
    private boolean expanded;

    public AreaEntity() {
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Fields are read in the exact order writeToParcel writes them; reordering either side shifts
     * values into the wrong fields.
     */
    protected AreaEntity(Parcel in) {
        code = in.readString();
        name = in.readString();
        parentCode = in.readString();
        // Only a byte equal to 1 reads as true; any other value reads as false.
        enabled = in.readByte() == VALUE_TRUE;
        expanded = in.readByte() == VALUE_TRUE;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(parentCode);
        dest.writeByte((byte) (enabled ? VALUE_TRUE : VALUE_FALSE));
        dest.writeByte((byte) (expanded ? VALUE_TRUE : VALUE_FALSE));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable framework uses this to rebuild instances, and it delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<AreaEntity> CREATOR = new Creator<AreaEntity>() {
        @Override
        public AreaEntity createFromParcel(Parcel in) {
            return new AreaEntity(in);
        }

        @Override
        public AreaEntity[] newArray(int size) {
            return new AreaEntity[size];
        }
    };

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
