package com.huawei.hms.petalspeed.mobileinfo.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hms.petalspeed.mobileinfo.api.MobileInfoManager;

import java.math.BigDecimal;

/**
 * Cell signal strength
 *
 */
public class DataSignalStrength {
    public static final int SCALE_THRESHOLD = 40;

    public static final int INVALID_INT = Integer.MIN_VALUE;

    public static final int MAX_SCALED_VALUE = 500;

    /**
     * 辅助值：依据 SCALE_THRESHOLD 将一部分有效的值缩小10倍，即
     * (-SCALE_THRESHOLD, SCALE_THRESHOLD) 之间的值保持原值
     * [-MAX_SCALED_VALUE, -SCALE_THRESHOLD] 与 [SCALE_THRESHOLD, MAX_SCALED_VALUE] 的值缩小10倍（远离零取整）
     * 其余的值视为无效值
     *
     * @param value 需要转换的值
     * @return 转换之后的值
     */
    public static int scaleValue(int value) {
        if (value == INVALID_INT) {
            return INVALID_INT;
        } else if (-SCALE_THRESHOLD < value && value < SCALE_THRESHOLD) {
            return value;
        } else if (value > MAX_SCALED_VALUE || value < -MAX_SCALED_VALUE) {
            return INVALID_INT;
        } else {
            // Values at or beyond the threshold are taken to be reported at ten times scale, so
            // they are divided back down.
            return new BigDecimal(value).divide(new BigDecimal("10.0"),
                0, BigDecimal.ROUND_UP).intValue();
        }
    }

    /**
     * signal strength in dBm
     */
    public int rssi = Integer.MIN_VALUE;

    /**
     * signal strength in asu
     */
    public int asu = Integer.MIN_VALUE;

    /**
     * Reference Signal Received Power
     */
    public int rsrp = Integer.MIN_VALUE;

    /**
     * Reference Signal Received Quality
     */
    public int rsrq = Integer.MIN_VALUE;

    /**
     * Signal-to-Noise Ratio, may be reported ten times larger
     */
    public int sinr = Integer.MIN_VALUE;

    /**
     * channel quality indicator, INT_MAX if unknown
     */
    public int cqi = Integer.MIN_VALUE;

    /**
     * 5G NR signal strength
     */
    public DataSignalStrengthNr dataNr = null;

    /**
     * creation time in milliseconds
     */
    public final long timestamp = System.currentTimeMillis();

    /**
     * Signal level as an integer from 0..4
     *
     * SIGNAL_STRENGTH_NONE_OR_UNKNOWN, SIGNAL_STRENGTH_POOR, SIGNAL_STRENGTH_MODERATE,
     * SIGNAL_STRENGTH_GOOD, or SIGNAL_STRENGTH_GREAT.
     */
    public int level = Integer.MIN_VALUE;

    public int networkMode = -1; // NOSONAR

    /**
     * actual network type
     */
    public int actualNetwork = Integer.MIN_VALUE; // NOSONAR

    /**
     * A fallback reading of the same enumType, consulted by the getters when a field here is
     * invalid; the lookups can chain through successive substitutes.
     */
    public DataSignalStrength substitute = null;

    public int evdoEcio = Integer.MIN_VALUE;

    public int wcdmaRscp = Integer.MIN_VALUE;

    public final int enumType;

    public DataSignalStrength(int enumType) {
        this.enumType = enumType;
    }

    public void setDataNr(DataSignalStrengthNr dataNr) {
        this.dataNr = dataNr;
    }

    public int getActualNetwork() {
        return actualNetwork;
    }

    public int getAsu() {
        return asu;
    }

    public MobileNetworkType getCellNetworkType() {
        return MobileInfoManager.getInstance().getConnectivityManagerCompat().teleNetTypeConvertToMobileNetType(actualNetwork);
    }

    public int getCqi() {
        // The platform's Integer.MAX_VALUE for "unknown" is mapped to INVALID_INT.
        return cqi == Integer.MAX_VALUE ? INVALID_INT : cqi;
    }

    public DataSignalStrengthNr getDataNr() {
        return dataNr;
    }

    public int getDbm() {
        // Returns the raw field, with no MAX_VALUE mapping or substitute fallback, unlike getRssi.
        return rssi;
    }

    public int getEnumType() {
        return enumType;
    }

    public int getEvdoEcio() {
        return evdoEcio;
    }

    public int getLevel() {
        if (level == INVALID_INT && substitute != null) {
            return substitute.getLevel();
        }
        return level;
    }

    public int getNetworkMode() {
        return networkMode;
    }

    /**
     * fetch rsrp, if invalid, fetch substitute rsrp
     *
     * @return invalid if both rsrp and substitute rsrp is invalid
     */
    public int getRsrp() {
        int rsrcValue = rsrp == Integer.MAX_VALUE ? INVALID_INT : rsrp;
        if (rsrcValue == INVALID_INT && substitute != null) {
            rsrcValue = substitute.getRsrp();
        }
        return rsrcValue;
    }

    /**
     * fetch rsrq, if invalid, fetch substitute rsrq
     *
     * @return invalid if both rsrq and substitute rsrq is invalid
     */
    public int getRsrq() {
        int rsrqValue = rsrq == Integer.MAX_VALUE ? INVALID_INT : rsrq;
        if (rsrqValue == INVALID_INT && substitute != null) {
            rsrqValue = substitute.getRsrq();
        }
        return rsrqValue;
    }

    /**
     * fetch rssi, if invalid, fetch substitute rssi
     *
     * @return invalid if both rssi and substitute rssi is invalid
     */
    public int getRssi() {
        int rssiValue = rssi == Integer.MAX_VALUE ? INVALID_INT : rssi;
        if (rssiValue == INVALID_INT && substitute != null) {
            rssiValue = substitute.getRssi();
        }
        return rssiValue;
    }

    /**
     * fetch sinr, if invalid, fetch substitute sinr
     *
     * @return invalid if both sinr and substitute sinr is invalid
     */
    public int getSinr() {
        // Scaling runs on every read, so sinr is stored raw and is normalised only here.
        int sinrValue = scaleValue(sinr);
        if (sinrValue == INVALID_INT && substitute != null) {
            sinrValue = substitute.getSinr();
        }
        return sinrValue;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getWcdmaRscp() {
        return wcdmaRscp;
    }

    public void setActualNetwork(int actualNetwork) {
        this.actualNetwork = actualNetwork;
    }

    public void setAsu(int asu) {
        this.asu = asu;
    }

    public void setCqi(int cqi) {
        this.cqi = cqi;
    }

    public void setEvdoEcio(int evdoEcio) {
        this.evdoEcio = evdoEcio;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNetworkMode(int networkMode) {
        this.networkMode = networkMode;
    }

    public void setNrData(int nrSsRsrp, int nrSsRsrq, int nrSsSinr, int nrCsiRsrp, int nrCsiRsrq,
        int nrCsiSinr) {
        dataNr = new DataSignalStrengthNr(nrSsRsrp, nrSsRsrq, nrSsSinr, nrCsiRsrp, nrCsiRsrq,
            nrCsiSinr);
    }

    public void setRsrp(int rsrp) {
        this.rsrp = rsrp;
    }

    public void setRsrq(int rsrq) {
        this.rsrq = rsrq;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setSinr(int sinr) {
        this.sinr = sinr == Integer.MAX_VALUE ? INVALID_INT : sinr;
    }

    public void setSubstitute(@Nullable DataSignalStrength substitute) {
        if (substitute == null) {
            return;
        }
        // A substitute of a different enumType is ignored, so fallbacks never mix readings from
        // different kinds of cell.
        if (substitute.enumType != this.enumType) {
            return;
        }
        this.substitute = substitute;
        if (substitute.dataNr == null) {
            return;
        }
        // Adopts the substitute's NR data when there is none of our own; otherwise it is chained
        // as that object's fallback.
        if (this.dataNr == null) {
            this.dataNr = substitute.dataNr;
        } else {
            this.dataNr.setSubstitute(substitute.dataNr);
        }
    }

    public void setWcdmaRscp(int wcdmaRscp) {
        this.wcdmaRscp = wcdmaRscp;
    }

    @Override
    @NonNull
    public String toString() {
        return super.toString();
    }
}
