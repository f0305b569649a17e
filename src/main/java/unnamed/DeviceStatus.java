/*
 * Mutable holder for one device's channel, key, alias, enabled flag and power level, read and
 * written through plain accessors. No setter validates its input, and fields stay at 0, null or
 * false until set.
 */
package unnamed;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.PowerLevel;

public class DeviceStatus {

    private int channel;

    private String key;

    private String alias;

    private boolean enabled;

    private PowerLevel powerLevel;

    public int getChannel() {
        return channel;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public PowerLevel getPowerLevel() {
        return powerLevel;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * The boolean getter is named getEnabled rather than isEnabled, so callers and any
     * reflection-based mapping must use that name.
     */
    public boolean getEnabled() {
        return enabled;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPowerLevel(PowerLevel powerLevel) {
        this.powerLevel = powerLevel;
    }
}
