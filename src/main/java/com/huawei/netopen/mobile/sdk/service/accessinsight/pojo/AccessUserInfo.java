/*
 * Holds identifiers for one access user and its ONT as plain strings, with Lombok generating every
 * getter and setter and no logic of its own.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import lombok.Getter;
import lombok.Setter;

/**
 * AccessUserInfo
 *
 */
@Getter
@Setter
public class AccessUserInfo {

    private String ontName;

    private String smartMac;

    private String sn;

    private String sourceObjType;

    private String sourceObjUuid;

    private String sourceObjects;

    private String userUuid;

    private String commonUuid;

}
