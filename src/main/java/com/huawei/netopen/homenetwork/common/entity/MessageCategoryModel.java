/*
 * Parcelable holder for one message category: its type, name and name id, the message source
 * fields, the last content and time, a count, a sound and an action code. Instances are filled
 * through setters or rebuilt from a Parcel. writeToParcel and the Parcel constructor handle the
 * eleven fields in one shared order, so any field added or moved must change in both places
 * together.
 */
package com.huawei.netopen.homenetwork.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageCategoryModel implements Parcelable {

    private String categoryType;

    private String categoryNameId;

    private String categoryName;

    private String msgSrcType;

    private String msgSrc;

    private String msgSrcName;

    private String lastContent;

    private String lastTime;

    /**
     * Primitive int, so it reads as 0 rather than null when never set, both here and after a
     * Parcel round trip.
     */
    private int count;

    private String sound;

    private int action;

    /**
     * Leaves every String null and both ints at 0 until the setters run.
     */
    public MessageCategoryModel() {

    }

    public int getAction() {
        return action;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryNameId() {
        return categoryNameId;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public int getCount() {
        return count;
    }

    public String getLastContent() {
        return lastContent;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getMsgSrc() {
        return msgSrc;
    }

    public String getMsgSrcName() {
        return msgSrcName;
    }

    public String getMsgSrcType() {
        return msgSrcType;
    }

    public String getSound() {
        return sound;
    }

    public void setAction(final int action) {
        this.action = action;
    }

    public void setCategoryName(final String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryNameId(final String categoryNameId) {
        this.categoryNameId = categoryNameId;
    }

    public void setCategoryType(final String categoryType) {
        this.categoryType = categoryType;
    }

    public void setCount(final int count) {
        this.count = count;
    }

    public void setLastContent(final String lastContent) {
        this.lastContent = lastContent;
    }

    public void setLastTime(final String lastTime) {
        this.lastTime = lastTime;
    }

    public void setMsgSrc(final String msgSrc) {
        this.msgSrc = msgSrc;
    }

    public void setMsgSrcName(final String msgSrcName) {
        this.msgSrcName = msgSrcName;
    }

    public void setMsgSrcType(final String msgSrcType) {
        this.msgSrcType = msgSrcType;
    }

    public void setSound(final String sound) {
        this.sound = sound;
    }

    @Override
    public int describeContents() {
        // Zero means no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // A Parcel carries no field names, only values in sequence. The order here, categoryType
        // through lastTime, then count, sound and action, is the order the reader must consume.
        dest.writeString(this.categoryType);
        dest.writeString(this.categoryNameId);
        dest.writeString(this.categoryName);
        dest.writeString(this.msgSrcType);
        dest.writeString(this.msgSrc);
        dest.writeString(this.msgSrcName);
        dest.writeString(this.lastContent);
        dest.writeString(this.lastTime);
        dest.writeInt(this.count);
        dest.writeString(this.sound);
        dest.writeInt(this.action);
    }

    public MessageCategoryModel(final Parcel in) {
        // Reads the values back in exactly the order writeToParcel wrote them; a null written with
        // writeString reads back as null.
        this.categoryType = in.readString();
        this.categoryNameId = in.readString();
        this.categoryName = in.readString();
        this.msgSrcType = in.readString();
        this.msgSrc = in.readString();
        this.msgSrcName = in.readString();
        this.lastContent = in.readString();
        this.lastTime = in.readString();
        this.count = in.readInt();
        this.sound = in.readString();
        this.action = in.readInt();
    }

    /**
     * Android looks up this static field by name to unparcel the type; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<MessageCategoryModel> CREATOR = new Creator<MessageCategoryModel>() {
        @Override
        public MessageCategoryModel createFromParcel(final Parcel source) {
            return new MessageCategoryModel(source);
        }

        @Override
        public MessageCategoryModel[] newArray(final int size) {
            // Only allocates a typed array of the given size, with every slot null.
            return new MessageCategoryModel[size];
        }
    };
}
