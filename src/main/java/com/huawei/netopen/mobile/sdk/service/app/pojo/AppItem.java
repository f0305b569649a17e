/*
 * Describes one app entry, including its icon bitmap and plugin list, and moves it across Android
 * Parcels. The Parcel constructor, used by CREATOR, reads fields in exactly the order
 * writeToParcel writes them. The icon has no presence flag, so both directions depend on it being
 * present. The no-argument constructor lets callers build an instance through the Lombok setters
 * instead.
 */
package com.huawei.netopen.mobile.sdk.service.app.pojo;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.PluginListItem;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AppItem implements Parcelable {
    private String appBrief;
    private String appId;
    private Bitmap appIcon;
    private String appName;
    private int appStatus;
    private String appType;
    private List<PluginListItem> pluginList;
    private String cataLogType;

    private String imageAbstract;

    private boolean ifFree;

    public AppItem(Parcel in) {
        this.appBrief = in.readString();
        this.appId = in.readString();
        // The bitmap is read unconditionally, matching writeToParcel, which always writes it with
        // no null marker.
        this.appIcon = Bitmap.CREATOR.createFromParcel(in);
        this.appName = in.readString();
        this.appStatus = in.readInt();
        this.appType = in.readString();
        // The PluginListItem class loader is passed so the list elements can be rebuilt as that
        // type when read back.
        this.pluginList = in.readArrayList(PluginListItem.class.getClassLoader());
        this.cataLogType = in.readString();
        this.imageAbstract = in.readString();
        this.ifFree = in.readByte() != 0;
    }


    /**
     * Leaves every field at its default until the setters fill it.
     */
    public AppItem() {
    }

    public static final Creator<AppItem> CREATOR = new Creator<AppItem>() {
        @Override
        public AppItem createFromParcel(Parcel in) {
            return new AppItem(in);
        }

        @Override
        public AppItem[] newArray(int size) {
            return new AppItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appBrief);
        dest.writeString(appId);
        // appIcon must be non-null before parcelling, since writeToParcel is called on it
        // directly.
        appIcon.writeToParcel(dest, flags);
        dest.writeString(appName);
        dest.writeInt(appStatus);
        dest.writeString(appType);
        dest.writeList(pluginList);
        dest.writeString(cataLogType);
        dest.writeString(imageAbstract);
        // ifFree is stored as one byte, 1 for true and 0 for false, and read back as true for any
        // non-zero byte.
        dest.writeByte((byte) (ifFree ? 1 : 0));

    }
}
