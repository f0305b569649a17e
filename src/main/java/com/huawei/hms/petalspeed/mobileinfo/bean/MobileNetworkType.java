/*
 * Lists the connection types, each with a display name and a numeric code. The code rises from 5G
 * at 1 to 2G at 4, with Wi-Fi at 0 and other at -1.
 */
package com.huawei.hms.petalspeed.mobileinfo.bean;

public enum MobileNetworkType {
    NETWORK_TYPE_WIFI(0, "WIFI"),
    NETWORK_TYPE_2G(4, "2G"),
    NETWORK_TYPE_3G(3, "3G"),
    NETWORK_TYPE_4G(2, "4G"),
    NETWORK_TYPE_5G(1, "5G"),
    NETWORK_TYPE_OTHER(-1, "");
    
    public final String typeName;
    public final int networkType;

    private MobileNetworkType(int value, String typeName) {
        this.typeName = typeName;
        this.networkType = value;
    }

    public boolean isMobileNet() {
        int type = this.networkType;
        // True only for 2G through 5G.
        return type >= 1 && type <= 4;
    }

    public boolean isWifi() {
        return equals(NETWORK_TYPE_WIFI);
    }
}
