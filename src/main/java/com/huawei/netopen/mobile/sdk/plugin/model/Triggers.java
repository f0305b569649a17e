/*
 * Collects the alarms, property changes and properties that can set off a rule, each in its own
 * map, and moves them through a Parcel. The public constructor makes all three maps empty
 * HashMaps, so the getters return non-null values until a setter passes null.
 */
package com.huawei.netopen.mobile.sdk.plugin.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * The <em>triggers</em> entry holds the <em>alarms</em>, <em>propertyChanges</em> and <em>properties</em> a device can be triggered by.
 *
 */
public class Triggers implements Parcelable {
    /**
     * Creator required by Parcelable; IftttInfo's Parcel constructor reaches it through readValue.
     */
    public static final Parcelable.Creator<Triggers> CREATOR = new Parcelable.Creator<Triggers>() {
        @Override
        public Triggers createFromParcel(Parcel in) {
            return new Triggers(in);
        }

        @Override
        public Triggers[] newArray(int size) {
            return new Triggers[size];
        }
    };

    private Map<String, Alarm> alarms;

    private Map<String, PropertyChange> propertyChanges;

    /**
     * Holds Property entries despite its singular name; its accessors are getProperty and
     * setProperty.
     */
    private Map<String, Property> property;

    public Map<String, Alarm> getAlarms() {
        return alarms;
    }

    public Map<String, Property> getProperty() {
        return property;
    }

    public Map<String, PropertyChange> getPropertyChanges() {
        return propertyChanges;
    }

    public void setAlarms(Map<String, Alarm> alarms) {
        this.alarms = alarms;
    }

    public void setProperty(Map<String, Property> property) {
        this.property = property;
    }

    public void setPropertyChanges(Map<String, PropertyChange> propertyChanges) {
        this.propertyChanges = propertyChanges;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written as alarms, propertyChanges, property, the order the parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(alarms);
        dest.writeMap(propertyChanges);
        dest.writeMap(property);
    }

    public Triggers() {
        this.alarms = new HashMap<>();
        this.propertyChanges = new HashMap<>();
        this.property = new HashMap<>();
    }

    private Triggers(Parcel in) {
        // Each readHashMap gets the class loader of its own value class, so the stored Alarm,
        // PropertyChange and Property objects can be recreated.
        this.alarms = in.readHashMap(Alarm.class.getClassLoader());
        this.propertyChanges = in.readHashMap(PropertyChange.class.getClassLoader());
        this.property = in.readHashMap(Property.class.getClassLoader());
    }
}
