/*
 * Holds a policy group as a Parcelable: a PolicyType plus four lists of devices (MAC and name),
 * VLAN integers, SSID entries and IP ranges. The three nested Parcelable types are the list
 * elements. Lombok's @Data supplies accessors, equals, hashCode and toString, and
 * @NoArgsConstructor gives the empty constructor. writeToParcel and the protected Parcel
 * constructor must write and read the fields in the same order: type ordinal first, then the MAC,
 * VLAN, SSID and IP lists.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 策略组详情
 */
@Data
@NoArgsConstructor
public class PolicyGroup implements Parcelable {
    /**
     * The parcel stores a constant's ordinal, so the declaration order is part of the parcel
     * format. For example, IP is written as 1, and inserting a constant before it would make that
     * 1 read back as the new constant.
     */
    public enum PolicyType {
        /**
         * 策略类型
         */
        MAC, IP, VLAN, SSID;
    }

    @Data
    @NoArgsConstructor
    public static class IPInfo implements Parcelable {
        /**
         * Ip信息
         */
        private String startIp;

        private String endIp;

        private int ipType;

        /**
         * Rebuilds an IPInfo through the protected Parcel constructor. readArrayList needs this
         * when it meets an IPInfo element inside a PolicyGroup list.
         */
        public static final Creator<IPInfo> CREATOR = new Creator<IPInfo>() {
            @Override
            public IPInfo createFromParcel(Parcel source) {
                return new IPInfo(source);
            }

            @Override
            public IPInfo[] newArray(int size) {
                return new IPInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes startIp, endIp and ipType in this order. The constructor below reads them
            // back in the same order.
            dest.writeString(this.startIp);
            dest.writeString(this.endIp);
            dest.writeInt(this.ipType);
        }

        /**
         * Reads two strings, then an int, matching writeToParcel. Swapping the two string reads
         * would silently exchange start and end, since both have the same type.
         */
        protected IPInfo(Parcel in) {
            this.startIp = in.readString();
            this.endIp = in.readString();
            this.ipType = in.readInt();
        }
    }

    @Data
    @NoArgsConstructor
    public static class SsidInfo implements Parcelable {
        /**
         * SSID信息
         */
        private String ssidName;

        private int ssidIndex;

        /**
         * Reads back an SsidInfo written by writeToParcel: the name string first, then the index
         * int.
         */
        public static final Creator<SsidInfo> CREATOR = new Creator<SsidInfo>() {
            @Override
            public SsidInfo createFromParcel(Parcel source) {
                return new SsidInfo(source);
            }

            @Override
            public SsidInfo[] newArray(int size) {
                return new SsidInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ssidName);
            dest.writeInt(this.ssidIndex);
        }

        protected SsidInfo(Parcel in) {
            this.ssidName = in.readString();
            this.ssidIndex = in.readInt();
        }
    }

    @Data
    @NoArgsConstructor
    public static class DeviceInfo implements Parcelable {
        /**
         * 设备信息
         */
        private String macAddr;

        private String devName;

        /**
         * Recreates DeviceInfo elements of macList. The MAC address is written and read before the
         * device name.
         */
        public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
            @Override
            public DeviceInfo createFromParcel(Parcel source) {
                return new DeviceInfo(source);
            }

            @Override
            public DeviceInfo[] newArray(int size) {
                return new DeviceInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.macAddr);
            dest.writeString(this.devName);
        }

        protected DeviceInfo(Parcel in) {
            this.macAddr = in.readString();
            this.devName = in.readString();
        }
    }

    /**
     * Parcel calls this to rebuild a whole group, delegating to the protected constructor below.
     */
    public static final Creator<PolicyGroup> CREATOR = new Creator<PolicyGroup>() {
        @Override
        public PolicyGroup createFromParcel(Parcel source) {
            return new PolicyGroup(source);
        }

        @Override
        public PolicyGroup[] newArray(int size) {
            return new PolicyGroup[size];
        }
    };

    /**
     * 策略组信息
     */
    private PolicyType policyType;

    private List<DeviceInfo> macList;

    private List<Integer> vlanList;

    private List<SsidInfo> ssidList;

    private List<IPInfo> ipList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null type is written as -1, and the four constants as 0 to 3. The constructor maps -1
        // back to null.
        dest.writeInt(this.policyType == null ? -1 : this.policyType.ordinal());
        // writeList records each Parcelable element together with its class name, which lets
        // readArrayList find that class's CREATOR later. Parcel writes a null list as -1 and reads
        // it back as null.
        dest.writeList(this.macList);
        dest.writeList(this.vlanList);
        dest.writeList(this.ssidList);
        dest.writeList(this.ipList);
    }

    protected PolicyGroup(Parcel in) {
        int tmpPolicyType = in.readInt();
        // Any value other than -1 indexes values() directly, so a value outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        this.policyType = tmpPolicyType == -1 ? null : PolicyType.values()[tmpPolicyType];
        // The class loader is used to resolve the element class names stored by writeList. The
        // lists are read in the same order in which writeToParcel wrote them.
        this.macList = in.readArrayList(DeviceInfo.class.getClassLoader());
        this.vlanList = in.readArrayList(Integer.class.getClassLoader());
        this.ssidList = in.readArrayList(SsidInfo.class.getClassLoader());
        this.ipList = in.readArrayList(IPInfo.class.getClassLoader());
    }
}
