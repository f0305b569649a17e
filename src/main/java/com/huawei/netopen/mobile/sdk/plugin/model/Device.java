/*
 * Holds the live state of one device, identified by a fixed serial number. It also keeps
 * descriptive strings, a status, and maps of properties and alarms. The property and alarm value
 * accessors look entries up by name: the setters do nothing when the name is missing, and the
 * getters return null. getModelData flattens everything into one JSON object: first the fixed
 * fields, then each property value, then each alarm's model data merged in through JsonUtil.
 */
package com.huawei.netopen.mobile.sdk.plugin.model;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class Device implements IModelData {
    private static final String TAG = Device.class.getName();

    /**
     * The status stays at the literal "Unknow" until setStatus is called.
     */
    private String status = "Unknow";

    private String brand;

    private String manufacturer;

    private String name;

    private String productName;

    private Map<String, Property> properties = new HashMap<>();

    private Map<String, Alarm> alarms = new HashMap<>();

    private final String sn;

    public Device(String sn) {
        super();
        this.sn = sn;
    }

    /**
     * Returns null if either the alarm or its property is absent; the alarm's map is read through
     * Alarm.getProperties, which never returns null.
     */
    public String getAlarmValue(String alarmName, String propertyName) {
        Alarm alarm = alarms.get(alarmName);
        if (alarm == null) {
            return null;
        }

        Property property = alarm.getProperties().get(propertyName);
        if (property != null) {
            return property.getValue();
        }

        return null;
    }

    public Map<String, Alarm> getAlarms() {
        return alarms;
    }

    public String getBrand() {
        return brand;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * Property values share the top level with sn, brand and the other fixed fields, so a property
     * named status overwrites the status entry. Each alarm contributes an object under its own
     * name, and JsonUtil.mergeAll decides how any clash is settled.
     */
    @Override
    public JSONObject getModelData() {
        JSONObject result = new JSONObject();

        result.put("sn", sn);
        result.put("brand", brand);
        result.put("productName", productName);
        result.put("name", name);
        result.put("status", status);

        for (Property prop : properties.values()) {
            result.put(prop.getName(), prop.getValue());
        }

        for (Alarm alarm : alarms.values()) {
            result = JsonUtil.mergeAll(alarm.getModelData(), result);
        }

        return result;
    }

    public String getName() {
        return name;
    }

    public String getProductName() {
        return productName;
    }

    public Map<String, Property> getProperties() {
        return properties;
    }

    public String getPropertyValue(String propName) {
        Property property = properties.get(propName);
        if (property != null) {
            return property.getValue();
        }

        return null;
    }

    public String getSn() {
        return sn;
    }

    public String getStatus() {
        return status;
    }

    /**
     * A missing alarm is skipped here, and a missing property is skipped inside
     * Alarm.setPropertyValue, so the call can quietly do nothing.
     */
    public void setAlarmValue(String alarmName, String propertyName, String value) {
        Alarm alarm = alarms.get(alarmName);
        if (alarm == null) {
            return;
        }

        alarm.setPropertyValue(propertyName, value);
    }

    public void setAlarms(Map<String, Alarm> alarms) {
        this.alarms = alarms;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProperties(Map<String, Property> properties) {
        this.properties = properties;
    }

    public void setPropertyValue(String propName, String value) {
        Property property = properties.get(propName);
        if (property != null) {
            property.setValue(value);
        }
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
