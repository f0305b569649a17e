package com.huawei.netopen.mobile.sdk.plugin.model;

/**
 * Optional input parameter of an <em>action</em>.
 *
 */
public class Parameter extends Property {

    private static final long serialVersionUID = 1L;

    public Parameter(String name) {
        super(name);
    }

}
