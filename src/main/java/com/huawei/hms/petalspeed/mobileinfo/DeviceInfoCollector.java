/*
 * Reports whether the SIM in a given slot is roaming, by resolving the slot to a subscription id
 * through SubscriptionTool and asking TelephonyManager. A missing context, card, service or
 * subscription makes the answer false instead of throwing.
 */
package com.huawei.hms.petalspeed.mobileinfo;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.huawei.hms.petalspeed.mobileinfo.statusinfo.SIMCard;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;

public class DeviceInfoCollector {
    public static final DeviceInfoCollector INSTANCE = new DeviceInfoCollector();
    public static final String TAG = "DeviceInfoCollector";

    public static DeviceInfoCollector getInstance() {
        return INSTANCE;
    }

    /**
     * Below Android Q the answer is the default TelephonyManager's isNetworkRoaming and ignores
     * the slot. From Q on it reads the data-roaming setting of the slot's own subscription.
     */
    public boolean isDataRoaming(Context context, SIMCard simCard) {
        if (context == null || simCard == null) {
            return false;
        }
        TelephonyManager telephonyManager = (TelephonyManager) SafeContextCompatProxy.getSystemService(context, "phone");
        if (telephonyManager == null) {
            return false;
        }
        int subIdForSlot = SubscriptionTool.getSubIdForSlot(context, simCard.slotIndex);
        if (subIdForSlot < 0) {
            return false;
        }
        boolean dataRoamingEnabled = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return telephonyManager.isNetworkRoaming();
        }
        TelephonyManager subscriptionTelephonyManager = telephonyManager.createForSubscriptionId(subIdForSlot);
        try {
            // Either permission is enough. If neither is granted, no query is made and the result
            // is false.
            if (SafeContextCompatProxy.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") || SafeContextCompatProxy.checkSelfPermission(context, "android.permission.READ_PHONE_STATE")) {
                dataRoamingEnabled = subscriptionTelephonyManager.isDataRoamingEnabled();
            }
        } catch (Throwable unused) {
            LogManager.w(TAG, "query  isDataRoamingEnabled failed !!!");
        }
        return dataRoamingEnabled;
    }
}
