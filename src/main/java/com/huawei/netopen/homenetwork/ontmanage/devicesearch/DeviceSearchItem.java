/*
 * Wraps one LAN device as a search result row and decides whether it matches a keyword.
 * matchAndHighlight checks the display name and IP by case-insensitive substring. It checks the
 * formatted MAC with a looser match that also accepts the keyword without colons. It then records
 * the ranges in the shared DeviceSearchInfo for the view holder.
 */
package com.huawei.netopen.homenetwork.ontmanage.devicesearch;

import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ViewTypeItem;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;

import java.util.Locale;

/**
 * 设备搜索项
 */
public class DeviceSearchItem extends ViewTypeItem {
    private static final String PAIR_PATTERN = "(.{2})";

    private final DeviceSearchInfo matchInfo;

    private final LanDevice device;

    private final String searchType;

    private final String keyword;

    public DeviceSearchItem(MultiTypeAdapter.ViewHolderFactory creator, String searchType, String keyword,
        LanDevice device) {
        super(creator);
        this.device = device;
        this.searchType = searchType;
        this.keyword = keyword;
        this.matchInfo = new DeviceSearchInfo(device,searchType);
    }

    /**
     * 查找搜索到的字段起始位置
     */
    private int[] findMatchRange(String field, String keyword, boolean fuzzy) {
        // A blank field, such as a device without an IP, never matches, and neither does a blank
        // keyword.
        if (StringUtils.isBlank(field) || StringUtils.isBlank(keyword)) {
            return null;
        }

        int[] ranges = locateMatch(field, keyword, fuzzy);
        if (fuzzy && ranges == null) {
            ranges = locateMatch(field, keyword, fuzzy);
        }

        return ranges;
    }

    /**
     * 搜索并标记搜索到的字段位置
     */
    public boolean matchAndHighlight(String keyword) {
        int[] nameRange = findMatchRange(matchInfo.getDisplayName(), keyword, false);
        int[] macRange = findMatchRange(OntDeviceUtil.formatMac(matchInfo.getMac()), keyword, true);
        int[] ipRange = findMatchRange(matchInfo.getIp(), keyword, false);
        // All three ranges are stored once any field matches, so fields that did not match are
        // stored as null and stay unhighlighted.
        if (nameRange != null || macRange != null || ipRange != null) {
            matchInfo.getMatchRanges().put("NAME", nameRange);
            matchInfo.getMatchRanges().put("MAC", macRange);
            matchInfo.getMatchRanges().put("IP", ipRange);
            return true;
        }
        return false;
    }

    public LanDevice getDevice() {
        return device;
    }

    public DeviceSearchInfo getMatchInfo() {
        return matchInfo;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getSearchType() {
        return searchType;
    }

    // 查找搜索到的字段起始和结束位置
    private int[] locateMatch(String field, String keyword, boolean fuzzy) {
        // Both sides are upper-cased with Locale.ROOT so matching ignores case whatever the device
        // locale. end here is a length, which is added to start below.
        String upperField = field.toUpperCase(Locale.ROOT);
        String upperKeyword = keyword.toUpperCase(Locale.ROOT);
        int start = upperField.indexOf(upperKeyword);
        int end = upperKeyword.length();
        // For MAC matching, a colon-free keyword of two or more characters is regrouped in pairs.
        // With field AA:BB:CC and keyword abbc, AB:BC is not found. The shifted form A:BB:C is
        // tried next and found at index 1, giving the range 1 to 7.
        if (fuzzy && keyword.length() > 1 && !keyword.contains(":")) {
            String target = toColonSeparated(upperKeyword, false);
            start = upperField.indexOf(target);
            if (start == -1) {
                target = toColonSeparated(upperKeyword, true);
                start = upperField.indexOf(target);
            }
            end = target.length();
        }

        if (start == -1) {
            return null;
        } else {
            return new int[]{start, start + end};
        }
    }

    // 将关键字每两个字符用冒号分隔
    private String toColonSeparated(String keyword, boolean dropFirst) {
        // dropFirst keeps the first character alone so pairing starts at the second one, which
        // covers keywords whose pairs are offset from the field's pairs. The trailing colon left
        // when the tail has an even length is removed.
        String source = dropFirst ? keyword.substring(1) : keyword;
        String converted = source.replaceAll(PAIR_PATTERN, "$1:");
        if (converted.endsWith(":")) {
            converted = converted.substring(0, converted.length() - 1);
        }
        if (dropFirst) {
            converted = keyword.substring(0, 1).concat(":").concat(converted);
        }
        return converted;
    }
}
