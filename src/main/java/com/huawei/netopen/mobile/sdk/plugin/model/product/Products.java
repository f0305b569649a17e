/*
 * Groups the products of one brand and manufacturer with their shared driver configuration.
 * getMetadata nests the DriverConfig metadata and each Product's metadata into one fastjson
 * object, which toString also prints. writeToParcel and the private Parcel constructor, through
 * CREATOR, carry every instance field across an Android Parcel. createDevice builds a Device for a
 * named product by copying the properties and alarms of all its device classes.
 */
package com.huawei.netopen.mobile.sdk.plugin.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.IMetadata;
import com.huawei.netopen.mobile.sdk.plugin.model.Alarm;
import com.huawei.netopen.mobile.sdk.plugin.model.Device;
import com.huawei.netopen.mobile.sdk.plugin.model.DeviceClass;
import com.huawei.netopen.mobile.sdk.plugin.model.Property;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

public class Products implements IMetadata, Parcelable {
    private static final String TAG = Products.class.getName();
    @Getter
    @Setter
    private String brand;

    @Getter
    @Setter
    private String brandResource;

    @Getter
    @Setter
    private String manufacturer;

    @Getter
    @Setter
    private String manufacturerResource;

    @Getter
    @Setter
    private String resource;

    @Getter
    @Setter
    private DriverConfig driverConfig;

    /**
     * Keyed by the product name that createDevice looks up. getMetadata and createDevice read this
     * map without a null check, so it must stay non-null.
     */
    @Getter
    @Setter
    private Map<String, Product> products = new HashMap<>();

    public Products() {
    }

    private Products(Parcel in) {
        this.brand = in.readString();
        this.brandResource = in.readString();
        this.manufacturer = in.readString();
        this.manufacturerResource = in.readString();
        this.resource = in.readString();
        // driverConfig goes through writeValue and readValue, so a null config is kept as null.
        // products is read back as a HashMap whose values are rebuilt with Product's class loader.
        this.driverConfig = (DriverConfig) in.readValue(DriverConfig.class.getClassLoader());
        this.products = in.readHashMap(Product.class.getClassLoader());
    }

    public static final Parcelable.Creator<Products> CREATOR = new Parcelable.Creator<Products>() {
        @Override
        public Products createFromParcel(Parcel source) {
            return new Products(source);
        }

        @Override
        public Products[] newArray(int size) {
            return new Products[size];
        }
    };

    /**
     * The collection must be non-null. Items that are not IMetadata are dropped without notice, so
     * the array can be shorter than the map.
     */
    private JSONArray getMetadata(Collection<?> items) {
        JSONArray itemsNado = new JSONArray();
        if (items.isEmpty()) {
            return itemsNado;
        }
        for (Object item : items) {
            if (item instanceof IMetadata) {
                itemsNado.add(((IMetadata) item).getMetadata());
            }
        }
        return itemsNado;
    }

    @Override
    public JSONObject getMetadata() {
        JSONObject json = new JSONObject();
        json.put("brand", brand);
        json.put("manufacturer", manufacturer);
        json.put("resource", resource);
        // The driverConfig key appears only when a config is set. The products key is always
        // present and holds an empty array when there are no products.
        if (driverConfig != null){
            json.put("driverConfig",driverConfig.getMetadata());
        }
        json.put("products", getMetadata(products.values()));
        return json;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.brand);
        dest.writeString(this.brandResource);
        dest.writeString(this.manufacturer);
        dest.writeString(this.manufacturerResource);
        dest.writeString(this.resource);
        dest.writeValue(this.driverConfig);
        dest.writeMap(this.products);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns null when productName is unknown. The product's deviceClasses map must be non-null
     * because it is iterated directly. The same holds for each class's properties and alarms maps
     * and for each alarm's properties map.
     */
    public Device createDevice(String productName, String deviceName) {
        Product product = products.get(productName);
        if (null == product) {
            return null;
        }

        Device device = new Device(deviceName);
        device.setBrand(brand);
        device.setManufacturer(manufacturer);
        device.setProductName(product.getName());
        Collection<DeviceClass> deviceClassCollection = product.getDeviceClasses().values();

        Map<String, Property> propertyMap = new HashMap<>();
        Map<String, Alarm> alarmMap = new HashMap<>();

        // The properties and alarms of all classes are flattened into one map each, keyed by name.
        // If two classes both define temp, the class met later in iteration overwrites the earlier
        // entry. Each entry is a new object carrying only the name and value, plus the description
        // for alarms. Setting values on the device's entries therefore leaves the product's own
        // Property and Alarm objects unchanged.
        for (DeviceClass deviceClass : deviceClassCollection) {
            for (Property kpi : deviceClass.getProperties().values()){
                Property newKpi = new Property(kpi.getName());
                newKpi.setValue(kpi.getValue());
                propertyMap.put(newKpi.getName(), newKpi);
            }
            for (Alarm alarm : deviceClass.getAlarms().values()){
                Alarm newAlarm = new Alarm(alarm.getName(), alarm.getDescription());
                Map<String, Property> alarmKpiMap = new HashMap<>();
                for (Property kpi : alarm.getProperties().values()){
                    Property newKpi = new Property(kpi.getName());
                    newKpi.setValue(kpi.getValue());
                    alarmKpiMap.put(newKpi.getName(), newKpi);
                }
                newAlarm.setProperties(alarmKpiMap);
                alarmMap.put(newAlarm.getName(), newAlarm);
            }
        }

        device.setProperties(propertyMap);
        device.setAlarms(alarmMap);

        return device;
    }

    @Override
    public String toString() {
        // Prints the same JSON that getMetadata builds, so a null products map fails here too.
        return this.getMetadata().toString();
    }
}
