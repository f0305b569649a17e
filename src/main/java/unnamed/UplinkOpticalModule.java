/*
 * Plain holder of five optical readings and an abnormal flag, filled through its setters; it
 * computes nothing itself.
 */
package unnamed;

/**
 * Readings of the gateway's uplink (WAN) optical module, each as a display item.
 */
public class UplinkOpticalModule {
    /**
     * Each reading stays null until its setter is called, so a reader must allow for readings that
     * were never set.
     */
    private OpticalItem rxPower;

    private OpticalItem txPower;

    private OpticalItem temperature;

    private OpticalItem voltage;

    private OpticalItem current;

    /**
     * False by default; nothing in this class derives it from the readings, so it holds only what
     * a caller set.
     */
    private boolean abnormal;

    public OpticalItem getRxPower() {
        return rxPower;
    }

    public void setRxPower(OpticalItem rxPower) {
        this.rxPower = rxPower;
    }

    public OpticalItem getTxPower() {
        return txPower;
    }

    public void setTxPower(OpticalItem txPower) {
        this.txPower = txPower;
    }

    public OpticalItem getTemperature() {
        return temperature;
    }

    public void setTemperature(OpticalItem temperature) {
        this.temperature = temperature;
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

    public boolean isAbnormal() {
        return abnormal;
    }

    public void setAbnormal(boolean abnormal) {
        this.abnormal = abnormal;
    }
}
