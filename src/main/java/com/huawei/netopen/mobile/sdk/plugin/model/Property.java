package com.huawei.netopen.mobile.sdk.plugin.model;

import java.io.Serializable;

/**
 * Named value of a device, alarm or action; the value is kept as text.
 */
public class Property implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;

    /**
     * Null until setValue runs; only the value can change, the name is fixed at construction.
     */
    private String value;

    public Property(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
