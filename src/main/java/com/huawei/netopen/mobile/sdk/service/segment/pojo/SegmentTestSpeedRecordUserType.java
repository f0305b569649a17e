/*
 * Names the account types a speed-test record can carry, of which there is one, CONSUMER, and
 * converts between the constant and its string.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

/**
 * 账号类型
 */
public enum SegmentTestSpeedRecordUserType {
    /**
     * 普通用户
     */
    CONSUMER("CONSUMER");

    private String value;

    SegmentTestSpeedRecordUserType(String value) {
        this.value = value;
    }

    /**
     * 根据入参值获取对应账号类型
     *
     * @params userType 账号类型
     * @return SegmentTestSpeedRecordUserType 账号类型
     */
    public static SegmentTestSpeedRecordUserType createRecordUserType(String userType) {
        // Ignores case, so "consumer" gives CONSUMER; any other string, or null, gives null.
        for (SegmentTestSpeedRecordUserType type : SegmentTestSpeedRecordUserType.values()) {
            if (type.getValue().equalsIgnoreCase(userType)) {
                return type;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
