/*
 * Turns reason codes into localized strings. It builds a string-resource name from a fixed prefix
 * plus the code, looks the resource up by name, and falls back to a generic string when no such
 * resource exists. It also decides whether the effective language is Simplified Chinese,
 * preferring the stored account language over the system locale.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.huawei.wefttr.assistant.R;

import java.util.Locale;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;
import org.apache.commons.lang3.StringUtils;

public final class OfflineReasonUtil {
    private static final String TAG = "b1";

    private static final String RESOURCE_TYPE_STRING = "string";

    private static final String SCRIPT_TRADITIONAL = "Hant";

    private OfflineReasonUtil() {
    }

    /**
     * For code "3", the resource looked up is ap_offline_reason_3.
     */
    public static String getApOfflineReason(Context context, String resultReason) {
        String resultString = "ap_offline_reason_" + resultReason;
        return getStringByName(context, resultString);
    }

    /**
     * getIdentifier returns 0 for an unknown name, and getString(0) throws NotFoundException; that
     * path is what sends missing codes to reason_other.
     */
    private static String getStringByName(Context context, String resultName) {
        int resultId = context.getResources().getIdentifier(resultName, RESOURCE_TYPE_STRING, context.getPackageName());
        try {
            return context.getString(resultId);
        } catch (Resources.NotFoundException e) {
            Logger.error(TAG, "NotFoundException:%s", resultName);
            return context.getString(R.string.reason_other);
        }
    }

    public static String getOntOfflineReason(Context context, String resultReason) {
        String resultString = "ont_offline_reason_" + resultReason;
        return getStringByName(context, resultString);
    }

    /**
     * Only codes "0" and "1" are looked up by name. Any other code, including null, returns
     * reboot_reason_abnormal without a lookup.
     */
    public static String getRebootReason(Context context, String rebootReason) {
        return ("0".equals(rebootReason)) || ("1".equals(rebootReason)) ? getStringByName(context,
                "reboot_reason_" + rebootReason) : context.getString(R.string.reboot_reason_abnormal);
    }

    public static String getRebootSource(Context context, String rebootSource) {
        return getStringByName(context, "reboot_source_" + rebootSource);
    }

    /**
     * For example, a zh locale with script Hans gives true and one with Hant gives false. Any
     * language other than zh gives false.
     */
    public static boolean isSimplifiedChinese() {
        // A non-empty account language stored in preferences overrides the system locale.
        String accountLanguage = PreferenceStore.getString("LanguageType");

        Locale locale;
        if (!StringUtils.isEmpty(accountLanguage)) {
            locale = LocaleUtils.toLocale(accountLanguage);
        } else {
            locale = LocaleUtils.getSystemLocale();
        }
        if ("zh".equalsIgnoreCase(locale.getLanguage())) {
            String script = locale.getScript();
            if (!TextUtils.isEmpty(script)) {
                return !SCRIPT_TRADITIONAL.equals(script);
            }
            // without a script, decide by the locale's region
            return !ChineseLocaleUtil.isTraditional(locale);
        }
        return false;
    }
}
