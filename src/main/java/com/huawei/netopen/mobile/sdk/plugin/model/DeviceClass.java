/*
 * Describes one kind of device: its name, path, property, alarm and action maps, IFTTT data and
 * entry view. getMetadata builds a schema-like description from each member's own metadata.
 * getState gives the current property values plus the alarm data, and getModelData adds the action
 * data to that state. The three maps start null and have no defaults, so setProperties, setAlarms
 * and setActions must all be called before getMetadata, getState, getModelData or toString, or the
 * iteration throws. Writing and reading the Parcel follow one fixed order.
 */
package com.huawei.netopen.mobile.sdk.plugin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.IMetadata;
import com.huawei.netopen.common.util.Logger;

import java.util.Map;

/**
 * The <em>deviceClass</em> describes a kind of device: its properties, alarms, actions, IFTTT information and view.
 *
 */
public class DeviceClass implements IModelData, IMetadata, Parcelable {
    public static final Parcelable.Creator<DeviceClass> CREATOR = new Parcelable.Creator<DeviceClass>() {
        @Override
        public DeviceClass createFromParcel(Parcel in) {
            return new DeviceClass(in);
        }

        @Override
        public DeviceClass[] newArray(int size) {
            return new DeviceClass[size];
        }
    };

    private static final String TAG = DeviceClass.class.getName();

    private Map<String, Action> actions;

    private Map<String, Alarm> alarms;

    private String name;

    private String path;

    private Map<String, Property> properties;

    private IftttInfo iftttInfo;

    private EntryView view;

    public Map<String, Action> getActions() {
        return actions;
    }

    public Map<String, Alarm> getAlarms() {
        return alarms;
    }

    public IftttInfo getIftttInfo() {
        return iftttInfo;
    }

    @Override
    public JSONObject getMetadata() {
        JSONObject json = new JSONObject();
        json.put("name", name);
        json.put("properties", CommonUtil.getMetadata(properties.values()));
        json.put("alarms", CommonUtil.getMetadata(alarms.values()));
        json.put("actions", CommonUtil.getMetadata(actions.values()));
        // The EntryView object is stored as is, not as its getMetadata JSON.
        json.put("view", view);
        return json;
    }

    /**
     * Each action's model data is a one-key object {actionName: {...}}, and its entries are copied
     * into one actions object; for actions on and off the result gains "actions": {"on": {...},
     * "off": {...}}. A key that cannot be read as a JSON object is logged and skipped, and the
     * loop goes on.
     */
    @Override
    public JSONObject getModelData() {
        JSONObject data = getState();

        JSONObject actionsData = new JSONObject();
        for (Action action : actions.values()) {
            JSONObject actionData = action.getModelData();
            for (String key : actionData.keySet()) {
                try {
                    actionsData.put(key, actionData.getJSONObject(key));
                } catch (JSONException e) {
                    Logger.error(TAG, "getModelData has json err 5");
                }
            }
        }
        data.put("actions", actionsData);
        return data;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public Map<String, Property> getProperties() {
        return properties;
    }

    /**
     * Puts the name and then each property value at the top level, so a property named name
     * replaces the name entry. It then gathers every alarm's single-key model data under "alarms",
     * the same way getModelData gathers actions; a property named alarms is replaced by this last
     * put.
     */
    public JSONObject getState() {
        JSONObject data = new JSONObject();

        data.put("name", name);

        for (Property property : properties.values()) {
            data.put(property.getName(), property.getValue());
        }

        JSONObject alarmsData = new JSONObject();
        for (Alarm alarm : alarms.values()) {
            JSONObject alarmData = alarm.getModelData();
            for (String key : alarmData.keySet()) {
                try {
                    alarmsData.put(key, alarmData.getJSONObject(key));
                } catch (JSONException e) {
                    Logger.error(TAG, "getState has json err 3");
                }
            }
        }
        data.put("alarms", alarmsData);
        return data;
    }

    public EntryView getView() {
        return view;
    }

    public void setActions(Map<String, Action> actions) {
        this.actions = actions;
    }

    public void setAlarms(Map<String, Alarm> alarms) {
        this.alarms = alarms;
    }

    public void setIftttInfo(IftttInfo iftttInfo) {
        this.iftttInfo = iftttInfo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setProperties(Map<String, Property> properties) {
        this.properties = properties;
    }

    public void setView(EntryView view) {
        this.view = view;
    }

    /**
     * Renders the metadata, so it needs the same three maps to be set.
     */
    @Override
    public String toString() {
        return getMetadata().toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeMap(properties);
        dest.writeMap(alarms);
        dest.writeMap(actions);
        dest.writeValue(iftttInfo);
        dest.writeValue(view);
        // The path is written last, although it is declared early, so the constructor must also
        // read it last.
        dest.writeString(path);
    }

    public DeviceClass() {
    }

    private DeviceClass(Parcel in) {
        name = in.readString();
        properties = in.readHashMap(Property.class.getClassLoader());
        alarms = in.readHashMap(Alarm.class.getClassLoader());
        actions = in.readHashMap(Action.class.getClassLoader());
        // readValue returns Object, so each cast relies on writeToParcel having written that value
        // in this exact position.
        iftttInfo = (IftttInfo) in.readValue(IftttInfo.class.getClassLoader());
        view = (EntryView) in.readValue(EntryView.class.getClassLoader());
        path = in.readString();
    }
}
