/*
 * Translates Android connectivity and telephony state into the module's own mode codes and
 * MobileNetworkType categories. resolveNetworkMode drives the lookups. It can first report Wi-Fi
 * from the active connection; otherwise it reads the default data subscription's telephony type
 * and passes it to getSubNetworkMode. getSubNetworkMode asks the shared TelephonyManagerCompat
 * about NSA before falling back to the plain type table. toMobileNetworkType then collapses a mode
 * code into a generation, so the public getters come in pairs that return either the raw code or
 * its category. The remaining converters map between mode codes, telephony type numbers and radio
 * technology numbers with fixed switch tables.
 */
package com.huawei.hms.petalspeed.mobileinfo.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import com.huawei.hms.petalspeed.mobileinfo.SafeContextCompatProxy;
import com.huawei.hms.petalspeed.mobileinfo.SubscriptionTool;
import com.huawei.hms.petalspeed.mobileinfo.bean.MobileNetworkType;
import com.huawei.hms.petalspeed.mobileinfo.statusinfo.NetWorkState;
import com.huawei.hms.petalspeed.mobileinfo.statusinfo.SIMCard;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.DeviceUtil;

/**
 * Holds the context as given and a ConnectivityManager looked up once in the constructor; a null
 * context makes every mode lookup return MODE_UNKNOWN.
 */
public class ConnectivityManagerCompat {
    /**
     * Plain type numbers produced by networkModeConvertToTeleNetType and
     * rilRadioTechnologyToNetworkType; each constant's value equals the number in its name.
     */
    public static final int TELE_NET_TYPE_20 = 20;
    public static final int TELE_NET_TYPE_19 = 19;
    public static final int TELE_NET_TYPE_18 = 18;
    public static final int TELE_NET_TYPE_17 = 17;
    public static final int TELE_NET_TYPE_16 = 16;
    public static final int TELE_NET_TYPE_15 = 15;
    public static final int TELE_NET_TYPE_14 = 14;
    public static final int TELE_NET_TYPE_13 = 13;
    public static final int TELE_NET_TYPE_12 = 12;
    public static final int TELE_NET_TYPE_11 = 11;
    public static final int TELE_NET_TYPE_10 = 10;
    public static final int TELE_NET_TYPE_9 = 9;
    public static final int TELE_NET_TYPE_8 = 8;
    public static final int TELE_NET_TYPE_7 = 7;
    public static final int TELE_NET_TYPE_6 = 6;
    public static final int TELE_NET_TYPE_5 = 5;
    public static final int TELE_NET_TYPE_4 = 4;
    public static final int TELE_NET_TYPE_3 = 3;
    public static final int TELE_NET_TYPE_2 = 2;
    public static final int TELE_NET_TYPE_1 = 1;
    public static final int TELE_NET_TYPE_0 = 0;

    public static final String LOG_TAG = "ConnectivityManagerCompat";
    // Internal network mode codes: 2xx = 2G, 3xx = 3G, 400 = 4G, 5xx = 5G, 900 = Wi-Fi
    public static final int WIFI_MODE = 900;
    /**
     * The last digits tell apart individual radio technologies inside a generation, which lets
     * networkModeConvertToTeleNetType map most codes back to a single type number; MODE_501 is
     * only produced by the NSA branch of getSubNetworkMode, and MODE_UNKNOWN marks every failed
     * lookup.
     */
    public static final int MODE_200 = 200;
    public static final int MODE_210 = 210;
    public static final int MODE_250 = 250;
    public static final int MODE_300 = 300;
    public static final int MODE_301 = 301;
    public static final int MODE_302 = 302;
    public static final int MODE_303 = 303;
    public static final int MODE_304 = 304;
    public static final int MODE_310 = 310;
    public static final int MODE_311 = 311;
    public static final int MODE_312 = 312;
    public static final int MODE_313 = 313;
    public static final int MODE_320 = 320;
    public static final int MODE_400 = 400;
    public static final int MODE_500 = 500;
    public static final int MODE_501 = 501;
    public static final int MODE_UNKNOWN = -1;

    public final Context context;
    public final ConnectivityManager connectivityManager;

    public ConnectivityManagerCompat(Context context) {
        this.context = context;
        // getNetworkState treats a null service here as TYPE_UNKNOWN.
        connectivityManager = (ConnectivityManager) SafeContextCompatProxy.getSystemService(context, Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Checks run in a fixed order, and the first one that fails returns MODE_UNKNOWN: missing
     * context, no SIM card, negative default data subscription id, then no telephony service. The
     * active Wi-Fi connection is tested first only when forceGetDefaultSim is true. So
     * getNetworkMode can return WIFI_MODE, while getCellularMode never can and reports the
     * cellular side even when Wi-Fi is active.
     */
    private int resolveNetworkMode(boolean forceGetDefaultSim) {
        if (context == null) {
            return MODE_UNKNOWN;
        }

        if (forceGetDefaultSim && getNetworkState() == NetWorkState.TYPE_WIFI) {
            return WIFI_MODE;
        }

        if (!DeviceUtil.hasSimCard()) {
            return MODE_UNKNOWN;
        }

        int subId = SubscriptionTool.getDefaultDataSubId(context);
        // A negative id means there is no default data subscription, so there is no cellular type
        // to read.
        if (subId < 0) {
            return MODE_UNKNOWN;
        }
        TelephonyManager manager = (TelephonyManager) SafeContextCompatProxy.getSystemService(context, Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return MODE_UNKNOWN;
        }
        // For example, a subscription whose type is NETWORK_TYPE_LTE becomes MODE_400, unless the
        // NSA check in getSubNetworkMode returns MODE_501 first.
        int teleNetType = SubscriptionTool.getNetworkTypeBySubId(context, subId);
        return getSubNetworkMode(subId, teleNetType);
    }

    /**
     * Collapses a mode code into its generation; for example, MODE_304 gives NETWORK_TYPE_3G and
     * MODE_501 gives NETWORK_TYPE_5G. MODE_UNKNOWN and any code not listed fall to
     * NETWORK_TYPE_OTHER, so the result is never null.
     */
    private @NonNull MobileNetworkType toMobileNetworkType(int mode) {
        switch (mode) {
            case MODE_200:
                return MobileNetworkType.NETWORK_TYPE_2G;
            case MODE_300:
                return MobileNetworkType.NETWORK_TYPE_3G;
            case MODE_301:
                return MobileNetworkType.NETWORK_TYPE_3G;
            case MODE_302:
                return MobileNetworkType.NETWORK_TYPE_3G;
            case MODE_303:
                return MobileNetworkType.NETWORK_TYPE_3G;
            case MODE_304:
                return MobileNetworkType.NETWORK_TYPE_3G;
            case MODE_310:
                return MobileNetworkType.NETWORK_TYPE_3G;
            case MODE_311:
                return MobileNetworkType.NETWORK_TYPE_3G;
            case MODE_312:
                return MobileNetworkType.NETWORK_TYPE_3G;
            case MODE_313:
                return MobileNetworkType.NETWORK_TYPE_3G;
            case MODE_250:
                return MobileNetworkType.NETWORK_TYPE_2G;
            case MODE_320:
                return MobileNetworkType.NETWORK_TYPE_3G;
            case MODE_400:
                return MobileNetworkType.NETWORK_TYPE_4G;
            case MODE_210:
                return MobileNetworkType.NETWORK_TYPE_2G;
            case WIFI_MODE:
                return MobileNetworkType.NETWORK_TYPE_WIFI;
            case MODE_501:
                return MobileNetworkType.NETWORK_TYPE_5G;
            case MODE_500:
                return MobileNetworkType.NETWORK_TYPE_5G;
            default:
                return MobileNetworkType.NETWORK_TYPE_OTHER;
        }
    }

    /**
     * Maps an Android TelephonyManager type constant to a mode code; pairs such as GPRS and GSM,
     * or CDMA and 1xRTT, share one code. NR always gives MODE_500 here, because NSA detection
     * happens only in getSubNetworkMode. Any type not listed, including NETWORK_TYPE_UNKNOWN,
     * yields MODE_UNKNOWN.
     */
    public int getNetworkModeFromTelephonyType(int teleNetType) {
        LogManager.i(LOG_TAG, "TelephonyManager type is: " + teleNetType);

        switch (teleNetType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return MODE_200;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return MODE_250;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return MODE_300;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return MODE_301;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return MODE_302;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return MODE_303;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return MODE_304;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return MODE_310;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return MODE_311;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return MODE_312;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return MODE_313;
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return MODE_320;
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return MODE_210;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return MODE_400;
            case TelephonyManager.NETWORK_TYPE_NR:
                return MODE_500;
            default:
                return MODE_UNKNOWN;
        }
    }

    /**
     * True only when an active network exists and its legacy type is TYPE_WIFI.
     */
    public boolean isWifiActive() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Raw cellular mode code for the default data subscription; never WIFI_MODE.
     */
    public int getCellularMode() {
        return resolveNetworkMode(false);
    }

    public MobileNetworkType getCellularType() {
        return toMobileNetworkType(resolveNetworkMode(false));
    }

    /**
     * Gives NETWORK_TYPE_WIFI when Wi-Fi is the active network, otherwise the cellular generation,
     * or NETWORK_TYPE_OTHER when nothing resolves.
     */
    public @NonNull MobileNetworkType getDefaultNetworkType() {
        return toMobileNetworkType(resolveNetworkMode(true));
    }

    public int getNetworkMode() {
        return resolveNetworkMode(true);
    }

    /**
     * Classifies the active network by its legacy type. A null ConnectivityManager, no active
     * network, or any type other than Wi-Fi or mobile all give TYPE_UNKNOWN.
     */
    public @NonNull NetWorkState getNetworkState() {
        ConnectivityManager connectivityManager = this.connectivityManager;
        if (connectivityManager == null) {
            return NetWorkState.TYPE_UNKNOWN;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return NetWorkState.TYPE_UNKNOWN;
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetWorkState.TYPE_WIFI;
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NetWorkState.TYPE_MOBILE;
        } else {
            return NetWorkState.TYPE_UNKNOWN;
        }
    }

    /**
     * Asks SubscriptionTool for the type tied to the SIM's slot index; with no SIM card object it
     * returns NETWORK_TYPE_OTHER.
     */
    public MobileNetworkType getSelectNetworkType() {
        SIMCard simcard = SubscriptionTool.getSimCard(context);
        if (simcard == null) {
            return MobileNetworkType.NETWORK_TYPE_OTHER;
        }
        return SubscriptionTool.getPreferredNetworkType(context, simcard.slotIndex);
    }

    /**
     * The NSA check runs first, so MODE_501 takes precedence over whatever the type table would
     * give for the same networkType. It goes through the MobileInfoManager singleton, so that
     * manager should be initialized before this runs.
     */
    public int getSubNetworkMode(int subId, int networkType) {
        if (MobileInfoManager.getInstance().getTelephonyManagerCompat().isNetworkNsa(subId, networkType)) {
            return MODE_501;
        }
        return getNetworkModeFromTelephonyType(networkType);
    }

    /**
     * Only MODE_501 counts; MODE_500, though also 5G in toMobileNetworkType, returns false.
     */
    public boolean isNsa(int mode) {
        return mode == MODE_501;
    }

    /**
     * Turns a mode code back into one type number. Both 5G codes give TELE_NET_TYPE_20, and
     * MODE_200, which two telephony types share, gives TELE_NET_TYPE_16. WIFI_MODE, MODE_UNKNOWN
     * and any other code give TelephonyManager.NETWORK_TYPE_UNKNOWN.
     */
    public int networkModeConvertToTeleNetType(int networkCode) {
        switch (networkCode) {
            case MODE_200:
                return TELE_NET_TYPE_16;
            case MODE_210:
                return TELE_NET_TYPE_4;
            case MODE_250:
                return TELE_NET_TYPE_2;
            case MODE_300:
                return TELE_NET_TYPE_3;
            case MODE_310:
                return TELE_NET_TYPE_5;
            case MODE_311:
                return TELE_NET_TYPE_6;
            case MODE_312:
                return TELE_NET_TYPE_12;
            case MODE_313:
                return TELE_NET_TYPE_14;
            case MODE_320:
                return TELE_NET_TYPE_17;
            case MODE_301:
                return TELE_NET_TYPE_8;
            case MODE_302:
                return TELE_NET_TYPE_10;
            case MODE_303:
                return TELE_NET_TYPE_9;
            case MODE_304:
                return TELE_NET_TYPE_15;
            case MODE_400:
                return TELE_NET_TYPE_13;
            case MODE_500:
            case MODE_501:
                return TELE_NET_TYPE_20;
            default:
                return TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
    }

    /**
     * Converts a radio technology number by table. Most of 1 to 20 map to themselves, but some are
     * remapped: for example, 4 and 5 both give 4, 6 gives 7, 7 gives 5, and 13 and 14 swap.
     * Anything outside 1 to 20, including 0 and negatives, gives TELE_NET_TYPE_0.
     */
    public int rilRadioTechnologyToNetworkType(int rilNetworkType) {
        switch (rilNetworkType) {
            case 1:
                return TELE_NET_TYPE_1;
            case 2:
                return TELE_NET_TYPE_2;
            case 3:
                return TELE_NET_TYPE_3;
            case 4:
                return TELE_NET_TYPE_4;
            case 5:
                return TELE_NET_TYPE_4;
            case 6:
                return TELE_NET_TYPE_7;
            case 7:
                return TELE_NET_TYPE_5;
            case 8:
                return TELE_NET_TYPE_6;
            case 9:
                return TELE_NET_TYPE_8;
            case 10:
                return TELE_NET_TYPE_9;
            case 11:
                return TELE_NET_TYPE_10;
            case 12:
                return TELE_NET_TYPE_12;
            case 13:
                return TELE_NET_TYPE_14;
            case 14:
                return TELE_NET_TYPE_13;
            case 15:
                return TELE_NET_TYPE_15;
            case 16:
                return TELE_NET_TYPE_16;
            case 17:
                return TELE_NET_TYPE_17;
            case 18:
                return TELE_NET_TYPE_18;
            case 19:
                return TELE_NET_TYPE_19;
            case 20:
                return TELE_NET_TYPE_20;
            default:
                return TELE_NET_TYPE_0;
        }
    }

    /**
     * Chains the two tables; for example, NETWORK_TYPE_HSPA gives MODE_302 and then
     * NETWORK_TYPE_3G. NSA is never detected on this path, because no subscription id is involved.
     */
    public MobileNetworkType teleNetTypeConvertToMobileNetType(int network) {
        return toMobileNetworkType(getNetworkModeFromTelephonyType(network));
    }
}
