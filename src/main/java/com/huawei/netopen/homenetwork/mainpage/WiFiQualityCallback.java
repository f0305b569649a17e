/*
 * Handles a WiFiQuality result for the owning fragment by clearing its optimizing state and then
 * passing the quality to updateWifiQuality.
 */
package com.huawei.netopen.homenetwork.mainpage;

import com.huawei.netopen.homenetwork.common.entity.WiFiQuality;
import com.huawei.netopen.homenetwork.common.utils.Callbacks;

class WiFiQualityCallback extends Callbacks.HandlerCallback<WiFiQuality> {
    final MyFamilyNetworkFragmentNew owner;

    WiFiQualityCallback(MyFamilyNetworkFragmentNew owner) {
        this.owner = owner;
    }

    /**
     * handle
     *
     * @param wifiQuality WiFiQuality
     */
    @Override
    public void handle(WiFiQuality wifiQuality) {
        // The optimizing flag is cleared before the update, so the fragment already reads as not
        // optimizing while it applies the result.
        owner.setOptimizing(false);
        owner.updateWifiQuality(wifiQuality);
    }
}
