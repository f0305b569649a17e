/*
 * Holds one cell's identity values (channel, area and cell ids, country and network codes, bands,
 * CDMA and LTE/NR ids) plus network mode and a creation timestamp. Most int setters pass the value
 * through sanitizeInt, so a negative or Integer.MAX_VALUE input is stored as Integer.MIN_VALUE,
 * the shared invalid marker. nci and networkMode are stored as given. Network-type and NSA queries
 * go to the connectivity helper of the MobileInfoManager singleton, using the stored actualNetwork
 * or networkMode.
 */
package com.huawei.hms.petalspeed.mobileinfo.bean;

import androidx.annotation.NonNull;

import com.huawei.hms.petalspeed.mobileinfo.api.MobileInfoManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.StringUtil;

import java.util.Arrays;

/**
 * Data cell information, through the system CellInfo is converted to the corresponding data
 */
public class DataCellInfo {
    /**
     * Marker for an unknown or rejected int; fields hold it until a setter stores a valid value.
     */
    public static final int INVALID_INT = Integer.MIN_VALUE;

    /**
     * Same value as INVALID_INT.
     */
    public static final int DEFAULT_INT = Integer.MIN_VALUE;

    /**
     * Used only for nci; an invalid cid is INVALID_INT widened to long instead.
     */
    public static final long INVALID_LONG = Long.MIN_VALUE;

    /**
     * absolute RF channel number
     */
    public int arfcn = Integer.MIN_VALUE;

    /**
     * cell identity
     */
    public int ci = Integer.MIN_VALUE;

    /**
     * location area code
     */
    public final int lac;

    /**
     * cell identity
     */
    public final long cid;

    /**
     * primary scrambling code
     */
    public int psc = Integer.MIN_VALUE;

    /**
     * Mobile Country Code
     */
    public int mcc = Integer.MIN_VALUE;

    /**
     * Mobile Network Code
     */
    public int mnc = Integer.MIN_VALUE;

    /**
     * bands supported by this cell
     */
    public int[] bands = null;

    /**
     * for CDMA cells.
     */
    public int cdmaSid = INVALID_INT; // NOSONAR

    /**
     * for CDMA cells.
     */
    public int cdmaNid = INVALID_INT; // NOSONAR

    /**
     * for CDMA cells.
     */
    public int cdmaBid = INVALID_INT; // NOSONAR

    // for 4G

    /**
     * LTE cell identity
     */
    public int eci = INVALID_INT;

    /**
     * physical cell id
     */
    public int pci = INVALID_INT;

    /**
     * 5G NR cell identity
     */
    public long nci = INVALID_LONG;

    /**
     * network mode
     */
    public int networkMode = -1; // NOSONAR

    /**
     * actual network type
     */
    public int actualNetwork = Integer.MIN_VALUE; // NOSONAR

    /**
     * Captured once at construction, in milliseconds since the epoch.
     */
    public final long timestamp = System.currentTimeMillis();

    public final int enumType;

    /**
     * Leaves lac and cid at INVALID_INT for a cell that reports neither.
     */
    public DataCellInfo(int enumType) {
        this.lac = INVALID_INT;
        this.cid = INVALID_INT;
        this.enumType = enumType;
    }

    /**
     * lac and cid are final, so they are sanitized once here and can't be changed later.
     */
    public DataCellInfo(int enumType, int lac, long cid) {
        this.lac = sanitizeInt(lac);
        this.cid = sanitizeLong(cid);
        this.enumType = enumType;
    }

    /**
     * Keeps zero; a negative value or Integer.MAX_VALUE becomes INVALID_INT. For example, 0 stays
     * 0 and -5 becomes -2147483648.
     */
    private int sanitizeInt(int val) {
        if (val == Integer.MAX_VALUE) {
            return INVALID_INT;
        }
        return val >= 0 ? val : INVALID_INT;
    }

    /**
     * Also rejects Integer.MAX_VALUE as a long, which catches an int-sized unknown widened to
     * long. The invalid result is INVALID_INT (-2147483648), not INVALID_LONG.
     */
    private long sanitizeLong(long val) {
        if (val == Long.MAX_VALUE || val == Integer.MAX_VALUE) {
            return INVALID_INT;
        }
        return val >= 0 ? val : INVALID_INT;
    }

    /**
     * parse bands from string
     *
     * @param bandsText "|" separated bands
     */
    public void parseBands(String bandsText) {
        // For example, 3|7||x|41 splits into five tokens; the empty and non-digit tokens are
        // skipped and the array is trimmed to {3, 7, 41}. A null text sets bands to null, while a
        // text with no valid token leaves an empty array.
        int[] bands = null;
        if (bandsText != null) {
            String[] strBand = bandsText.split("\\|");
            bands = new int[strBand.length];
            int index = 0;
            for (String s : strBand) {
                if (StringUtil.isEmpty(s) || !s.matches("\\d+")) {
                    continue;
                }
                // Tokens have already matched digits only; one that still converts to INVALID_INT
                // is dropped.
                int band = StringUtil.stringToInteger(s, INVALID_INT);
                if (band != INVALID_INT) {
                    bands[index++] = band;
                }
            }
            // Trims the unused tail left by skipped tokens.
            bands = Arrays.copyOf(bands, index);
        }
        this.bands = bands;
    }

    public int getActualNetwork() {
        return actualNetwork;
    }

    public int getArfcn() {
        return arfcn;
    }

    @NonNull
    public String getBands() {
        StringBuilder sb = new StringBuilder();
        if (bands != null) {
            for (int i = 0; i < bands.length; i++) {
                sb.append(bands[i]);
                if (i + 1 < bands.length) {
                    sb.append('|');
                }
            }
        }
        return sb.toString();
    }

    public int getCdmaBid() {
        return cdmaBid;
    }

    public int getCdmaNid() {
        return cdmaNid;
    }

    public int getCdmaSid() {
        return cdmaSid;
    }

    /**
     * Converts actualNetwork through the singleton's connectivity helper.
     */
    public MobileNetworkType getCellNetworkType() {
        return MobileInfoManager.getInstance().getConnectivityManagerCompat().teleNetTypeConvertToMobileNetType(actualNetwork);
    }

    public int getCi() {
        return ci;
    }

    public long getCid() {
        return cid;
    }

    /**
     * get display tele network type, differentiate NSA and SA Network
     *
     * @return tele network type
     */
    public int getDisplayTeleNetworkType() {
        return MobileInfoManager.getInstance().getConnectivityManagerCompat().networkModeConvertToTeleNetType(networkMode);
    }

    public int getEci() {
        return eci;
    }

    public int getEnumType() {
        return enumType;
    }

    public int getLac() {
        return lac;
    }

    public int getMcc() {
        return mcc;
    }

    public int getMnc() {
        return mnc;
    }

    public long getNci() {
        return nci;
    }

    public int getNetworkMode() {
        return networkMode;
    }

    public int getPci() {
        return pci;
    }

    public int getPsc() {
        return psc;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isNsa() {
        // Delegates the NSA test with networkMode, passing the default -1 through unchanged.
        return MobileInfoManager.getInstance().getConnectivityManagerCompat().isNsa(networkMode);
    }

    public void setActualNetwork(int actualNetwork) {
        this.actualNetwork = sanitizeInt(actualNetwork);
    }

    public void setArfcn(int arfcn) {
        this.arfcn = sanitizeInt(arfcn);
    }

    public void setBands(int[] bands) {
        // Stores a copy, so later changes to the caller's array don't alter this cell.
        this.bands = bands == null ? null : Arrays.copyOf(bands, bands.length);
    }

    public void setCdmaBid(int cdmaBid) {
        this.cdmaBid = sanitizeInt(cdmaBid);
    }

    public void setCdmaNid(int cdmaNid) {
        this.cdmaNid = sanitizeInt(cdmaNid);
    }

    public void setCdmaSid(int cdmaSid) {
        this.cdmaSid = sanitizeInt(cdmaSid);
    }

    public void setCi(int ci) {
        this.ci = sanitizeInt(ci);
    }

    public void setEci(int eci) {
        this.eci = sanitizeInt(eci);
    }

    public void setMcc(int mcc) {
        this.mcc = sanitizeInt(mcc);
    }

    public void setMnc(int mnc) {
        this.mnc = sanitizeInt(mnc);
    }

    public void setNci(long nci) {
        // Not sanitized: any value, including a negative one, is kept.
        this.nci = nci;
    }

    public void setNetworkMode(int networkMode) {
        this.networkMode = networkMode;
    }

    public void setPci(int pci) {
        this.pci = sanitizeInt(pci);
    }

    public void setPsc(int psc) {
        this.psc = sanitizeInt(psc);
    }

    @Override
    @NonNull
    public String toString() {
        // Returns Object's default class-and-hash form, not the field values.
        return super.toString();
    }
}
