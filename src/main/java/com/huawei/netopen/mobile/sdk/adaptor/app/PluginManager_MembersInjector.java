/*
 * Writes a plugin-package PluginManager from the stored Provider into the pluginManager field of
 * the deprecated facade. create only wraps the Provider. injectMembers asks it for one value per
 * call and hands that value to the static injectPluginManager, which assigns it directly and so
 * replaces the delegate the facade's field initializer set during construction.
 */
package com.huawei.netopen.mobile.sdk.adaptor.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class PluginManager_MembersInjector implements MembersInjector<PluginManager> {
    private final Provider<com.huawei.netopen.mobile.sdk.plugin.PluginManager> pluginManagerProvider;

    public PluginManager_MembersInjector(
            Provider<com.huawei.netopen.mobile.sdk.plugin.PluginManager> pluginManagerProvider) {
        this.pluginManagerProvider = pluginManagerProvider;
    }

    public static MembersInjector<PluginManager> create(
            Provider<com.huawei.netopen.mobile.sdk.plugin.PluginManager> pluginManagerProvider) {
        return new PluginManager_MembersInjector(pluginManagerProvider);
    }

    @Override
    public void injectMembers(PluginManager instance) {
        injectPluginManager(instance, pluginManagerProvider.get());
    }

    @InjectedFieldSignature(
            "com.huawei.netopen.mobile.sdk.adaptor.app.PluginManager.pluginManager"
    )
    public static void injectPluginManager(PluginManager instance,
                                    com.huawei.netopen.mobile.sdk.plugin.PluginManager pluginManager) {
        instance.pluginManager = pluginManager;
    }
}
