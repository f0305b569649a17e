/*
 * Reads the device's network state through Android system services and reports it as integer
 * codes, names and cell details for a speed test. Most methods take the Context from
 * ContextHolder, check a permission, fetch a system service, and fall back to a sentinel (-1, 0,
 * an empty string or an empty list) when any step is missing. Mobile classification first tries a
 * vendor radio-technology query and uses the NetworkInfo subtype only when that query returns
 * TYPE_UNKNOWN. getNetworkMode turns the result into HwNetworkType codes, and getNetworkType turns
 * it into generation codes. getCellBaseInfo combines the registered-cell list with the default
 * data subscription index.
 */
package com.huawei.hms.petalspeed.speedtest.common.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthLte;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.huawei.android.os.BuildEx;
import com.huawei.android.telephony.ServiceStateEx;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.secure.android.common.util.SafeString;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetUtil {
    public static final String BUILDEX_VERSION = "com.huawei.android.os.BuildEx$VERSION";
    public static final String GSM = "GSM";
    public static final String LTE = "LTE";
    /**
     * Generation codes returned by getNetworkType and getMobileGeneration. A lower number means a
     * newer generation, with Wi-Fi at 0 and unclassified connections at NETWORK_OTHER.
     */
    public static final int NETWORK_2G = 4;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 2;
    public static final int NETWORK_5G = 1;
    public static final int NETWORK_OTHER = 5;
    public static final int NETWORK_WIFI = 0;
    public static final int NO_NETWORK = -1;
    /**
     * Returned by getHwNetworkType when the vendor query is unavailable or fails. Callers treat it
     * as the signal to use the NetworkInfo subtype instead.
     */
    public static final int TYPE_UNKNOWN = 0;
    public static final int LTE_RADIO_TYPE = 13;
    public static final String TAG = "NetUtil";
    /**
     * Matches the host after "//": one or more dot-terminated labels of word characters or
     * hyphens, then a final word run. It therefore stops at a port colon or a path slash and needs
     * at least one dot.
     */
    public static final Pattern HOST_PATTERN = Pattern.compile("(?<=//)([\\w-]+\\.)+\\w+");

    /**
     * Answers only when the BuildEx version class is present, the vendor SDK level is at least 21,
     * and both READ_PHONE_STATE and ACCESS_COARSE_LOCATION are granted. Otherwise, and whenever
     * the ServiceState is null, it returns TYPE_UNKNOWN.
     */
    public static int getHwNetworkType(Context context) {
        if (!ReflectionUtils.checkCompatible("com.huawei.android.os.BuildEx$VERSION")) {
            return TYPE_UNKNOWN;
        }
        if (context != null) {
            TelephonyManager telephonyManager = (TelephonyManager) SafeContextCompat.getSystemService(context, "phone");
            if (telephonyManager != null) {
                // Defaults to the NoClassDefFoundError text, so that catch needs no assignment.
                // The log below runs only after one of the three caught errors, because every
                // normal path returns inside the try.
                String message = "NoClassDefFoundError occur in method getHwNetworkType.";
                try {
                    if (BuildEx.VERSION.EMUI_SDK_INT >= 21 && PermissionUtil.hasPermission(context, Manifest.permission.READ_PHONE_STATE) && PermissionUtil
                        .hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION")) {
                        ServiceState serviceState = telephonyManager.getServiceState();
                        if (serviceState != null) {
                            return ServiceStateEx.getConfigRadioTechnology(serviceState);
                        }
                    }
                    return TYPE_UNKNOWN;
                } catch (SecurityException unused) {
                    message = "requires permission maybe missing.";
                } catch (NoSuchMethodError unused2) {
                    message = "NoSuchMethodError occur in method getHwNetworkType.";
                } catch (NoClassDefFoundError unused3) {
                }
                LogManager.w(TAG, message);
            }
        }
        return TYPE_UNKNOWN;
    }

    /**
     * Maps the vendor radio type, or the NetworkInfo subtype when that type is TYPE_UNKNOWN, to a
     * HwNetworkType code. Values not listed, such as 7, 11 or 16, stay HW_TYPE_UNKNOWN (-1). The
     * subtype is read from the argument, so networkInfo must be non-null whenever the vendor query
     * gives no answer.
     */
    public static int getHwMobileType(NetworkInfo networkInfo) {
        Context context = ContextHolder.getContext();
        int hwNetworkType = getHwNetworkType(context);
        LogManager.v(TAG, "getHwNetworkType return is: " + hwNetworkType);
        int subtype = hwNetworkType == TYPE_UNKNOWN ? networkInfo.getSubtype() : hwNetworkType;
        int hwMobileType = HwNetworkType.HW_TYPE_UNKNOWN;
        switch (subtype) {
            case 1:
                hwMobileType = HwNetworkType.HW_TYPE_GPRS;
                break;
            // Both inputs map to 210, a value HW_TYPE_EDGE shares with HW_TYPE_CDMA.
            case 2:
            case 4:
                hwMobileType = HwNetworkType.HW_TYPE_EDGE;
                break;
            case 3:
                hwMobileType = HwNetworkType.HW_TYPE_3G;
                break;
            case 5:
                hwMobileType = HwNetworkType.HW_TYPE_EVDO_0;
                break;
            case 6:
                hwMobileType = HwNetworkType.HW_TYPE_EVDO_A;
                break;
            case 8:
                hwMobileType = HwNetworkType.HW_TYPE_HSDPA;
                break;
            case 9:
                hwMobileType = HwNetworkType.HW_TYPE_HSUPA;
                break;
            case 10:
                hwMobileType = HwNetworkType.HW_TYPE_HSPA;
                break;
            case 12:
                hwMobileType = HwNetworkType.HW_TYPE_EVDO_B;
                break;
            case 13:
                hwMobileType = HwNetworkType.HW_TYPE_LTE;
                break;
            case 14:
                hwMobileType = HwNetworkType.HW_TYPE_EHRPD;
                break;
            case 15:
                hwMobileType = HwNetworkType.HW_TYPE_HSPAP;
                break;
            case 17:
                hwMobileType = HwNetworkType.HW_TYPE_LTE_CA;
                break;
            // Input 18 is reported as the Wi-Fi mode code 900, not as a mobile type.
            case 18:
                hwMobileType = HwNetworkType.NETWORK_MODE_WIFI;
                break;
            case 20:
                hwMobileType = HwNetworkType.HW_TYPE_NR;
                break;
        }
        LogManager.d(TAG, "getMobileType return is: " + hwMobileType);
        return hwMobileType;
    }

    /**
     * Tries three reflective getters on SubscriptionManager in turn and moves to the next only
     * when the previous method name is absent (NoSuchMethodException). Any other handled failure,
     * or the absence of all three, returns -1. getCellBaseInfo treats -1 as out of range and falls
     * back to the first cell.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static Integer getDefaultDataSubId() {
        Context context = ContextHolder.getContext();
        try {
            SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
            return (Integer) subscriptionManager.getClass().getMethod("getDefaultDataSubId").invoke(subscriptionManager);
        } catch (NoSuchMethodException unused) {
            try {
                SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
                return (Integer) subscriptionManager.getClass().getMethod("getDefaultDataSubscrptionId").invoke(subscriptionManager);
            } catch (NoSuchMethodException unused2) {
                try {
                    SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
                    // The last fallback returns the value of getDefaultDataPhoneId. The method is
                    // invoked a second time only to log that value.
                    Method method = subscriptionManager.getClass().getMethod("getDefaultDataPhoneId");
                    Integer phoneId = (Integer) method.invoke(subscriptionManager);
                    LogManager.d(TAG, "" + ((Integer) method.invoke(subscriptionManager)));
                    return phoneId;
                } catch (NoSuchMethodException e) {
                    LogManager.w(TAG, "NoSuchMethodException Exception: " + e.getMessage());
                    return -1;
                } catch (IllegalAccessException e2) {
                    LogManager.w(TAG, "IllegalAccessException Exception: " + e2.getMessage());
                    return -1;
                } catch (InvocationTargetException e3) {
                    LogManager.w(TAG, "InvocationTargetException Exception: " + e3.getMessage());
                    return -1;
                }
            } catch (Exception e4) {
                LogManager.w(TAG, "e6 Exception: " + e4.getMessage());
                return -1;
            }
        } catch (Exception e5) {
            LogManager.w(TAG, "e8 Exception: " + e5.getMessage());
            return -1;
        }
    }

    /**
     * Classifies the active mobile connection into a generation code, using the vendor type when
     * known and otherwise the NetworkInfo subtype. A type listed in the switch maps directly to a
     * generation.
     */
    public static int getMobileGeneration(NetworkInfo networkInfo) {
        Context context = ContextHolder.getContext();
        int hwNetworkType = getHwNetworkType(context);
        LogManager.v(TAG, "getHwNetworkType return is: " + hwNetworkType);
        if (hwNetworkType == TYPE_UNKNOWN) {
            hwNetworkType = networkInfo.getSubtype();
        }
        // Starts at NETWORK_3G because the branch chain below leaves it untouched for type 17 on
        // API 25 and later.
        int mobileGeneration = NETWORK_3G;
        int generation;
        switch (hwNetworkType) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
                generation = NETWORK_2G;
                break;
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                generation = NETWORK_3G;
                break;
            case 13:
                generation = NETWORK_4G;
                break;
            case 20:
                generation = NETWORK_5G;
                break;
            default:
                generation = TYPE_UNKNOWN;
                break;
        }
        // Below API 25 the switch result is used even when it is TYPE_UNKNOWN; from API 25 on, an
        // unknown type is refined. Example: type 18 on API 29 gives 0 from the switch, is neither
        // 16 nor 17, so NETWORK_OTHER (5) is returned. Type 17 on API 29 keeps the initial 3, and
        // type 16 gives NETWORK_2G.
        if (generation != TYPE_UNKNOWN || Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            mobileGeneration = generation;
        } else if (hwNetworkType == 16) {
            mobileGeneration = NETWORK_2G;
        } else if (hwNetworkType != 17) {
            mobileGeneration = NETWORK_OTHER;
        }
        LogManager.d(TAG, "getMobileType return is: " + mobileGeneration);
        return mobileGeneration;
    }

    /**
     * Returns the active network's extra info with double quotes removed. It returns an empty
     * string when the permission, the service, the active network or the extra info is missing.
     */
    public static String getApn() {
        Context context = ContextHolder.getContext();
        if (PermissionUtil.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            ConnectivityManager connectivityManager = (ConnectivityManager) SafeContextCompat.getSystemService(context, "connectivity");
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo == null) {
                    return "";
                }
                if (TextUtils.isEmpty(activeNetworkInfo.getExtraInfo())) {
                    return "";
                }
                return SafeString.replace(activeNetworkInfo.getExtraInfo(), "\"", "");
            }
        }
        return "";
    }

    /**
     * Fills a CellBaseInfo from one registered cell. With no registered cells, or a cell type not
     * handled below, the object is returned as constructed.
     */
    public static CellBaseInfo getCellBaseInfo() {
        CellBaseInfo cellBaseInfo = new CellBaseInfo();
        List<CellInfo> cellInfos = getCellInfos();
        if (cellInfos.size() > 0) {
            int defaultDataSubId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ? getDefaultDataSubId() : 0;
            // Uses the default data subscription id as an index only when there are at least two
            // registered cells and the id is in range. Example: with three cells, id 1 picks the
            // second cell, while id -1 or 5 picks the first.
            CellInfo cellInfo = (cellInfos.size() <= 1 || defaultDataSubId < 0 || defaultDataSubId >= cellInfos.size()) ? cellInfos.get(0) : cellInfos.get(defaultDataSubId);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (cellInfo instanceof CellInfoNr)) {
                CellIdentityNr cellIdentity = (CellIdentityNr) ((CellInfoNr) cellInfo).getCellIdentity();
                // Splits the NR cell identity into a high part (nci / 256) and a low byte (nci %
                // 256). For nci 1000 that gives 3 and 232, stored as the ECI text 1000(3-232).
                long nci = cellIdentity.getNci();
                long enbId = nci / 256;
                long cellId = nci % 256;
                int pci = cellIdentity.getPci();
                // Unlike the LTE branch, MCC and MNC arrive as strings here, so a null value is
                // stored as the text "null".
                String mccString = cellIdentity.getMccString();
                String mncString = cellIdentity.getMncString();
                int tac = cellIdentity.getTac();
                String nrarfcn = String.valueOf(cellIdentity.getNrarfcn());
                cellBaseInfo.setCi(String.valueOf(nci));
                // The NR channel number goes into the same field that the LTE branch uses for
                // EARFCN.
                cellBaseInfo.setEarfcn(nrarfcn);
                cellBaseInfo.setTac(String.valueOf(tac));
                cellBaseInfo.setEnbId(String.valueOf(enbId));
                cellBaseInfo.setCellId(String.valueOf(cellId));
                cellBaseInfo.setPci(String.valueOf(pci));
                cellBaseInfo.setMcc(String.valueOf(mccString));
                cellBaseInfo.setMnc(String.valueOf(mncString));
                cellBaseInfo.setEci(nci + "(" + enbId + "-" + cellId + ")");
                cellBaseInfo.setNetworkType(20);
                cellBaseInfo.setNetworkTypeValue("NR");
            }
            // This check follows the NR block instead of being chained with else. An NR cell is
            // not a CellInfoLte, so none of the branches below overwrite what the NR block set.
            if (cellInfo instanceof CellInfoLte) {
                CellSignalStrengthLte cellSignalStrength = ((CellInfoLte) cellInfo).getCellSignalStrength();
                // RSRP, RSRQ and RSSNR need API 26, and RSSI needs API 29. On older releases those
                // fields keep their defaults.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    cellBaseInfo.setRsrp(cellSignalStrength.getRsrp());
                    cellBaseInfo.setRsrq(cellSignalStrength.getRsrq());
                    cellBaseInfo.setSinr(cellSignalStrength.getRssnr());
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    cellBaseInfo.setRssi(cellSignalStrength.getRssi());
                }
                CellIdentityLte cellIdentity = ((CellInfoLte) cellInfo).getCellIdentity();
                int ci = cellIdentity.getCi();
                // Same split as for NR: ci 70000 gives eNB 273 and cell 112, stored as
                // 70000(273-112).
                int enbId = ci / 256;
                int cellId = ci % 256;
                int pci = cellIdentity.getPci();
                int mcc = cellIdentity.getMcc();
                int mnc = cellIdentity.getMnc();
                int tac = cellIdentity.getTac();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    cellBaseInfo.setEarfcn(String.valueOf(cellIdentity.getEarfcn()));
                }
                cellBaseInfo.setCi(String.valueOf(ci));
                cellBaseInfo.setTac(String.valueOf(tac));
                cellBaseInfo.setEnbId(String.valueOf(enbId));
                cellBaseInfo.setCellId(String.valueOf(cellId));
                cellBaseInfo.setPci(String.valueOf(pci));
                cellBaseInfo.setMcc(String.valueOf(mcc));
                cellBaseInfo.setMnc(String.valueOf(mnc));
                cellBaseInfo.setEci(ci + "(" + enbId + "-" + cellId + ")");
                cellBaseInfo.setNetworkType(13);
                cellBaseInfo.setNetworkTypeValue(LTE);
            } else if (cellInfo instanceof CellInfoCdma) {
                cellBaseInfo.setNetworkType(4);
                cellBaseInfo.setNetworkTypeValue("CDMA");
            } else if (cellInfo instanceof CellInfoGsm) {
                cellBaseInfo.setNetworkType(1);
                cellBaseInfo.setNetworkTypeValue(GSM);
            } else if (cellInfo instanceof CellInfoWcdma) {
                cellBaseInfo.setNetworkType(2);
                cellBaseInfo.setNetworkTypeValue("WCDMA");
            }
        }
        return cellBaseInfo;
    }

    /**
     * Returns only non-null cells that report isRegistered, in the order TelephonyManager lists
     * them. A missing context, location permission or service, or a null or empty cell list, gives
     * a new empty list and never null.
     */
    @SuppressLint({"MissingPermission"})
    public static List<CellInfo> getCellInfos() {
        Context context = ContextHolder.getContext();
        if (Utils.isEmpty(context)) {
            return new ArrayList();
        }
        if (PermissionUtil.hasLocationPermission(ContextHolder.getContext())) {
            TelephonyManager telephonyManager = (TelephonyManager) SafeContextCompat.getSystemService(context, "phone");
            if (telephonyManager != null) {
                List<CellInfo> allCellInfo = telephonyManager.getAllCellInfo();
                ArrayList arrayList = new ArrayList();
                if (allCellInfo != null && allCellInfo.size() != 0) {
                    for (CellInfo cellInfo : allCellInfo) {
                        if (cellInfo != null && cellInfo.isRegistered()) {
                            arrayList.add(cellInfo);
                        }
                    }
                    return arrayList;
                }
                return new ArrayList();
            }
        }
        // Reached both when location permission is missing and when the telephony service is null.
        LogManager.w(TAG, "systemService == null");
        return new ArrayList();
    }

    /**
     * Returns the SIM operator name, or an empty string when the context or service is missing.
     */
    public static String getHomeCarrierName() {
        Context context = ContextHolder.getContext();
        if (Utils.isEmpty(context)) {
            return "";
        }
        TelephonyManager telephonyManager = (TelephonyManager) SafeContextCompat.getSystemService(context, "phone");
        if (telephonyManager != null) {
            return telephonyManager.getSimOperatorName();
        }
        return "";
    }

    /**
     * Returns the first regex match after "//", adding that prefix when the input lacks it.
     * Example: "a.b.c/path" becomes "//a.b.c/path" and yields "a.b.c". A dotless name such as
     * "localhost" gives null, as does null input.
     */
    public static String getHost(String urlString) {
        if (urlString == null) {
            return null;
        }
        if (!urlString.contains("//")) {
            return getHost("//" + urlString);
        }
        Matcher matcher = HOST_PATTERN.matcher(urlString);
        if (matcher.find()) {
            return matcher.group();
        }
        return null;
    }

    /**
     * Resolves the host with InetAddress.getByName, which may block on a DNS lookup. Unresolvable
     * hosts, the caught lookup errors and empty results all give null.
     */
    public static String getIpByDomain(String urlString) {
        String host = getHost(urlString);
        String hostAddress = null;
        if (host == null) {
            return null;
        }
        try {
            hostAddress = InetAddress.getByName(host).getHostAddress();
        } catch (UnknownHostException | SecurityException | NullPointerException unused) {
            LogManager.w(TAG, "ping get address occur UnknownHostException ");
        }
        if (StringUtil.isEmpty(hostAddress)) {
            return null;
        }
        return hostAddress;
    }

    /**
     * Returns a HwNetworkType code: 900 for Wi-Fi and the mapped mobile code for cellular. It
     * returns -1 for a missing context, permission or service, for no active network, or for any
     * other connection type.
     */
    public static int getNetworkMode() {
        Context context = ContextHolder.getContext();
        if (Utils.isEmpty(context)) {
            return -1;
        }
        if (PermissionUtil.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            ConnectivityManager connectivityManager = (ConnectivityManager) SafeContextCompat.getSystemService(context, "connectivity");
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo == null) {
                    return -1;
                }
                // Connection type 13 (TYPE_WIFI_P2P in the platform numbering) is counted as Wi-Fi
                // together with TYPE_WIFI.
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI || activeNetworkInfo.getType() == 13) {
                    return HwNetworkType.NETWORK_MODE_WIFI;
                }
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return getHwMobileType(activeNetworkInfo);
                }
            }
        }
        return -1;
    }

    /**
     * Follows the same decision path as getNetworkMode but yields generation codes. NO_NETWORK
     * appears only for a missing context or no active network. A missing permission or service, or
     * a connection that is neither Wi-Fi nor mobile, gives NETWORK_OTHER.
     */
    public static int getNetworkType() {
        Context context = ContextHolder.getContext();
        if (Utils.isEmpty(context)) {
            return NO_NETWORK;
        }
        if (PermissionUtil.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            ConnectivityManager connectivityManager = (ConnectivityManager) SafeContextCompat.getSystemService(context, "connectivity");
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo == null) {
                    return NO_NETWORK;
                }
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI || activeNetworkInfo.getType() == 13) {
                    return NETWORK_WIFI;
                }
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return getMobileGeneration(activeNetworkInfo);
                }
            }
        }
        return NETWORK_OTHER;
    }

    /**
     * Reads TrafficStats byte counters for one uid, turning the unsupported sentinel into 0. The
     * counter is read twice, so the returned value can be newer than the one that was checked.
     */
    public static long getTotalRxBytes(int uid) {
        if (TrafficStats.getUidRxBytes(uid) == TrafficStats.UNSUPPORTED) {
            return 0;
        }
        return TrafficStats.getUidRxBytes(uid);
    }

    public static long getTotalTxBytes(int uid) {
        if (TrafficStats.getUidTxBytes(uid) == TrafficStats.UNSUPPORTED) {
            return 0;
        }
        return TrafficStats.getUidTxBytes(uid);
    }

    /**
     * Finds this app's uid by matching the application's process name against the running
     * processes. Returns -1 when the list is null or empty, when no process matches, or when a
     * RuntimeException occurs.
     */
    public static int getUid() {
        Context context = ContextHolder.getContext();
        ActivityManager activityManager = (ActivityManager) SafeContextCompat.getSystemService(context, "activity");
        if (activityManager != null) {
            try {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                if (runningAppProcesses == null) {
                    return -1;
                }
                if (runningAppProcesses.size() == 0) {
                    return -1;
                }
                for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                    if (processInfo.processName != null && processInfo.processName.equals(applicationInfo.processName)) {
                        return processInfo.uid;
                    }
                }
            } catch (RuntimeException e) {
                LogManager.w(TAG, "RuntimeException: " + e.getMessage());
            }
        }
        return -1;
    }

    /**
     * Returns the name of the network currently serving the device, whereas getHomeCarrierName
     * reports the SIM operator.
     */
    public static String getVisitCarrierName() {
        Context context = ContextHolder.getContext();
        if (Utils.isEmpty(context)) {
            return "";
        }
        TelephonyManager telephonyManager = (TelephonyManager) SafeContextCompat.getSystemService(context, "phone");
        if (telephonyManager != null) {
            return telephonyManager.getNetworkOperatorName();
        }
        return "";
    }

    /**
     * Prefixes the simple name with "Wi-Fi ". Only a null name gives plain "Wi-Fi"; an empty name
     * yields "Wi-Fi " with a trailing space.
     */
    public static String getWifiName() {
        String wifiSimpleName = getWifiSimpleName();
        if (wifiSimpleName == null) {
            return "Wi-Fi";
        }
        return "Wi-Fi " + wifiSimpleName;
    }

    /**
     * Resolves the SSID in up to three steps: the connection info, then the active network's extra
     * info when the SSID is "<unknown ssid>", then the saved configuration whose networkId matches
     * the connection. Quotes are stripped at each step. It returns null when there is no
     * connection info.
     */
    @SuppressLint({"MissingPermission"})
    public static String getWifiSimpleName() {
        Context context = ContextHolder.getContext();
        if (Utils.isEmpty(context)) {
            return "";
        }
        if (PermissionUtil.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            WifiManager wifiManager = (WifiManager) SafeContextCompat.getSystemService(context, "wifi");
            if (wifiManager != null) {
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                String ssid = connectionInfo != null ? connectionInfo.getSSID() : null;
                if ("<unknown ssid>".equalsIgnoreCase(ssid)) {
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                    String extraInfo = activeNetworkInfo != null ? activeNetworkInfo.getExtraInfo() : "";
                    LogManager.d(TAG, "getWifiName wifiId=" + extraInfo);
                    ssid = extraInfo;
                }
                if (!TextUtils.isEmpty(ssid)) {
                    ssid = SafeString.replace(ssid, "\"", "");
                } else if (!PermissionUtil.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    LogManager.i(TAG, "getWifiSimpleName failed ! there is no permission that Manifest.permission.ACCESS_FINE_LOCATION  ");
                }
                if (TextUtils.isEmpty(ssid) && connectionInfo != null) {
                    int networkId = connectionInfo.getNetworkId();
                    List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
                    if (configuredNetworks == null) {
                        return ssid;
                    }
                    // The loop does not stop at a match, so if several entries share the
                    // networkId, the last one wins.
                    for (WifiConfiguration configuration : configuredNetworks) {
                        if (configuration != null && configuration.networkId == networkId) {
                            String configuredSsid = configuration.SSID;
                            if (configuredSsid != null) {
                                ssid = configuredSsid.replace("\"", "");
                            }
                        }
                    }
                }
                return ssid;
            }
        }
        return "";
    }

    /**
     * True only on API 29 and later when TelephonyManager reports NETWORK_TYPE_NR. is5gConnect
     * below gives the same result for every input.
     */
    public static boolean is5GConnect(Context context) {
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false;
        }
        TelephonyManager telephonyManager = (TelephonyManager) SafeContextCompat.getSystemService(context, "phone");
        if (telephonyManager == null || telephonyManager.getNetworkType() != TelephonyManager.NETWORK_TYPE_NR) {
            return false;
        }
        return true;
    }

    public static boolean is5gConnect(Context context) {
        if (context == null) {
            return false;
        }
        TelephonyManager telephonyManager = (TelephonyManager) SafeContextCompat.getSystemService(context, "phone");
        if (telephonyManager != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return false;
            }
            if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_NR) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the service through the context directly, without the permission check the other
     * connectivity methods use. Returns true only when the active network is TYPE_MOBILE.
     */
    public static boolean isMobileActive() {
        Context context = ContextHolder.getContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || activeNetworkInfo.getType() != ConnectivityManager.TYPE_MOBILE) {
            return false;
        }
        return true;
    }

    /**
     * Each of these re-queries the active network through getNetworkType; isWiFI and isWifi are
     * identical.
     */
    public static boolean isNoNetwork() {
        return getNetworkType() == NO_NETWORK;
    }

    public static boolean isWiFI() {
        return getNetworkType() == NETWORK_WIFI;
    }

    public static boolean isWifi() {
        return getNetworkType() == NETWORK_WIFI;
    }

    /**
     * Returns true when the context or WifiManager is missing, so Wi-Fi counts as enabled unless
     * the manager reports otherwise.
     */
    public static boolean isWifiEnable(Context context) {
        if (context == null) {
            return true;
        }
        WifiManager wifiManager = (WifiManager) SafeContextCompat.getSystemService(context, "wifi");
        if (wifiManager != null) {
            return wifiManager.isWifiEnabled();
        }
        return true;
    }

    /**
     * Codes returned by getHwMobileType and getNetworkMode. HW_TYPE_CDMA and HW_TYPE_EDGE share
     * 210, so the two cannot be told apart by value.
     */
    public static final class HwNetworkType {
        public static final int HW_TYPE_3G = 300;
        public static final int HW_TYPE_CDMA = 210;
        public static final int HW_TYPE_EDGE = 210;
        public static final int HW_TYPE_EHRPD = 313;
        public static final int HW_TYPE_EVDO_0 = 310;
        public static final int HW_TYPE_EVDO_A = 311;
        public static final int HW_TYPE_EVDO_B = 312;
        public static final int HW_TYPE_GPRS = 200;
        public static final int HW_TYPE_HSDPA = 301;
        public static final int HW_TYPE_HSPA = 302;
        public static final int HW_TYPE_HSPAP = 304;
        public static final int HW_TYPE_HSUPA = 303;
        public static final int HW_TYPE_LTE = 400;
        public static final int HW_TYPE_LTE_CA = 320;
        public static final int HW_TYPE_NR = 500;
        public static final int HW_TYPE_NR_ALT = 501;
        public static final int HW_TYPE_UNKNOWN = -1;
        public static final int NETWORK_MODE_WIFI = 900;
    }
}
