/*
 * Holds one condition-alarm rule for a device property: the property name, a comparison operator,
 * a threshold, the value type and an optional unit. It moves between Android components as a
 * Parcelable. writeToParcel and the CREATOR handle the five fields in the same fixed order, and
 * changing one requires changing the other.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 智慧宽带-条件告警配置参数
 *
 */
public class ConditionAlarmParameter implements Parcelable {
    /**
     * 属性名称
     */
    private String propertyName;

    /**
     * 比较方式
     */
    private String operator;

    /**
     * 阈值
     */
    private String threshold;

    /**
     * 属性值类型
     */
    private TriggerMeta.ValueType valueType;

    /**
     * 用于描述属性单位，针对数值型属性有效
     * 可选，不使用时，可传入空字符串
     */
    private String unit;

    /**
     * Reads fields back in the exact order writeToParcel wrote them, using setters on a fresh
     * instance.
     */
    public static final Parcelable.Creator<ConditionAlarmParameter> CREATOR = new Parcelable.Creator<ConditionAlarmParameter>() {
        @Override
        public ConditionAlarmParameter createFromParcel(Parcel source) {
            ConditionAlarmParameter conditionAlarmParameter = new ConditionAlarmParameter();
            conditionAlarmParameter.setPropertyName(source.readString());
            conditionAlarmParameter.setOperator(source.readString());
            conditionAlarmParameter.setThreshold(source.readString());
            // The enum travels through readValue with the enum's class loader, matching writeValue
            // on the write side, so a null valueType is preserved.
            conditionAlarmParameter.setValueType((TriggerMeta.ValueType) source.readValue(TriggerMeta.ValueType.class.getClassLoader()));
            conditionAlarmParameter.setUnit(source.readString());
            return conditionAlarmParameter;
        }

        @Override
        public ConditionAlarmParameter[] newArray(int size) {
            return new ConditionAlarmParameter[size];
        }
    };

    /**
     * No file descriptors are included, so zero is returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getOperator() {
        return operator;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getThreshold() {
        return threshold;
    }

    public String getUnit() {
        return unit;
    }

    public TriggerMeta.ValueType getValueType() {
        return valueType;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValueType(TriggerMeta.ValueType valueType) {
        this.valueType = valueType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order propertyName, operator, threshold, valueType, unit must mirror createFromParcel;
        // threshold stays a string even for numeric properties.
        dest.writeString(this.propertyName);
        dest.writeString(this.operator);
        dest.writeString(this.threshold);
        dest.writeValue(this.valueType);
        dest.writeString(this.unit);
    }
}
