/*
 * A plain mutable holder of four error counts and an abnormal flag. Nothing here derives the flag
 * from the counts, so the code that fills the item decides it.
 */
package unnamed;

/**
 * Frame error counters of an AP's optical link: the mini OLT counts upstream errors, the AP counts
 * downstream BIP errors.
 */
public class ErrorCounterItem {
    /**
     * All counters are int and stay 0 until set.
     */
    private int miniOltDelimiter;

    private int miniOltBip;

    private int miniOltHec;

    private int bip;

    private boolean abnormal;

    public int getMiniOltDelimiter() {
        return miniOltDelimiter;
    }

    public void setMiniOltDelimiter(int miniOltDelimiter) {
        this.miniOltDelimiter = miniOltDelimiter;
    }

    public int getMiniOltBip() {
        return miniOltBip;
    }

    public void setMiniOltBip(int miniOltBip) {
        this.miniOltBip = miniOltBip;
    }

    public int getMiniOltHec() {
        return miniOltHec;
    }

    public void setMiniOltHec(int miniOltHec) {
        this.miniOltHec = miniOltHec;
    }

    public int getBip() {
        return bip;
    }

    public void setBip(int bip) {
        this.bip = bip;
    }

    public boolean isAbnormal() {
        return abnormal;
    }

    public void setAbnormal(boolean abnormal) {
        this.abnormal = abnormal;
    }
}
