/*
 * Translates between the Wi-Fi settings data of the gateway's 2.4G and 5G radios and the strings
 * shown on the settings screen. Most methods take a BarType and read the matching WifiInfo from
 * WifiData. Encryption display names and EncryptMode codes convert in both directions. Device
 * standard strings are first shortened to keys such as "11ax" and then mapped to display names.
 * Bandwidth strings convert between the "Auto20M40M80M" and "Auto20/40/80MHz" forms. copyWifiInfo
 * uses DeviceAccessUtils' cached 5G SSID index to decide which entries get a fresh copy.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.content.Context;

import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.homenetwork.ont.wifisetting.WifiData;
import com.huawei.netopen.homenetwork.ont.wifisetting.pojo.BarType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AcsMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.wefttr.assistant.R;

import java.util.HashMap;
import java.util.Map;

public final class WifiSettingUtils {
    private static final String OPEN_ENCRYPT = "Open";

    private static final String BANDWIDTH_20M = "20M";

    private static final String STANDARD_11AX = "11ax";

    private static final String STANDARD_11NA = "11na";

    private static final String STANDARD_11BE = "11be";

    private static final String BANDWIDTH_AUTO_ALL = "Auto20/40/80/160MHz";

    /**
     * Compared with RadioType.getValue(), where 1 means the 2.4G radio.
     */
    private static final int RADIO_24G_CODE = 1;

    private static final String BAND_24G = "2.4G";

    private static final String BANDWIDTH_160M = "160M";

    private static final int BAND_24G_CODE = 1;

    /**
     * Keys are normalized standard names; 11ax and 11be exist only with "_24g"/"_5g" suffixes, so
     * lookups of any unlisted key return null.
     */
    private static final Map<String, String> STANDARD_NAMES = new HashMap<>();

    static {
        STANDARD_NAMES.put("11n", "802.11n");
        STANDARD_NAMES.put("11bg", "802.11b/g");
        STANDARD_NAMES.put("11bgn", "802.11b/g/n");
        STANDARD_NAMES.put("11gn", "802.11g/n");
        STANDARD_NAMES.put("11b", "802.11b");
        STANDARD_NAMES.put("11g", "802.11g");
        STANDARD_NAMES.put("11a", "802.11a");
        STANDARD_NAMES.put("11na", "802.11a/n");
        STANDARD_NAMES.put("11ac", "802.11a/n/ac");
        STANDARD_NAMES.put("11ax_24g", "802.11b/g/n/ax");
        STANDARD_NAMES.put("11ax_5g", "802.11a/n/ac/ax");
        STANDARD_NAMES.put("11be_24g", "802.11b/g/n/ax/be");
        STANDARD_NAMES.put("11be_5g", "802.11a/n/ac/ax/be");
    }

    private WifiSettingUtils() {
    }

    /**
     * Only the two channel bar types read a channel number; any other type gives "0".
     */
    public static String getChannelValue(BarType type, WifiData data) {
        String item = "0";
        if (BarType.CHANNEL_24G.equals(type)) {
            item = String.valueOf(data.getWifiInfo24g().getChannel());
        } else if (BarType.CHANNEL_5G.equals(type)) {
            item = String.valueOf(data.getWifiInfo5g().getChannel());
        }
        return item;
    }

    /**
     * The argument must be non-null, because switching on a null String throws. Names not listed
     * here fall back to code "1", the same as "Open".
     */
    public static EncryptMode getEncryptMode(String encryptMode) {
        String value = "1";
        switch (encryptMode) {
            case "Open":
                value = "1";
                break;
            case "SHARED":
                value = "2";
                break;
            case "WPA Pre-Shared Key":
                value = "3";
                break;
            case "WPA2 Pre-Shared Key":
                value = "4";
                break;
            case "WPA/WPA2 Pre-Shared Key":
                value = "5";
                break;
            case "WPA3-SAE":
                value = "9";
                break;
            case "WPA2-PSK/WPA3-SAE":
                value = "10";
                break;
            default:
                break;
        }
        return EncryptMode.createEncryptMode(value);
    }

    /**
     * Drops everything up to the first dot and removes slashes, then folds known combinations into
     * short keys. For example, "802.11a/n/ac" becomes "11anac" and then "11ac", and
     * "802.11b/g/n/ax" becomes "11ax".
     */
    public static String normalizeStandard(String standard) {
        String standardTemp = standard;
        // The length test requires at least one character after the dot, so a value like "802." is
        // left as it is.
        if (standard.contains(".") && standard.length() > standardTemp.indexOf('.') + 1) {
            standardTemp = standard.substring(standard.indexOf('.') + 1).replaceAll("/", "");
        }
        if ("11an".equals(standardTemp)) {
            return "11na";
        } else if ("11anac".equalsIgnoreCase(standardTemp)) {
            return "11ac";
        } else if ("11anacax".equalsIgnoreCase(standardTemp) || "11bgnax".equalsIgnoreCase(standardTemp)) {
            return STANDARD_11AX;
        } else if ("11anacaxbe".equalsIgnoreCase(standardTemp) || "11bgnaxbe".equalsIgnoreCase(standardTemp)) {
            return STANDARD_11BE;
        } else {
            return standardTemp;
        }
    }

    /**
     * The hide bars are checked when SSID broadcast is off; the switch bars mirror whether the
     * radio is enabled.
     */
    public static boolean isBarChecked(BarType barType, WifiData data) {
        switch (barType) {
            case HIDE_24G:
                return !data.getWifiInfo24g().isSsidAdvertisementEnabled();
            case HIDE_5G:
                return !data.getWifiInfo5g().isSsidAdvertisementEnabled();
            case SWITCH_24G:
                return data.getWifiInfo24g().isEnable();
            case SWITCH_5G:
                return data.getWifiInfo5g().isEnable();
            default:
                return false;
        }
    }

    /**
     * Reverse of getEncryptMode's names; OPEN and any unlisted mode give "Open". A null argument
     * throws when the switch runs.
     */
    public static String getEncryptName(EncryptMode encryptMode) {
        String value = "Open";
        switch (encryptMode) {
            case SHARED:
                value = "SHARED";
                break;
            case WPA_PSK:
                value = "WPA Pre-Shared Key";
                break;
            case WPA_PSK2:
                value = "WPA2 Pre-Shared Key";
                break;
            case MIXD_WPA2_WPA_PSK:
                value = "WPA/WPA2 Pre-Shared Key";
                break;
            case WPA_SAE3:
                value = "WPA3-SAE";
                break;
            case MIXED_WPA_SAE3:
                value = "WPA2-PSK/WPA3-SAE";
                break;
            default:
                break;
        }
        return value;
    }

    /**
     * radioType is the RadioType value, where 1 means 2.4G. For example, ("11ax", 1, true) gives
     * "802.11b/g/n/ax", and ("11be", 2, false) gives "802.11a/n/ac/ax/be".
     */
    public static String getStandardName(String standard, int radioType, boolean isChinaWifi) {
        if (radioType == RADIO_24G_CODE && isChinaWifi && STANDARD_11AX.equals(standard)) {
            return STANDARD_NAMES.get(STANDARD_11AX + "_24g");
        }
        if (radioType != RADIO_24G_CODE && isChinaWifi && STANDARD_11AX.equals(standard)
                && !OntDeviceUtil.isMeshOnt()) {
            return STANDARD_NAMES.get(STANDARD_11AX + "_5g");
        }
        if (radioType != RADIO_24G_CODE && isChinaWifi && STANDARD_11AX.equals(standard)
                && OntDeviceUtil.isMeshOnt()) {
            return STANDARD_NAMES.get(STANDARD_11AX + "_24g");
        }
        // The 11be names do not depend on isChinaWifi; only the radio decides.
        if (radioType == RADIO_24G_CODE && STANDARD_11BE.equals(standard)) {
            return STANDARD_NAMES.get(STANDARD_11BE + "_24g");
        }
        if (radioType != RADIO_24G_CODE && STANDARD_11BE.equals(standard)) {
            return STANDARD_NAMES.get(STANDARD_11BE + "_5g");
        }
        // Other standards are looked up as they are, such as "11ac" → "802.11a/n/ac"; unknown ones
        // give null.
        return STANDARD_NAMES.get(standard);
    }

    /**
     * Same mapping keyed by band text: only exactly "2.4G" counts as 2.4G, and any other string,
     * including null, is handled as 5G.
     */
    public static String getStandardName(String standard, String band, boolean isChinaWifi) {
        if (BAND_24G.equals(band) && isChinaWifi && STANDARD_11AX.equals(standard)) {
            return STANDARD_NAMES.get(STANDARD_11AX + "_24g");
        }
        if (!BAND_24G.equals(band) && isChinaWifi && STANDARD_11AX.equals(standard)
                && !OntDeviceUtil.isMeshOnt()) {
            return STANDARD_NAMES.get(STANDARD_11AX + "_5g");
        }
        if (!BAND_24G.equals(band) && isChinaWifi && STANDARD_11AX.equals(standard)
                && OntDeviceUtil.isMeshOnt()) {
            return STANDARD_NAMES.get(STANDARD_11AX + "_5g");
        }
        if (BAND_24G.equals(band) && STANDARD_11BE.equals(standard)) {
            return STANDARD_NAMES.get(STANDARD_11BE + "_24g");
        }
        if (!BAND_24G.equals(band) && STANDARD_11BE.equals(standard)) {
            return STANDARD_NAMES.get(STANDARD_11BE + "_5g");
        }
        return STANDARD_NAMES.get(standard);
    }

    /**
     * A stored "160M" is shown as the combined auto form; any other width is returned unchanged.
     */
    public static String getBandwidth5g(WifiData data) {
        String frequencyWidth = data.getWifiInfo5g().getFrequencyWidth();
        return BANDWIDTH_160M.equals(frequencyWidth) ? "Auto20M40M80M160M" : frequencyWidth;
    }

    /**
     * Builds the display text for one settings bar; bar types not handled here give "0".
     */
    public static String getBarValue(Context context, BarType barType, WifiData data, boolean isChinaWifi) {
        String item = "0";
        switch (barType) {
            case ENCRYPTION_24G:
                item = getEncryptName(data.getWifiInfo24g().getEncrypt());
                break;
            case ENCRYPTION_5G:
                item = getEncryptName(data.getWifiInfo5g().getEncrypt());
                break;
            case CHANNEL_24G:
                // The 2.4G channel bar shows only auto or manual, while 5G also reports the DFS
                // behaviour.
                item = data.getWifiInfo24g().isAutoChannelEnable() ? context.getString(R.string.auto)
                        : context.getString(R.string.wifi_channel_manual);
                break;
            case CHANNEL_5G:
                item = getChannel5gText(context, data);
                break;
            case BANDWIDTH_24G:
                item = data.getWifiInfo24g().getFrequencyWidth();
                break;
            case BANDWIDTH_5G:
                item = getBandwidth5g(data);
                break;
            case MODE_24G:
                // The radio's own type value is passed so that the 11ax/11be names pick the right
                // band form.
                item = getStandardName(data.getWifiInfo24g().getStandard(),
                        data.getWifiInfo24g().getRadioType().getValue(), isChinaWifi);
                break;
            case MODE_5G:
                item = getStandardName(data.getWifiInfo5g().getStandard(),
                        data.getWifiInfo5g().getRadioType().getValue(), isChinaWifi);
                break;
            default:
                break;
        }
        return item;
    }

    /**
     * Auto with no ACS mode shows plain auto. The two DFS modes choose between "not avoid" and
     * "avoidance" text.
     */
    private static String getChannel5gText(Context context, WifiData data) {
        WifiInfo wifiInfo5G = data.getWifiInfo5g();
        AcsMode frequency = wifiInfo5G.getAcsMode();
        if (wifiInfo5G.isAutoChannelEnable()) {

            if (frequency == null) {
                return context.getString(R.string.auto);
            }

            if (frequency == AcsMode.AUTO_WITH_DFS) {
                return context.getString(R.string.auto_not_avoid);
            }

            if (frequency == AcsMode.AUTO_WITHOUT_DFS) {
                return context.getString(R.string.auto_avoidance);
            }
        }
        return context.getString(R.string.wifi_channel_manual);
    }

    /**
     * Returns "20M" when the standard only allows a 20 MHz width, and "" otherwise. For example,
     * (2, "160M", "802.11a/n") normalizes to "11na" and gives "20M".
     */
    public static String getFixedBandwidth(int radioType, String operationBandwidth, String standard) {
        String value = "";
        String standardName = normalizeStandard(standard);
        // On the 2.4G radio, only 11bg forces 20M; the 5G rules below are never checked for it.
        if (radioType == RADIO_24G_CODE) {
            if (StringUtils.equalsIgnoreCase("11bg", standardName)) {
                value = BANDWIDTH_20M;
            }
        } else if (StringUtils.equalsIgnoreCase("11a", standardName)) {
            value = BANDWIDTH_20M;
        } else if ((StringUtils.equalsIgnoreCase(STANDARD_11NA, standardName)
                || StringUtils.equalsIgnoreCase("11n", standardName))
                && (StringUtils.equalsIgnoreCase("Auto20M40M80M", operationBandwidth)
                || StringUtils.equalsIgnoreCase(BANDWIDTH_160M, operationBandwidth))) {
            value = BANDWIDTH_20M;
        }
        return value;
    }

    /**
     * Converts between two bandwidth formats, with the 160 MHz values handled as a special pair. A
     * null argument is returned as null.
     */
    public static String convertFrequencyWidth(String frequencyWidth) {
        if (frequencyWidth == null) {
            return frequencyWidth;
        }
        if (BANDWIDTH_AUTO_ALL.equals(frequencyWidth)) {
            return BANDWIDTH_160M;
        }
        if (BANDWIDTH_160M.equals(frequencyWidth)) {
            return BANDWIDTH_AUTO_ALL;
        }
        // "Auto20/40/80MHz" becomes "Auto20M40M80M". In the other direction, "Auto20M40M80M"
        // becomes "Auto20/40/80/", the last character is dropped, and "MHz" is appended, so "20M"
        // becomes "20MHz".
        return frequencyWidth.contains("MHz")
                ? frequencyWidth.replaceAll("MHz", "M").replaceAll("/", "M")
                : frequencyWidth.replaceAll("M", "/").substring(0, frequencyWidth.length() - 1) + "MHz";
    }

    /**
     * Returns null for null input. The 2.4G entry (index 1) and the entry at the cached 5G index
     * get a new WifiInfo; any other entry is changed in place and returned.
     */
    public static WifiInfo copyWifiInfo(WifiInfo wifiInfo) {
        if (wifiInfo == null) {
            return null;
        }
        int ssidIndex = wifiInfo.getSsidIndex();
        // get5gSsidIndex may start a background refresh, so this check uses whatever index is
        // cached at the moment.
        if (ssidIndex == 1 || ssidIndex == DeviceAccessUtils.get5gSsidIndex()) {
            WifiInfo item = new WifiInfo();
            item.setEnable(wifiInfo.isEnable());
            item.setServiceEnable(wifiInfo.isServiceEnable());
            item.setAutoChannelEnable(wifiInfo.isAutoChannelEnable());
            item.setSsidAdvertisementEnabled(wifiInfo.isSsidAdvertisementEnabled());
            item.setEncrypt(wifiInfo.getEncrypt());
            item.setSsidIndex(wifiInfo.getSsidIndex());
            item.setSsid(wifiInfo.getSsid());
            item.setPassword(wifiInfo.getPassword());
            item.setChannel(wifiInfo.getChannel());
            item.setFrequencyWidth(wifiInfo.getFrequencyWidth());
            item.setStandard(wifiInfo.getStandard());
            item.setRadioType(wifiInfo.getRadioType());
            item.setDualbandCombine(wifiInfo.getDualbandCombine());
            // Speeds are reset to -1 in the copy instead of being carried over from the source.
            item.setUpSpeed(-1L);
            item.setDownSpeed(-1L);
            item.setMaxUsers(wifiInfo.getMaxUsers());
            // Only the 5G entry carries the ACS mode, which getChannel5gText reads.
            if (ssidIndex == DeviceAccessUtils.get5gSsidIndex()) {
                item.setAcsMode(wifiInfo.getAcsMode());
            }
            return item;
        }
        // Entries at other indexes are not copied: the caller's object has its speeds cleared and
        // is returned.
        wifiInfo.setDownSpeed(-1L);
        wifiInfo.setUpSpeed(-1L);
        return wifiInfo;
    }
}
