/*
 * Holds one message record as plain strings and ints and lets it cross Android component
 * boundaries as a Parcelable. Callers fill it through the setters or the public no-argument
 * constructor and read it back through the getters. writeToParcel flattens every field into a
 * Parcel, and the private Parcel constructor, reached through CREATOR, rebuilds them in exactly
 * the same order. That shared order is the only contract between the two sides, so any added,
 * removed or reordered field must change identically in both. Some fields, such as appName,
 * detailView and msgState, can be set and travel through the parcel and toString but have no
 * getter here.
 */
package com.huawei.netopen.homenetwork.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class MessageModel implements Parcelable {
    /**
     * Framework entry point for unparcelling: createFromParcel delegates to the private
     * constructor, which must read fields in the order writeToParcel wrote them, and newArray only
     * allocates an array of nulls for typed array reads.
     */
    public static final Parcelable.Creator<MessageModel> CREATOR = new Parcelable.Creator<MessageModel>() {
        @Override
        public MessageModel createFromParcel(Parcel in) {
            return new MessageModel(in);
        }

        @Override
        public MessageModel[] newArray(int size) {
            return new MessageModel[size];
        }
    };

    private String familyId;

    private String familyMsgId;

    private String msgId;

    private String categoryType;

    private String categoryNameId;

    private String categoryName;

    private String asyncFlag;

    private String msgSrcType;

    private String msgSrc;

    private String msgSrcName;

    private String msgEvent;

    private String msgTime;

    private String title;

    private String content;

    private String symbolicName;

    private String detailView;

    private String appName;

    private String params;

    private int msgState;

    private int id;

    private int sendState;

    /**
     * Selection flag exposed through isChecked and setChecked; it is parcelled as a single byte
     * rather than as a boolean.
     */
    private boolean isCheckedFlag;

    public String getCategoryNameId() {
        return categoryNameId;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getContent() {
        return content;
    }

    public String getFamilyId() {
        return familyId;
    }

    public int getId() {
        return id;
    }

    public String getMsgEvent() {
        return msgEvent;
    }

    public String getMsgId() {
        return msgId;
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

    public String getMsgTime() {
        return msgTime;
    }

    public String getParams() {
        return params;
    }

    public int getSendState() {
        return sendState;
    }

    public String getSymbolicName() {
        return symbolicName;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isCheckedFlag;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAsyncFlag(String asyncFlag) {
        this.asyncFlag = asyncFlag;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryNameId(String categoryNameId) {
        this.categoryNameId = categoryNameId;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setChecked(boolean isChecked) {
        this.isCheckedFlag = isChecked;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDetailView(String detailView) {
        this.detailView = detailView;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setFamilyMsgId(String familyMsgId) {
        this.familyMsgId = familyMsgId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMsgEvent(String msgEvent) {
        this.msgEvent = msgEvent;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgSrc(String msgSrc) {
        this.msgSrc = msgSrc;
    }

    public void setMsgSrcName(String msgSrcName) {
        this.msgSrcName = msgSrcName;
    }

    public void setMsgSrcType(String msgSrcType) {
        this.msgSrcType = msgSrcType;
    }

    public void setMsgState(int msgState) {
        this.msgState = msgState;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public void setSymbolicName(String symbolicName) {
        this.symbolicName = symbolicName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @NonNull
    @Override
    public String toString() {
        // Builds a one-line debug string by concatenation; null fields appear as the text null,
        // and categoryNameId is printed under the label categoryNameID.
        return "MessageModel [id=" + id + ", familyId=" + familyId + ", familyMsgId=" + familyMsgId + ", msgId="
                + msgId + ", categoryType=" + categoryType + ", categoryNameID=" + categoryNameId
                + ", categoryName=" + categoryName + ", msgSrcType=" + msgSrcType + ", msgSrc=" + msgSrc
                + ", msgSrcName=" + msgSrcName + ", msgTime=" + msgTime + ", msgEvent=" + msgEvent + ", title="
                + title + ", content=" + content + ", symbolicName=" + symbolicName + ", detailView=" + detailView
                + ", appName=" + appName + ", params=" + params + ", msgState=" + msgState + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id goes first, then eighteen strings, then msgState, sendState and the checked byte;
        // the constructor below reads in this same sequence, so a mismatch shifts every later
        // value into the wrong field.
        dest.writeInt(id);
        dest.writeString(familyId);
        dest.writeString(familyMsgId);
        dest.writeString(msgId);
        dest.writeString(categoryType);
        dest.writeString(categoryNameId);
        dest.writeString(categoryName);
        dest.writeString(asyncFlag);
        dest.writeString(msgSrcType);
        dest.writeString(msgSrc);
        dest.writeString(msgSrcName);
        dest.writeString(msgTime);
        dest.writeString(msgEvent);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(symbolicName);
        dest.writeString(detailView);
        dest.writeString(appName);
        dest.writeString(params);
        dest.writeInt(msgState);
        dest.writeInt(sendState);
        // The flag travels as a byte, true as 1 and false as 0; the reader treats any nonzero byte
        // as true.
        dest.writeByte((byte) (isCheckedFlag ? 1 : 0));
    }

    /**
     * Empty model for callers that populate it through setters; all strings start null and all
     * ints at 0.
     */
    public MessageModel() {
    }

    /**
     * Only reached through CREATOR; it reads values in writeToParcel's order, and strings that
     * were written as null come back as null.
     */
    private MessageModel(Parcel in) {
        id = in.readInt();
        familyId = in.readString();
        familyMsgId = in.readString();
        msgId = in.readString();
        categoryType = in.readString();
        categoryNameId = in.readString();
        categoryName = in.readString();
        asyncFlag = in.readString();
        msgSrcType = in.readString();
        msgSrc = in.readString();
        msgSrcName = in.readString();
        msgTime = in.readString();
        msgEvent = in.readString();
        title = in.readString();
        content = in.readString();
        symbolicName = in.readString();
        detailView = in.readString();
        appName = in.readString();
        params = in.readString();
        msgState = in.readInt();
        sendState = in.readInt();
        isCheckedFlag = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled form contains no file descriptors or other special objects.
        return 0;
    }
}
