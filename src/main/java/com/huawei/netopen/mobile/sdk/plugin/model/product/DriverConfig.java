/*
 * Holds how a driver is discovered, which classes implement and detect it, and free-form string
 * properties. getMetadata builds a fastjson object from the three names and a copy of properties.
 * writeToParcel and the private Parcel constructor, reached through CREATOR, move the same four
 * fields across an Android Parcel in one fixed order.
 */
package com.huawei.netopen.mobile.sdk.plugin.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.IMetadata;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

public class DriverConfig implements IMetadata, Parcelable {
    private static final String TAG = DriverConfig.class.getName();

    @Getter
    @Setter
    private String discoveMode;

    @Getter
    @Setter
    private String implementClass;

    @Getter
    @Setter
    private String detectClass;

    /**
     * Starts empty. getMetadata iterates this map directly, so it must not be set to null before
     * that call.
     */
    @Getter
    @Setter
    private Map<String, String> properties = new HashMap<>();


    public DriverConfig(){}

    private DriverConfig(Parcel in) {
        this.discoveMode = in.readString();
        this.implementClass = in.readString();
        this.detectClass = in.readString();
        // The map is written last by writeMap and read back last with readHashMap. Its values come
        // back as the objects that were written, here strings.
        this.properties = in.readHashMap(Map.class.getClassLoader());
    }

    public static final Creator<DriverConfig> CREATOR = new Creator<DriverConfig>() {
        @Override
        public DriverConfig createFromParcel(Parcel in) {
            return new DriverConfig(in);
        }

        @Override
        public DriverConfig[] newArray(int size) {
            return new DriverConfig[size];
        }
    };

    /**
     * Copies each entry into a new JSONObject, so {k=v} becomes {"k":"v"}. An empty map gives an
     * empty object.
     */
    private JSONObject getFromMap(Map<String, String> properties) {
        JSONObject parentNode = new JSONObject();
        for (Map.Entry<String, String> map : properties.entrySet()) {
            parentNode.put(map.getKey(), map.getValue());
        }
        return parentNode;
    }

    @Override
    public JSONObject getMetadata() {
        JSONObject json = new JSONObject();
        json.put("discoveMode", discoveMode);
        json.put("implementClass", implementClass);
        json.put("detectClass", detectClass);
        json.put("properties", getFromMap(properties));
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.discoveMode);
        dest.writeString(this.implementClass);
        dest.writeString(this.detectClass);
        dest.writeMap(this.properties);
    }
}
