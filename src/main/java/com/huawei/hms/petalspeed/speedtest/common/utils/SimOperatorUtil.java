/*
 * Classifies the device's current connection into one of the label constants below for speed-test
 * records. getSimOperator returns an empty string when ContextHolder has no context. It returns
 * OPERATOR_WIFI when NetUtil.isWifi() reports Wi-Fi, and otherwise delegates to getOperator.
 * getOperator reads the MCC+MNC string from TelephonyManager, scoped to the default data
 * subscription where the API allows. It maps ten known codes to three operator labels, any other
 * code to OPERATOR_OTHER, and an empty code to OPERATOR_NO_SIM.
 */
package com.huawei.hms.petalspeed.speedtest.common.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class SimOperatorUtil {
    /**
     * The three operator labels hold display text, while OPERATOR_OTHER, OPERATOR_NO_SIM and
     * OPERATOR_WIFI are plain keys; all six can be returned by getSimOperator, which can also
     * return an empty string.
     */
    public static final String OPERATOR_CMCC = "中国移动";

    public static final String OPERATOR_CTCC = "中国电信";

    public static final String OPERATOR_CUCC = "中国联通";

    public static final String OPERATOR_OTHER = "other";

    public static final String OPERATOR_NO_SIM = "no_sim";

    public static final String OPERATOR_WIFI = "wifi";

    /**
     * Reads the context from ContextHolder without a null check, so it must run only when a
     * context is set, which getSimOperator checks before calling it.
     */
    public static String getOperator() {
        TelephonyManager telephonyManager =
                (TelephonyManager) ContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        TelephonyManager finalTelephonyManager = telephonyManager;
        // From API 24 the manager is narrowed to the default data subscription, so on dual-SIM
        // devices the code comes from the SIM carrying mobile data; older releases use the default
        // manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            finalTelephonyManager =
                    telephonyManager.createForSubscriptionId(SubscriptionManager.getDefaultDataSubscriptionId());
        }
        // getNetworkOperator returns the MCC+MNC of the registered network, such as "46001", and
        // is empty when no network is registered, which leads to OPERATOR_NO_SIM below.
        String iccOperator = finalTelephonyManager.getNetworkOperator();
        if (!TextUtils.isEmpty(iccOperator)) {
            String operatorLabel = iccOperator;
            // Each case value only narrows the candidates; the equals check inside confirms the
            // exact code, and a different string landing in a case falls back to OPERATOR_OTHER.
            // Codes 46000, 46002, 46004 and 46007 give OPERATOR_CMCC; 46001, 46006 and 46009 give
            // OPERATOR_CUCC; 46003, 46005 and 46011 give OPERATOR_CTCC.
            switch (operatorLabel.hashCode()) {
                case 49679471:
                    if (iccOperator.equals("46001")) {
                        operatorLabel = OPERATOR_CUCC;
                        break;
                    }
                    operatorLabel = OPERATOR_OTHER;
                    break;
                case 49679502:
                    if (iccOperator.equals("46011")) {
                        operatorLabel = OPERATOR_CTCC;
                        break;
                    }
                    operatorLabel = OPERATOR_OTHER;
                    break;
                case 49679474:
                    if (iccOperator.equals("46004")) {
                        operatorLabel = OPERATOR_CMCC;
                        break;
                    }
                    operatorLabel = OPERATOR_OTHER;
                    break;
                case 49679470:
                    if (iccOperator.equals("46000")) {
                        operatorLabel = OPERATOR_CMCC;
                        break;
                    }
                    operatorLabel = OPERATOR_OTHER;
                    break;
                case 49679473:
                    if (iccOperator.equals("46003")) {
                        operatorLabel = OPERATOR_CTCC;
                        break;
                    }
                    operatorLabel = OPERATOR_OTHER;
                    break;
                case 49679475:
                    if (iccOperator.equals("46005")) {
                        operatorLabel = OPERATOR_CTCC;
                        break;
                    }
                    operatorLabel = OPERATOR_OTHER;
                    break;
                case 49679476:
                    if (iccOperator.equals("46006")) {
                        operatorLabel = OPERATOR_CUCC;
                        break;
                    }
                    operatorLabel = OPERATOR_OTHER;
                    break;
                case 49679477:
                    if (iccOperator.equals("46007")) {
                        operatorLabel = OPERATOR_CMCC;
                        break;
                    }
                    operatorLabel = OPERATOR_OTHER;
                    break;
                case 49679472:
                    if (iccOperator.equals("46002")) {
                        operatorLabel = OPERATOR_CMCC;
                        break;
                    }
                    operatorLabel = OPERATOR_OTHER;
                    break;
                case 49679479:
                    if (iccOperator.equals("46009")) {
                        operatorLabel = OPERATOR_CUCC;
                        break;
                    }
                    operatorLabel = OPERATOR_OTHER;
                    break;
                // Any code outside the ten handled above maps to OPERATOR_OTHER.
                default:
                    operatorLabel = OPERATOR_OTHER;
                    break;
            }
            return operatorLabel;
        }
        return OPERATOR_NO_SIM;
    }

    /**
     * The null check comes first, so getOperator never runs without a context; after that, Wi-Fi
     * wins over any cellular code.
     */
    public static String getSimOperator() {
        String simOperator = "";
        if (ContextHolder.getContext() != null) {
            simOperator = OPERATOR_WIFI;
            if (!NetUtil.isWifi()) {
                return getOperator();
            }
        }
        return simOperator;
    }
}
