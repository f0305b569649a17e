/*
 * Holds two string lists, one for a message's thumbnails and one for its images or videos, and
 * carries them across an Android Parcel. writeToParcel writes the thumbnail list and then the
 * media list, and the Parcel constructor reads them back in that same order. MessageData calls
 * both before handling its own fields.
 */
package com.huawei.netopen.mobile.sdk.service.message.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 消息多媒体格式数据
 *
 */
public class MediaMessageData implements Parcelable {


    private List<String> thumbImageArray;

    private List<String> imageOrVideoArray;

    public List<String> getImageOrVideoArray() {
        return imageOrVideoArray;
    }

    public List<String> getThumbImageArray() {
        return thumbImageArray;
    }


    public void setImageOrVideoArray(List<String> imageOrVideoArray) {
        this.imageOrVideoArray = imageOrVideoArray;
    }

    public void setThumbImageArray(List<String> thumbImageArray) {
        this.thumbImageArray = thumbImageArray;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.thumbImageArray);
        dest.writeStringList(this.imageOrVideoArray);
    }

    public MediaMessageData() {
    }

    /**
     * A list written as null comes back null from createStringArrayList, so a missing list
     * survives the round trip.
     */
    protected MediaMessageData(Parcel in) {
        this.thumbImageArray = in.createStringArrayList();
        this.imageOrVideoArray = in.createStringArrayList();
    }

    public static final Creator<MediaMessageData> CREATOR = new Creator<MediaMessageData>() {
        public MediaMessageData createFromParcel(Parcel source) {
            return new MediaMessageData(source);
        }

        public MediaMessageData[] newArray(int size) {
            return new MediaMessageData[size];
        }
    };
}
