/*
 * Carries a terminal MAC address and a template name, and parcels the two strings so they can pass
 * between Android components.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class AttachParentControl implements Parcelable {
    private String mac;
    
    private String templateName;
    
    public String getMac() {
        return mac;
    }
    
    public void setMac(String mac) {
        this.mac = mac;
    }
    
    public String getTemplateName() {
        return templateName;
    }
    
    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these two fields are written, so a new field must be written here and read in
        // CREATOR at the same position.
        dest.writeString(mac);
        dest.writeString(templateName);
    }
    
    /**
     * Rebuilds the object through its public setters, reading mac before templateName to match
     * writeToParcel; a null string written on one side reads back as null.
     */
    public static final Parcelable.Creator<AttachParentControl> CREATOR =
        new Parcelable.Creator<AttachParentControl>() {
            @Override
            public AttachParentControl createFromParcel(Parcel source) {
                AttachParentControl attachParentControl = new AttachParentControl();
                attachParentControl.setMac(source.readString());
                attachParentControl.setTemplateName(source.readString());
    
                return attachParentControl;
            }
    
            @Override
            public AttachParentControl[] newArray(int size) {
                return new AttachParentControl[size];
            }
        };
}
