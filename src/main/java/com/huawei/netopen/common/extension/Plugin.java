package com.huawei.netopen.common.extension;

/**
 * Implementations must supply both a name and a description.
 */
public interface Plugin {
    /**
     * Gets the plug-in name.
     * @return String.
     */
    String getName();

    /**
     * Describes the information of the plug-in.
     * @return String.
     */
    String getDescription();
}
