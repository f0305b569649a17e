package com.huawei.netopen.homenetwork.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.apache.commons.lang3.StringUtils;

/**
 * A family and its bound gateway.
 */
public class FamilyItem implements Parcelable {

    /**
     * Booleans go into the parcel as one byte, BYTE_ONE for true and BYTE_ZERO for false. On
     * reading, any non-zero byte counts as true.
     */
    private static final byte BYTE_ZERO = 0;

    private static final byte BYTE_ONE = 1;

    /**
     * 家庭唯一标识
     */
    private String mFamilyId;

    /**
     * 家庭成员数量
     */
    private int mMemberCount;

    /**
     * 与家庭账号关联的设备编号
     */
    private String mDeviceId;

    /**
     * 路由器昵称：未设置时，直接显示路由器编号
     */
    private String mNickName;

    /**
     * 是否是家庭账号
     */
    private boolean isOntAdmin;

    /**
     * 路由器状态
     */
    private String mOntStatus;

    /**
     * 设备名称
     */
    private String mOntName;

    /**
     * 设备类型
     */
    private String mOntType;

    /** 在线AP数目 */
    private Integer mOnlineApNum;

    /** 所有AP数目 */
    private Integer mAllApNum;

    /** 在线用户数 */
    private int onlineStaNum;

    /**
     * Gets the all ap num.
     *
     * @return the all ap num
     */
    public Integer getAllApNum() {
        // Null until setAllApNum is called or the item is unparcelled.
        return mAllApNum;
    }

    /**
     * Gets the deviceId.
     *
     * @return the deviceId
     */
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * Gets the familyId.
     *
     * @return the familyId
     */
    public String getFamilyId() {
        return mFamilyId;
    }

    /**
     * Gets the member count.
     *
     * @return the member count
     */
    public int getMemberCount() {
        return mMemberCount;
    }

    /**
     * Gets the nickName.
     *
     * @return the nickName
     */
    public String getNickName() {
        return mNickName;
    }

    /**
     * Gets the online ap num.
     *
     * @return the online ap num
     */
    public Integer getOnlineApNum() {
        // Null until setOnlineApNum is called or the item is unparcelled.
        return mOnlineApNum;
    }

    /**
     * Gets the online sta num.
     *
     * @return the online sta num
     */
    public int getOnlineStaNum() {
        return onlineStaNum;
    }

    /**
     * Gets the ont name.
     *
     * @return the ont name
     */
    public String getOntName() {
        return mOntName;
    }

    /**
     * Gets the status.
     *
     * @return the status
     */
    public String getOntStatus() {
        return mOntStatus;
    }

    /**
     * Gets the device type.
     *
     * @return the device type
     */
    public String getOntType() {
        return mOntType;
    }

    /**
     * 是否是家庭账号
     *
     * @return true, if successful，家庭账号返回true
     */
    public boolean isAdmin() {
        // Only the four-argument constructor and unparcelling set this flag; otherwise it is
        // false.
        return isOntAdmin;
    }

    /**
     * Sets the all ap num.
     *
     * @param allApNum the new all ap num
     */
    public void setAllApNum(final int allApNum) {
        // This setter takes an int, so it can never store null.
        this.mAllApNum = allApNum;
    }

    /**
     * Sets the deviceId.
     *
     * @param deviceID the new deviceId
     */
    public void setDeviceId(final String deviceID) {
        this.mDeviceId = deviceID;
    }

    /**
     * Sets the familyId.
     *
     * @param familyId the new familyId
     */
    public void setFamilyId(final String familyId) {
        this.mFamilyId = familyId;
    }

    /**
     * Sets the member count.
     *
     * @param memberCount the new member count
     */
    public void setMemberCount(final int memberCount) {
        this.mMemberCount = memberCount;
    }

    /**
     * Sets the nickName.
     *
     * @param nickName the new nickName
     */
    public void setNickName(final String nickName) {
        this.mNickName = nickName;
    }

    /**
     * Sets the online ap num.
     *
     * @param onlineApNum the new online ap num
     */
    public void setOnlineApNum(final int onlineApNum) {
        this.mOnlineApNum = onlineApNum;
    }

    /**
     * Sets the online sta num.
     *
     * @param onlineStaNum the new online sta num
     */
    public void setOnlineStaNum(final int onlineStaNum) {
        this.onlineStaNum = onlineStaNum;
    }

    /**
     * Sets the ont name.
     *
     * @param ontName the new ont name
     */
    public void setOntName(final String ontName) {
        this.mOntName = ontName;
    }

    /**
     * Sets the status.
     *
     * @param status the new status
     */
    public void setOntStatus(final String status) {
        this.mOntStatus = status;
    }

    /**
     * Sets the device type.
     *
     * @param deviceType the new device type
     */
    public void setOntType(final String deviceType) {
        this.mOntType = deviceType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel layout. The Parcel constructor must read the
        // same fields in the same order, so any change must be made in both methods.
        dest.writeString(this.mDeviceId);
        dest.writeString(this.mNickName);
        dest.writeString(this.mFamilyId);
        dest.writeByte(isOntAdmin ? BYTE_ONE : BYTE_ZERO);
        dest.writeString(this.mOntName);
        dest.writeString(this.mOntType);
        dest.writeString(this.mOntStatus);
        dest.writeInt(this.mMemberCount);
        // mOnlineApNum and mAllApNum are Integer objects and are unboxed here. A null value is
        // written as 0. Items built by either public constructor keep them null until the setters
        // run.
        dest.writeInt(this.mOnlineApNum == null ? 0 : this.mOnlineApNum);
        dest.writeInt(this.mAllApNum == null ? 0 : this.mAllApNum);
        dest.writeInt(this.onlineStaNum);
    }

    /**
     * Instantiates a new family item.
     */
    public FamilyItem() {

    }

    /**
     * Instantiates a new family item.
     *
     * @param ontId the ont id
     * @param gatewayName the gateway name
     * @param familyId the family id
     * @param isAdmin the is admin
     */
    public FamilyItem(final String ontId, final String gatewayName, final String familyId, final boolean isAdmin) {
        this.mDeviceId = ontId;
        this.mNickName = gatewayName;
        this.mFamilyId = familyId;
        // When gatewayName is empty, the nickname falls back to the ONT id, so the device id is
        // shown instead.
        if (StringUtils.isEmpty(gatewayName)) {
            this.mNickName = ontId;
        }
        this.isOntAdmin = isAdmin;
    }

    /**
     * Private; parcelled instances are only rebuilt through CREATOR.
     */
    private FamilyItem(Parcel in) {
        this.mDeviceId = in.readString();
        this.mNickName = in.readString();
        this.mFamilyId = in.readString();
        this.isOntAdmin = in.readByte() != BYTE_ZERO;
        this.mOntName = in.readString();
        this.mOntType = in.readString();
        this.mOntStatus = in.readString();
        this.mMemberCount = in.readInt();
        // After unparcelling, these Integer fields are never null.
        this.mOnlineApNum = in.readInt();
        this.mAllApNum = in.readInt();
        this.onlineStaNum = in.readInt();
    }

    public static final Creator<FamilyItem> CREATOR = new Creator<FamilyItem>() {
        @Override
        public FamilyItem createFromParcel(Parcel source) {
            return new FamilyItem(source);
        }

        @Override
        public FamilyItem[] newArray(int size) {
            return new FamilyItem[size];
        }
    };
}
