package com.huawei.hms.petalspeed.speedtest.common.gps;

import androidx.annotation.Nullable;

/**
 * Location Hook Interface
 */
public interface ILocationHook {
    /**
     * @return real-time positioning
     */
    @Nullable
    Location updateLocation();
}
