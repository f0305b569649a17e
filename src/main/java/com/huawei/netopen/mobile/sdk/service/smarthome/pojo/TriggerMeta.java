/*
 * Describes one trigger that a smart-home rule can use: its kind (alarm or property), key name and
 * title, unit, min and max kept as strings, value type and the allowed enum entries. The object is
 * filled through setters and moved across processes as a Parcel. writeToParcel and CREATOR handle
 * the same eight values in the same order, with the two enums carried by writeValue/readValue and
 * the enum list by writeList/readArrayList.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * TriggerMeta类
 *
 */
public class TriggerMeta implements Parcelable {
    public static final Parcelable.Creator<TriggerMeta> CREATOR = new Parcelable.Creator<TriggerMeta>() {
        @Override
        public TriggerMeta createFromParcel(Parcel source) {

            // Values are read in the exact order writeToParcel writes them; the class loaders let
            // the Parcel resolve the enum and EnumType classes.
            TriggerMeta meta = new TriggerMeta();
            meta.setType((TriggerType) source.readValue(TriggerType.class.getClassLoader()));
            meta.setName(source.readString());
            meta.setTitle(source.readString());
            meta.setUnit(source.readString());
            meta.setMax(source.readString());
            meta.setMin(source.readString());
            meta.setValueType((ValueType) source.readValue(ValueType.class.getClassLoader()));

            // Goes through setEnumTypeList, so a null list read from the parcel ends up as an
            // empty list.
            meta.setEnumTypeList(source.readArrayList(EnumType.class.getClassLoader()));
            return meta;
        }

        @Override
        public TriggerMeta[] newArray(int size) {
            return new TriggerMeta[size];
        }
    };

    /**
     * 触发器的类型
     */
    private TriggerType type;

    /**
     * 键名
     */
    private String name;

    /**
     * 键名标题
     */
    private String title;

    /**
     * 单位
     */
    private String unit;

    /**
     * 最大值
     */
    private String max;

    /**
     * 最小值
     */
    private String min;

    /**
     * 触发器的取值类型
     */
    private ValueType valueType;

    /**
     * 枚举列表
     */
    private List<EnumType> enumTypeList;

    public List<EnumType> getEnumTypeList() {
        return enumTypeList;
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public TriggerType getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public ValueType getValueType() {
        return valueType;
    }

    /**
     * Copies the given entries into a new ArrayList, so later changes to the caller's list do not
     * reach this object; a null argument yields an empty list rather than null. The field itself
     * stays null until this setter runs.
     */
    public void setEnumTypeList(List<EnumType> enumTypeList) {
        List<EnumType> newList = new ArrayList<>();
        if (enumTypeList != null) {
            newList.addAll(enumTypeList);
        }
        this.enumTypeList = newList;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(TriggerType type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValueType(ValueType valueType) {
        this.valueType = valueType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores the enum with a type tag, which also lets a null type come back as
        // null.
        dest.writeValue(this.type);
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.unit);
        dest.writeString(this.max);
        dest.writeString(this.min);

        dest.writeValue(this.valueType);
        dest.writeList(this.enumTypeList);
    }

    /**
     * 取值类型
     *
     */
    public enum ValueType {

        /**
         * Float
         */
        FLOAT,

        /**
         * int
         */
        INT,

        /**
         * enum
         */
        ENUM
    }

    /**
     * 触发器类型
     *
     */

    public enum TriggerType {

        /**
         * 报警
         */
        ALARM,

        /**
         * 属性
         */
        PROPERTY
    }
}
