/*
 * Lists two cause types, each tied to the text value returned by getValue.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

public enum BlackCauseType {
    MANUAL("Manual"),
    PARENTCONTROL("ParentControl");
    
    private String value;
    
    BlackCauseType(String value) {
        this.value = value;
    }
    
    public String getValue() {
        return value;
    }
    
    /**
     * Matches case-insensitively, so "parentcontrol" yields PARENTCONTROL; unknown text or null
     * returns null.
     */
    public static BlackCauseType createCauseType(String causeString) {
        for (BlackCauseType type : BlackCauseType.values()) {
            if (type.getValue().equalsIgnoreCase(causeString)) {
                return type;
            }
        } 
            return null;
    }
}
