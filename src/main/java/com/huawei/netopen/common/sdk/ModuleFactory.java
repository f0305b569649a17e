package com.huawei.netopen.common.sdk;

import com.huawei.netopen.common.sdk.common.ISDKService;
import com.huawei.netopen.common.sdk.maintenacne.IMaintenanceSDKService;
import com.huawei.netopen.common.support.ModuleManager;

/**
 * SDK module factory
 */

public final class ModuleFactory {

    /**
     * Resolved once when the class loads; every lookup shares this single manager.
     */
    private static final ModuleManager MODULE_MANAGER = ModuleManager.getInstance();

    /**
     * Private so the class is never instantiated; it exposes only static lookups.
     */
    private ModuleFactory() {

    }

    /**
     * Obtain the {@link IMaintenanceSDKService} object registered as the "SDK" provider.
     *
     * @return {@link IMaintenanceSDKService}
     */
    public static IMaintenanceSDKService getMaintenanceSDKService() {
        // Both getters read the same "SDK" key, so the registered provider must implement both
        // interfaces or the cast throws ClassCastException.
        return (IMaintenanceSDKService) MODULE_MANAGER
                .getProvider("SDK");
    }

    /**
     * Obtain the {@link ISDKService} object registered as the "SDK" provider.
     *
     * @return {@link ISDKService}
     */
    public static ISDKService getSDKService() {
        // If no provider is registered under "SDK", this returns whatever getProvider gives back;
        // the cast itself does not fail on null.
        return (ISDKService) MODULE_MANAGER
                .getProvider("SDK");
    }
}
