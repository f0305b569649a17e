/*
 * Adds device-type details to per-device JSON objects keyed by MAC and packs AP, STA and ONT data
 * into one topology result. addDeviceInfo looks up each MAC in DeviceTypeManager and, on a match,
 * writes the type fields into the matching JSON object through putDeviceFields. putDeviceFields
 * maps the brand to a fixed spelling with normalizeBrand. buildTopoResult takes the AP and STA
 * maps and puts their values as arrays beside the ONT object.
 */
package com.huawei.netopen.homenetwork.ont.htmlshowtop;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceTypeInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.DeviceTypeManager;

public final class TopoDataUtils {
    private static final String TAG = "TopoDataUtils";

    /**
     * Keys are lower-cased, so the lookup ignores case. For example "SAMSUNG" becomes "samsung",
     * which maps to "Samsung". The key "hewlett" maps to "HewlettPackard".
     */
    private static final Map<String, String> BRAND_NAMES = new HashMap<>();

    static {
        BRAND_NAMES.put("huawei".toLowerCase(Locale.ENGLISH),"Huawei");
        BRAND_NAMES.put("apple".toLowerCase(Locale.ENGLISH),"Apple");
        BRAND_NAMES.put("Samsung".toLowerCase(Locale.ENGLISH),"Samsung");
        BRAND_NAMES.put("Xiaomi".toLowerCase(Locale.ENGLISH),"Xiaomi");
        BRAND_NAMES.put("vivo".toLowerCase(Locale.ENGLISH),"vivo");
        BRAND_NAMES.put("OPPO".toLowerCase(Locale.ENGLISH),"OPPO");
        BRAND_NAMES.put("Lenovo".toLowerCase(Locale.ENGLISH),"Lenovo");
        BRAND_NAMES.put("Hewlett".toLowerCase(Locale.ENGLISH),"HewlettPackard");
        BRAND_NAMES.put("Dell".toLowerCase(Locale.ENGLISH),"Dell");
        BRAND_NAMES.put("Acer".toLowerCase(Locale.ENGLISH),"Acer");
        BRAND_NAMES.put("LGE".toLowerCase(Locale.ENGLISH),"LGE");
        BRAND_NAMES.put("TCL".toLowerCase(Locale.ENGLISH),"TCL");
        BRAND_NAMES.put("Hisense".toLowerCase(Locale.ENGLISH),"Hisense");
        BRAND_NAMES.put("Sony".toLowerCase(Locale.ENGLISH),"Sony");
        BRAND_NAMES.put("Haier".toLowerCase(Locale.ENGLISH),"Haier");
    }

    private TopoDataUtils() { /* prevent instantiation */ }

    /**
     * Mutates the JSON objects in place and returns the same map instance. Entries with no type
     * info, or with no JSON object under the type info's MAC, are left untouched.
     */
    public static Map<String, JSONObject> addDeviceInfo(Map<String, JSONObject> devices) {
        for (String deviceMac : devices.keySet()) {
            DeviceTypeInfo typeInfo = DeviceTypeManager.getInstance().getDeviceTypeInfo(deviceMac, false);
            if (typeInfo == null) {
                continue;
            }
            // The object is fetched by the MAC the type info reports, not by the loop key. If the
            // two differ, for example in letter case, nothing is written.
            JSONObject apInfo = devices.get(typeInfo.getMac());
            if (apInfo == null) {
                continue;
            }

            putDeviceFields(typeInfo, apInfo);
        }
        return devices;
    }

    /**
     * Brand must be non-null, because normalizeBrand lower-cases it. A type of "AP" or an empty
     * type is not written, so any earlier deviceType value stays in place.
     */
    private static void putDeviceFields(DeviceTypeInfo typeInfo, JSONObject apInfo) {
        apInfo.put("isSupportQueryDevManInfo", true);
        String deviceType = typeInfo.getDeviceType();
        if (!TextUtils.isEmpty(deviceType) && !"AP".equals(deviceType)) {
            apInfo.put("deviceType", deviceType);
        }
        apInfo.put("brand", normalizeBrand(typeInfo.getBrand()));
        apInfo.put("operatingSystem", typeInfo.getOperatingSystem());
        apInfo.put("isAp", typeInfo.isAp());
    }

    /**
     * Each map's values are written to a JSON string and parsed back as an array. APList and
     * STAList therefore hold freshly parsed elements in the map's iteration order.
     */
    public static JSONObject buildTopoResult(Map<String, JSONObject> apMap, Map<String, JSONObject> staMap, JSONObject ontInfo) {
        JSONObject result = new JSONObject();
        result.put("ONT", ontInfo);
        result.put("APList", FastJsonAdapter.parseArray(JSON.toJSONString(apMap.values())));
        result.put("STAList", FastJsonAdapter.parseArray(JSON.toJSONString(staMap.values())));
        return result;
    }

    /**
     * Matches after lower-casing with the English locale. For example "Apple" gives "apple", which
     * gives "Apple". A brand not in the table, such as "Nokia", comes back exactly as passed.
     */
    private static String normalizeBrand(String brand) {
        String key = brand.toLowerCase(Locale.ENGLISH);
        return BRAND_NAMES.containsKey(key) ? BRAND_NAMES.get(key) : brand;
    }
}
