/*
 * Creates UpgradeAppDelegate instances for Dagger. It holds one provider for each injected
 * dependency. get builds the delegate through its no-argument constructor, then fills ten fields
 * inherited from PhonePluginUpdateDelegate through PhonePluginUpdateDelegate_MembersInjector,
 * taking each value from its provider at that moment. create is the static entry that assembles
 * the factory, and newInstance builds the bare object with nothing injected.
 */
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
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * The factory caches nothing: each get call returns a new delegate, whatever scope annotation the
 * delegate class carries.
 */
@DaggerGenerated
public final class UpgradeAppDelegate_Factory implements Factory<UpgradeAppDelegate> {
    /**
     * Providers are stored rather than their values, so each dependency is resolved again on every
     * get call.
     */
    private final Provider<UpgradeAppHelperFactory> upgradeAppHelperFactoryProvider;

    private final Provider<PhonePluginUpdateHelperFactory> phonePluginUpdateHelperFactoryProvider;

    private final Provider<XCAdapter> xcAdapterProvider;

    private final Provider<UserSDKCache> userSDKCacheProvider;

    private final Provider<PluginManager> pluginManagerProvider;

    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<FileUtil> fileUtilProvider;

    private final Provider<ZipUtil> zipUtilProvider;

    private final Provider<RestUtil> restUtilProvider;

    private final Provider<UpgradeAppUtil> upgradeAppUtilProvider;

    /**
     * Takes the ten providers in the same order that create passes them and only stores them;
     * nothing is resolved at construction time.
     */
    public UpgradeAppDelegate_Factory(Provider<UpgradeAppHelperFactory> upgradeAppHelperFactoryProvider,
        Provider<PhonePluginUpdateHelperFactory> phonePluginUpdateHelperFactoryProvider,
        Provider<XCAdapter> xcAdapterProvider, Provider<UserSDKCache> userSDKCacheProvider,
        Provider<PluginManager> pluginManagerProvider,
        Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<FileUtil> fileUtilProvider,
        Provider<ZipUtil> zipUtilProvider, Provider<RestUtil> restUtilProvider,
        Provider<UpgradeAppUtil> upgradeAppUtilProvider) {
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
     * Static entry point that only forwards its providers to the constructor, in the same order.
     */
    public static UpgradeAppDelegate_Factory create(Provider<UpgradeAppHelperFactory> upgradeAppHelperFactoryProvider,
        Provider<PhonePluginUpdateHelperFactory> phonePluginUpdateHelperFactoryProvider,
        Provider<XCAdapter> xcAdapterProvider, Provider<UserSDKCache> userSDKCacheProvider,
        Provider<PluginManager> pluginManagerProvider,
        Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<FileUtil> fileUtilProvider,
        Provider<ZipUtil> zipUtilProvider, Provider<RestUtil> restUtilProvider,
        Provider<UpgradeAppUtil> upgradeAppUtilProvider) {
        return new UpgradeAppDelegate_Factory(upgradeAppHelperFactoryProvider, phonePluginUpdateHelperFactoryProvider,
            xcAdapterProvider, userSDKCacheProvider, pluginManagerProvider, baseSharedPreferencesProvider,
            fileUtilProvider, zipUtilProvider, restUtilProvider, upgradeAppUtilProvider);
    }

    /**
     * Returns an object whose inherited dependencies are all still unset; only get fills them in.
     */
    public static UpgradeAppDelegate newInstance() {
        return new UpgradeAppDelegate();
    }

    /**
     * Injection happens after construction because these dependencies are fields of
     * PhonePluginUpdateDelegate, not constructor parameters. A delegate used before these calls
     * would find them unset.
     */
    @Override
    public UpgradeAppDelegate get() {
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
        // Each call returns a distinct instance with all ten fields injected.
        return instance;
    }
}
