/*
 * Describes one product of a plugin: its names and paths, a default device class and a map of
 * further device classes. getAlarm searches these classes for an alarm code. getMetadata reports
 * the name and the classes as fastjson data. writeToParcel and the private Parcel constructor,
 * reached through CREATOR, move all eight instance fields across an Android Parcel in one fixed
 * order.
 */
package com.huawei.netopen.mobile.sdk.plugin.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.IMetadata;
import com.huawei.netopen.mobile.sdk.plugin.model.Alarm;
import com.huawei.netopen.mobile.sdk.plugin.model.DeviceClass;
import com.huawei.netopen.mobile.sdk.plugin.model.IModelData;

import java.util.Collection;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

public class Product implements IMetadata, Parcelable {
    private static final String TAG = Product.class.getName();
    @Getter
    @Setter
    private String name;

    @Getter
    @Setter
    private String title;

    @Getter
    @Setter
    private String pluginPath;

    @Getter
    @Setter
    private String model;

    @Getter
    @Setter
    private String catalog;

    @Getter
    @Setter
    private String catalogResource;

    @Getter
    @Setter
    private DeviceClass defaultClass;

    @Getter
    @Setter
    private Map<String, DeviceClass> deviceClasses;

    public Product() {
    }


    private Product(Parcel in) {
        this.name = in.readString();
        this.title = in.readString();
        this.pluginPath = in.readString();
        this.model = in.readString();
        this.catalog = in.readString();
        this.catalogResource = in.readString();
        // writeValue and readValue record the value's type, so a null defaultClass survives the
        // trip. The DeviceClass loader lets the reader resolve that type.
        this.defaultClass = (DeviceClass) in.readValue(DeviceClass.class.getClassLoader());
        this.deviceClasses = in.readHashMap(DeviceClass.class.getClassLoader());
    }

    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    /**
     * Returns null for a null collection and an empty array for an empty one. Otherwise each
     * non-null item is cast to IModelData and its getModelData result is added. An item of another
     * type throws a ClassCastException, and null items are skipped.
     */
    private JSONArray getMetadata(Collection<?> items) {
        if (items == null) {
            return null;
        }
        JSONArray itemsNado = new JSONArray();
        if (items.isEmpty()) return itemsNado;
        for (Object item : items) {
            if (item !=null) {
                itemsNado.add(((IModelData) item).getModelData());
            }
        }
        return itemsNado;
    }

    @Override
    public JSONObject getMetadata() {
        JSONObject json = new JSONObject();
        json.put("name", name);
        // The deviceClasses and defaultClass keys appear only when those fields are set. The
        // classes map is converted through getModelData, but defaultClass is stored as the object
        // itself and left for fastjson to serialize.
        if (null != deviceClasses) {
            json.put("deviceClasses", getMetadata(deviceClasses.values()));
        }
        if (null != defaultClass) {
            json.put("defaultClass", defaultClass);
        }
        return json;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.pluginPath);
        dest.writeString(this.model);
        dest.writeString(this.catalog);
        dest.writeString(this.catalogResource);
        dest.writeValue(this.defaultClass);
        dest.writeMap(this.deviceClasses);
    }

    public Alarm getAlarm(String alarmCode) {
        // Checks the default class first, then each class in deviceClasses in the map's iteration
        // order; the first class whose alarms contain the code wins. If code X exists in both the
        // default class and another class, the default's alarm is returned. A null result means no
        // class has the code.
        if (defaultClass != null && defaultClass.getAlarms() != null && defaultClass.getAlarms().containsKey(alarmCode)) {
            return defaultClass.getAlarms().get(alarmCode);
        }
        if (deviceClasses != null) {
            for (DeviceClass deviceClass : deviceClasses.values()) {
                if (deviceClass.getAlarms() != null && deviceClass.getAlarms().containsKey(alarmCode)) {
                    return deviceClass.getAlarms().get(alarmCode);
                }
            }
        }
        return null;
    }


    @Override
    public int describeContents() {
        return 0;
    }
}
