package com.huawei.netopen.homenetwork.ontmanage.model;

/**
 * A device model offered in the WPS install guide, with its picture.
 */
public class WpsGuideEntity {
    private final String name;

    private final int icon;

    /**
     * Both fields are final, so an entry cannot change once built.
     */
    public WpsGuideEntity(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
