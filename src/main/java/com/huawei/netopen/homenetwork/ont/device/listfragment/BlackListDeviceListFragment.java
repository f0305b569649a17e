/*
 * Non-instantiable helper that reports whether a LAN device is blacklisted by reading the device's
 * own flag.
 */
package com.huawei.netopen.homenetwork.ont.device.listfragment;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;

/**
 * Which devices belong to the blacklist.
 */
public final class BlackListDeviceListFragment {
    private BlackListDeviceListFragment() {
    }

    public static boolean isBlackListDevice(LanDevice lanDevice) {
        return lanDevice.isBlackList();
    }
}
