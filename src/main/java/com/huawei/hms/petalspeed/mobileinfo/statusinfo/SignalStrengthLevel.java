package com.huawei.hms.petalspeed.mobileinfo.statusinfo;

/**
 * 信号强度等级
 *
 */
public enum SignalStrengthLevel {
    EXCELLENT(4),
    GOOD(3),
    NORMAL(2),
    BAD(1),
    AWFUL(0),
    NONE_OR_UNKNOWN(-1);
    
    public int level;

    SignalStrengthLevel(int level2) {
        this.level = level2;
    }

    public static SignalStrengthLevel intToEnum(int level2) {
        int level3 = level2;
        // Values above 4 are clamped to EXCELLENT, while negatives and other values fall through
        // to NONE_OR_UNKNOWN.
        if (level2 > 4) {
            level3 = 4;
        }
        if (level3 == 0) {
            return AWFUL;
        }
        if (level3 == 1) {
            return BAD;
        }
        if (level3 == 2) {
            return NORMAL;
        }
        if (level3 == 3) {
            return GOOD;
        }
        if (level3 != 4) {
            return NONE_OR_UNKNOWN;
        }
        return EXCELLENT;
    }

    public int enumToInt() {
        return this.level;
    }

    public int getLevel() {
        return this.level;
    }
}
