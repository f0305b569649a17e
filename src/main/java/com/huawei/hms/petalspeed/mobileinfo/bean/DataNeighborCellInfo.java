/*
 * Pairs a neighbouring cell's identity (DataCellInfo) with its signal readings
 * (DataSignalStrength) so both travel as one value. The constructor expects both to be non-null,
 * but the setters accept any value.
 */
package com.huawei.hms.petalspeed.mobileinfo.bean;

import androidx.annotation.NonNull;

/**
 * neighbor cell info
 *
 */
public class DataNeighborCellInfo {
    public DataCellInfo dataCellInfo;

    public DataSignalStrength dataSignalStrength;

    public DataNeighborCellInfo(@NonNull DataCellInfo dataCellInfo, @NonNull DataSignalStrength dataSignalStrength) {
        this.dataCellInfo = dataCellInfo;
        this.dataSignalStrength = dataSignalStrength;
    }

    public void setDataCellInfo(DataCellInfo dataCellInfo) {
        this.dataCellInfo = dataCellInfo;
    }

    public void setDataSignalStrength(DataSignalStrength dataSignalStrength) {
        this.dataSignalStrength = dataSignalStrength;
    }

    public DataCellInfo getDataCellInfo() {
        return dataCellInfo;
    }

    public DataSignalStrength getDataSignalStrength() {
        return dataSignalStrength;
    }

    @NonNull
    @Override
    public String toString() {
        // Object's default form, not the contained values.
        return super.toString();
    }
}
