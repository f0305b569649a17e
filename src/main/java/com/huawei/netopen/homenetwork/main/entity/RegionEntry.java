/*
 * Parcelable region record, holding a code, name, parent code, short name, level string and hot,
 * leaf and visible flags. Its parcel layout is five strings in field order, followed by one byte
 * each for hot, leaf and visible. The protected constructor reads that same sequence back, so the
 * two methods must change together. A default-constructed entry has all flags false until setters
 * run.
 */
package com.huawei.netopen.homenetwork.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RegionEntry implements Parcelable {

    private static final int VALUE_TRUE = 1;
    private static final int VALUE_FALSE = 0;

    private String code;
    private String name;
    private String parentCode;
    private String shortName;
    private String level;
    private boolean hot;
    private boolean leaf;
    private boolean visible;

    public RegionEntry() {
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getShortName() {
        return shortName;
    }

    public String getCode() {
        return code;
    }

    public String getLevel() {
        return level;
    }

    public boolean isHot() {
        return hot;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isLeaf() {
        return leaf;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(parentCode);
        dest.writeString(shortName);
        dest.writeString(level);
        // Each flag is written as 1 or 0. The reader treats any nonzero byte as true, so the
        // values survive the round trip.
        dest.writeByte((byte) (hot ? VALUE_TRUE : VALUE_FALSE));
        dest.writeByte((byte) (leaf ? VALUE_TRUE : VALUE_FALSE));
        dest.writeByte((byte) (visible ? VALUE_TRUE : VALUE_FALSE));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RegionEntry> CREATOR = new Creator<RegionEntry>() {
        @Override
        public RegionEntry createFromParcel(Parcel in) {
            return new RegionEntry(in);
        }

        @Override
        public RegionEntry[] newArray(int size) {
            return new RegionEntry[size];
        }
    };

    /**
     * The read order must match writeToParcel exactly; for example, swapping the reads of name and
     * parentCode would silently exchange their values.
     */
    protected RegionEntry(Parcel in) {
        code = in.readString();
        name = in.readString();
        parentCode = in.readString();
        shortName = in.readString();
        level = in.readString();
        // Any nonzero byte reads as true.
        hot = in.readByte() != VALUE_FALSE;
        leaf = in.readByte() != VALUE_FALSE;
        visible = in.readByte() != VALUE_FALSE;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }
}
