/*
 * Carries readings from a PON optical module as strings: temperature, vottage, current, transmit
 * and receive power, and their minimum and maximum limits. fastjson fills the object through the
 * setters, and @JSONField fixes the JSON key for each annotated setter. Nine strings go into a
 * Parcel in a fixed order, and CREATOR reads them back through the setters.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class PonInformation implements Parcelable {
    private String temperature;

    private String vottage;

    private String current;

    private String txPower;

    private String rxPower;

    public String getCurrent() {
        return this.current;
    }

    /**
     * Binds the JSON key "BiasCurrent" to the current field.
     */
    @JSONField(name = "BiasCurrent")
    public void setCurrent(String current) {
        this.current = current;
    }

    /**
     * getRXPower and getRxPower return the same field, and setRXPower and setRxPower both assign
     * it. Either accessor pair therefore sees the same value.
     */
    public String getRXPower() {
        return this.rxPower;
    }

    public void setRXPower(String rxPower) {
        this.rxPower = rxPower;
    }

    /**
     * The TX accessors also come in two spellings that share the single txPower field.
     */
    public String getTXPower() {
        return this.txPower;
    }

    public void setTXPower(String txPower) {
        this.txPower = txPower;
    }

    public String getTemperature() {
        return this.temperature;
    }

    @JSONField(name = "TransceiverTemperature")
    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getVottage() {
        return this.vottage;
    }

    @JSONField(name = "SupplyVottage")
    public void setVottage(String vottage) {
        this.vottage = vottage;
    }

    private String txPowerMin;

    private String rxPowerMin;

    private String txPowerMax;

    private String rxPowerMax;

    /**
     * The class has no explicit constructor, so CREATOR uses the implicit no-argument one and
     * fills each field through its setter.
     */
    public static final Parcelable.Creator<PonInformation> CREATOR = new Parcelable.Creator<PonInformation>() {
        @Override
        public PonInformation createFromParcel(Parcel source) {
            PonInformation ponInformation = new PonInformation();
            // The reads must follow the write order in writeToParcel exactly. All nine fields are
            // strings, so a wrong order would not fail and would instead put a value into the
            // wrong field, such as temperature into vottage.
            ponInformation.setTemperature(source.readString());
            ponInformation.setVottage(source.readString());
            ponInformation.setCurrent(source.readString());
            ponInformation.setTXPower(source.readString());
            ponInformation.setRXPower(source.readString());
            ponInformation.setTxPowerMin(source.readString());
            ponInformation.setRxPowerMin(source.readString());
            ponInformation.setTxPowerMax(source.readString());
            ponInformation.setRxPowerMax(source.readString());
            return ponInformation;
        }

        @Override
        public PonInformation[] newArray(int size) {
            return new PonInformation[size];
        }
    };

    public String getTxPowerMin() {
        return this.txPowerMin;
    }

    @JSONField(name = "TXPowerMin")
    public void setTxPowerMin(String txPowerMin) {
        this.txPowerMin = txPowerMin;
    }

    public String getRxPowerMin() {
        return this.rxPowerMin;
    }

    @JSONField(name = "RXPowerMin")
    public void setRxPowerMin(String rxPowerMin) {
        this.rxPowerMin = rxPowerMin;
    }

    public String getTxPowerMax() {
        return this.txPowerMax;
    }

    @JSONField(name = "TXPowerMax")
    public void setTxPowerMax(String txPowerMax) {
        this.txPowerMax = txPowerMax;
    }

    public String getRxPowerMax() {
        return this.rxPowerMax;
    }

    @JSONField(name = "RXPowerMax")
    public void setRxPowerMax(String rxPowerMax) {
        this.rxPowerMax = rxPowerMax;
    }

    public String getTxPower() {
        return this.txPower;
    }

    @JSONField(name = "TXPower")
    public void setTxPower(String txPower) {
        this.txPower = txPower;
    }

    public String getRxPower() {
        return this.rxPower;
    }

    @JSONField(name = "RXPower")
    public void setRxPower(String rxPower) {
        this.rxPower = rxPower;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine strings in the order that CREATOR reads them: temperature, vottage, current,
     * txPower, rxPower, then the TX minimum, RX minimum, TX maximum and RX maximum. A null field
     * is written as a null string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.temperature);
        dest.writeString(this.vottage);
        dest.writeString(this.current);
        dest.writeString(this.txPower);
        dest.writeString(this.rxPower);
        dest.writeString(this.txPowerMin);
        dest.writeString(this.rxPowerMin);
        dest.writeString(this.txPowerMax);
        dest.writeString(this.rxPowerMax);
    }
}
