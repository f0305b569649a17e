package com.huawei.netopen.mobile.sdk.impl.service.smarthome;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.ZipUtil;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.helper.PhonePluginUpdateHelperFactory;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.helper.UpgradeAppHelperFactory;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

/**
 * Dagger factory that builds an UpgradeAppDelegate and fills the fields it inherits from
 * PhonePluginUpdateDelegate.
 */
@e
public final class UpgradeAppDelegate_Factory implements Factory<UpgradeAppDelegate> {
    private final Provider2<UpgradeAppHelperFactory> upgradeAppHelperFactoryProvider;

    private final Provider2<PhonePluginUpdateHelperFactory> phonePluginUpdateHelperFactoryProvider;

    private final Provider2<XCAdapter> xcAdapterProvider;

    private final Provider2<UserSDKCache> userSDKCacheProvider;

    private final Provider2<PluginManager> pluginManagerProvider;

    private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider2<FileUtil> fileUtilProvider;

    private final Provider2<ZipUtil> zipUtilProvider;

    private final Provider2<RestUtil> restUtilProvider;

    private final Provider2<UpgradeAppUtil> upgradeAppUtilProvider;

    /**
     * Providers are only stored here; none of them is resolved until get is called.
     */
    public UpgradeAppDelegate_Factory(Provider2<UpgradeAppHelperFactory> upgradeAppHelperFactoryProvider,
        Provider2<PhonePluginUpdateHelperFactory> phonePluginUpdateHelperFactoryProvider,
        Provider2<XCAdapter> xcAdapterProvider, Provider2<UserSDKCache> userSDKCacheProvider,
        Provider2<PluginManager> pluginManagerProvider,
        Provider2<BaseSharedPreferences> baseSharedPreferencesProvider, Provider2<FileUtil> fileUtilProvider,
        Provider2<ZipUtil> zipUtilProvider, Provider2<RestUtil> restUtilProvider,
        Provider2<UpgradeAppUtil> upgradeAppUtilProvider) {
        this.upgradeAppHelperFactoryProvider = upgradeAppHelperFactoryProvider;
        this.phonePluginUpdateHelperFactoryProvider = phonePluginUpdateHelperFactoryProvider;
        this.xcAdapterProvider = xcAdapterProvider;
        this.userSDKCacheProvider = userSDKCacheProvider;
        this.pluginManagerProvider = pluginManagerProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.fileUtilProvider = fileUtilProvider;
        this.zipUtilProvider = zipUtilProvider;
        this.restUtilProvider = restUtilProvider;
        this.upgradeAppUtilProvider = upgradeAppUtilProvider;
    }

    /**
     * Static creation entry used by the generated component; it takes the same providers as the
     * constructor, in the same order.
     */
    public static UpgradeAppDelegate_Factory create(Provider2<UpgradeAppHelperFactory> upgradeAppHelperFactoryProvider,
        Provider2<PhonePluginUpdateHelperFactory> phonePluginUpdateHelperFactoryProvider,
        Provider2<XCAdapter> xcAdapterProvider, Provider2<UserSDKCache> userSDKCacheProvider,
        Provider2<PluginManager> pluginManagerProvider,
        Provider2<BaseSharedPreferences> baseSharedPreferencesProvider, Provider2<FileUtil> fileUtilProvider,
        Provider2<ZipUtil> zipUtilProvider, Provider2<RestUtil> restUtilProvider,
        Provider2<UpgradeAppUtil> upgradeAppUtilProvider) {
        return new UpgradeAppDelegate_Factory(upgradeAppHelperFactoryProvider, phonePluginUpdateHelperFactoryProvider,
            xcAdapterProvider, userSDKCacheProvider, pluginManagerProvider, baseSharedPreferencesProvider,
            fileUtilProvider, zipUtilProvider, restUtilProvider, upgradeAppUtilProvider);
    }

    /**
     * Creates the delegate with no dependencies set; it must not be used until members injection
     * has run.
     */
    public static UpgradeAppDelegate newInstance() {
        return new UpgradeAppDelegate();
    }

    @Override
    public UpgradeAppDelegate get() {
        // Every call makes a new instance and resolves each provider again. All of its
        // dependencies are injected as members, so the delegate is not usable until this method
        // returns.
        UpgradeAppDelegate instance = newInstance();
        PhonePluginUpdateDelegate_MembersInjector.injectUpgradeAppHelperFactory(instance,
            upgradeAppHelperFactoryProvider.get());
        PhonePluginUpdateDelegate_MembersInjector.injectPhonePluginUpdateHelperFactory(instance,
            phonePluginUpdateHelperFactoryProvider.get());
        PhonePluginUpdateDelegate_MembersInjector.injectXcAdapter(instance, xcAdapterProvider.get());
        PhonePluginUpdateDelegate_MembersInjector.injectUserSDKCache(instance, userSDKCacheProvider.get());
        PhonePluginUpdateDelegate_MembersInjector.injectPluginManager(instance, pluginManagerProvider.get());
        PhonePluginUpdateDelegate_MembersInjector.injectBaseSharedPreferences(instance,
            baseSharedPreferencesProvider.get());
        PhonePluginUpdateDelegate_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
        PhonePluginUpdateDelegate_MembersInjector.injectZipUtil(instance, zipUtilProvider.get());
        PhonePluginUpdateDelegate_MembersInjector.injectRestUtil(instance, restUtilProvider.get());
        PhonePluginUpdateDelegate_MembersInjector.injectUpgradeAppUtil(instance, upgradeAppUtilProvider.get());
        return instance;
    }
}
