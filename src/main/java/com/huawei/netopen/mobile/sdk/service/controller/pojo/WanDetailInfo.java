/*
 * Carries one WAN connection's settings and IPv4/IPv6 status as a plain bean that Android can pass
 * between components in a Parcel. writeToParcel flattens the eighteen string fields and two int
 * fields in a fixed order, and CREATOR.createFromParcel reads them back through the setters in
 * that same order, so the two lists must change together. Apart from that round trip the class
 * holds no logic: each getter or setter reads or writes one field.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class WanDetailInfo implements Parcelable {
    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances, so
     * renaming or removing it breaks unparcelling.
     */
    public static final Creator<WanDetailInfo> CREATOR = new Creator<WanDetailInfo>() {
        @Override
        public WanDetailInfo createFromParcel(Parcel in) {
            // Starts from the implicit no-argument constructor, so any field not read keeps its
            // default: null for strings, 0 for the two ints.
            WanDetailInfo info = new WanDetailInfo();
            // Each read takes the next value in the parcel, so this sequence must mirror
            // writeToParcel exactly; swapping two string lines would silently swap their values
            // rather than fail.
            info.setIndex(in.readString());
            info.setIfName(in.readString());
            info.setServiceList(in.readString());
            info.setConnectionType(in.readString());
            // vlanId and ieee8021p are the only ints, fifth and sixth in the layout; reading them
            // as strings would misalign every later field.
            info.setVlanId(in.readInt());
            info.setIeee8021p(in.readInt());
            info.setConnectionStatus(in.readString());
            info.setIpAddress(in.readString());
            info.setSubNetMask(in.readString());
            info.setGateway(in.readString());
            info.setDns1(in.readString());
            info.setDns2(in.readString());
            info.setIpv6ConnectionStatus(in.readString());
            info.setIpv6IpAddress(in.readString());
            info.setIpv6PrefixLength(in.readString());
            info.setIpv6Gateway(in.readString());
            info.setIpv6Dns1(in.readString());
            info.setIpv6Dns2(in.readString());
            info.setIpv6Prifix(in.readString());
            info.setIpProtocol(in.readString());
            return info;
        }

        @Override
        public WanDetailInfo[] newArray(int size) {
            return new WanDetailInfo[size];
        }
    };
    private String index;
    private String ifName;
    private String serviceList;
    private String connectionType;
    /**
     * Held as int, unlike the other fields, so an unset VLAN reads as 0 rather than null.
     */
    private int vlanId;
    private int ieee8021p;
    private String connectionStatus;
    private String ipAddress;
    private String subNetMask;
    private String gateway;
    private String dns1;
    private String dns2;
    private String ipv6ConnectionStatus;
    private String ipv6IpAddress;
    private String ipv6PrefixLength;
    private String ipv6Gateway;
    private String ipv6Dns1;
    private String ipv6Dns2;
    private String ipv6Prifix;
    private String ipProtocol;

    public String getConnectionStatus() {
        return connectionStatus;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public String getDns1() {
        return dns1;
    }

    public String getDns2() {
        return dns2;
    }

    public String getGateway() {
        return gateway;
    }

    public int getIeee8021p() {
        return ieee8021p;
    }

    public String getIfName() {
        return ifName;
    }

    public String getIndex() {
        return index;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getIpProtocol() {
        return ipProtocol;
    }

    public String getIpv6ConnectionStatus() {
        return ipv6ConnectionStatus;
    }

    public String getIpv6Dns1() {
        return ipv6Dns1;
    }

    public String getIpv6Dns2() {
        return ipv6Dns2;
    }

    public String getIpv6Gateway() {
        return ipv6Gateway;
    }

    public String getIpv6IpAddress() {
        return ipv6IpAddress;
    }

    public String getIpv6PrefixLength() {
        return ipv6PrefixLength;
    }

    public String getIpv6Prifix() {
        return ipv6Prifix;
    }

    public String getServiceList() {
        return serviceList;
    }

    public String getSubNetMask() {
        return subNetMask;
    }

    public int getVlanId() {
        return vlanId;
    }

    public void setConnectionStatus(String connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }

    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setIeee8021p(int ieee8021p) {
        this.ieee8021p = ieee8021p;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setIpProtocol(String ipProtocol) {
        this.ipProtocol = ipProtocol;
    }

    public void setIpv6ConnectionStatus(String ipv6ConnectionStatus) {
        this.ipv6ConnectionStatus = ipv6ConnectionStatus;
    }

    public void setIpv6Dns1(String ipv6Dns1) {
        this.ipv6Dns1 = ipv6Dns1;
    }

    public void setIpv6Dns2(String ipv6Dns2) {
        this.ipv6Dns2 = ipv6Dns2;
    }

    public void setIpv6Gateway(String ipv6Gateway) {
        this.ipv6Gateway = ipv6Gateway;
    }

    public void setIpv6IpAddress(String ipv6IpAddress) {
        this.ipv6IpAddress = ipv6IpAddress;
    }

    public void setIpv6PrefixLength(String ipv6PrefixLength) {
        this.ipv6PrefixLength = ipv6PrefixLength;
    }

    public void setIpv6Prifix(String ipv6Prifix) {
        this.ipv6Prifix = ipv6Prifix;
    }

    public void setServiceList(String serviceList) {
        this.serviceList = serviceList;
    }

    public void setSubNetMask(String subNetMask) {
        this.subNetMask = subNetMask;
    }

    public void setVlanId(int vlanId) {
        this.vlanId = vlanId;
    }

    /**
     * Returns 0 because the parcel holds only strings and ints, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This write order defines the parcel layout that CREATOR reads; null strings are allowed,
        // since Parcel.writeString accepts null and readString gives it back.
        out.writeString(index);
        out.writeString(ifName);
        out.writeString(serviceList);
        out.writeString(connectionType);
        // Written with writeInt to match the readInt calls in CREATOR; changing either field's
        // type needs both sides changed.
        out.writeInt(vlanId);
        out.writeInt(ieee8021p);
        out.writeString(connectionStatus);
        out.writeString(ipAddress);
        out.writeString(subNetMask);
        out.writeString(gateway);
        out.writeString(dns1);
        out.writeString(dns2);
        out.writeString(ipv6ConnectionStatus);
        out.writeString(ipv6IpAddress);
        out.writeString(ipv6PrefixLength);
        out.writeString(ipv6Gateway);
        out.writeString(ipv6Dns1);
        out.writeString(ipv6Dns2);
        out.writeString(ipv6Prifix);
        out.writeString(ipProtocol);
    }
}
