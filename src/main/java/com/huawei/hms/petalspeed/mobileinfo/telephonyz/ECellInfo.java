/*
 * Turns Android telephony cell and signal objects into the app's DataCellInfo and
 * DataSignalStrength beans, with one enum constant per radio technology and each constant
 * overriding five parse methods. The static builders first choose a constant, either from the
 * CellInfo subclass via fromCellInfo or from a TelephonyManager network-type code via
 * fromNetworkType. They then call that constant's parser and stamp the result with an actual
 * network type and a network mode fetched from MobileInfoManager. Parsers that cannot read their
 * input, because it belongs to another technology, is null or needs a newer API level, return an
 * empty bean from newDataCellInfo or newDataSignalStrength rather than null. From Android Q signal
 * values come from SignalStrength.getCellSignalStrengths. Below Q they are read from
 * SignalStrength by reflection, and LTE cell signal falls back to parsing a string form below
 * Android O.
 */
package com.huawei.hms.petalspeed.mobileinfo.telephonyz;

import android.content.Context;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityTdscdma;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.huawei.hms.petalspeed.mobileinfo.api.MobileInfoManager;
import com.huawei.hms.petalspeed.mobileinfo.bean.DataCellInfo;
import com.huawei.hms.petalspeed.mobileinfo.bean.DataSignalStrength;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.StringUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each constant is built with two ints. The first, networkType, tags every bean that constant
 * creates. The second, defaultNetworkType, is what the CellInfo builders substitute when the
 * caller's reported network type maps to a different constant.
 */
public enum ECellInfo {
    /**
     * GSM cells read identity from CellInfoGsm or GsmCellLocation and report only dBm, level and
     * ASU as signal.
     */
    TYPE_GSM(21, 16) {
        // The dBm value goes into the rssi field, together with the level computed by
        // CellInfoCompat and the ASU value. Both the Q SignalStrength path and the CellInfo path
        // use this, so they fill the same three fields.
        private DataSignalStrength fillGsmSignal(@NonNull CellSignalStrengthGsm signalStrength, DataSignalStrength dataSignalStrength) {
            int rssi = signalStrength.getDbm();
            int level = CellInfoCompat.getCellSignalLevel(signalStrength);
            int asu = signalStrength.getAsuLevel();
            dataSignalStrength.setRssi(rssi);
            dataSignalStrength.setLevel(level);
            dataSignalStrength.setAsu(asu);
            return dataSignalStrength;
        }

        // getDbm and getAsuLevel are looked up by name on the object's runtime class and invoked
        // with no arguments. If any lookup or call throws one of the three caught exceptions, the
        // later setters are skipped, the failure is logged at info level, and whatever was already
        // set stays in the returned bean.
        private DataSignalStrength fillLegacySignal(@NonNull SignalStrength signalStrength, DataSignalStrength dataSignalStrength) {
            try {
                Class<? extends SignalStrength> resultClass = signalStrength.getClass();
                dataSignalStrength.setRssi(((Integer) resultClass.getMethod("getDbm", new Class[0]).invoke(signalStrength, new Object[0])).intValue());
                // This line runs only after getDbm succeeded, so a failed getDbm lookup leaves
                // level and asu unset as well as rssi.
                dataSignalStrength.setLevel(CellInfoCompat.getSignalStrengthLevel(signalStrength));
                dataSignalStrength.setAsu(((Integer) resultClass.getMethod("getAsuLevel", new Class[0]).invoke(signalStrength, new Object[0])).intValue());
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                LogManager.i("ECellInfo_z", "getSignalData:  getSignalData  failed !!!");
            }
            return dataSignalStrength;
        }

        @Override
        @NonNull
        public DataCellInfo parseCellInfo(@Nullable CellInfo cellInfo) {
            // instanceof is false for null, so both null and any non-GSM CellInfo return the empty
            // bean.
            if (!(cellInfo instanceof CellInfoGsm)) {
                return newDataCellInfo();
            }
            CellIdentityGsm cellIdentityGsm = ((CellInfoGsm) cellInfo).getCellIdentity();
            // The LAC and CID go to the constructor, and the CID is also stored separately in the
            // ci field.
            DataCellInfo dataCellInfo = new DataCellInfo(this.networkType, cellIdentityGsm.getLac(), cellIdentityGsm.getCid());
            dataCellInfo.setCi(cellIdentityGsm.getCid());
            dataCellInfo.setPsc(cellIdentityGsm.getPsc());
            // CellIdentityGsm.getArfcn exists only from Android N, so on older releases the ARFCN
            // stays unset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                dataCellInfo.setArfcn(cellIdentityGsm.getArfcn());
            }
            dataCellInfo.setMcc(cellIdentityGsm.getMcc());
            dataCellInfo.setMnc(cellIdentityGsm.getMnc());
            return dataCellInfo;
        }

        @Override
        @NonNull
        public DataCellInfo parseCellLocation(@Nullable CellLocation cellLocation) {
            // Null or a CdmaCellLocation yields the empty bean, because only GsmCellLocation
            // carries the LAC and CID read below.
            if (!(cellLocation instanceof GsmCellLocation)) {
                return newDataCellInfo();
            }
            GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
            int ci = gsmCellLocation.getCid();
            int lac = gsmCellLocation.getLac();
            DataCellInfo dataCellInfo = new DataCellInfo(this.networkType, lac, ci);
            dataCellInfo.setCi(ci);
            return dataCellInfo;
        }

        @Override
        public DataSignalStrength parseSignalStrength(@NonNull SignalStrength signalStrength) {
            DataSignalStrength dataSignalStrength = newDataSignalStrength();
            // getCellSignalStrengths is a Q API. Below Q this returns an empty bean, and
            // buildDataSignalStrength uses parseLegacySignalStrength instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return dataSignalStrength;
            }
            List<CellSignalStrengthGsm> cellSignalStrengthList = signalStrength.getCellSignalStrengths(CellSignalStrengthGsm.class);
            if (cellSignalStrengthList.isEmpty()) {
                return dataSignalStrength;
            }
            // When several GSM entries are reported, only the first one is read; an empty list has
            // already returned the empty bean.
            return fillGsmSignal(cellSignalStrengthList.get(0), dataSignalStrength);
        }

        @Override
        @NonNull
        public DataSignalStrength parseCellSignalStrength(@NonNull CellInfo cellInfo) {
            // The cast is unchecked, so callers must pass a CellInfoGsm. buildCellSignalStrength
            // guarantees this by choosing the constant from the CellInfo's own class.
            return fillGsmSignal(((CellInfoGsm) cellInfo).getCellSignalStrength(), newDataSignalStrength());
        }

        @Override
        public DataSignalStrength parseLegacySignalStrength(@NonNull SignalStrength signalStrength) {
            DataSignalStrength dataSignalStrength = newDataSignalStrength();
            // On Q and later the reflective path is skipped and an empty bean comes back.
            // buildDataSignalStrength calls this method only below Q.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return dataSignalStrength;
            }
            return fillLegacySignal(signalStrength, dataSignalStrength);
        }
    },
    /**
     * CDMA cells identify themselves by system, network and base station ids, and their signal
     * also carries Ec/Io and EVDO SNR.
     */
    TYPE_CDMA(22, 4) {
        // The CDMA Ec/Io is stored in the EVDO Ec/Io field and the EVDO SNR in sinr, next to dBm,
        // level and ASU.
        private DataSignalStrength fillCdmaSignal(@NonNull CellSignalStrengthCdma signalStrength, DataSignalStrength dataSignalStrength) {
            int dbm = signalStrength.getDbm();
            int evdoSnr = signalStrength.getEvdoSnr();
            int level = CellInfoCompat.getCellSignalLevel(signalStrength);
            int asu = signalStrength.getAsuLevel();
            dataSignalStrength.setEvdoEcio(signalStrength.getCdmaEcio());
            dataSignalStrength.setRssi(dbm);
            dataSignalStrength.setSinr(evdoSnr);
            dataSignalStrength.setLevel(level);
            dataSignalStrength.setAsu(asu);
            return dataSignalStrength;
        }

        // Uses the same reflective reads as GSM plus getCdmaEcio and getEvdoSnr. The setters run
        // in order, so a failure on getEvdoSnr still leaves rssi, level, asu and Ec/Io filled.
        private DataSignalStrength fillLegacySignal(@NonNull SignalStrength signalStrength, DataSignalStrength dataSignalStrength) {
            try {
                Class<? extends SignalStrength> clazz = signalStrength.getClass();
                dataSignalStrength.setRssi(((Integer) clazz.getMethod("getDbm", new Class[0]).invoke(signalStrength, new Object[0])).intValue());
                dataSignalStrength.setLevel(CellInfoCompat.getSignalStrengthLevel(signalStrength));
                dataSignalStrength.setAsu(((Integer) clazz.getMethod("getAsuLevel", new Class[0]).invoke(signalStrength, new Object[0])).intValue());
                dataSignalStrength.setEvdoEcio(((Integer) clazz.getMethod("getCdmaEcio", new Class[0]).invoke(signalStrength, new Object[0])).intValue());
                dataSignalStrength.setSinr(((Integer) clazz.getMethod("getEvdoSnr", new Class[0]).invoke(signalStrength, new Object[0])).intValue());
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                LogManager.i("ECellInfo_z", "getSignalData:  getSignalData  failed !!!");
            }
            return dataSignalStrength;
        }

        @Override
        @NonNull
        public DataCellInfo parseCellInfo(@Nullable CellInfo cellInfo) {
            if (!(cellInfo instanceof CellInfoCdma)) {
                return newDataCellInfo();
            }
            CellIdentityCdma cellIdentityCdma = ((CellInfoCdma) cellInfo).getCellIdentity();
            // The system id and base station id take the two constructor slots that the GSM-family
            // constants fill with area code and cell id.
            DataCellInfo dataCellInfo = new DataCellInfo(this.networkType, cellIdentityCdma.getSystemId(), cellIdentityCdma.getBasestationId());
            dataCellInfo.setCdmaBid(cellIdentityCdma.getBasestationId());
            dataCellInfo.setCdmaNid(cellIdentityCdma.getNetworkId());
            dataCellInfo.setCdmaSid(cellIdentityCdma.getSystemId());
            return dataCellInfo;
        }

        @Override
        @NonNull
        public DataCellInfo parseCellLocation(@Nullable CellLocation cellLocation) {
            // Only CdmaCellLocation is accepted here; a GsmCellLocation passed to the CDMA
            // constant gives the empty bean.
            if (!(cellLocation instanceof CdmaCellLocation)) {
                return newDataCellInfo();
            }
            CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) cellLocation;
            int systemId = cdmaCellLocation.getSystemId();
            int bid = cdmaCellLocation.getBaseStationId();
            int nid = cdmaCellLocation.getNetworkId();
            DataCellInfo dataCellInfo = new DataCellInfo(this.networkType, systemId, bid);
            dataCellInfo.setCdmaBid(bid);
            dataCellInfo.setCdmaNid(nid);
            dataCellInfo.setCdmaSid(systemId);
            return dataCellInfo;
        }

        @Override
        public DataSignalStrength parseSignalStrength(@NonNull SignalStrength signalStrength) {
            DataSignalStrength dataSignalStrength = newDataSignalStrength();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return dataSignalStrength;
            }
            List<CellSignalStrengthCdma> cellSignalStrengthList = signalStrength.getCellSignalStrengths(CellSignalStrengthCdma.class);
            if (cellSignalStrengthList.isEmpty()) {
                return dataSignalStrength;
            }
            return fillCdmaSignal(cellSignalStrengthList.get(0), dataSignalStrength);
        }

        @Override
        @NonNull
        public DataSignalStrength parseCellSignalStrength(@NonNull CellInfo cellInfo) {
            DataSignalStrength dataSignalStrength = newDataSignalStrength();
            // The unchecked cast requires a CellInfoCdma, which buildCellSignalStrength ensures
            // through fromCellInfo.
            return fillCdmaSignal(((CellInfoCdma) cellInfo).getCellSignalStrength(), dataSignalStrength);
        }

        @Override
        public DataSignalStrength parseLegacySignalStrength(@NonNull SignalStrength signalStrength) {
            // Unlike GSM and LTE, there is no API-level guard here, so a direct call on Q or later
            // still attempts the reflective reads.
            return fillLegacySignal(signalStrength, newDataSignalStrength());
        }
    },
    /**
     * WCDMA cells read UMTS identity with the UARFCN and use the GSM-style location, and their
     * legacy signal also carries RSCP.
     */
    TYPE_WCDMA(31, 3) {
        private DataSignalStrength fillWcdmaSignal(@NonNull CellSignalStrengthWcdma signalStrength, DataSignalStrength dataSignalStrength) {
            int dbm = signalStrength.getDbm();
            int level = CellInfoCompat.getCellSignalLevel(signalStrength);
            int asu = signalStrength.getAsuLevel();
            dataSignalStrength.setRssi(dbm);
            dataSignalStrength.setLevel(level);
            dataSignalStrength.setAsu(asu);
            return dataSignalStrength;
        }

        // Adds getWcdmaRscp to the shared dBm, level and ASU reads, in that order, so a failed
        // RSCP lookup keeps the first three values.
        private DataSignalStrength fillLegacySignal(@NonNull SignalStrength signalStrength, DataSignalStrength dataSignalStrength) {
            try {
                Class<? extends SignalStrength> clazz = signalStrength.getClass();
                dataSignalStrength.setRssi(((Integer) clazz.getMethod("getDbm", new Class[0]).invoke(signalStrength, new Object[0])).intValue());
                dataSignalStrength.setLevel(CellInfoCompat.getSignalStrengthLevel(signalStrength));
                dataSignalStrength.setAsu(((Integer) clazz.getMethod("getAsuLevel", new Class[0]).invoke(signalStrength, new Object[0])).intValue());
                dataSignalStrength.setWcdmaRscp(((Integer) clazz.getMethod("getWcdmaRscp", new Class[0]).invoke(signalStrength, new Object[0])).intValue());
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                LogManager.i("ECellInfo_z", "getSignalData:  getSignalData  failed !!!");
            }
            return dataSignalStrength;
        }

        @Override
        @NonNull
        public DataCellInfo parseCellInfo(@Nullable CellInfo cellInfo) {
            if (!(cellInfo instanceof CellInfoWcdma)) {
                return newDataCellInfo();
            }
            CellIdentityWcdma cellIdentityWcdma = ((CellInfoWcdma) cellInfo).getCellIdentity();
            DataCellInfo dataCellInfo = new DataCellInfo(this.networkType, cellIdentityWcdma.getLac(), cellIdentityWcdma.getCid());
            dataCellInfo.setCi(cellIdentityWcdma.getCid());
            dataCellInfo.setPsc(cellIdentityWcdma.getPsc());
            dataCellInfo.setMcc(cellIdentityWcdma.getMcc());
            dataCellInfo.setMnc(cellIdentityWcdma.getMnc());
            // getUarfcn needs Android N. The UARFCN is stored in the same arfcn field that GSM and
            // LTE use for their channel numbers.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                dataCellInfo.setArfcn(cellIdentityWcdma.getUarfcn());
            }
            return dataCellInfo;
        }

        @Override
        @NonNull
        public DataCellInfo parseCellLocation(@Nullable CellLocation cellLocation) {
            // UMTS locations arrive as GsmCellLocation, so this parses them exactly as the GSM
            // constant does.
            if (!(cellLocation instanceof GsmCellLocation)) {
                return newDataCellInfo();
            }
            GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
            int ci = gsmCellLocation.getCid();
            int lac = gsmCellLocation.getLac();
            DataCellInfo dataCellInfo = new DataCellInfo(this.networkType, lac, ci);
            dataCellInfo.setCi(ci);
            return dataCellInfo;
        }

        @Override
        public DataSignalStrength parseSignalStrength(@NonNull SignalStrength signalStrength) {
            DataSignalStrength dataSignalStrength = newDataSignalStrength();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return dataSignalStrength;
            }
            List<CellSignalStrengthWcdma> cellSignalStrengthList = signalStrength.getCellSignalStrengths(CellSignalStrengthWcdma.class);
            if (cellSignalStrengthList.isEmpty()) {
                return dataSignalStrength;
            }
            return fillWcdmaSignal(cellSignalStrengthList.get(0), dataSignalStrength);
        }

        @Override
        @NonNull
        public DataSignalStrength parseCellSignalStrength(@NonNull CellInfo cellInfo) {
            DataSignalStrength dataSignalStrength = newDataSignalStrength();
            return fillWcdmaSignal(((CellInfoWcdma) cellInfo).getCellSignalStrength(), dataSignalStrength);
        }

        @Override
        public DataSignalStrength parseLegacySignalStrength(@NonNull SignalStrength signalStrength) {
            return fillLegacySignal(signalStrength, newDataSignalStrength());
        }
    },
    /**
     * TD-SCDMA is read only from Q onward, since both its CellInfo and its signal classes are Q
     * APIs, and it has no legacy path.
     */
    TYPE_TD_SCDMA(32, 17) {
        // RSCP is written to the rsrp field and dBm to rssi, alongside level and ASU.
        @RequiresApi(api = Build.VERSION_CODES.Q)
        private DataSignalStrength fillTdscdmaSignal(@NonNull CellSignalStrengthTdscdma signalStrength, DataSignalStrength dataSignalStrength) {
            int dbm = signalStrength.getDbm();
            int rscp = signalStrength.getRscp();
            int level = CellInfoCompat.getCellSignalLevel(signalStrength);
            int asu = signalStrength.getAsuLevel();
            dataSignalStrength.setRssi(dbm);
            dataSignalStrength.setRsrp(rscp);
            dataSignalStrength.setLevel(level);
            dataSignalStrength.setAsu(asu);
            return dataSignalStrength;
        }

        @Override
        @NonNull
        public DataCellInfo parseCellInfo(@Nullable CellInfo cellInfo) {
            // CellInfoTdscdma exists only from Q, so the version check comes before the instanceof
            // test that names it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return newDataCellInfo();
            }
            if (!(cellInfo instanceof CellInfoTdscdma)) {
                return newDataCellInfo();
            }
            CellIdentityTdscdma cellIdentityTdscdma = ((CellInfoTdscdma) cellInfo).getCellIdentity();
            DataCellInfo dataCellInfo = new DataCellInfo(this.networkType, cellIdentityTdscdma.getLac(), cellIdentityTdscdma.getCid());
            dataCellInfo.setCi(cellIdentityTdscdma.getCid());
            // MNC and MCC are read from the string getters. Integer.MIN_VALUE is the fallback
            // value passed to StringUtil.stringToInteger.
            dataCellInfo.setMnc(StringUtil.stringToInteger(cellIdentityTdscdma.getMncString(), Integer.MIN_VALUE));
            dataCellInfo.setMcc(StringUtil.stringToInteger(cellIdentityTdscdma.getMccString(), Integer.MIN_VALUE));
            dataCellInfo.setArfcn(cellIdentityTdscdma.getUarfcn());
            return dataCellInfo;
        }

        @Override
        @NonNull
        public DataCellInfo parseCellLocation(@Nullable CellLocation cellLocation) {
            // Below Q, TD-SCDMA location is still read from GsmCellLocation as LAC and CID, with
            // no version guard.
            if (!(cellLocation instanceof GsmCellLocation)) {
                return newDataCellInfo();
            }
            GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
            int ci = gsmCellLocation.getCid();
            int lac = gsmCellLocation.getLac();
            DataCellInfo dataCellInfo = new DataCellInfo(this.networkType, lac, ci);
            dataCellInfo.setCi(ci);
            return dataCellInfo;
        }

        @Override
        public DataSignalStrength parseSignalStrength(@NonNull SignalStrength signalStrength) {
            DataSignalStrength dataSignalStrength = newDataSignalStrength();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return dataSignalStrength;
            }
            List<CellSignalStrengthTdscdma> cellSignalStrengthList = signalStrength.getCellSignalStrengths(CellSignalStrengthTdscdma.class);
            if (cellSignalStrengthList.isEmpty()) {
                return dataSignalStrength;
            }
            // Only the first TD-SCDMA entry is used; an empty list has already returned the empty
            // bean.
            return fillTdscdmaSignal(cellSignalStrengthList.get(0), dataSignalStrength);
        }

        @Override
        @NonNull
        public DataSignalStrength parseCellSignalStrength(@NonNull CellInfo cellInfo) {
            DataSignalStrength dataSignalStrength = newDataSignalStrength();
            // The version check comes before the cast because CellInfoTdscdma and its signal class
            // exist only from Q.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return dataSignalStrength;
            }
            return fillTdscdmaSignal(((CellInfoTdscdma) cellInfo).getCellSignalStrength(), dataSignalStrength);
        }

        @Override
        public DataSignalStrength parseLegacySignalStrength(@NonNull SignalStrength signalStrength) {
            // There is no reflective reader for TD-SCDMA, so this returns an empty bean on every
            // API level.
            return newDataSignalStrength();
        }
    },
    /**
     * LTE cells read TAC, ECI, PCI, bands and EARFCN, and their signal adds RSRP, RSRQ, RSSNR and
     * CQI.
     */
    TYPE_LTE(4, 13) {
        // Both rs and rsrp come from getLteRsrp, so below Q the rssi field holds the RSRP value.
        // All seven values are read before any setter runs, so a single failed lookup leaves every
        // field unset and logs a warning.
        private DataSignalStrength fillLegacySignal(@NonNull SignalStrength signalStrength, DataSignalStrength dataSignalStrength) {
            try {
                Class<? extends SignalStrength> clazz = signalStrength.getClass();
                int rs = ((Integer) clazz.getMethod("getLteRsrp", new Class[0]).invoke(signalStrength, new Object[0])).intValue();
                int rsrp = ((Integer) clazz.getMethod("getLteRsrp", new Class[0]).invoke(signalStrength, new Object[0])).intValue();
                int lteRsrq = ((Integer) clazz.getMethod("getLteRsrq", new Class[0]).invoke(signalStrength, new Object[0])).intValue();
                int lteRssnr = ((Integer) clazz.getMethod("getLteRssnr", new Class[0]).invoke(signalStrength, new Object[0])).intValue();
                int signalLevel = CellInfoCompat.getSignalStrengthLevel(signalStrength);
                int lteCqi = ((Integer) clazz.getMethod("getLteCqi", new Class[0]).invoke(signalStrength, new Object[0])).intValue();
                int asuLvl = ((Integer) clazz.getMethod("getAsuLevel", new Class[0]).invoke(signalStrength, new Object[0])).intValue();
                dataSignalStrength.setRssi(rs);
                dataSignalStrength.setRsrp(rsrp);
                dataSignalStrength.setRsrq(lteRsrq);
                dataSignalStrength.setSinr(lteRssnr);
                dataSignalStrength.setLevel(signalLevel);
                dataSignalStrength.setCqi(lteCqi);
                dataSignalStrength.setAsu(asuLvl);
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                LogManager.w("ECellInfo_z", "getSignalData  fail !!");
            }
            return dataSignalStrength;
        }

        @Override
        @NonNull
        public DataCellInfo parseCellInfo(@Nullable CellInfo cellInfo) {
            if (!(cellInfo instanceof CellInfoLte)) {
                return newDataCellInfo();
            }
            CellIdentityLte cellIdentityLte = ((CellInfoLte) cellInfo).getCellIdentity();
            // The TAC and CI feed the constructor, and the CI is also stored as eci, the field LTE
            // uses instead of ci.
            DataCellInfo dataCellInfo = new DataCellInfo(this.networkType, cellIdentityLte.getTac(), cellIdentityLte.getCi());
            dataCellInfo.setEci(cellIdentityLte.getCi());
            // getBands needs Android R and getEarfcn needs Android N; on earlier releases those
            // fields stay unset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dataCellInfo.setBands(cellIdentityLte.getBands());
            }
            dataCellInfo.setPci(cellIdentityLte.getPci());
            dataCellInfo.setMcc(cellIdentityLte.getMcc());
            dataCellInfo.setMnc(cellIdentityLte.getMnc());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                dataCellInfo.setArfcn(cellIdentityLte.getEarfcn());
            }
            return dataCellInfo;
        }

        @Override
        @NonNull
        public DataCellInfo parseCellLocation(@Nullable CellLocation cellLocation) {
            // LTE location is read from GsmCellLocation, with getLac taken as the TAC and getCid
            // as the ECI.
            if (!(cellLocation instanceof GsmCellLocation)) {
                return newDataCellInfo();
            }
            GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
            int eci = gsmCellLocation.getCid();
            int tac = gsmCellLocation.getLac();
            DataCellInfo dataCellInfo = new DataCellInfo(this.networkType, tac, eci);
            dataCellInfo.setEci(eci);
            return dataCellInfo;
        }

        @Override
        public DataSignalStrength parseSignalStrength(@NonNull SignalStrength signalStrength) {
            DataSignalStrength dataSignalStrength = newDataSignalStrength();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return dataSignalStrength;
            }
            List<CellSignalStrengthLte> cellSignalStrengthList = signalStrength.getCellSignalStrengths(CellSignalStrengthLte.class);
            if (cellSignalStrengthList.isEmpty()) {
                return dataSignalStrength;
            }
            CellSignalStrengthLte cellSignalStrengthLte = cellSignalStrengthList.get(0);
            // A null first element leaves the bean empty instead of failing on the getters.
            if (cellSignalStrengthLte != null) {
                int rssi = cellSignalStrengthLte.getRssi();
                // non-negative values other than the unavailable sentinel are rescaled to dBm
                if (rssi >= 0 && rssi != Integer.MAX_VALUE) {
                    // For example, a raw 20 becomes 20 * 2 - 113 = -73. Negative values and
                    // Integer.MAX_VALUE pass through unchanged.
                    rssi = (rssi * 2) - 113;
                }
                dataSignalStrength.setRssi(rssi);
                dataSignalStrength.setRsrp(cellSignalStrengthLte.getRsrp());
                dataSignalStrength.setRsrq(cellSignalStrengthLte.getRsrq());
                dataSignalStrength.setSinr(cellSignalStrengthLte.getRssnr());
                dataSignalStrength.setLevel(CellInfoCompat.getCellSignalLevel(cellSignalStrengthLte));
                dataSignalStrength.setAsu(cellSignalStrengthLte.getAsuLevel());
                dataSignalStrength.setCqi(cellSignalStrengthLte.getCqi());
            }
            return dataSignalStrength;
        }

        @Override
        @NonNull
        public DataSignalStrength parseCellSignalStrength(@NonNull CellInfo cellInfo) {
            DataSignalStrength dataSignalStrength = newDataSignalStrength();
            CellSignalStrengthLte cellSignalStrengthLte = ((CellInfoLte) cellInfo).getCellSignalStrength();
            // From Android O the getters exist on CellSignalStrengthLte. rssi holds the real RSSI
            // from Q, and the RSRP on O and P.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int rssi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? cellSignalStrengthLte.getRssi() : cellSignalStrengthLte.getRsrp();
                dataSignalStrength.setRssi(rssi);
                dataSignalStrength.setRsrp(cellSignalStrengthLte.getRsrp());
                dataSignalStrength.setRsrq(cellSignalStrengthLte.getRsrq());
                dataSignalStrength.setSinr(cellSignalStrengthLte.getRssnr());
                dataSignalStrength.setLevel(CellInfoCompat.getCellSignalLevel(cellSignalStrengthLte));
                dataSignalStrength.setCqi(cellSignalStrengthLte.getCqi());
                dataSignalStrength.setAsu(cellSignalStrengthLte.getAsuLevel());
                return dataSignalStrength;
            }
            // on older releases the values are parsed from the string form
            String signalStrengthString = cellSignalStrengthLte.toString();
            // The pattern expects the fields in the order ss, rsrp, rsrq, rssnr, cqi, ta. For
            // example, "ss=20 rsrp=-95 rsrq=-10 rssnr=30 cqi=5 ta=2" sets rssi 20, rsrp -95, rsrq
            // -10, sinr 30 and cqi 5, and unlike parseSignalStrength it does not rescale ss to
            // dBm.
            Matcher matcher = Pattern.compile("CellSignalStrengthLte: ss=(-?\\d+) rsrp=(-?\\d+) rsrq=(-?\\d+) rssnr=(-?\\d+) cqi=(-?\\d+) ta=(-?\\d+)").matcher(signalStrengthString);
            if (matcher.find()) {
                int rssi = StringUtil.stringToInteger(matcher.group(1), Integer.MIN_VALUE);
                int rsrp = StringUtil.stringToInteger(matcher.group(2), Integer.MIN_VALUE);
                int rsrq = StringUtil.stringToInteger(matcher.group(3), Integer.MIN_VALUE);
                int sinr = StringUtil.stringToInteger(matcher.group(4), Integer.MIN_VALUE);
                int cqi = StringUtil.stringToInteger(matcher.group(5), Integer.MIN_VALUE);
                dataSignalStrength.setRssi(rssi);
                dataSignalStrength.setRsrp(rsrp);
                dataSignalStrength.setRsrq(rsrq);
                dataSignalStrength.setSinr(sinr);
                dataSignalStrength.setCqi(cqi);
                dataSignalStrength.setAsu(cellSignalStrengthLte.getAsuLevel());
            }
            // Level and ASU are set whether or not the pattern matched, so an unmatched string
            // still yields those two values.
            dataSignalStrength.setLevel(CellInfoCompat.getCellSignalLevel(cellSignalStrengthLte));
            dataSignalStrength.setAsu(cellSignalStrengthLte.getAsuLevel());
            return dataSignalStrength;
        }

        @Override
        public DataSignalStrength parseLegacySignalStrength(@NonNull SignalStrength signalStrength) {
            DataSignalStrength dataSignalStrength = newDataSignalStrength();
            // Q and later return an empty bean, because buildDataSignalStrength reads LTE from
            // parseSignalStrength on those releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return dataSignalStrength;
            }
            return fillLegacySignal(signalStrength, dataSignalStrength);
        }
    },
    /**
     * NR cells are read only from Q and report SS and CSI signal metrics; there is no legacy path.
     */
    TYPE_NR(5, 20) {
        // SS-RSRP is written to both rsrp and rssi. The SS and CSI RSRP, RSRQ and SINR values are
        // also passed together to setNrData.
        @RequiresApi(api = Build.VERSION_CODES.Q)
        private DataSignalStrength fillNrSignal(@NonNull CellSignalStrengthNr signalStrength, DataSignalStrength dataSignalStrength) {
            int ssRsrp = signalStrength.getSsRsrp();
            int rsrp = signalStrength.getSsRsrp();
            int ssRsrq = signalStrength.getSsRsrq();
            int ssSinr = signalStrength.getSsSinr();
            int level = CellInfoCompat.getCellSignalLevel(signalStrength);
            int asu = signalStrength.getAsuLevel();
            dataSignalStrength.setLevel(level);
            dataSignalStrength.setRsrp(rsrp);
            dataSignalStrength.setRsrq(ssRsrq);
            dataSignalStrength.setSinr(ssSinr);
            dataSignalStrength.setRssi(ssRsrp);
            dataSignalStrength.setAsu(asu);
            int csiRsrp = signalStrength.getCsiRsrp();
            int csiRsrq = signalStrength.getCsiRsrq();
            int csiSinr = signalStrength.getCsiSinr();
            dataSignalStrength.setNrData(rsrp, ssRsrq, ssSinr, csiRsrp, csiRsrq, csiSinr);
            return dataSignalStrength;
        }

        @Override
        @NonNull
        public DataCellInfo parseCellInfo(@Nullable CellInfo cellInfo) {
            // CellInfoNr exists only from Q, so older releases return the empty bean before it is
            // referenced.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return newDataCellInfo();
            }
            if (!(cellInfo instanceof CellInfoNr)) {
                return newDataCellInfo();
            }
            // CellInfoNr.getCellIdentity is declared to return the base CellIdentity, which is why
            // the result is cast to CellIdentityNr.
            CellIdentityNr sIdentityNr = (CellIdentityNr) ((CellInfoNr) cellInfo).getCellIdentity();
            // The TAC and the long NCI go to the constructor, and the NCI is also kept in its own
            // field.
            DataCellInfo dataCellInfo = new DataCellInfo(this.networkType, sIdentityNr.getTac(), sIdentityNr.getNci());
            dataCellInfo.setNci(sIdentityNr.getNci());
            dataCellInfo.setArfcn(sIdentityNr.getNrarfcn());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dataCellInfo.setBands(sIdentityNr.getBands());
            }
            dataCellInfo.setPci(sIdentityNr.getPci());
            dataCellInfo.setMcc(StringUtil.stringToInteger(sIdentityNr.getMccString(), Integer.MIN_VALUE));
            dataCellInfo.setMnc(StringUtil.stringToInteger(sIdentityNr.getMncString(), Integer.MIN_VALUE));
            return dataCellInfo;
        }

        @Override
        @NonNull
        public DataCellInfo parseCellLocation(@Nullable CellLocation cellLocation) {
            if (!(cellLocation instanceof GsmCellLocation)) {
                return newDataCellInfo();
            }
            GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
            int cid = gsmCellLocation.getCid();
            int lac = gsmCellLocation.getLac();
            // The int CID is widened to long to match the NCI field that the CellInfo path fills.
            DataCellInfo dataCellInfo = new DataCellInfo(this.networkType, lac, (long) cid);
            dataCellInfo.setNci((long) cid);
            return dataCellInfo;
        }

        @Override
        public DataSignalStrength parseSignalStrength(@NonNull SignalStrength signalStrength) {
            DataSignalStrength dataSignalStrength = newDataSignalStrength();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return dataSignalStrength;
            }
            // findFirst yields null for an empty list, which this method then turns into the empty
            // bean.
            CellSignalStrengthNr iCellSignalStrengthNr = signalStrength.getCellSignalStrengths(CellSignalStrengthNr.class).stream().findFirst().orElse(null);
            if (iCellSignalStrengthNr == null) {
                return dataSignalStrength;
            }
            return fillNrSignal(iCellSignalStrengthNr, dataSignalStrength);
        }

        @Override
        @NonNull
        public DataSignalStrength parseCellSignalStrength(@NonNull CellInfo cellInfo) {
            DataSignalStrength dataSignalStrength = newDataSignalStrength();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return dataSignalStrength;
            }
            // Both casts are unchecked and rely on fromCellInfo having matched CellInfoNr; the Q
            // check comes first because that class needs Q.
            return fillNrSignal((CellSignalStrengthNr) ((CellInfoNr) cellInfo).getCellSignalStrength(), dataSignalStrength);
        }

        @Override
        public DataSignalStrength parseLegacySignalStrength(@NonNull SignalStrength signalStrength) {
            // NR has no pre-Q reader, so this returns an empty bean on every API level.
            return newDataSignalStrength();
        }
    },
    /**
     * Fallback for unmapped network types, null and unrecognised CellInfo. Every method returns an
     * empty bean, and three of them log its enum type at debug level.
     */
    TYPE_OTHER(0, 0) {
        @Override
        @NonNull
        public DataCellInfo parseCellInfo(@Nullable CellInfo cellInfo) {
            DataCellInfo dataCellInfo = newDataCellInfo();
            LogManager.d("ECellInfo_z", "dataCellInfo type: " + dataCellInfo.getEnumType());
            return dataCellInfo;
        }

        @Override
        @NonNull
        public DataCellInfo parseCellLocation(@Nullable CellLocation cellLocation) {
            return newDataCellInfo();
        }

        @Override
        public DataSignalStrength parseSignalStrength(@NonNull SignalStrength signalStrength) {
            DataSignalStrength dataSignalStrength = newDataSignalStrength();
            LogManager.d("ECellInfo_z", "dataSignalStrength type: " + dataSignalStrength.getEnumType());
            return dataSignalStrength;
        }

        @Override
        @NonNull
        public DataSignalStrength parseCellSignalStrength(@NonNull CellInfo cellInfo) {
            return newDataSignalStrength();
        }

        @Override
        public DataSignalStrength parseLegacySignalStrength(@NonNull SignalStrength signalStrength) {
            DataSignalStrength dataSignalStrength = newDataSignalStrength();
            LogManager.d("ECellInfo_z", "dataSignalStrength type: " + dataSignalStrength.getEnumType());
            return dataSignalStrength;
        }
    };

    /**
     * This is the same tag that the constant bodies pass to LogManager as a literal.
     */
    public static final String LOG_TAG = "ECellInfo_z";
    /**
     * Substituted by buildDataCellInfo and buildCellSignalStrength when the reported network type
     * maps to another constant.
     */
    public final int defaultNetworkType;
    /**
     * Stamped into every bean the constant creates. The field is public and non-final on a
     * singleton constant, so assigning it changes the tag of every later bean from that constant.
     */
    public int networkType = 0;

    ECellInfo(int networkType, int defaultNetworkType) {
        this.networkType = networkType;
        this.defaultNetworkType = defaultNetworkType;
    }

    /**
     * Maps TelephonyManager codes by family: GPRS, EDGE and GSM map to GSM; UMTS and the HSPA
     * variants map to WCDMA; CDMA, EVDO, 1xRTT and EHRPD map to CDMA; the next three map
     * one-to-one. Any other code, such as NETWORK_TYPE_UNKNOWN or IWLAN, gives TYPE_OTHER.
     */
    public static ECellInfo fromNetworkType(int networkType) {
        if (networkType == TelephonyManager.NETWORK_TYPE_GPRS ||
                networkType == TelephonyManager.NETWORK_TYPE_EDGE ||
                networkType == TelephonyManager.NETWORK_TYPE_GSM) {
            return TYPE_GSM;
        }
        if (networkType == TelephonyManager.NETWORK_TYPE_UMTS ||
                networkType == TelephonyManager.NETWORK_TYPE_HSDPA ||
                networkType == TelephonyManager.NETWORK_TYPE_HSUPA ||
                networkType == TelephonyManager.NETWORK_TYPE_HSPA ||
                networkType == TelephonyManager.NETWORK_TYPE_HSPAP) {
            return TYPE_WCDMA;
        }
        if (networkType == TelephonyManager.NETWORK_TYPE_CDMA ||
                networkType == TelephonyManager.NETWORK_TYPE_EVDO_0 ||
                networkType == TelephonyManager.NETWORK_TYPE_EVDO_A ||
                networkType == TelephonyManager.NETWORK_TYPE_1xRTT ||
                networkType == TelephonyManager.NETWORK_TYPE_EVDO_B ||
                networkType == TelephonyManager.NETWORK_TYPE_EHRPD) {
            return TYPE_CDMA;
        }
        if (networkType == TelephonyManager.NETWORK_TYPE_LTE) {
            return TYPE_LTE;
        }
        if (networkType == TelephonyManager.NETWORK_TYPE_TD_SCDMA) {
            return TYPE_TD_SCDMA;
        }
        if (networkType == TelephonyManager.NETWORK_TYPE_NR) {
            return TYPE_NR;
        }
        return TYPE_OTHER;
    }

    /**
     * The four CellInfo subclasses available before Q are tested first. Below Q the method returns
     * TYPE_OTHER before naming CellInfoTdscdma or CellInfoNr, which exist only from Q.
     */
    public static ECellInfo fromCellInfo(@Nullable CellInfo cellInfo) {
        if (cellInfo == null) {
            return TYPE_OTHER;
        }
        if (cellInfo instanceof CellInfoLte) {
            return TYPE_LTE;
        }
        if (cellInfo instanceof CellInfoGsm) {
            return TYPE_GSM;
        }
        if (cellInfo instanceof CellInfoWcdma) {
            return TYPE_WCDMA;
        }
        if (cellInfo instanceof CellInfoCdma) {
            return TYPE_CDMA;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return TYPE_OTHER;
        }
        if (cellInfo instanceof CellInfoTdscdma) {
            return TYPE_TD_SCDMA;
        }
        if (cellInfo instanceof CellInfoNr) {
            return TYPE_NR;
        }
        return TYPE_OTHER;
    }

    /**
     * Example: a CellInfoGsm reported with NETWORK_TYPE_LTE maps to TYPE_GSM from the cell but
     * TYPE_LTE from the code, so the actual network becomes TYPE_GSM's default of 16. A matching
     * code such as NETWORK_TYPE_EDGE is kept as reported.
     */
    @NonNull
    public static DataCellInfo buildDataCellInfo(@NonNull Context context, @Nullable CellInfo cellInfo, int networkType, int subId) {
        ECellInfo fromCellInfo = fromCellInfo(cellInfo);
        DataCellInfo parseCellInfo = fromCellInfo.parseCellInfo(cellInfo);
        // use the cell's own network type when the reported one belongs to another type
        if (fromNetworkType(networkType) != fromCellInfo) {
            networkType = fromCellInfo.defaultNetworkType;
        }
        parseCellInfo.setActualNetwork(networkType);
        // A non-negative subId asks for that subscription's mode, on N and later. A negative subId
        // asks for the overall cellular mode. A non-negative subId below N leaves the mode unset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && subId >= 0) {
            parseCellInfo.setNetworkMode(MobileInfoManager.getInstance().getConnectivityManagerCompat().getSubNetworkMode(subId, networkType));
        }
        if (subId < 0) {
            parseCellInfo.setNetworkMode(MobileInfoManager.getInstance().getConnectivityManagerCompat().getCellularMode());
        }
        return parseCellInfo;
    }

    /**
     * The constant is chosen from the reported network type alone, and that type is never
     * corrected. On Q and later the per-technology list is read; below Q the reflective legacy
     * reader is used.
     */
    @Nullable
    public static DataSignalStrength buildDataSignalStrength(Context context, int networkType, @NonNull SignalStrength signalStrength, int subId) {
        DataSignalStrength dataSignalStrength;
        ECellInfo fromNetworkType = fromNetworkType(networkType);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dataSignalStrength = fromNetworkType.parseSignalStrength(signalStrength);
        } else {
            dataSignalStrength = fromNetworkType.parseLegacySignalStrength(signalStrength);
        }
        // The network-mode rules are the same as in buildDataCellInfo: per-subscription from N
        // when subId is non-negative, and overall cellular mode when it is negative.
        if (dataSignalStrength != null) {
            dataSignalStrength.setActualNetwork(networkType);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && subId >= 0) {
                dataSignalStrength.setNetworkMode(MobileInfoManager.getInstance().getConnectivityManagerCompat().getSubNetworkMode(subId, networkType));
            }
            if (subId < 0) {
                dataSignalStrength.setNetworkMode(MobileInfoManager.getInstance().getConnectivityManagerCompat().getCellularMode());
            }
        }
        return dataSignalStrength;
    }

    /**
     * The network-type correction runs before parsing and uses the same rule as buildDataCellInfo.
     * Because the constant comes from the CellInfo's own class, the unchecked cast in each
     * parseCellSignalStrength matches, and an unrecognised CellInfo reaches TYPE_OTHER, which does
     * no cast.
     */
    @NonNull
    public static DataSignalStrength buildCellSignalStrength(@NonNull Context context, @NonNull CellInfo cellInfo, int networkType, int subId) {
        ECellInfo fromCellInfo = fromCellInfo(cellInfo);
        if (fromNetworkType(networkType) != fromCellInfo) {
            networkType = fromCellInfo.defaultNetworkType;
        }
        // fromCellInfo is evaluated again with the same argument, so it yields the same constant
        // as above.
        DataSignalStrength parseCellSignalStrength = fromCellInfo(cellInfo).parseCellSignalStrength(cellInfo);
        parseCellSignalStrength.setActualNetwork(networkType);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && subId >= 0) {
            parseCellSignalStrength.setNetworkMode(MobileInfoManager.getInstance().getConnectivityManagerCompat().getSubNetworkMode(subId, networkType));
        }
        if (subId < 0) {
            parseCellSignalStrength.setNetworkMode(MobileInfoManager.getInstance().getConnectivityManagerCompat().getCellularMode());
        }
        return parseCellSignalStrength;
    }

    /**
     * An empty cell bean tagged with this constant's networkType; each parser returns one when it
     * has nothing to read.
     */
    public DataCellInfo newDataCellInfo() {
        return new DataCellInfo(this.networkType);
    }

    /**
     * An empty signal bean tagged with this constant's networkType; the signal parsers either fill
     * it or return it untouched.
     */
    public DataSignalStrength newDataSignalStrength() {
        return new DataSignalStrength(this.networkType);
    }

    /**
     * Null or a CellInfo of another technology yields the empty bean; a matching one is read into
     * a new DataCellInfo.
     */
    @NonNull
    public abstract DataCellInfo parseCellInfo(@Nullable CellInfo cellInfo);

    /**
     * The argument must already be this constant's CellInfo subclass, because the implementations
     * cast it without a check.
     */
    @NonNull
    public abstract DataSignalStrength parseCellSignalStrength(@NonNull CellInfo cellInfo);

    /**
     * The CDMA constant accepts only CdmaCellLocation, and the other parsing constants only
     * GsmCellLocation; TYPE_OTHER ignores the argument.
     */
    @NonNull
    public abstract DataCellInfo parseCellLocation(@Nullable CellLocation cellLocation);

    /**
     * The pre-Q path taken by buildDataSignalStrength. GSM and LTE return empty on Q and later,
     * while TD-SCDMA, NR and TYPE_OTHER always return empty.
     */
    public abstract DataSignalStrength parseLegacySignalStrength(@NonNull SignalStrength signalStrength);

    /**
     * The Q path. Each technology constant returns empty below Q and otherwise reads only the
     * first entry of its own signal class.
     */
    public abstract DataSignalStrength parseSignalStrength(@NonNull SignalStrength signalStrength);
}
