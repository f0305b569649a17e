/*
 * Builds PhonePluginUpdateHelper instances from three providers for its injected services plus a
 * delegate passed at build time. get resolves each provider on every call and passes the results,
 * together with the delegate, to newInstance. newInstance calls the helper's protected
 * constructor, which is reachable because both classes share a package.
 */
package com.huawei.netopen.mobile.sdk.impl.service.smarthome.helper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.PhonePluginUpdateDelegate;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.UpgradeAppUtil;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
@DaggerGenerated
public final class PhonePluginUpdateHelper_Factory {
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<PluginManager> pluginManagerProvider;

    private final Provider<UpgradeAppUtil> upgradeAppUtilProvider;

    public PhonePluginUpdateHelper_Factory(
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<PluginManager> pluginManagerProvider,
            Provider<UpgradeAppUtil> upgradeAppUtilProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.pluginManagerProvider = pluginManagerProvider;
        this.upgradeAppUtilProvider = upgradeAppUtilProvider;
    }

    public static PhonePluginUpdateHelper_Factory create(
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<PluginManager> pluginManagerProvider,
            Provider<UpgradeAppUtil> upgradeAppUtilProvider) {
        return new PhonePluginUpdateHelper_Factory(baseSharedPreferencesProvider, pluginManagerProvider, upgradeAppUtilProvider);
    }

    public static PhonePluginUpdateHelper newInstance(
            BaseSharedPreferences baseSharedPreferences, PluginManager pluginManager,
            UpgradeAppUtil upgradeAppUtil,
            PhonePluginUpdateDelegate phonePluginUpdateDelegate) {
        return new PhonePluginUpdateHelper(baseSharedPreferences, pluginManager, upgradeAppUtil, phonePluginUpdateDelegate);
    }

    /**
     * Each call asks every provider afresh, so whether helpers share the same services depends on
     * how those providers are scoped.
     */
    public PhonePluginUpdateHelper get(PhonePluginUpdateDelegate phonePluginUpdateDelegate) {
        return newInstance(
                baseSharedPreferencesProvider.get(), pluginManagerProvider.get(), upgradeAppUtilProvider.get(),
                phonePluginUpdateDelegate);
    }
}
