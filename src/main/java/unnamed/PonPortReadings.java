/*
 * A plain holder filled through its setters. Each reading of the port is kept as an OpticalItem,
 * the port is named by a text index, and a separate flag marks the port as abnormal. Nothing is
 * checked or derived here: every getter returns the reference last set, or null (false for the
 * flag) when its setter was never called.
 */
package unnamed;

/**
 * Readings of one LAN PON port of the gateway, each as a display item.
 */
public class PonPortReadings {
    /**
     * Kept as text; this class does not parse or check it.
     */
    private String portIndex;

    private OpticalItem portState;

    private OpticalItem laserState;

    private OpticalItem txPower;

    private OpticalItem voltage;

    private OpticalItem current;

    private OpticalItem temperature;

    /**
     * Stored as given; no code here derives it from the readings, so whoever fills the object sets
     * it.
     */
    private boolean abnormal;

    public String getPortIndex() {
        return portIndex;
    }

    public void setPortIndex(String portIndex) {
        this.portIndex = portIndex;
    }

    public OpticalItem getPortState() {
        return portState;
    }

    public void setPortState(OpticalItem portState) {
        this.portState = portState;
    }

    public OpticalItem getLaserState() {
        return laserState;
    }

    public void setLaserState(OpticalItem laserState) {
        this.laserState = laserState;
    }

    public OpticalItem getTxPower() {
        return txPower;
    }

    public void setTxPower(OpticalItem txPower) {
        this.txPower = txPower;
    }

    public OpticalItem getVoltage() {
        return voltage;
    }

    public void setVoltage(OpticalItem voltage) {
        this.voltage = voltage;
    }

    public OpticalItem getCurrent() {
        return current;
    }

    public void setCurrent(OpticalItem current) {
        this.current = current;
    }

    public OpticalItem getTemperature() {
        return temperature;
    }

    public void setTemperature(OpticalItem temperature) {
        this.temperature = temperature;
    }

    public boolean isAbnormal() {
        return abnormal;
    }

    public void setAbnormal(boolean abnormal) {
        this.abnormal = abnormal;
    }
}
