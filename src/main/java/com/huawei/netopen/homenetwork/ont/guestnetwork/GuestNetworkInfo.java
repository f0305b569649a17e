/*
 * Plain data holders for guest-network data, which only store and return values. The top-level
 * record holds an enabled flag, the owning device's name, type and MAC, and a DeviceGroup. The
 * group keeps a device list beside a count that is stored separately rather than derived from the
 * list. GuestDevice is one connected device, which the loader fills from a LAN device and the
 * adapter renders.
 */
package com.huawei.netopen.homenetwork.ont.guestnetwork;

import java.util.List;

/**
 * 来宾网络信息类
 */
public class GuestNetworkInfo {
    /** 该guestNetworkName设备是否开启guestNetworkName网络 */
    private boolean enabled;

    /** 历史设备列表 */
    private DeviceGroup group;

    public void setGroup(DeviceGroup group) {
        this.group = group;
    }

    /** 设备名称 */
    private String deviceName;

    /** 设备类型 */
    private String deviceType;

    /** 设备的MAC */
    private String deviceMac;

    public String getDeviceName() {
        return deviceName;
    }

    public DeviceGroup getGroup() {
        return group;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * count and devices are set independently; setting one does not change the other.
     */
    public static class DeviceGroup {
        private List<GuestDevice> devices;

        private int count;

        public List<GuestDevice> getDevices() {
            return devices;
        }

        public int getCount() {
            return count;
        }

        public void setDevices(List<GuestDevice> devices) {
            this.devices = devices;
        }

        public void setCount(int count) {
            this.count = count;
        }

    }

    /**
     * One device as shown in a guest-device row; toGuestDevice sets every field except hostName,
     * accessMode and iconResId, which keep their defaults.
     */
    public static class GuestDevice {
        /** 设备名称 */
        private String name;

        /** 当前状态 true 在线 false离线 */
        private boolean online = true;

        /** 无线速度 */
        private int downSpeed;

        /** 无线速度 */
        private int upSpeed;

        /**
         * 设备上线时间
         */
        private String onlineTime;

        /** 最近在线时间 */
        private long lastOnlineTime;

        /** 设备的ip */
        private String ip;

        /** 设备的mac */
        private String mac;

        /** 主机名称 */
        private String hostName;

        /** 信号强度 */
        private long signalStrength;

        /** 连接接口 */
        private String connectInterface;

        private String accessMode;

        /**
         * Drawable resource id for the type icon; 0, the default, makes the adapter leave the icon
         * view unchanged.
         */
        private int iconResId;

        public void setIconResId(int iconResId) {
            this.iconResId = iconResId;
        }

        public int getIconResId() {
            return iconResId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getIp() {
            return ip;
        }

        /**
         * Either epoch seconds or milliseconds: the adapter reads a ten-digit value as seconds,
         * and queryGuestDevices sorts devices by this value, largest first.
         */
        public long getLastOnlineTime() {
            return lastOnlineTime;
        }

        public String getMac() {
            return mac;
        }

        /**
         * Holds String.valueOf of the LAN device's numeric online time, as set by toGuestDevice.
         */
        public String getOnlineTime() {
            return onlineTime;
        }

        /**
         * Filled from the LAN device power level; the adapter picks the signal icon by comparing
         * it with -72 and -66.
         */
        public long getSignalStrength() {
            return signalStrength;
        }

        public String getHostName() {
            return hostName;
        }

        /**
         * Raw value handed to NetUtils.formatSpeed for the row text, as is getDownSpeed.
         */
        public int getUpSpeed() {
            return upSpeed;
        }

        /**
         * True by default until setOnline is called; false makes the adapter show the last online
         * time instead of the access type.
         */
        public boolean isOnline() {
            return online;
        }

        public void setLastOnlineTime(long lastOnlineTime) {
            this.lastOnlineTime = lastOnlineTime;
        }

        public void setSignalStrength(long signalStrength) {
            this.signalStrength = signalStrength;
        }

        public void setUpSpeed(int upSpeed) {
            this.upSpeed = upSpeed;
        }

        public String getName() {
            return name;
        }

        public int getDownSpeed() {
            return downSpeed;
        }

        public void setOnlineTime(String onlineTime) {
            this.onlineTime = onlineTime;
        }

        public void setHostName(String hostName) {
            this.hostName = hostName;
        }

        public void setDownSpeed(int downSpeed) {
            this.downSpeed = downSpeed;
        }

        public String getAccessMode() {
            return accessMode;
        }

        public void setAccessMode(String accessMode) {
            this.accessMode = accessMode;
        }

        /**
         * The adapter matches LAN or PON as substrings, while the loader treats values starting
         * with SSID, in any case, as Wi-Fi interfaces.
         */
        public String getConnectInterface() {
            return connectInterface;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        public void setConnectInterface(String connectInterface) {
            this.connectInterface = connectInterface;
        }

    }
}
