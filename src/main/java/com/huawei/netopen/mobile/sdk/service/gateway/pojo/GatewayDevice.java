/*
 * Holds the descriptive fields of one gateway device and lets Android carry them between
 * components as a Parcel. writeToParcel writes fifteen fields in a fixed order and the CREATOR
 * reads them back in exactly that order through the Lombok-generated setters, so any added,
 * removed or reordered field must change both methods together or every later field is read into
 * the wrong slot. The state enum goes through writeValue/readValue, while every other field is a
 * plain string.
 */
package com.huawei.netopen.mobile.sdk.service.gateway.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * 
 * GatewayDevice
 * 
 */
@Getter
@Setter
public class GatewayDevice implements Parcelable {
    /**
     * Android looks up this public static field by the name CREATOR when it rebuilds a
     * GatewayDevice from a Parcel.
     */
    public static final Creator<GatewayDevice> CREATOR = new Creator<GatewayDevice>() {
        @Override
        public GatewayDevice createFromParcel(Parcel in) {
            GatewayDevice device = new GatewayDevice();
            device.setId(in.readString());
            device.setName(in.readString());
            device.setAddress(in.readString());
            device.setMac(in.readString());
            device.setSn(in.readString());
            device.setPppoeAccount(in.readString());
            device.setVendor(in.readString());
            device.setModel(in.readString());
            device.setVersion(in.readString());
            // readValue returns Object and needs a class loader that can resolve EState, hence the
            // cast and EState.class.getClassLoader(). A null state written by writeValue comes
            // back as null.
            device.setState((EState) in.readValue(EState.class.getClassLoader()));
            device.setManageType(in.readString());
            device.setLoid(in.readString());
            device.setMemoName(in.readString());
            device.setApMac(in.readString());
            device.setApSn(in.readString());
            return device;
        }
        
        @Override
        public GatewayDevice[] newArray(int size) {
            // Returns an array of the requested length holding only nulls; Parcel fills it when it
            // reads typed arrays.
            return new GatewayDevice[size];
        }
    };
    
    private String id;
    
    private String name;
    
    private String address;
    
    private String mac;
    
    private String sn;
    
    private String pppoeAccount;
    
    private String vendor;
    
    private String model;
    
    private String version;
    
    private EState state;
    
    private String manageType;
    
    private String loid;
    
    private String memoName;
    
    private String apMac;
    
    private String apSn;
    
    /**
     * Each constant keeps a name string equal to its own identifier, and getName returns that
     * string.
     */
    public enum EState {
        /** INITIAL */
        INITIAL("INITIAL"),
        
        /** AUTHFAILED */
        AUTHFAILED("AUTHFAILED"),
        
        /** ONLINE */
        ONLINE("ONLINE"),
        
        /** OFFLINE */
        OFFLINE("OFFLINE");
        
        private String name;
        
        EState(String name) {
            this.name = name;
        }
        
        public String getName() {
            return this.name;
        }
    }
    
    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(mac);
        dest.writeString(sn);
        dest.writeString(pppoeAccount);
        dest.writeString(vendor);
        dest.writeString(model);
        dest.writeString(version);
        // writeValue is used instead of writeString because state is an enum. It must stay tenth,
        // between version and manageType, to match the read order in createFromParcel.
        dest.writeValue(state);
        dest.writeString(manageType);
        dest.writeString(loid);
        dest.writeString(memoName);
        dest.writeString(apMac);
        dest.writeString(apSn);
    }
}
