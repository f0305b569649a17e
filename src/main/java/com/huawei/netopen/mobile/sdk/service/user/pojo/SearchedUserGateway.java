/*
 * Describes a gateway returned by a search: MAC, serial numbers, vendor and model,
 * cloud-connection and initial-setup status, phone app URLs for IPv4 and IPv6, a challenge code
 * and several capability flags. Most accessors are hand-written, while bindStatus and the two URL
 * fields get theirs from Lombok. Across Parcels the fifteen fields go out as strings and ints in
 * one fixed order that createFromParcel repeats, with each boolean stored as an int.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

import com.alibaba.fastjson.annotation.JSONField;

public class SearchedUserGateway implements Parcelable {
    /**
     * On a boolean field, Lombok generates isBindStatus() and setBindStatus(boolean).
     */
    @Getter
    @Setter
    private boolean bindStatus;
    
    private String challengeCode;
    /**
     * 设备连接云平台失败原因
     */
    private String connFailReason;
    /**
     * 网关MAC
     */
    private String deviceMac;
    /**
     * 设备序列号
     */
    private String deviceSn;
    /**
     * 网关初始化状态
     */
    private String initConfigStatus;
    /**
     * 网关型号
     */
    private String model;

    /**
     * fastjson maps this field to and from the JSON key PhoneAppUrl, with a capital P, instead of
     * the Java field name.
     */
    @Getter
    @Setter
    @JSONField(name = "PhoneAppUrl")
    private String phoneAppUrl;

    /**
     * The IPv6 URL is mapped in the same way, under the JSON key PhoneAppUrlIpV6.
     */
    @Getter
    @Setter
    @JSONField(name = "PhoneAppUrlIpV6")
    private String phoneAppUrlIpV6;
    /**
     * 建云状态
     */
    private String platConnStatus;
    /**
     * 网关出厂序列号
     */
    private String serialNumber;
    /**
     * 网关厂商
     */
    private String vendor;
    private boolean onlyPwdAuth;
    private boolean supportNoVerifyBindOnt;
    /**
     * Its accessors are named isMultiPack and setMultiPack rather than after the field.
     */
    private boolean isSupportMultiPack;
    
    public String getChallengeCode() {
        return this.challengeCode;
    }
    
    public String getConnFailReason() {
        return this.connFailReason;
    }
    
    public String getDeviceMac() {
        return this.deviceMac;
    }
    
    public String getDeviceSn() {
        return this.deviceSn;
    }
    
    public String getInitConfigStatus() {
        return this.initConfigStatus;
    }
    
    public String getModel() {
        return this.model;
    }
    
    public String getPlatConnStatus() {
        return this.platConnStatus;
    }
    
    public String getSerialNumber() {
        return this.serialNumber;
    }
    
    public String getVendor() {
        return this.vendor;
    }
    
    public boolean isMultiPack() {
        return this.isSupportMultiPack;
    }

    public boolean isOnlyPwdAuth() {
        return this.onlyPwdAuth;
    }

    public boolean isSupportNoVerifyBindOnt() {
        return this.supportNoVerifyBindOnt;
    }

    public void setChallengeCode(final String challengeCode) {
        this.challengeCode = challengeCode;
    }
    
    public void setConnFailReason(final String connFailReason) {
        this.connFailReason = connFailReason;
    }
    
    public void setDeviceMac(final String deviceMac) {
        this.deviceMac = deviceMac;
    }
    
    public void setDeviceSn(final String deviceSn) {
        this.deviceSn = deviceSn;
    }
    
    public void setInitConfigStatus(final String initConfigStatus) {
        this.initConfigStatus = initConfigStatus;
    }
    
    public void setModel(final String model) {
        this.model = model;
    }
    
    public void setMultiPack(final boolean multiPack) {
        this.isSupportMultiPack = multiPack;
    }

    public void setOnlyPwdAuth(final boolean onlyPwdAuth) {
        this.onlyPwdAuth = onlyPwdAuth;
    }

    public void setPlatConnStatus(final String platConnStatus) {
        this.platConnStatus = platConnStatus;
    }
    
    public void setSerialNumber(final String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSupportNoVerifyBindOnt(final boolean supportNoVerifyBindOnt) {
        this.supportNoVerifyBindOnt = supportNoVerifyBindOnt;
    }

    public void setVendor(final String vendor) {
        this.vendor = vendor;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel out, int flag) {
        // The write order is MAC, vendor, model, two flags, three status strings, the multi-pack
        // flag, device SN, challenge code, serial number, both URLs and finally bindStatus;
        // createFromParcel must read the same sequence with matching types.
        out.writeString(this.deviceMac);
        out.writeString(this.vendor);
        out.writeString(this.model);
        // Booleans are written as int 1 or 0, and the reader compares with == 1, so only 1
        // restores true.
        out.writeInt(this.onlyPwdAuth ? 1 : 0);
        out.writeInt(this.supportNoVerifyBindOnt ? 1 : 0);
        out.writeString(this.platConnStatus);
        out.writeString(this.connFailReason);
        out.writeString(this.initConfigStatus);
        out.writeInt(this.isSupportMultiPack ? 1 : 0);
        out.writeString(this.deviceSn);
        out.writeString(this.challengeCode);
        out.writeString(this.serialNumber);
        out.writeString(this.phoneAppUrl);
        out.writeString(this.phoneAppUrlIpV6);
        // bindStatus comes last, after the URL strings, so a field inserted anywhere earlier must
        // be inserted at the same point in createFromParcel, or every later read shifts.
        out.writeInt(this.bindStatus ? 1 : 0);
    }
    
    public static final Creator<SearchedUserGateway> CREATOR = new Creator<SearchedUserGateway>() {
        @Override
        public SearchedUserGateway createFromParcel(Parcel in) {
            // Rebuilt through the no-arg constructor and setters, including the Lombok setters for
            // the URLs and bindStatus.
            SearchedUserGateway userGateway = new SearchedUserGateway();
            userGateway.setDeviceMac(in.readString());
            userGateway.setVendor(in.readString());
            userGateway.setModel(in.readString());
            // A written false arrives as 0, so in.readInt() == 1 gives false; onlyPwdAuth is read
            // fourth because it was written fourth.
            userGateway.setOnlyPwdAuth(in.readInt() == 1);
            userGateway.setSupportNoVerifyBindOnt(in.readInt() == 1);
            userGateway.setPlatConnStatus(in.readString());
            userGateway.setConnFailReason(in.readString());
            userGateway.setInitConfigStatus(in.readString());
            userGateway.setMultiPack(in.readInt() == 1);
            userGateway.setDeviceSn(in.readString());
            userGateway.setChallengeCode(in.readString());
            userGateway.setSerialNumber(in.readString());
            userGateway.setPhoneAppUrl(in.readString());
            userGateway.setPhoneAppUrlIpV6(in.readString());
            userGateway.setBindStatus(in.readInt() == 1);
            return userGateway;
        }
        
        @Override
        public SearchedUserGateway[] newArray(int size) {
            return new SearchedUserGateway[size];
        }
    };
}
