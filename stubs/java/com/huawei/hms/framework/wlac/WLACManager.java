// Stand-in for the HMS WLAC (Wi-Fi/LTE link acceleration) manager, which no registry serves.
package com.huawei.hms.framework.wlac;

/**
 * Link acceleration status. Without the service nothing is accelerated.
 */
public class WLACManager {
    public static final int STATUS_OFF = 0;

    private static final WLACManager INSTANCE = new WLACManager();

    public static WLACManager getInstance() {
        return INSTANCE;
    }

    public int getWlacStatus() {
        return STATUS_OFF;
    }
}
