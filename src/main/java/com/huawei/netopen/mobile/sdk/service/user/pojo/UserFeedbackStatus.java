package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * The enum User feedback status.
 *
 */
public enum UserFeedbackStatus {
    /**
     * Pending reply user feedback status.
     */
    PENDING_REPLY("0"),
    /**
     * Pending comment user feedback status.
     */
    PENDING_COMMENT("1"),
    /**
     * Unresolved user feedback status.
     */
    UNRESOLVED("2"),
    /**
     * Resolved user feedback status.
     */
    RESOLVED("3");


    /**
     * These code strings are compared with the JSON "status" field. For example, "3" maps to
     * RESOLVED.
     */
    private String value;

    UserFeedbackStatus(String value) {

        this.value = value;
    }

    /**
     * GETTER: value.
     *
     * @return value
     */
    public String getValue() {
        return this.value;
    }
}
