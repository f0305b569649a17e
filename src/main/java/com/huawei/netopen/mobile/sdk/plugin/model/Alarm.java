/*
 * Models a named device alarm with a title, a description and a map of properties. It exposes the
 * alarm as metadata JSON, as model-data JSON keyed by the alarm name, or as a Parcel. The name is
 * fixed at construction. Property values are changed in place through setPropertyValue, which
 * Device uses to update alarm state. The Parcel write and read sequences must stay in the same
 * order.
 */
package com.huawei.netopen.mobile.sdk.plugin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.IMetadata;

import java.util.HashMap;
import java.util.Map;

/**
 * An <em>alarm</em> indicates when a device has encountered a special condition. An alarm may have multiple properties that define it.
 *
 */
public class Alarm implements IModelData, IMetadata, Parcelable {
    public static final Parcelable.Creator<Alarm> CREATOR = new Parcelable.Creator<Alarm>() {
        @Override
        public Alarm createFromParcel(Parcel in) {
            return new Alarm(in);
        }

        @Override
        public Alarm[] newArray(int size) {
            return new Alarm[size];
        }
    };
    private static final String TAG = com.huawei.netopen.mobile.sdk.plugin.model.Alarm.class.getName();

    /**
     * Final, so only the two constructors set it, and there is no setter.
     */
    private final String name;

    private String title;

    private String description;

    private Map<String, Property> properties = new HashMap<>();

    public String getDescription() {
        return description;
    }

    @Override
    public JSONObject getMetadata() {
        JSONObject json = new JSONObject();
        json.put("name", name);
        json.put("title", title);
        json.put("description", description);
        json.put("properties", CommonUtil.getMetadata(properties.values()));
        return json;
    }

    /**
     * Produces {name: {description, propName: value, ...}}; for example, an alarm lowBattery with
     * property level valued 10 gives {"lowBattery": {"description": ..., "level": "10"}}. Device
     * merges this single-key shape, and DeviceClass unwraps it.
     */
    @Override
    public JSONObject getModelData() {
        JSONObject json = new JSONObject();
        JSONObject child = new JSONObject();
        child.put("description", description);
        json.put(name, child);
        for (Property property : properties.values()) {
            child.put(property.getName(), property.getValue());
            json.put(name, child);
        }

        return json;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a fresh empty map when properties is null, so callers such as Device.getAlarmValue
     * can look up a property without a null check; anything put into that empty map is not kept.
     */
    public Map<String, Property> getProperties() {
        return properties == null ? new HashMap<>(0) : properties;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setProperties(Map<String, Property> properties) {
        this.properties = properties;
    }

    /**
     * An unknown property name is ignored silently, and no property is created.
     */
    public void setPropertyValue(String propName, String value) {
        Property prop = properties.get(propName);
        if (prop == null) {
            return;
        }
        prop.setValue(value);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeMap(properties);
    }

    private Alarm(Parcel in) {
        name = in.readString();
        title = in.readString();
        description = in.readString();
        properties = in.readHashMap(Property.class.getClassLoader());
    }

    public Alarm(String name, String description) {
        super();
        this.name = name;
        this.description = description;
    }
}
