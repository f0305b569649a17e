/*
 * Describes one plugin app and moves it in two ways. getMetadata turns name, title, entry, icon
 * and extendsPoint into a fastjson object. writeToParcel and the private Parcel constructor,
 * reached through CREATOR, carry name, title, icon, entry, extendsPoint, roles and properties
 * across an Android Parcel. A Parcel holds no field names, so the write and read sides must keep
 * one field order.
 */
package com.huawei.netopen.mobile.sdk.plugin.model.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.IMetadata;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

public class App implements IMetadata, Parcelable{
    private static final String TAG = App.class.getName();
    @Getter
    @Setter
    private String name;

    @Getter
    @Setter
    private String resourcePath;

    @Getter
    @Setter
    private Map<String, String> manifestInfo = new HashMap<>();

    @Getter
    @Setter
    private String title;

    @Getter
    @Setter
    private String entry;

    @Getter
    @Setter
    private String icon;

    @Getter
    @Setter
    private String extendsPoint;

    @Getter @Setter private List<String> roles;

    @Getter
    @Setter
    private List<String> featureExps;

    @Getter
    @Setter
    private Map<String, String> properties;


    public static final Parcelable.Creator<App> CREATOR = new Parcelable.Creator<App>() {
        public App createFromParcel(Parcel in) {
            return new App(in);
        }

        public App[] newArray(int size) {
            return new App[size];
        }
    };


    @Override
    public JSONObject getMetadata() {
        JSONObject json = new JSONObject();
        json.put("name", name);
        json.put("title", title);
        json.put("entry", entry);
        json.put("icon", icon);
        json.put("extendsPoint", extendsPoint);
        return json;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Here icon is written before entry, which is the reverse of getMetadata. The constructor
        // also reads icon before entry, so swapping only one side would mix the two values.
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeString(entry);
        dest.writeString(extendsPoint);
        dest.writeStringList(roles);
        // properties goes out as a count followed by alternating key and value strings. A null map
        // is sent as count 0 and comes back as an empty map, not null. For {a=1, b=2} the parcel
        // holds 2, a, 1, b, 2, with the pairs in the map's iteration order.
        dest.writeInt(properties == null ? 0 : properties.size());
        if (properties != null) {
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }

    private App(Parcel in) {
        this.name = in.readString();
        this.title = in.readString();
        this.icon = in.readString();
        this.entry = in.readString();
        this.extendsPoint = in.readString();
        this.roles = in.createStringArrayList();
        int size = in.readInt();
        // The count read back sizes the new map and drives the loop. Each pass reads a key and
        // then its value.
        this.properties = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            properties.put(in.readString(), in.readString());
        }
    }

    public App() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
