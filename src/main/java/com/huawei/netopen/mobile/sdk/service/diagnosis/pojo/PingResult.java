/*
 * Carries the outcome of one ping diagnosis: a status, an integer result code, packet counts, loss
 * rate, delay and TTL. Fields are filled through setters, and the object travels between
 * components as a Parcelable, where writeToParcel and the Parcel constructor must handle the same
 * eight fields in the same order. Numeric measurement fields start at -1, so a value never set
 * reads as -1, while the result code starts at 0 and the status at null.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 网络体检Ping响应
 */
public class PingResult implements Parcelable {
    /**
     * Null until set; writeValue and readValue carry a null status across a Parcel unchanged.
     */
    private PingStatus pingStatus;
    
    private int result;
    
    /**
     * 发送包数量
     */
    private int transmitCount = -1;
    
    /**
     * 成功包数量
     */
    private int receiveCount = -1;
    
    /**
     * 丢失包数量
     */
    private int lostCount = -1;
    
    /**
     * 丢包率
     */
    private int lostRate = -1;
    
    /**
     * 延时时间
     */
    private long delay = -1;
    
    /**
     * TTL值（time to live 生存时间值）
     */
    private int ttl = -1;
    
    public long getDelay() {
        return this.delay;
    }
    
    public int getLostCount() {
        return this.lostCount;
    }
    
    public int getLostRate() {
        return this.lostRate;
    }
    
    /**
     * 获取Ping结果
     *
     * @return int Ping校验结果
     */
    public int getPingResult() {
        return this.result;
    }
    
    public PingStatus getPingStatus() {
        return this.pingStatus;
    }
    
    public int getReceiveCount() {
        return this.receiveCount;
    }
    
    public int getTransmitCount() {
        return this.transmitCount;
    }
    
    public int getTtl() {
        return this.ttl;
    }
    
    public void setDelay(long delay) {
        this.delay = delay;
    }
    
    public void setLostCount(int lostCount) {
        this.lostCount = lostCount;
    }
    
    public void setLostRate(int lostRate) {
        this.lostRate = lostRate;
    }
    
    public void setPingResult(int result) {
        this.result = result;
    }
    
    public void setPingStatus(PingStatus pingStatus) {
        this.pingStatus = pingStatus;
    }
    
    public void setReceiveCount(int receiveCount) {
        this.receiveCount = receiveCount;
    }
    
    public void setTransmitCount(int transmitCount) {
        this.transmitCount = transmitCount;
    }
    
    public void setTtl(int ttl) {
        this.ttl = ttl;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: the Parcel constructor reads the same fields in the
        // same sequence, so adding or moving a field means changing both places together.
        dest.writeValue(this.pingStatus);
        dest.writeInt(this.result);
        dest.writeInt(this.transmitCount);
        dest.writeInt(this.receiveCount);
        dest.writeInt(this.lostCount);
        dest.writeInt(this.lostRate);
        dest.writeLong(this.delay);
        dest.writeInt(this.ttl);
    }
    
    public static final Parcelable.Creator<PingResult> CREATOR = new Parcelable.Creator<PingResult>() {
        @Override
        public PingResult createFromParcel(Parcel source) {
            return new PingResult(source);
        }
        
        @Override
        public PingResult[] newArray(int size) {
            return new PingResult[size];
        }
    };
    
    /**
     * Reads fields back in the order writeToParcel wrote them; a mismatch would shift every later
     * value, for example putting the lost count into the receive count.
     */
    protected PingResult(Parcel in) {
        this.pingStatus = (PingStatus) in.readValue(PingStatus.class.getClassLoader());
        this.result = in.readInt();
        this.transmitCount = in.readInt();
        this.receiveCount = in.readInt();
        this.lostCount = in.readInt();
        this.lostRate = in.readInt();
        this.delay = in.readLong();
        this.ttl = in.readInt();
    }
    
    public PingResult() {
    }
}
