/*
 * Deprecated facade over the plugin package's PluginManager, taken directly from the registered
 * component rather than from its core component. Callers get the shared instance from getInstance
 * to refresh the plugin list or clear cached plugins. getDiskDir is static and reaches the
 * delegate through that same instance.
 */
package com.huawei.netopen.mobile.sdk.adaptor.app;

import androidx.annotation.VisibleForTesting;

import com.huawei.netopen.mobile.sdk.impl.DaggerComponentRegister;

import java.util.Objects;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

import unnamed.Checked;
import unnamed.ExceptionHandledAnnotation;
import javax.inject.Inject;

/**
 * PluginManager
 *
 * @deprecated PluginManager维护预留类
 */
@Deprecated
public class PluginManager {

    private static volatile PluginManager INSTANCE;

    @Getter(value = AccessLevel.PROTECTED, onMethod_ = {@VisibleForTesting})
    @Setter(value = AccessLevel.PROTECTED, onMethod_ = {@VisibleForTesting})
    @Inject
    protected com.huawei.netopen.mobile.sdk.plugin.PluginManager pluginManager = DaggerComponentRegister
            .getRegisteredComponent()
            .pluginManager();

    private PluginManager() {
        // Empty constructor
    }

    /**
     * Lazily builds the one instance with double-checked locking; the volatile field keeps the
     * unlocked first read from seeing a half-built object.
     */
    public static PluginManager getInstance() {
        if (Objects.isNull(INSTANCE)) {
            synchronized (PluginManager.class) {
                if (Objects.isNull(INSTANCE)) {
                    INSTANCE = new PluginManager();
                }
            }
        }
        return INSTANCE;
    }

    @ExceptionHandledAnnotation
    @Checked
    public void refreshPluginList() {
        pluginManager.refreshPluginList();
    }

    @ExceptionHandledAnnotation
    @Checked
    public void clearCatchedPlugin() {
        pluginManager.clearCatchedPlugin();
    }

    @ExceptionHandledAnnotation
    @Checked
    public static String getDiskDir() {
        return getInstance().pluginManager.getDiskDir();
    }
}
