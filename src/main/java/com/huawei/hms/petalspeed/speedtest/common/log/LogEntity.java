/*
 * Holds the settings handed to a LogBase backend at init: the log directory, the level, two length
 * values and a shrink flag, with a readable toString for diagnostics.
 */
package com.huawei.hms.petalspeed.speedtest.common.log;

import android.util.Log;

import com.huawei.hms.petalspeed.speedtest.common.StringBuilderFactory;

public class LogEntity {

    public int baseLength;

    public boolean isShrink;

    /**
     * Defaults to android.util.Log.INFO, and LogManager leaves it at that value.
     */
    public int level = Log.INFO;

    /**
     * Stays null when LogManager is built before an application context is available.
     */
    public String logDir;

    /**
     * LogManager sets both length fields to 0; how 0 is read is up to the backend.
     */
    public int maxLength;

    public int getBaseLength() {
        return baseLength;
    }

    public int getLevel() {
        return level;
    }

    public String getLogDir() {
        return logDir;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public boolean isShrink() {
        return isShrink;
    }

    public void setBaseLength(int baseLength) {
        this.baseLength = baseLength;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLogDir(String logDir) {
        this.logDir = logDir;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setShrink(boolean shrink) {
        isShrink = shrink;
    }

    @Override
    public String toString() {
        return StringBuilderFactory.createStringBuilder("LogEntity{logDir='").append(logDir).append('\'').append(", level=").append(level)
                .append(", maxLength=").append(maxLength).append(", baseLength=").append(baseLength)
                .append(", isShrink=").append(isShrink).append('}').toString();
    }
}
