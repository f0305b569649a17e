/*
 * Maps region codes to backend server URLs and reports which region the stored server belongs to.
 * A static initializer reads five URLs from properties through the SDK's initial cache context. It
 * then fills an unmodifiable list of all of them and two maps keyed by region code, one to URL and
 * one to an abbreviation. getServerType compares the stored SERVERIP preference against those
 * URLs, and isChinaRegion and isRemoteChinaRegion build on that result together with login mode
 * and locale. getCountryName turns an abbreviation into a localized country string.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.PreferenceStore;

public final class CountryCodes {

    public static final String chinaUrl;

    private static final String southPacificUrl;

    private static final String middleEastUrl;

    private static final String latinAmericaUrl;

    private static final String southAmericaUrl;

    private static final String REGION_CHINA = "1";

    private static final String REGION_SOUTH_PACIFIC = "3";

    private static final String REGION_MIDDLE_EAST = "4";

    private static final String REGION_LATIN_AMERICA = "6";

    private static final String REGION_SOUTH_AMERICA = "7";

    private static final String SERVER_MATCH_MAIN = "0";

    private static final String SERVER_MATCH_OTHER = "1";

    private static final String SERVER_MATCH_NONE = "2";

    private static final String ABBR_CHINA = "CH";

    private static final String ABBR_SOUTH_PACIFIC = "SP";

    private static final String ABBR_MIDDLE_EAST = "SA";

    private static final String ABBR_LATIN_AMERICA = "ME";

    private static final String ABBR_SOUTH_AMERICA = "LSA";

    private static final List<String> allServerUrls;

    private static final Map<String, String> regionAbbreviations = new HashMap<String, String>();

    private static final Map<String, String> serverUrlsByRegion = new HashMap<String, String>();

    static {
        // This runs on first access to the class, so the SDK service and its initial cache context
        // must be ready before any CountryCodes member is touched.
        MobileSDKInitialCache initialCache = ModuleFactory.getSDKService().getMobileSDKInitialCache();
        chinaUrl = PropertyUtil.readProperty(ModuleFactory.getSDKService().getMobileSDKInitialCache().getCtx(), "CHINA_URL");
        southPacificUrl = PropertyUtil.readProperty(initialCache.getCtx(), "SOUTH_PACIFIC_URL");
        middleEastUrl = PropertyUtil.readProperty(initialCache.getCtx(), "MIDDLE_EAST");
        latinAmericaUrl = PropertyUtil.readProperty(initialCache.getCtx(), "LATIN_AMERICA");
        southAmericaUrl = PropertyUtil.readProperty(initialCache.getCtx(), "SOUTH_AMERICA");
        // The list keeps a fixed order: china, south pacific, middle east, latin america, south
        // america. It is wrapped unmodifiable, so isKnownServerUrl checks against the same set for
        // the life of the process.
        allServerUrls = Collections.unmodifiableList(
                new ArrayList<String>(Arrays.asList(chinaUrl, southPacificUrl, middleEastUrl, latinAmericaUrl, southAmericaUrl)));

        getServerUrlsByRegion().put(REGION_CHINA, chinaUrl);
        getServerUrlsByRegion().put(REGION_SOUTH_PACIFIC, southPacificUrl);
        getServerUrlsByRegion().put(REGION_MIDDLE_EAST, middleEastUrl);
        getServerUrlsByRegion().put(REGION_LATIN_AMERICA, latinAmericaUrl);
        getServerUrlsByRegion().put(REGION_SOUTH_AMERICA, southAmericaUrl);

        getRegionAbbreviations().put(REGION_CHINA, ABBR_CHINA);
        getRegionAbbreviations().put(REGION_SOUTH_PACIFIC, ABBR_SOUTH_PACIFIC);
        getRegionAbbreviations().put(REGION_MIDDLE_EAST, ABBR_MIDDLE_EAST);
        getRegionAbbreviations().put(REGION_LATIN_AMERICA, ABBR_LATIN_AMERICA);
        getRegionAbbreviations().put(REGION_SOUTH_AMERICA, ABBR_SOUTH_AMERICA);
    }

    private CountryCodes() {

    }

    /**
     * Exact, case-sensitive match against the five configured URLs, through List.contains and
     * String.equals.
     */
    public static boolean isKnownServerUrl(String url) {
        return allServerUrls != null && allServerUrls.contains(url);
    }

    /**
     * Returns "0" when SERVERIP equals the china URL, "1" when it equals any other region URL and
     * "2" otherwise. The china check must come first because the region map also holds the china
     * URL. Example: SERVERIP set to the south pacific URL yields "1".
     */
    public static String getServerType() {
        if (chinaUrl.equals(PreferenceStore.getString("SERVERIP"))) {
            return SERVER_MATCH_MAIN;
        }
        if (getServerUrlsByRegion().containsValue(PreferenceStore.getString("SERVERIP"))) {
            return SERVER_MATCH_OTHER;
        }
        return SERVER_MATCH_NONE;
    }

    /**
     * Returns the live map rather than a copy, so a put by a caller changes what getServerType
     * treats as a known server.
     */
    public static Map<String, String> getServerUrlsByRegion() {
        return serverUrlsByRegion;
    }

    /**
     * Evaluates as three alternatives: SERVERIP is the china URL; or a non-empty ServerName
     * preference is stored; or the server matches no configured region and the locale is Chinese.
     * Example: SERVERIP set to the middle east URL with no ServerName gives type "1", so the
     * result is false.
     */
    public static boolean isChinaRegion() {
        return chinaUrl != null && chinaUrl.equals(PreferenceStore.getString("SERVERIP")) || !TextUtils.isEmpty(PreferenceStore.getString("ServerName"))
                || SERVER_MATCH_NONE.equals(CountryCodes.getServerType()) && LocaleUtils.isChineseLocale();
    }

    public static boolean isRemoteChinaRegion() {
        return !CommonUtil2.isLocalLogin() && isChinaRegion();
    }

    /**
     * Unknown abbreviations fall back to the mainland string. A null abbreviation throws
     * NullPointerException, as any switch on a null String does.
     */
    public static String getCountryName(Activity activity, String countryAbbr) {
        String countryName;
        switch (countryAbbr) {
            case ABBR_CHINA:
                countryName = activity.getString(R.string.chinese_mainland);
                break;
            case ABBR_SOUTH_PACIFIC:
                countryName = activity.getString(R.string.singapore);
                break;
            case ABBR_MIDDLE_EAST:
                countryName = activity.getString(R.string.country_united_arab_emirates);
                break;
            case ABBR_LATIN_AMERICA:
                countryName = activity.getString(R.string.mexico);
                break;
            case ABBR_SOUTH_AMERICA:
                countryName = activity.getString(R.string.brazil);
                break;
            default:
                countryName = activity.getString(R.string.chinese_mainland);
        }
        return countryName;
    }

    public static Map<String, String> getRegionAbbreviations() {
        return regionAbbreviations;
    }
}
