/*
 * Holds one snapshot of 5G NR signal readings: SS and CSI RSRP, RSRQ and SINR, plus ARFCN, PCI and
 * timing advance. Every field starts at INVALID_VALUE. The getters turn Integer.MAX_VALUE into
 * INVALID_VALUE, so callers only need to check for one marker. When this object's reading is
 * invalid, each of the six signal getters calls the same getter on the substitute, which may in
 * turn pass the call further down its own chain. ARFCN, PCI and timing advance never fall back to
 * the substitute.
 */
package com.huawei.hms.petalspeed.mobileinfo.bean;

/**
 * 5G信号强度信息
 *
 */
public class DataSignalStrengthNr {
    public static final int INVALID_VALUE = Integer.MIN_VALUE;
    public static final int MAX_LEVEL_VALUE = 40;

    public int nrSsRsrp = INVALID_VALUE;
    public int nrSsRsrq = INVALID_VALUE;
    public int nrSsSinr = INVALID_VALUE;
    public int nrCsiRsrp = INVALID_VALUE;
    public int nrCsiRsrq = INVALID_VALUE;
    public int nrCsiSinr = INVALID_VALUE;
    public long arfcn = INVALID_VALUE;
    public int pci = INVALID_VALUE;
    public int timingAdvance = INVALID_VALUE;
    /**
     * Optional second reading, used only by the six signal getters; when it is null the chain ends
     * and the invalid marker is returned.
     */
    public DataSignalStrengthNr substitute = null;

    /**
     * Only the six signal values are set here; arfcn, pci and timingAdvance stay at INVALID_VALUE
     * until their setters run.
     */
    public DataSignalStrengthNr(int nrSsRsrp, int nrSsRsrq, int nrSsSinr, int nrCsiRsrp, int nrCsiRsrq, int nrCsiSinr) {
        this.nrSsRsrp = nrSsRsrp;
        this.nrSsRsrq = nrSsRsrq;
        this.nrSsSinr = nrSsSinr;
        this.nrCsiRsrp = nrCsiRsrp;
        this.nrCsiRsrq = nrCsiRsrq;
        this.nrCsiSinr = nrCsiSinr;
    }

    public long getArfcn() {
        // The long field is compared with the int maximum, so a stored 2147483647 reads back as
        // INVALID_VALUE widened to long.
        if (this.arfcn == Integer.MAX_VALUE) {
            return (long) INVALID_VALUE;
        }
        return this.arfcn;
    }

    public void setPci(int pci) {
        this.pci = pci;
    }

    public void setArfcn(long arfcn) {
        this.arfcn = arfcn;
    }

    public int getPci() {
        int value = this.pci;
        return value == Integer.MAX_VALUE ? INVALID_VALUE : value;
    }

    public void setTimingAdvance(int timingAdvance) {
        this.timingAdvance = timingAdvance;
    }

    public int getTimingAdvance() {
        int value = this.timingAdvance;
        return value == Integer.MAX_VALUE ? INVALID_VALUE : value;
    }

    public int getNrCsiRsrp() {
        // Example: 2147483647 becomes INVALID_VALUE, which sends the call to the substitute; any
        // other value, including a real negative reading such as -105, is returned unchanged.
        int value = this.nrCsiRsrp == Integer.MAX_VALUE ? INVALID_VALUE : this.nrCsiRsrp;
        if (value != INVALID_VALUE) {
            return value;
        }
        DataSignalStrengthNr dataSignalStrengthNr = this.substitute;
        return dataSignalStrengthNr != null ? dataSignalStrengthNr.getNrCsiRsrp() : value;
    }

    public int getNrCsiRsrq() {
        int value = this.nrCsiRsrq == Integer.MAX_VALUE ? INVALID_VALUE : this.nrCsiRsrq;
        if (value != INVALID_VALUE) {
            return value;
        }
        DataSignalStrengthNr dataSignalStrengthNr = this.substitute;
        return dataSignalStrengthNr != null ? dataSignalStrengthNr.getNrCsiRsrq() : value;
    }

    public int getNrCsiSinr() {
        // SINR values go through DataSignalStrength.scaleValue instead of the plain MAX_VALUE
        // check, and the substitute is consulted only when the scaled result equals INVALID_VALUE.
        int value = DataSignalStrength.scaleValue(this.nrCsiSinr);
        if (value != INVALID_VALUE) {
            return value;
        }
        DataSignalStrengthNr dataSignalStrengthNr = this.substitute;
        return dataSignalStrengthNr != null ? dataSignalStrengthNr.getNrCsiSinr() : value;
    }

    public int getNrSsRsrp() {
        int value = this.nrSsRsrp == Integer.MAX_VALUE ? INVALID_VALUE : this.nrSsRsrp;
        if (value != INVALID_VALUE) {
            return value;
        }
        DataSignalStrengthNr dataSignalStrengthNr = this.substitute;
        return dataSignalStrengthNr != null ? dataSignalStrengthNr.getNrSsRsrp() : value;
    }

    public int getNrSsRsrq() {
        int value = this.nrSsRsrq == Integer.MAX_VALUE ? INVALID_VALUE : this.nrSsRsrq;
        if (value != INVALID_VALUE) {
            return value;
        }
        DataSignalStrengthNr dataSignalStrengthNr = this.substitute;
        return dataSignalStrengthNr != null ? dataSignalStrengthNr.getNrSsRsrq() : value;
    }

    public int getNrSsSinr() {
        int value = DataSignalStrength.scaleValue(this.nrSsSinr);
        if (value != INVALID_VALUE) {
            return value;
        }
        DataSignalStrengthNr dataSignalStrengthNr = this.substitute;
        return dataSignalStrengthNr != null ? dataSignalStrengthNr.getNrSsSinr() : value;
    }

    public void setSubstitute(DataSignalStrengthNr substitute) {
        this.substitute = substitute;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
