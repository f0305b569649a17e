/*
 * Holds a camera position reply: vertical and horizontal angle, zoom ratio, second zoom ratio
 * (dZoomRatio) and focus distance. Each quantity is held as two ints, an *Int field and a *Dot
 * field. No code here combines a pair into one number, so how the two parts form a value is set by
 * whoever fills the bean.
 */
package com.huawei.sdc.bean;

public class RCameraDegreeRespBean {
    /**
     * Every field defaults to 0, so a value missing from the reply reads as 0 and cannot be told
     * from a real zero.
     */
    private int verDegreeInt;
    private int verDegreeDot;
    private int horDegreeInt;
    private int horDegreeDot;
    private int zoomRatioInt;
    private int zoomRatioDot;
    /**
     * A pair separate from zoomRatio; its accessors keep a lowercase d after get or set, as in
     * getdZoomRatioInt.
     */
    private int dZoomRatioInt;
    private int dZoomRatioDot;
    private int focusMeterInt;
    private int focusMeterDot;

    public int getVerDegreeInt() {
        return verDegreeInt;
    }

    public void setVerDegreeInt(int verDegreeInt) {
        this.verDegreeInt = verDegreeInt;
    }

    public int getVerDegreeDot() {
        return verDegreeDot;
    }

    public void setVerDegreeDot(int verDegreeDot) {
        this.verDegreeDot = verDegreeDot;
    }

    public int getHorDegreeInt() {
        return horDegreeInt;
    }

    public void setHorDegreeInt(int horDegreeInt) {
        this.horDegreeInt = horDegreeInt;
    }

    public int getHorDegreeDot() {
        return horDegreeDot;
    }

    public void setHorDegreeDot(int horDegreeDot) {
        this.horDegreeDot = horDegreeDot;
    }

    public int getZoomRatioInt() {
        return zoomRatioInt;
    }

    public void setZoomRatioInt(int zoomRatioInt) {
        this.zoomRatioInt = zoomRatioInt;
    }

    public int getZoomRatioDot() {
        return zoomRatioDot;
    }

    public void setZoomRatioDot(int zoomRatioDot) {
        this.zoomRatioDot = zoomRatioDot;
    }

    public int getdZoomRatioInt() {
        return dZoomRatioInt;
    }

    public void setdZoomRatioInt(int dZoomRatioInt) {
        this.dZoomRatioInt = dZoomRatioInt;
    }

    public int getdZoomRatioDot() {
        return dZoomRatioDot;
    }

    public void setdZoomRatioDot(int dZoomRatioDot) {
        this.dZoomRatioDot = dZoomRatioDot;
    }

    public int getFocusMeterInt() {
        return focusMeterInt;
    }

    public void setFocusMeterInt(int focusMeterInt) {
        this.focusMeterInt = focusMeterInt;
    }

    public int getFocusMeterDot() {
        return focusMeterDot;
    }

    public void setFocusMeterDot(int focusMeterDot) {
        this.focusMeterDot = focusMeterDot;
    }
}
