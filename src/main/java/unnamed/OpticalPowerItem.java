package unnamed;

/**
 * Receive and transmit power of an AP's optical link, abnormal when either is out of range.
 */
public class OpticalPowerItem {
    private OpticalItem rxPower;

    private OpticalItem txPower;

    /**
     * Held apart from the two items and not derived from their abnormal flags here, so whoever
     * fills this object must set it.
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

    public boolean isAbnormal() {
        return abnormal;
    }

    public void setAbnormal(boolean abnormal) {
        this.abnormal = abnormal;
    }
}
