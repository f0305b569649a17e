/*
 * Holds one AP's link-quality data for display: its name, device type and MAC, plus three parts,
 * the device status, the optical power and the error counters. isNormal sums up the three parts.
 */
package unnamed;

/**
 * Link quality of one AP: its optical and electric status, optical power and error counters.
 */
public class ApQualityItem {
    private String displayName;

    private String apDeviceType;

    private String mac;

    /**
     * isEither on this pair is read as the status being abnormal.
     */
    private DevicePair deviceStatus;

    private OpticalPowerItem opticalPower;

    private ErrorCounterItem errorCounters;

    /**
     * True when neither the status, the optical power nor the error counters are abnormal.
     */
    public boolean isNormal() {
        // All three parts must be set before calling, since each is read without a null check; any
        // one abnormal part makes the AP not normal.
        return !deviceStatus.isEither() && !opticalPower.isAbnormal() && !errorCounters.isAbnormal();
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getApDeviceType() {
        return apDeviceType;
    }

    public void setApDeviceType(String apDeviceType) {
        this.apDeviceType = apDeviceType;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public DevicePair getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(DevicePair deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public OpticalPowerItem getOpticalPower() {
        return opticalPower;
    }

    public void setOpticalPower(OpticalPowerItem opticalPower) {
        this.opticalPower = opticalPower;
    }

    public ErrorCounterItem getErrorCounters() {
        return errorCounters;
    }

    public void setErrorCounters(ErrorCounterItem errorCounters) {
        this.errorCounters = errorCounters;
    }
}
