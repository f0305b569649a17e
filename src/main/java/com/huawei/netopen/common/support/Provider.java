package com.huawei.netopen.common.support;

/**
 * A module registered with {@link ModuleManager}, found again by its id.
 */
public interface Provider {
    /**
     * The key in ModuleManager. It must be non-null and stable, since a later module with the same
     * id replaces this one.
     */
    String getId();
}
