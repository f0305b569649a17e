package com.huawei.netopen.common.extension;

/**
 * Marker interface implemented by all plug-in contexts.
 */
public interface PluginContext {
}
