/*
 * Bundles the parameters of a message query and passes them through an Android Parcel. The
 * parameters are a current sequence number, a maximum count, a direction, a message type, a
 * reference sn, a query mode, a group, start and end sequence strings, and a list of sequence
 * strings. Plain getters and setters hold the values. writeToParcel writes them, and CREATOR
 * rebuilds a new object through the setters in the same order.
 */
package com.huawei.netopen.mobile.sdk.service.message.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 消息查询参数
 */
public class MessageQueryParam implements Parcelable {

    /**
     * currentSn and maxCount are primitive longs, so an unset value is 0; they are written with
     * writeLong rather than writeValue.
     */
    private long currentSn;

    private long maxCount;

    private Direction direction;

    public long getCurrentSn() {
        return currentSn;
    }

    public Direction getDirection() {
        return direction;
    }

    public String getEndSN() {
        return endSN;
    }

    public String getGroupId() {
        return groupId;
    }

    public long getMaxCount() {
        return maxCount;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public MessageQueryMode getQueryMode() {
        return queryMode;
    }

    public String getReferenceSn() {
        return referenceSn;
    }

    public List<String> getSnList() {
        return snList;
    }

    public String getStartSn() {
        return startSn;
    }

    public void setCurrentSn(long currentSn) {
        this.currentSn = currentSn;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public void setEndSN(String endSN) {
        this.endSN = endSN;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setMaxCount(long maxCount) {
        this.maxCount = maxCount;
    }

    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }

    public void setQueryMode(MessageQueryMode queryMode) {
        this.queryMode = queryMode;
    }

    public void setReferenceSn(String referenceSn) {
        this.referenceSn = referenceSn;
    }

    public void setSnList(List<String> snList) {
        this.snList = snList;
    }

    public void setStartSn(String startSn) {
        this.startSn = startSn;
    }

    /**
     * The fields are declared after the accessors. Declaration order has no effect on the Parcel
     * layout, which writeToParcel alone fixes.
     */
    private MessageType messageType;

    private String referenceSn;

    private MessageQueryMode queryMode;

    private String groupId;

    private String startSn;

    private String endSN;

    private List<String> snList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.currentSn);
        dest.writeLong(this.maxCount);
        // Objects go through writeValue, which records a type tag before each value, so null enums
        // and strings round-trip as null. createFromParcel casts each readValue result back to the
        // declared type.
        dest.writeValue(this.direction);
        dest.writeValue(this.messageType);
        dest.writeValue(this.referenceSn);
        dest.writeValue(this.queryMode);
        dest.writeValue(this.groupId);
        dest.writeValue(this.startSn);
        dest.writeValue(this.endSN);
        // Written with writeStringList and read with createStringArrayList; the two must keep producing
        // the same layout.
        dest.writeStringList(this.snList);
    }


    /**
     * createFromParcel must read in exactly the order writeToParcel writes: two longs, then seven
     * tagged values, then the string list. Shifting one read misaligns all later ones.
     */
    public static final Creator<MessageQueryParam> CREATOR = new Creator<MessageQueryParam>() {

        public MessageQueryParam createFromParcel(Parcel source) {
            MessageQueryParam messageQueryParam = new MessageQueryParam();
            messageQueryParam.setCurrentSn(source.readLong());
            messageQueryParam.setMaxCount(source.readLong());
            messageQueryParam.setDirection((Direction) source.readValue(Direction.class.getClassLoader()));
            messageQueryParam.setMessageType((MessageType) source.readValue(MessageType.class.getClassLoader()));
            messageQueryParam.setReferenceSn((String) source.readValue(String.class.getClassLoader()));
            messageQueryParam.setQueryMode((MessageQueryMode) source.readValue(MessageQueryMode.class.getClassLoader()));
            messageQueryParam.setGroupId((String) source.readValue(String.class.getClassLoader()));
            messageQueryParam.setStartSn((String) source.readValue(String.class.getClassLoader()));
            messageQueryParam.setEndSN((String) source.readValue(String.class.getClassLoader()));
            // A null snList was written as a -1 length, and createStringArrayList returns null for
            // it, so null stays null.
            messageQueryParam.setSnList(source.createStringArrayList());
            return messageQueryParam;
        }

        public MessageQueryParam[] newArray(int size) {
            return new MessageQueryParam[size];
        }
    };
}
