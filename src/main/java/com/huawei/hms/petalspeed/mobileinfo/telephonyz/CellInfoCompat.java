/*
 * Computes a 0 to 4 signal level for a cell, or -1 when unknown, choosing the method by device
 * brand. Both public entry points look up the brand on every call and pass the platform object to
 * that brand's strategy. Devices matched by SIGNAL_XIAOMI or SIGNAL_HUAWEI call a brand-specific
 * level method through reflection and subtract one from its result, falling back to the platform
 * level if the method cannot be found. Every other brand uses the platform level, except for 5G NR
 * cells on Android Q or later, whose SS-RSRP is graded against fixed thresholds.
 */
package com.huawei.hms.petalspeed.mobileinfo.telephonyz;

import android.os.Build;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthNr;
import android.telephony.SignalStrength;

import androidx.annotation.NonNull;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.StringUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CellInfoCompat {
    public static final int LEVEL_AWFUL = 0;
    public static final int LEVEL_BAD = 1;
    public static final int LEVEL_EXCELLENT = 4;
    public static final int LEVEL_GOOD = 3;
    public static final int LEVEL_NORMAL = 2;
    public static final int LEVEL_UNKNOWN = -1;
    /**
     * Default NR SS-RSRP cut-offs in dBm, used only by SIGNAL_BRAND_OTHER: -95 or above is
     * excellent, -110 or above good, -125 or above normal, above -140 bad, and anything lower
     * awful.
     */
    public static final int RSRP_AWFUL_THRESHOLD = -140;
    public static final int RSRP_BAD_THRESHOLD = -125;
    public static final int RSRP_GOOD_THRESHOLD = -95;
    public static final int RSRP_NORMAL_THRESHOLD = -110;
    public static final String TAG = "CellInfoCompat";

    public static class RsrpThresholds {
        public final int awfulThreshold;
        public final int badThreshold;
        public final int goodThreshold;
        public final int normalThreshold;

        /**
         * The argument order is good, normal, bad, awful, from strongest to weakest; swapping them
         * would break the descending comparisons in getLevelFromCell.
         */
        public RsrpThresholds(int goodThreshold, int normalThreshold, int badThreshold, int awfulThreshold) {
            this.goodThreshold = goodThreshold;
            this.normalThreshold = normalThreshold;
            this.badThreshold = badThreshold;
            this.awfulThreshold = awfulThreshold;
        }
    }

    /**
     * Each constant pairs the uppercase brand names it matches with optional RSRP thresholds and
     * the method name looked up by reflection; only SIGNAL_BRAND_OTHER carries thresholds.
     */
    public enum BrandSignalLevelProperty {
        SIGNAL_XIAOMI(Arrays.asList(new String[]{"XIAOMI"}), null, "getMiuiLevel") {
            @Override
            public int getLevelFromCell(CellSignalStrength signalStrength) {
                try {
                    // The brand method's result is shifted down by one, while the fallback returns
                    // the platform CellSignalStrength level unshifted.
                    return CellInfoCompat.getLevelByReflect(this, signalStrength) - 1;
                } catch (NoSuchMethodException e) {
                    LogManager.d(CellInfoCompat.TAG, "getLevel:  getLevelByReflect failed !!");
                    return signalStrength.getLevel();
                }
            }

            @Override
            public int getLevelFromSignal(SignalStrength signalStrength) {
                try {
                    return CellInfoCompat.getLevelByReflect(this, signalStrength) - 1;
                } catch (NoSuchMethodException e) {
                    LogManager.d(CellInfoCompat.TAG, "getLevel:  getLevelByReflect failed !!");
                    // This fallback reads SignalStrength.getLevel through reflection and also
                    // subtracts one, unlike the cell fallback.
                    return CellInfoCompat.getSignalLevel(signalStrength) - 1;
                }
            }
        },
        SIGNAL_HUAWEI(Arrays.asList(new String[]{"HUAWEI", "HONOR"}), null, "getLevelHw") {
            @Override
            public int getLevelFromCell(CellSignalStrength signalStrength) {
                try {
                    return CellInfoCompat.getLevelByReflect(this, signalStrength) - 1;
                } catch (NoSuchMethodException e) {
                    LogManager.d(CellInfoCompat.TAG, "getLevel:  getLevelByReflect failed !!");
                    return signalStrength.getLevel();
                }
            }

            @Override
            public int getLevelFromSignal(SignalStrength signalStrength) {
                try {
                    return CellInfoCompat.getLevelByReflect(this, signalStrength) - 1;
                } catch (NoSuchMethodException e) {
                    LogManager.d(CellInfoCompat.TAG, "getLevel:SIGNAL_HUAWEI  getLevelByReflect failed !!");
                    return CellInfoCompat.getSignalLevel(signalStrength) - 1;
                }
            }
        },
        /**
         * Its brand list is empty, so this constant is reached only as the default at the end of
         * getForCurrentBrand.
         */
        SIGNAL_BRAND_OTHER(Collections.emptyList(), new RsrpThresholds(CellInfoCompat.RSRP_GOOD_THRESHOLD, CellInfoCompat.RSRP_NORMAL_THRESHOLD, CellInfoCompat.RSRP_BAD_THRESHOLD, CellInfoCompat.RSRP_AWFUL_THRESHOLD), "getLevel") {
            @Override
            public int getLevelFromCell(CellSignalStrength signalStrength) {
                // Non-NR cells, and every cell on Android versions before Q, where
                // CellSignalStrengthNr does not exist, use the platform level.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !(signalStrength instanceof CellSignalStrengthNr)) {
                    return signalStrength.getLevel();
                }
                CellSignalStrengthNr cellSignalStrengthNr = (CellSignalStrengthNr) signalStrength;
                int ssRsrp = cellSignalStrengthNr.getSsRsrp();
                // Integer.MAX_VALUE is the platform's marker for an unavailable SS-RSRP, and it
                // maps to LEVEL_UNKNOWN.
                if (ssRsrp == Integer.MAX_VALUE) {
                    return CellInfoCompat.LEVEL_UNKNOWN;
                }
                RsrpThresholds rsrpThresholds = this.thresholds;
                // The checks run strongest first, so each reading lands in the first band whose
                // threshold it reaches. Example: -100 fails -95 but passes -110, giving
                // LEVEL_GOOD; -140 is not above -140, giving LEVEL_AWFUL.
                if (ssRsrp >= rsrpThresholds.goodThreshold) {
                    return CellInfoCompat.LEVEL_EXCELLENT;
                }
                if (ssRsrp >= rsrpThresholds.normalThreshold) {
                    return CellInfoCompat.LEVEL_GOOD;
                }
                if (ssRsrp >= rsrpThresholds.badThreshold) {
                    return CellInfoCompat.LEVEL_NORMAL;
                }
                return ssRsrp > rsrpThresholds.awfulThreshold ? CellInfoCompat.LEVEL_BAD : CellInfoCompat.LEVEL_AWFUL;
            }

            @Override
            public int getLevelFromSignal(SignalStrength signalStrength) {
                // Passes the reflective platform level through without the minus-one that the
                // brand constants apply.
                return CellInfoCompat.getSignalLevel(signalStrength);
            }
        };
        
        public List<String> brands;
        public String reflectMethodName;
        public RsrpThresholds thresholds;

        private BrandSignalLevelProperty(List<String> brands, RsrpThresholds threshold, String reflectMethodName) {
            this.brands = brands;
            this.reflectMethodName = reflectMethodName;
            this.thresholds = threshold;
        }

        /**
         * The brand is uppercased with Locale.ROOT, so matching does not depend on the device
         * language; the first constant whose list contains it wins, in declaration order.
         */
        public static BrandSignalLevelProperty getForCurrentBrand() {
            LogManager.d(CellInfoCompat.TAG, "getInstance: brand: " + Build.BRAND);
            for (BrandSignalLevelProperty property : values()) {
                for (String brand : property.brands) {
                    if (StringUtil.isEqual(brand, Build.BRAND.toUpperCase(Locale.ROOT))) {
                        return property;
                    }
                }
            }
            return SIGNAL_BRAND_OTHER;
        }

        public abstract int getLevelFromCell(CellSignalStrength cellSignalStrength);

        public abstract int getLevelFromSignal(SignalStrength signalStrength);
    }

    public static int getCellSignalLevel(@NonNull CellSignalStrength cellSignalStrength) {
        // The brand lookup runs on every call; nothing is cached.
        BrandSignalLevelProperty signalLevelProperty = BrandSignalLevelProperty.getForCurrentBrand();
        int level = signalLevelProperty.getLevelFromCell(cellSignalStrength);
        LogManager.d(TAG, "getLevel:CellSignalStrength level : " + level + " signalLevelProperty: " + signalLevelProperty);
        return level;
    }

    public static int getSignalLevel(SignalStrength signalStrength) {
        return getLevelBySignalStrength(signalStrength);
    }

    public static int getLevelByReflect(BrandSignalLevelProperty signalLevelProperty, Object object) throws NoSuchMethodException {
        return getLevelByObject(signalLevelProperty, object);
    }

    public static int getSignalStrengthLevel(@NonNull SignalStrength signalStrength) {
        BrandSignalLevelProperty signalLevelProperty = BrandSignalLevelProperty.getForCurrentBrand();
        int level = signalLevelProperty.getLevelFromSignal(signalStrength);
        LogManager.d(TAG, "getLevel:SignalStrength level: " + level + " signalLevelProperty: " + signalLevelProperty);
        return level;
    }

    /**
     * A null input returns -1 without any reflection. Otherwise the no-argument method named by
     * the constant is first looked up among methods declared directly on the runtime class,
     * including non-public ones. If that fails, it is looked up among public methods, including
     * inherited ones. If both lookups fail, a NoSuchMethodException is thrown so the brand
     * constants can fall back.
     */
    public static int getLevelByObject(BrandSignalLevelProperty signalLevelProperty, Object object) throws NoSuchMethodException {
        if (object == null) {
            return -1;
        }
        try {
            Method method = object.getClass().getDeclaredMethod(signalLevelProperty.reflectMethodName, new Class[0]);
            // The reflected method must return an int; its boxed result is unwrapped here.
            int level = ((Integer) method.invoke(object, new Object[0])).intValue();
            LogManager.d(TAG, "getLevelByObject: level: " + level);
            return level;
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | InvocationTargetException e) {
            LogManager.i(TAG, "getLevelByBrand: getDeclaredMethod failed !!!");
            try {
                Method method = object.getClass().getMethod(signalLevelProperty.reflectMethodName, new Class[0]);
                int level = ((Integer) method.invoke(object, new Object[0])).intValue();
                LogManager.d(TAG, "getLevelByObject: level: " + level);
                return level;
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e2) {
                LogManager.i(TAG, "getLevelByBrand: getMethod failed !!!");
                throw new NoSuchMethodException("NoSuchMethodException");
            }
        }
    }

    public static int getLevelBySignalStrength(@NonNull SignalStrength signalStrength) {
        try {
            // Looks up the public no-argument getLevel on the runtime class; if the lookup or the
            // call fails, the level defaults to 1.
            Method method = signalStrength.getClass().getMethod("getLevel", new Class[0]);
            int level = ((Integer) method.invoke(signalStrength, new Object[0])).intValue();
            LogManager.d(TAG, "getLevelBySignalStrength: level: " + level);
            return level;
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            LogManager.i(TAG, "getLevelBySignalStrength: getMethod failed !!!");
            return 1;
        }
    }
}
