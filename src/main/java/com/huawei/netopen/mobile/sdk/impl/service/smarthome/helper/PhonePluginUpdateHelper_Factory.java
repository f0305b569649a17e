package com.huawei.netopen.mobile.sdk.impl.service.smarthome.helper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.PhonePluginUpdateDelegate;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.UpgradeAppUtil;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;

import dagger.internal.DaggerGenerated;

import unnamed.Provider2;

@SuppressWarnings("unchecked")
@DaggerGenerated
public final class PhonePluginUpdateHelper_Factory {
    private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider2<PluginManager> pluginManagerProvider;

    private final Provider2<UpgradeAppUtil> upgradeAppUtilProvider;

    public PhonePluginUpdateHelper_Factory(
            Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider2<PluginManager> pluginManagerProvider,
            Provider2<UpgradeAppUtil> upgradeAppUtilProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.pluginManagerProvider = pluginManagerProvider;
        this.upgradeAppUtilProvider = upgradeAppUtilProvider;
    }

    public static PhonePluginUpdateHelper_Factory create(
            Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider2<PluginManager> pluginManagerProvider,
            Provider2<UpgradeAppUtil> upgradeAppUtilProvider) {
        return new PhonePluginUpdateHelper_Factory(baseSharedPreferencesProvider, pluginManagerProvider, upgradeAppUtilProvider);
    }

    public static PhonePluginUpdateHelper newInstance(
            BaseSharedPreferences baseSharedPreferences, PluginManager pluginManager,
            UpgradeAppUtil upgradeAppUtil,
            PhonePluginUpdateDelegate phonePluginUpdateDelegate) {
        return new PhonePluginUpdateHelper(baseSharedPreferences, pluginManager, upgradeAppUtil, phonePluginUpdateDelegate);
    }

    /**
     * Each call reads the three providers again and builds a new helper, so helpers never share a
     * delegate.
     */
    public PhonePluginUpdateHelper get(PhonePluginUpdateDelegate phonePluginUpdateDelegate) {
        return newInstance(
                baseSharedPreferencesProvider.get(), pluginManagerProvider.get(), upgradeAppUtilProvider.get(),
                phonePluginUpdateDelegate);
    }
}
