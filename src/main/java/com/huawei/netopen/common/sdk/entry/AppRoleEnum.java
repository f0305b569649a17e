/*
 * Enumerates four app roles, each pairing a display name with a fixed numeric id from 1 to 4; the
 * getters only read these values.
 */
package com.huawei.netopen.common.sdk.entry;

public enum AppRoleEnum {
    LINK_HOME("LinkHome",1),
    LINK_HOME_ASSITANT("LinkHomeAssitant",2),
    WE_FTTR("WeFTTR",3),
    WE_FTTR_ASSITANT("WeFTTRAssitant",4);
    private String appName;
    private int appId;
    AppRoleEnum(String appName,int appId){
        this.appName=appName;
        this.appId=appId;
    }

    public int getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }
}
