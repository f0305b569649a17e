package com.huawei.hms.petalspeed.mobileinfo.bean;

/**
 * 5G信号强度信息
 *
 */
public class DataSignalStrengthNr {
    /**
     * Every numeric field starts at this sentinel; getters also map Integer.MAX_VALUE to it, so
     * callers only need to test against one value.
     */
    public static final int INVALID_VALUE = Integer.MIN_VALUE;
    public static final int MAX_LEVEL_VALUE = 40;

    public int nrSsRsrp = INVALID_VALUE;
    public int nrSsRsrq = INVALID_VALUE;
    public int nrSsSinr = INVALID_VALUE;
    public int nrCsiRsrp = INVALID_VALUE;
    public int nrCsiRsrq = INVALID_VALUE;
    public int nrCsiSinr = INVALID_VALUE;
    /**
     * Held as long but starts at the int sentinel, so an unset value reads back as
     * Integer.MIN_VALUE widened to long.
     */
    public long arfcn = INVALID_VALUE;
    public int pci = INVALID_VALUE;
    public int timingAdvance = INVALID_VALUE;
    /**
     * Fallback source: each signal getter defers to it when this object's own value is invalid.
     * Chains are followed recursively, so a cycle here would recurse without end.
     */
    public DataSignalStrengthNr substitute = null;

    public DataSignalStrengthNr(int nrSsRsrp, int nrSsRsrq, int nrSsSinr, int nrCsiRsrp, int nrCsiRsrq, int nrCsiSinr) {
        this.nrSsRsrp = nrSsRsrp;
        this.nrSsRsrq = nrSsRsrq;
        this.nrSsSinr = nrSsSinr;
        this.nrCsiRsrp = nrCsiRsrp;
        this.nrCsiRsrq = nrCsiRsrq;
        this.nrCsiSinr = nrCsiSinr;
    }

    public long getArfcn() {
        // Integer.MAX_VALUE is treated as "not reported" and mapped to the shared sentinel.
        if (this.arfcn == 2147483647L) {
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
        int pci2 = this.pci;
        return pci2 == Integer.MAX_VALUE ? INVALID_VALUE : pci2;
    }

    public void setTimingAdvance(int timingAdvance) {
        this.timingAdvance = timingAdvance;
    }

    public int getTimingAdvance() {
        int timingAdvance2 = this.timingAdvance;
        return timingAdvance2 == Integer.MAX_VALUE ? INVALID_VALUE : timingAdvance2;
    }

    public int getNrCsiRsrp() {
        // A MAX_VALUE reading counts as missing; only then is the substitute consulted, and if
        // there is none the sentinel is returned.
        int nrCsiRsrp2 = this.nrCsiRsrp == Integer.MAX_VALUE ? INVALID_VALUE : this.nrCsiRsrp;
        if (nrCsiRsrp2 != INVALID_VALUE) {
            return nrCsiRsrp2;
        }
        DataSignalStrengthNr dataSignalStrengthNr = this.substitute;
        return dataSignalStrengthNr != null ? dataSignalStrengthNr.getNrCsiRsrp() : nrCsiRsrp2;
    }

    public int getNrCsiRsrq() {
        int nrCsiRsrq2 = this.nrCsiRsrq == Integer.MAX_VALUE ? INVALID_VALUE : this.nrCsiRsrq;
        if (nrCsiRsrq2 != INVALID_VALUE) {
            return nrCsiRsrq2;
        }
        DataSignalStrengthNr dataSignalStrengthNr = this.substitute;
        return dataSignalStrengthNr != null ? dataSignalStrengthNr.getNrCsiRsrq() : nrCsiRsrq2;
    }

    public int getNrCsiSinr() {
        // SINR goes through DataSignalStrength.scaleValue instead of the plain MAX_VALUE check, so
        // its invalid handling depends on that method returning INVALID_VALUE for bad input.
        int nrCsiSinr2 = DataSignalStrength.scaleValue(this.nrCsiSinr);
        if (nrCsiSinr2 != INVALID_VALUE) {
            return nrCsiSinr2;
        }
        DataSignalStrengthNr dataSignalStrengthNr = this.substitute;
        return dataSignalStrengthNr != null ? dataSignalStrengthNr.getNrCsiSinr() : nrCsiSinr2;
    }

    public int getNrSsRsrp() {
        int nrSsRsrp2 = this.nrSsRsrp == Integer.MAX_VALUE ? INVALID_VALUE : this.nrSsRsrp;
        if (nrSsRsrp2 != INVALID_VALUE) {
            return nrSsRsrp2;
        }
        DataSignalStrengthNr dataSignalStrengthNr = this.substitute;
        return dataSignalStrengthNr != null ? dataSignalStrengthNr.getNrSsRsrp() : nrSsRsrp2;
    }

    public int getNrSsRsrq() {
        int nrSsRsrq2 = this.nrSsRsrq == Integer.MAX_VALUE ? INVALID_VALUE : this.nrSsRsrq;
        if (nrSsRsrq2 != INVALID_VALUE) {
            return nrSsRsrq2;
        }
        DataSignalStrengthNr dataSignalStrengthNr = this.substitute;
        return dataSignalStrengthNr != null ? dataSignalStrengthNr.getNrSsRsrq() : nrSsRsrq2;
    }

    public int getNrSsSinr() {
        int nrSsSinr2 = DataSignalStrength.scaleValue(this.nrSsSinr);
        if (nrSsSinr2 != INVALID_VALUE) {
            return nrSsSinr2;
        }
        DataSignalStrengthNr dataSignalStrengthNr = this.substitute;
        return dataSignalStrengthNr != null ? dataSignalStrengthNr.getNrSsSinr() : nrSsSinr2;
    }

    public void setSubstitute(DataSignalStrengthNr substitute2) {
        this.substitute = substitute2;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
