package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * The enum User feedback category.
 *
 */
public enum UserFeedbackCategory {
    /**
     * Device user feedback category.
     */
    DEVICE("0"),
    /**
     * NETWORK user feedback category.
     */
    NETWORK("1"),
    /**
     * UE user feedback category.
     */
    UE("2"),
    /**
     * Others user feedback category.
     */
    OTHERS("3");


    /**
     * These code strings are compared with the JSON "type" field. For example, "2" maps to UE.
     */
    private String value;

    UserFeedbackCategory(String value) {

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
