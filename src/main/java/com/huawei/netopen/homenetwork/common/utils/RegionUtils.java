/*
 * Builds a region picker list from two parallel string-array resources and gives each region a
 * sort code. The code is a pinyin initial under Chinese language settings, with a polyphonic
 * override table, or otherwise the name's first character. A default region is appended, guessed
 * by a vote among the SIM country, the CDMA operator or network country, and the configured locale
 * country. sortRegions then orders entries by code. The polyphonic table is loaded once when the
 * class initializes, from BaseApplication's resources, so that instance must exist before this
 * class is first used.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.main.entity.RegionEntry;
import com.huawei.wefttr.assistant.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;
import org.apache.commons.lang3.StringUtils;

/**
 * 地区处理工具类
 *
 */
public final class RegionUtils {
    private static final String TAG = "l1";
    
    /**
     * Index of the initial inside a "prefix/initial" polyphonic entry.
     */
    private static final int DEFAULT_INDEX = 1;
    
    private static final int MIN_PARTS = 2;
    
    private static final int MAX_PARTS = 3;
    
    /**
     * Compared with TelephonyManager.getPhoneType(); 2 is the CDMA phone type there.
     */
    private static final int CDMA_PHONE_TYPE = 2;
    
    private static final String QUOTE = "\"";
    
    /**
     * Loaded at class initialization and shared by every lookup in findPolyphonicName.
     */
    private static final String[] POLYPHONIC_REGIONS = BaseApplication.getInstance().getResources().getStringArray(R.array.region_polyphonic);
    
    private RegionUtils() {
        // do nothing
    }
    
    /**
     * An override from the polyphonic table wins; otherwise the pinyin initial of the first
     * character is used. An empty name yields "".
     */
    public static String getInitial(String areaName) {
        if (StringUtils.isEmpty(areaName)) {
            Logger.error(TAG, "areaName is empty");
            return "";
        }
        
        String temp = findPolyphonicName(areaName);
        
        return StringUtils.isEmpty(temp) ? String.valueOf(PinyinUtils.getInitial(areaName.charAt(0))) : temp;
    }
    
    /**
     * region_array and server_ip_array are matched by index. The result holds one entry per region
     * name plus the default entry at the end. At least one region is required, because
     * pickDefaultRegion copies the first one.
     */
    public static List<RegionEntry> getRegionList(Context context) {
        List<RegionEntry> regionList = new ArrayList<>();
        String[] regionNames = context.getResources().getStringArray(R.array.region_array);
        String[] serverNoList = context.getResources().getStringArray(R.array.server_ip_array);
        RegionEntry entry;
        for (int i = 0; i < regionNames.length; i++) {
            entry = buildRegionEntry(regionNames, serverNoList, i);
            regionList.add(entry);
        }
        regionList.add(pickDefaultRegion(context, regionList));
        return regionList;
    }
    
    public static void sortRegions(List<RegionEntry> cityList) {
        // "@" sorts before everything and "#" after everything; other codes compare as strings.
        // Example: codes B, #, &, A, @ end up as @, &, A, B, #, since '&' is below 'A'.
        Collections.sort(cityList, (RegionEntry o1, RegionEntry o2) -> {
            if ("@".equals(o1.getCode()) || "#".equals(o2.getCode())) {
                return -1;
            }
            else if ("#".equals(o1.getCode()) || "@".equals(o2.getCode())) {
                return 1;
            }
            else {
                return o1.getCode().compareTo(o2.getCode());
            }
        });
    }
    
    public static String getSortKey(RegionEntry item) {
        // The Chinese path is used when the saved language is Chinese, or when it is "system" and
        // the system language is Chinese. Every path reads charAt(0), so the name must be
        // non-empty.
        String lanType = PreferenceStore.getStringIfLoggedIn("LanguageType");
        String temp;
        if (LocaleUtils.isChineseLanguage(lanType)) {
            temp = findPolyphonicName(item.getName());
            return StringUtils.isEmpty(temp) ? PinyinUtils.getInitial(item.getName().charAt(0)) : temp;
        }
        else if (TextUtils.equals(lanType, "system")) {
            if (LocaleUtils.isChineseLanguage(LocaleUtils.getSystemLanguage())) {
                temp = findPolyphonicName(item.getName());
                return StringUtils.isEmpty(temp) ? PinyinUtils.getInitial(item.getName().charAt(0)) : temp;
            }
            else {
                return String.valueOf(item.getName().charAt(0));
            }
        }
        else {
            return String.valueOf(item.getName().charAt(0));
        }
    }
    
    /**
     * Example: name "X/..." with info "p/cn/2" gives name X, parentCode p, shortName cn and level
     * 2. Missing parts leave their fields unset.
     */
    private static RegionEntry buildRegionEntry(String[] regionNames, String[] serverNoList, int i) {
        RegionEntry entry = new RegionEntry();
        if (i >= 0 && i < regionNames.length && i < serverNoList.length) {
            String[] nameParts = regionNames[i].split("/");
            String[] infoParts = serverNoList[i].split("/");
            if (nameParts.length > 0) {
                entry.setName(nameParts[0]);
            }
            if (infoParts.length > 0) {
                entry.setParentCode(infoParts[0]);
            }
            if (infoParts.length > 1) {
                entry.setShortName(infoParts[1]);
            }
            if (infoParts.length > 2) {
                entry.setLevel(infoParts[2]);
            }
        }
        // Computed after the name is set, because the key is derived from the name.
        entry.setCode(getSortKey(entry));
        return entry;
    }
    
    /**
     * Each available source adds one vote for its country code, and the code with the most votes
     * wins. Example: SIM "cn", network "cn" and locale "US" give cn=2 and us=1, so "cn" is
     * returned. Returns "" when no source gives a value.
     */
    private static String getCountryCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Map<String, Integer> votes = new HashMap<>();
        if (tm != null) {
            // 通过SIM card来获取国家定位
            String simCountry = tm.getSimCountryIso();
            // Only two-letter SIM codes take part in the vote.
            if (!TextUtils.isEmpty(simCountry) && simCountry.length() == 2) {
                countVote(votes, simCountry);
            }
            // Exactly one of the CDMA operator lookup and the network country can vote, depending
            // on the phone type.
            if (tm.getPhoneType() == CDMA_PHONE_TYPE) {
                // 通过运营商来获取国家定位
                String cdmaCountry = getCdmaCountryIso();
                if (!TextUtils.isEmpty(cdmaCountry)) {
                    countVote(votes, cdmaCountry);
                }
            }
            else {
                // 通过上次手机已注册网络获取国家定位
                String networkCountry = tm.getNetworkCountryIso();
                if (!TextUtils.isEmpty(networkCountry)) {
                    countVote(votes, networkCountry);
                }
            }
        }
        
        // 通过系统配置的Locale获取国家定位
        String localeCountry;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            localeCountry = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        }
        else {
            //noinspection deprecation
            localeCountry = context.getResources().getConfiguration().locale.getCountry();
        }
        if (!TextUtils.isEmpty(localeCountry)) {
            // Lowercased so that a lowercase telephony code and the locale country count under the
            // same map key.
            countVote(votes, localeCountry.toLowerCase(Locale.ROOT));
        }
        
        if (votes.isEmpty()) {
            return "";
        }
        
        // 解析归票值，将票数多的国家定为所求传回
        Set<Map.Entry<String, Integer>> entries = votes.entrySet();
        List<Map.Entry<String, Integer>> list = new ArrayList<>(entries);
        // Sorted by count, highest first. Tied counts keep HashMap iteration order, so which tied
        // code wins is not fixed.
        Collections.sort(list, (o1, o2) -> o2.getValue() - o1.getValue());
        return list.get(0).getKey();
    }
    
    private static RegionEntry pickDefaultRegion(Context context, List<RegionEntry> regions) {
        // Fallback: a copy of the first region renamed to the "unknown" string.
        RegionEntry defEntry = copyEntry(regions.get(0), context.getString(R.string.str_unknown));
        String defaultCountry = getCountryOrLocale(context);
        if (defaultCountry.contains(QUOTE)) {
            defaultCountry = defaultCountry.replaceAll(QUOTE, "");
        }
        for (RegionEntry entry : regions) {
            // Matched case-insensitively against the short name. The first match wins and keeps
            // its own name.
            if (defaultCountry.equalsIgnoreCase(entry.getShortName())) {
                defEntry = copyEntry(entry, entry.getName());
                break;
            }
        }
        return defEntry;
    }
    
    /**
     * Uses the default Locale country when there are no votes; the result can still be "".
     */
    private static String getCountryOrLocale(Context context) {
        String country = getCountryCode(context);
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        return country;
    }
    
    private static Map<String, Integer> countVote(Map<String, Integer> votes, String key) {
        Integer count = votes.get(key);
        if (count == null) {
            count = 1;
        }
        else {
            count++;
        }
        votes.put(key, count);
        return votes;
    }
    
    /**
     * Copies every field, then overrides the code with "&", so each default entry sorts just after
     * "@" entries.
     */
    private static RegionEntry copyEntry(RegionEntry src, String name) {
        RegionEntry target = new RegionEntry();
        target.setName(name);
        target.setLevel(src.getLevel());
        target.setParentCode(src.getParentCode());
        target.setShortName(src.getShortName());
        target.setHot(src.isHot());
        target.setCode(src.getCode());
        target.setLeaf(src.isLeaf());
        target.setCode("&");
        return target;
    }
    
    /**
     * The first entry whose prefix starts areaName wins. Each entry needs a slash, because the
     * part after it is read without a length check.
     */
    private static String findPolyphonicName(String areaName) {
        if (StringUtils.isEmpty(areaName)) {
            return "";
        }
        
        for (String s : POLYPHONIC_REGIONS) {
            String[] names = s.split("/");
            if (areaName.startsWith(names[0])) {
                return names[DEFAULT_INDEX];
            }
        }
        
        return "";
    }
    
    /**
     * Reads the CDMA home operator numeric system property by reflection and looks up its first
     * three digits, the mobile country code, through PropertyUtil. Returns null when the property
     * is missing or shorter than three characters, and "" when reflection fails; the caller treats
     * both as no vote.
     */
    private static String getCdmaCountryIso() {
        try {
            @SuppressLint("PrivateApi") Class<?> proPertiesClass = Class.forName("android.os.SystemProperties");
            Method get = proPertiesClass.getMethod("get", String.class);
            String mccmnc = (String) get.invoke(proPertiesClass, "ro.cdma.home.operator.numeric");
            if (mccmnc != null && mccmnc.length() >= 3) {
                mccmnc = mccmnc.substring(0, 3);
                return PropertyUtil.readProperty(BaseApplication.getInstance(), mccmnc);
            }
            return null;
        }
        catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Logger.error(TAG, "getCDMACountryIso an exception");
        }
        return "";
    }
}
