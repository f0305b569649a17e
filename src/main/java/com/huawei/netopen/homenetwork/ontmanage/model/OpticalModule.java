/*
 * Holds a vendor name, a model name and two integer power readings for one optical module. The
 * constructor sets all four, and afterwards only the names and rxPower have setters, so txPower
 * keeps its constructor value.
 */
package com.huawei.netopen.homenetwork.ontmanage.model;

public class OpticalModule {
    /**
     * Integer constants that this class itself never reads.
     */
    public static final int TYPE_A = 1;

    public static final int TYPE_B = 2;

    private String vendorName;

    private String modelName;

    private int rxPower;

    private int txPower;

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getVendorName() {
        return vendorName;
    }

    public int getRxPower() {
        return rxPower;
    }

    public int getTxPower() {
        return txPower;
    }

    public void setRxPower(int rxPower) {
        this.rxPower = rxPower;
    }

    public OpticalModule(String vendorName, String modelName, int rxPower, int txPower) {
        this.vendorName = vendorName;
        this.modelName = modelName;
        this.rxPower = rxPower;
        this.txPower = txPower;
    }
}
