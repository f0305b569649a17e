package com.huawei.netopen.mobile.sdk.service.app.pojo;

/**
 * Constant order is not numeric order: the string values are 1, 3, 2, 4.
 */
public enum AppId {
    LINKHOME("1"),
    WEFTTR("3"),
    LINKHOME_ASSISTANT("2"),
    WEFTTR_ASSISTANT("4");

    private final String numVal;

    /**
     * Constructor
     * @param numVal 1 linkhome 2 linkhome_assistant 3 wefttr 4 wefttr_assistant
     */
    AppId(String numVal) {
        this.numVal = numVal;
    }

    /**
     *  Obtain appId value
     * @return  appId value
     */
    public String getValue() {
        // Returns the string code, such as "2" for LINKHOME_ASSISTANT.
        return numVal;
    }
}
