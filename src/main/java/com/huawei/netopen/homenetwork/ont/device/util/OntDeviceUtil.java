/*
 * Helpers for ONT and AP screens: a 5G test for a LAN device, install-guide messages filled from
 * string resources with a model and a MAC, drawable lookups by model name, MAC and h:m:s
 * formatters, and model-list checks. Several checks read the "currentOntType" preference written
 * by setCurrentOntType and test it against fixed type lists, so they follow the last type saved.
 * Message builders that take a MAC pass it through formatMac. The icon lookups share one
 * resource-name scheme, and their defaults depend on CommonUtil2.isFeatureEnabled().
 */
package com.huawei.netopen.homenetwork.ont.device.util;

import android.content.Context;
import android.text.TextUtils;

import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCDevInfo;
import com.huawei.wefttr.assistant.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

/**
 * 文件名：OntDeviceUtil.java
 * 描述：设备工具类
 */
public final class OntDeviceUtil {
    public static final int RSSI_MIN = -75;

    public static final int RSSI_GOOD = -72;

    public static final int RSSI_LOW = -66;

    public static final int RSSI_FAIR = -65;

    public static final int RSSI_WEAK = -73;

    public static final int RSSI_POOR = -75;

    private static final String RADIO_TYPE_5G = "5G";

    private static final int SECONDS_PER_HOUR = 3600;

    private static final int SECONDS_PER_MINUTE = 60;

    private static final int MAX_SINGLE_DIGIT = 9;

    private static final String SPACE = " ";

    private static final String COLON = ":";

    /**
     * These lists are unmodifiable wrappers, so add or remove throws
     * UnsupportedOperationException. contains is exact and case-sensitive, which is why
     * isSupportedModel upper-cases its input first.
     */
    public static final List<String> UNSUPPORTED_MODELS = Collections.unmodifiableList(
            Arrays.asList("M682-8E", "B610-S1-4E", "B610-4E4D", "M680-1E", "B670-4E"));

    public static final List<String> LEGACY_MODELS = Collections.unmodifiableList(Arrays.asList("M682-8E", "B610-S1-4E", "B610-4E4D",
            "M680-1E", "B671", "B675" , "B670-4E","B671-L1-2E3W","B671-S2-1E5W"));

    public static final List<String> MESH_ONT_TYPES = Collections.unmodifiableList(Arrays
            .asList("B866-4E3", "B866-4E4P1", "B866-4E4P2", "B866-S1-4E1P3W1", "B866-S1-4E1P3W2", "B866G-P1-4E1P3W", "B666G-4E4P",
                    "B866-P1-4E1P3W", "M866-4E", "M867", "B866-L1-4E1P3W1", "B866-S2-4E4P5W", "B866-S2-4E4P5W1",
                    "B866-S2-5E4P5W1", "B866-S2-5E4P5W", "B850-S2-4E4P5W1", "B850-S2-4E4P5W"));

    /**
     * Some types appear in both this list and DUAL_BAND_ONT_TYPES, so isChannelOptimizeDevice and
     * isDualBandOnt can both be true for the same stored type.
     */
    public static final List<String> SINGLE_BAND_ONT_TYPES = Collections.unmodifiableList(
            Arrays.asList("B866-4E4P1", "B866-4E4P2", "B866-4E3", "B666G-4E4P", "M866-4E", "M867"));

    private static final List<String> DUAL_BAND_ONT_TYPES = Collections.unmodifiableList(Arrays
            .asList("B866-S1-4E1P3W1", "B866-S1-4E1P3W2", "B666G-4E4P", "B866-P1-4E1P3W", "B866G-P1-4E1P3W", "M867",
                    "B866-L1-4E1P3W1", "B866-S2-4E4P5W", "B866-S2-4E4P5W1", "B866-S2-5E4P5W1", "B866-S2-5E4P5W",
                    "B866-L1-4E1P3W1", "B850-S2-4E4P5W", "B850-S2-4E4P5W1"));

    private OntDeviceUtil()
    {

    }

    /**
     * is5GDevice
     * @param lanDevice lanDevice
     * @return boolean
     */
    public static boolean is5GDevice(LanDevice lanDevice)
    {
        // A non-empty radio type decides on its own: only an exact "5G" counts, and the SSID path
        // below is not consulted.
        String radioType = lanDevice.getRadioType();
        if (!TextUtils.isEmpty(radioType))
        {
            return RADIO_TYPE_5G.equals(radioType);
        }

        String connectInterface = lanDevice.getConnectInterface();
        // Without a radio type, the connect interface must mention "SSID". Blank values or values
        // without it are treated as not 5G.
        if (StringUtils.isBlank(connectInterface) || !connectInterface.contains("SSID"))
        {
            return false;
        }

        // Every "SSID" substring is removed, and the rest is parsed as an index and compared with
        // the first 5G SSID index for the device's AP MAC. Example: "SSID5" against an index of 5
        // is 5G and "SSID2" is not. Text that does not parse, such as "SSID-x", is logged and
        // treated as not 5G.
        try
        {
            // SSID 大于 AP 本身的支持的开始 ssid, 所以此 stav 为 5G 桥接
            if (Integer.parseInt(connectInterface.replace("SSID", "")) >= DeviceAccessUtils.get5gSsidIndexByMac(lanDevice.getApMac()))
            {
                return true;
            }
        }
        catch (NumberFormatException e)
        {
            Logger.error("DeviceUtil", "NumberFormatException");
        }
        return false;
    }

    /**
     * getInstallSuccessMessage
     * @param model model
     * @param mac mac
     * @param context context
     * @return String
     */
    public static String getInstallSuccessMessage(Context context, String model, String mac)
    {
        // The message builders share one pattern. They load the resource template, fill it with
        // String.format under Locale.ENGLISH so that numbers are not localized, and put the model
        // first and the formatted MAC second. A template that expects more arguments than are
        // given makes String.format throw.
        return String.format(Locale.ENGLISH, context.getString(R.string.common_install_ap_success), model, formatMac(mac));
    }

    /**
     * getWpsStep2Message
     * @param model model
     * @param context context
     * @return String
     */
    public static String getWpsStep2Message(Context context, String model)
    {
        // Single-argument variant: the template receives only the model.
        return String.format(Locale.ENGLISH, context.getString(R.string.ap_guide_common_wps_step2), model);
    }

    /**
     * getWaitingStartingNetworkMessage
     * @param model model
     * @param mac mac
     * @param context context
     * @return String
     */
    public static String getWaitingStartingNetworkMessage(Context context, String model, String mac)
    {
        return String.format(Locale.ENGLISH, context.getString(R.string.common_waiting_starting_network), model,
                formatMac(mac));
    }

    /**
     * getBlinkTipMessage
     * @param model model
     * @param context context
     * @return String
     */
    public static String getBlinkTipMessage(Context context, String model)
    {
        return String.format(Locale.ENGLISH, context.getString(R.string.ap_install_tip_light_blink), model);
    }

    /**
     * getStep1Message
     * @param model model
     * @param context context
     * @return String
     */
    public static String getStep1Message(Context context, String model)
    {
        return String.format(Locale.ENGLISH, context.getString(R.string.ap_guide_step1), model);
    }

    /**
     * getApIconResId
     *
     * @param model 设备型号
     * @param context context
     * @return Icon Resource Id
     */
    public static int getApIconResId(Context context, String model)
    {
        // Uses the same naming scheme as DeviceDisplayUtil.getIconResByType ("app2_" plus the
        // lower-cased model, hyphens to underscores), but falls back to the router default icon.
        if(TextUtils.isEmpty(model) || context == null)
        {
            return getDefaultIconResIdForRouter();
        }
        String fileName = "app2_" + model.toLowerCase(Locale.ROOT);
        fileName = fileName.replace("-", "_");
        int resId = context.getResources().getIdentifier(fileName, "drawable", context.getPackageName());
        if(resId != 0)
        {
            return resId;
        }
        else
        {
            return getDefaultIconResIdForRouter();
        }
    }

    /**
     * getWhiteLedTipMessage
     * @param model model
     * @param context context
     * @return String
     */
    public static String getWhiteLedTipMessage(Context context, String model)
    {
        return String.format(Locale.ENGLISH, context.getString(R.string.ap_install_step_white_led), model);
    }

    /**
     * getWaitingConnectMessage
     * @param model model
     * @param mac mac
     * @param context context
     * @return String
     */
    public static String getWaitingConnectMessage(Context context, String model, String mac)
    {
        return String.format(Locale.ENGLISH, context.getString(R.string.common_waiting_connect_network), model,
                formatMac(mac));
    }

    /**
     * isOtherOntType
     * @return boolean
     */
    public static boolean isOtherOntType()
    {
        // The exact negation of isChannelOptimizeDevice: true for any stored type not in
        // SINGLE_BAND_ONT_TYPES.
        return !SINGLE_BAND_ONT_TYPES.contains(PreferenceStore.getString("currentOntType"));
    }

    /**
     * getK562eWpsStep2Message
     * @param model model
     * @param context context
     * @return String
     */
    public static String getK562eWpsStep2Message(Context context, String model)
    {
        return String.format(Locale.ENGLISH, context.getString(R.string.ap_guide_k562e_wps_step2), model);
    }

    /**
     * getBlueLightBlinkTipMessage
     * @param model model
     * @param context context
     * @return String
     */
    public static String getBlueLightBlinkTipMessage(Context context, String model)
    {
        return String.format(Locale.ENGLISH, context.getString(R.string.ap_install_tip_bluelight_blink), model);
    }

    /**
     * getDefaultIconResIdForRouter
     * 获取路由器默认Icon
     * @return Icon Resource Id
     */
    private static int getDefaultIconResIdForRouter()
    {
        // The router fallback icon follows CommonUtil2.isFeatureEnabled(), which is read on every
        // call.
        if(CommonUtil2.isFeatureEnabled())
        {
            return R.drawable.app2_b866_4e4p1;
        }
        else
        {
            return R.drawable.icon_ont_device;
        }
    }

    /**
     * setCurrentOntType
     * @param type type
     */
    public static void setCurrentOntType(String type)
    {
        // Writes the key that isOtherOntType, isDualBandOnt, isWifi6Model, isChannelOptimizeDevice
        // and isMeshOnt read, so their answers follow the last type saved here. The value is
        // stored as given, and those lookups match it case-sensitively.
        PreferenceStore.saveString("currentOntType", type);
    }

    /**
     * isDualBandOnt
     * @return boolean
     */
    public static boolean isDualBandOnt()
    {
        // Exact, case-sensitive membership test of the stored type.
        return DUAL_BAND_ONT_TYPES.contains(PreferenceStore.getString("currentOntType"));
    }

    /**
     * isWifi6Model
     * The mesh ONT types have Wi-Fi 6 radios (their mode lists are the wifi6 *_866 ones).
     * @return boolean
     */
    public static boolean isWifi6Model()
    {
        return MESH_ONT_TYPES.contains(PreferenceStore.getString("currentOntType"));
    }

    /**
     * isChannelOptimizeDevice
     * A single band ONT has no radios for the Wi-Fi optimize screen (it leaves them out), so it
     * optimizes by a channel re-selection.
     * @return boolean
     */
    public static boolean isChannelOptimizeDevice()
    {
        return SINGLE_BAND_ONT_TYPES.contains(PreferenceStore.getString("currentOntType"));
    }

    /**
     * isSupportedModel
     * @param model model
     * @return boolean
     */
    public static boolean isSupportedModel(String model)
    {
        // Blank models are unsupported. The model is upper-cased in the root locale before the
        // lookup, so a lower-case spelling of a listed model is rejected too.
        return !StringUtils.isBlank(model) && !UNSUPPORTED_MODELS.contains(model.toUpperCase(Locale.ROOT));
    }

    /**
     * isMeshOnt
     * 是否支持 Mesh 功能
     * @return boolean
     */
    public static boolean isMeshOnt() {
        // With the feature flag on, every ONT counts as mesh and the stored type is not read.
        if(CommonUtil2.isFeatureEnabled())
        {
            return true;
        }
        String currentOntType = PreferenceStore.getString("currentOntType");
        return MESH_ONT_TYPES.contains(currentOntType);
    }

    /**
     * isRecentlyConnectedWired
     * 仅Mesh型号 且连接接口包含LAN或PON 且 上线时长小于100的设备
     * @param device lan device
     * @return if is recently connected
     */
    public static boolean isRecentlyConnectedWired(LanDevice device)
    {
        // After the mesh check, APs and devices typed Camera are excluded before the interface
        // test. The "LAN" and "PON" matches are case-sensitive substring tests.
        if (!OntDeviceUtil.isMeshOnt())
        {
            return false;
        }
        if (device.isAp() || "Camera".equals(device.getApDeviceType()))
        {
            return false;
        }
        String connectedInterface = device.getConnectInterface();
        return device.isOnline() && (device.getOnlineTime() < 100) && (connectedInterface.contains("LAN")
                || connectedInterface.contains("PON"));
    }

    /**
     * formatDuration
     * @param secondNum secondNum
     * @return String
     */
    public static String formatDuration(int secondNum)
    {
        // 计算小时数
        int hours = secondNum / SECONDS_PER_HOUR;
        // 计算分钟数
        int minutes = secondNum % SECONDS_PER_HOUR / SECONDS_PER_MINUTE;
        // 计算秒钟数
        int seconds = secondNum % SECONDS_PER_HOUR % SECONDS_PER_MINUTE;

        // Example: 3725 gives hours 1, minutes 2 and seconds 5, and the text "01 : 02 : 05 " with
        // spaced colons and a trailing space. Hours are not wrapped into days, so 360000 gives
        // "100 : 00 : 00 ".
        StringBuilder builder = new StringBuilder();
        // 拼接小时
        if (hours <= MAX_SINGLE_DIGIT)
        {
            // Values up to 9 get a leading zero so each field has at least two digits.
            builder.append('0');
        }

        builder.append(hours);
        builder.append(SPACE);
        // 拼接分隔号
        builder.append(COLON);
        builder.append(SPACE);
        // 拼接分钟
        if (minutes <= MAX_SINGLE_DIGIT)
        {
            builder.append('0');
        }
        builder.append(minutes);
        builder.append(SPACE);
        // 拼接分隔号
        builder.append(COLON);
        builder.append(SPACE);
        // 拼接秒钟
        if (seconds <= MAX_SINGLE_DIGIT)
        {
            builder.append('0');
        }
        builder.append(seconds);
        builder.append(SPACE);
        return builder.toString();
    }

    /**
     * getInstallText
     * @param context context
     * @return String
     */
    public static String getInstallText(Context context)
    {
        return context.getString(R.string.ap_install);
    }

    /**
     * getConnectedSyncMessage
     * @param name name
     * @param mac mac
     * @param context context
     * @return String
     */
    public static String getConnectedSyncMessage(Context context, String name, String mac)
    {
        // Takes a display name instead of a model. The MAC is formatted as in the other messages.
        return String.format(Locale.ENGLISH, context.getString(R.string.common_connected_and_sync), name,
            formatMac(mac));
    }

    /**
     * getBlueLightLedTipMessage
     * @param model model
     * @param context context
     * @return String
     */
    public static String getBlueLightLedTipMessage(Context context, String model)

    {
        return String.format(Locale.ENGLISH, context.getString(R.string.ap_install_tip_bluelight_led), model);
    }

    /**
     * formatMac
     * @param mac mac
     * @return String
     */
    public static String formatMac(String mac)
    {
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(mac))
        {
            return mac;
        }
        if (mac.contains(COLON))
        {
            // Input that already has colons is only upper-cased, not regrouped.
            return mac.toUpperCase(Locale.ROOT);
        }
        // Other input is upper-cased and split into pairs from the right, e.g. "aabbccddeeff"
        // gives "AA:BB:CC:DD:EE:FF".
        StringBuilder builder = new StringBuilder(mac.toUpperCase(Locale.ROOT));
        for (int i = builder.length() - 2; i > 0; i -= 2)
        {
            builder.insert(i, COLON);
        }
        return builder.toString();
    }

    /**
     * Does the same lookup as getApIconResId. A missing drawable falls back to the router default
     * only when isRouter is true, and to getDefaultIconResId otherwise. An empty model or a null
     * context always gets the router default, whatever isRouter says.
     */
    public static int getDeviceIconResId(Context context, String model, boolean isRouter)
    {
        if(TextUtils.isEmpty(model) || context == null)
        {
            return getDefaultIconResIdForRouter();
        }
        String fileName = "app2_" + model.toLowerCase(Locale.ROOT);
        fileName = fileName.replace("-", "_");
        int resId = context.getResources().getIdentifier(fileName, "drawable", context.getPackageName());
        if(resId != 0)
        {
            return resId;
        }
        else
        {
            return isRouter ? getDefaultIconResIdForRouter() : getDefaultIconResId();
        }
    }

    private static int getDefaultIconResId()
    {
        // The non-router fallback, chosen by CommonUtil2.isFeatureEnabled() on every call.
        if(CommonUtil2.isFeatureEnabled())
        {
            return R.drawable.app2_b671_1e3w;
        }
        else
        {
            return R.drawable.app2_k662d;
        }
    }

    /**
     * Null or empty lists give false. Otherwise the loop stops at the first entry whose type
     * equals "WA8011Y" exactly, and TextUtils.equals tolerates a null type.
     */
    public static boolean hasWa8011yDevice(List<OKCDevInfo> devInfoList) {
        if (devInfoList != null && !devInfoList.isEmpty()) {
            for (OKCDevInfo devInfo : devInfoList) {
                if(TextUtils.equals("WA8011Y",devInfo.getType())){
                    return true;
                }
            }
        }
        return false;
    }
}
