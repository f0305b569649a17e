/*
 * Carries a gesture login status result: whether it is enabled, a proof, a password, a minimum
 * length and whether the track is shown. Each key constant holds the exact name of one field, and
 * Lombok generates the accessors.
 */
package com.huawei.netopen.mobile.sdk.service.system.gesturepojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

import lombok.Getter;
import lombok.Setter;

/**
 * GestureStatusData
 *
 */
@Getter
@Setter
public class GestureStatusData extends BaseResult {

    public static final String GESTURE_LOGIN_PARAMS_ENABLE = "enabled";
    public static final String GESTURE_LOGIN_PARAMS_PROOF = "proof";
    public static final String GESTURE_LOGIN_PARAMS_PASSWORD = "password";
    public static final String GESTURE_LOGIN_PARAMS_LENGTH = "minLength";
    public static final String GESTURE_LOGIN_PARAMS_TRACK = "isShowTrack";
    private boolean enabled;

    private String proof;

    private String password;

    private int minLength;

    private boolean isShowTrack;

}
