/*
 * Five signal grades, from AWFUL at 0 to EXCELLENT at 4, plus NONE_OR_UNKNOWN at -1, with
 * conversion from a raw level.
 */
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

    SignalStrengthLevel(int level) {
        this.level = level;
    }

    public static SignalStrengthLevel intToEnum(int level) {
        // Values above 4 are clamped, so 7 yields EXCELLENT; any negative value, not only -1,
        // falls through to NONE_OR_UNKNOWN.
        int clampedLevel = level;
        if (level > 4) {
            clampedLevel = 4;
        }
        if (clampedLevel == 0) {
            return AWFUL;
        }
        if (clampedLevel == 1) {
            return BAD;
        }
        if (clampedLevel == 2) {
            return NORMAL;
        }
        if (clampedLevel == 3) {
            return GOOD;
        }
        if (clampedLevel != 4) {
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
