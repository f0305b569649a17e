/*
 * Holds one stored segment speed-test result: its record id, the kind of account that made it, the
 * account name, its creation time and its list of sub-records. The creation Date is cloned on set
 * and get. The sub-record list, however, is stored and returned as the same object, so changes to
 * it are seen by every holder. Parceling walks the fields in a fixed order and rebuilds the list
 * through the sub-record CREATOR.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

/**
 * 段仿真测速结果信息
 */
public class SegmentTestSpeedRecordInfo implements Parcelable {

    private String recordId;

    private SegmentTestSpeedRecordUserType segmentTestSpeedRecordUserType;

    private String userAccount;

    private Date createDate;

    /**
     * The getter hands back this very list, not a copy; a caller that adds or removes entries
     * changes this record.
     */
    private List<SegmentTestSpeedSubRecordInfo> segmentTestSpeedSubRecordInfos;

    public SegmentTestSpeedRecordInfo() {
    }

    /**
     * Returns a clone so the stored time cannot be changed from outside; null stays null.
     */
    public Date getCreateDate() {
        return createDate != null ? (Date) createDate.clone() : null;
    }

    public String getRecordId() {
        return recordId;
    }

    public SegmentTestSpeedRecordUserType getSegmentTestSpeedRecordUserType() {
        return segmentTestSpeedRecordUserType;
    }

    public List<SegmentTestSpeedSubRecordInfo> getSegmentTestSpeedSubRecordInfos() {
        return segmentTestSpeedSubRecordInfos;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate == null ? null : (Date) createDate.clone();
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setSegmentTestSpeedRecordUserType(SegmentTestSpeedRecordUserType segmentTestSpeedRecordUserType) {
        this.segmentTestSpeedRecordUserType = segmentTestSpeedRecordUserType;
    }

    public void setSegmentTestSpeedSubRecordInfos(List<SegmentTestSpeedSubRecordInfo> segmentTestSpeedSubRecordInfos) {
        this.segmentTestSpeedSubRecordInfos = segmentTestSpeedSubRecordInfos;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public static final Creator<SegmentTestSpeedRecordInfo> CREATOR = new Creator<SegmentTestSpeedRecordInfo>() {
        @Override
        public SegmentTestSpeedRecordInfo createFromParcel(Parcel in) {
            return new SegmentTestSpeedRecordInfo(in);
        }

        @Override
        public SegmentTestSpeedRecordInfo[] newArray(int size) {
            return new SegmentTestSpeedRecordInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes record id, user type, user account, creation date, then the sub-record list.
        // The Parcel constructor reads in this same order.
        dest.writeString(this.recordId);
        // The user type enum and the Date both travel through Java serialization, which also
        // carries a null as null.
        dest.writeSerializable(this.segmentTestSpeedRecordUserType);
        dest.writeString(this.userAccount);
        dest.writeSerializable(this.createDate);
        // writeTypedList writes the size followed by each element; a null list is written as a
        // marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.segmentTestSpeedSubRecordInfos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sub-record list is rebuilt with SegmentTestSpeedSubRecordInfo.CREATOR and must follow
     * the other fields, matching the write order.
     */
    protected SegmentTestSpeedRecordInfo(Parcel in) {
        this.recordId = in.readString();
        this.segmentTestSpeedRecordUserType = (SegmentTestSpeedRecordUserType) in.readSerializable();
        this.userAccount = in.readString();
        this.createDate = (Date) in.readSerializable();
        // The list comes back as a new ArrayList, whatever List type the sender held.
        this.segmentTestSpeedSubRecordInfos = in.createTypedArrayList(SegmentTestSpeedSubRecordInfo.CREATOR);
    }
}
