/*
 * Holds a room's ID and name and carries them through an Android Parcel. writeToParcel writes the
 * two strings in the order roomId then roomName, and CREATOR reads them back in that same order
 * into a new instance, so both sides must change together.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * SmartHome Room Meta
 */
public class RoomMeta implements Parcelable {
    public static final Parcelable.Creator<RoomMeta> CREATOR = new Parcelable.Creator<RoomMeta>() {

        @Override
        public RoomMeta createFromParcel(Parcel source) {
            // Fills a new instance through the setters; a null string written for either field
            // reads back as null.
            RoomMeta meta = new RoomMeta();
            meta.setRoomId(source.readString());
            meta.setRoomName(source.readString());
            return meta;
        }

        @Override
        public RoomMeta[] newArray(int size) {
            return new RoomMeta[size];
        }
    };

    private String roomId;
    private String roomName;

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.roomId);
        dest.writeString(this.roomName);
    }
}
