/*
 * Turns LanDevice records into display text and icons. It picks a name from a local alias, the
 * reported name, the AP device type, the model or the MAC, and builds a shortened description, a
 * colon-separated MAC, a drawable id and a duration in days, hours and minutes. The one-argument
 * getDeviceIconResId handles Router and Camera types first and sends other AP devices to the
 * Context overload. That overload resolves a drawable through getIconResByType and falls back to
 * getDefaultIconRes. Aliases come from DeviceAliasStore and type data from DeviceTypeManager, and
 * the class keeps no state of its own.
 */
package com.huawei.netopen.homenetwork.ont.device.util;

import android.content.Context;
import android.text.TextUtils;

import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.ColorTextUtil;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceTypeInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.wefttr.assistant.R;

import java.util.Locale;
import java.util.Map;

import unnamed.DeviceAliasStore;
import unnamed.DeviceTypeManager;

/**
 * DeviceDisplayUtil
 */
public final class DeviceDisplayUtil {
    /**
     * MAX_MODEL_LENGTH
     */
    public static final int MAX_MODEL_LENGTH = 32;

    private static final int SECONDS_PER_HOUR = 3600;

    private static final int SECONDS_PER_MINUTE = 60;

    private static final int HOURS_PER_DAY = 24;

    private static final String SEPARATOR = ":";

    /**
     * Limit used by truncateName; names at or under this length are never cut.
     */
    private static final int MAX_DISPLAY_NAME_LENGTH = 16;

    private static final String DEFAULT_CAMERA_NAME = "HUAWEI Camera";

    /**
     * CAMERA_MODEL_PREFIX
     */
    public static final String CAMERA_MODEL_PREFIX = "HUAWEI-CAMERA-";

    private DeviceDisplayUtil() {
    }

    /**
     * formatDuration
     *
     * @param context context
     * @param seconds seconds
     * @return String
     */
    public static String formatDuration(Context context, int seconds) {
        // When seconds is zero or negative, the result is a placeholder of three "--" groups
        // joined by the separator.
        return formatDuration(context, seconds, "--" + SEPARATOR + "--" + SEPARATOR + "--");
    }

    /**
     * formatMac
     *
     * @param mac mac
     * @return String
     */
    public static String formatMac(String mac) {
        // Unlike OntDeviceUtil.formatMac, this keeps the original letter case. For example, "aabbcc"
        // gives "aa:bb:cc".
        if (!TextUtils.isEmpty(mac) && !mac.contains(SEPARATOR)) {
            // Inserts from the end backwards, so each insert leaves the lower indices still to be
            // visited where they were. Stopping at i > 0 keeps a colon off the front. An odd
            // length leaves a single first character, e.g. "abcde" gives "a:bc:de".
            StringBuilder builder = new StringBuilder(mac);
            for (int i = builder.length() - 2; i > 0; i -= 2) {
                builder.insert(i, SEPARATOR);
            }
            return builder.toString();
        } else {
            // Empty, null or already colon-separated input is returned as it is.
            return mac;
        }
    }

    /**
     * getDisplayName
     *
     * @param device device
     * @param aliasEnable aliasEnable
     * @return String
     */
    public static String getDisplayName(LanDevice device, boolean aliasEnable) {
        // A null device still gets the localized unknown-station label, not an empty string.
        if (device == null) {
            return BaseApplication.getInstance().getString(R.string.sta_unknown);
        }
        Map<String, String> displayMap = DeviceAliasStore.getInstance().getAliasMap();

        String defaultName = "";
        // The alias map is keyed by MAC. A missing key yields the empty default, which the check
        // below treats as no alias.
        String deviceAlias = displayMap.getOrDefault(device.getMac(), defaultName);
        // The alias wins only when the caller enables it, it is non-empty and
        // CommonUtil2.isLocalLogin() is false. Otherwise the chain below picks the reported name,
        // then the AP device type, then the model (only for devices CommonUtil2.isNonApRouter
        // accepts), then the MAC, then the empty string.
        if (aliasEnable && !TextUtils.isEmpty(deviceAlias) && !CommonUtil2.isLocalLogin()) {
            return deviceAlias;
        }

        if (!TextUtils.isEmpty(device.getName())) {
            return device.getName();
        } else if (!TextUtils.isEmpty(device.getApDeviceType())) {
            return device.getApDeviceType();
        } else if (CommonUtil2.isNonApRouter(device) && !TextUtils.isEmpty(device.getModel())) {
            return device.getModel();
        } else {
            return !TextUtils.isEmpty(device.getMac()) ? device.getMac() : defaultName;
        }
    }

    /**
     * getDeviceIcon
     *
     * @param device device
     * @return int
     */
    public static int getDeviceIconResId(LanDevice device) {
        if (device == null) {
            return R.drawable.ic_unknown_sta;
        }

        // The type checks come before isApDevice, so a device typed Router or Camera gets these
        // icons even if it is also an AP.
        if ("Router".equals(device.getApDeviceType())) {
            return R.drawable.ic_third_router;
        }

        if ("Camera".equals(device.getApDeviceType())) {
            return DeviceTypeManager.getInstance().getCameraIconResId(device);
        }

        // Other AP devices go through the Context overload with the application context, which
        // resolves a drawable from the AP device type. Everything else is left to
        // DeviceTypeManager.
        if (CommonUtil2.isApDevice(device)) {
            return getDeviceIconResId(BaseApplication.getInstance(), device);
        }

        return DeviceTypeManager.getInstance().getDeviceIconResId(device);
    }

    /**
     * Used only by getAliasOrName, and the device must be non-null. The reported name comes first.
     * For AP devices the result is then the MAC for non-AP routers with the feature flag on, or
     * the AP device type for other APs. In every remaining case it is the MAC, which may itself be
     * null or empty.
     */
    private static String getFallbackName(LanDevice device) {
        if (!TextUtils.isEmpty(device.getName())) {
            return device.getName();
        } else if (CommonUtil2.isApDevice(device)) {
            if (CommonUtil2.isNonApRouter(device)) {
                if (CommonUtil2.isFeatureEnabled() && !TextUtils.isEmpty(device.getMac())) {
                    return device.getMac();
                }
            } else if (!TextUtils.isEmpty(device.getApDeviceType())) {
                return device.getApDeviceType();
            }
        }
        return device.getMac();
    }

    /**
     * getAliasOrName
     *
     * @param device device
     * @return String
     */
    public static String getAliasOrName(LanDevice device) {
        // A null device throws here. An alias found by MAC wins over any derived name, with no
        // login or flag condition, unlike getDisplayName.
        String alias = DeviceAliasStore.getInstance().getAlias(device.getMac());
        if (!TextUtils.isEmpty(alias)) {
            return alias;
        }
        String fallbackName = getFallbackName(device);

        return fallbackName;
    }

    /**
     * getDeviceDescription
     * 优先显示设备名称，其次摄像头名称或型号，最后显示为mac地址
     *
     * @param device device
     * @return String
     */
    public static String getDeviceDescription(LanDevice device) {
        if (device == null) {
            return "";
        }
        DeviceTypeManager typeManager = DeviceTypeManager.getInstance();
        // The type record is looked up by MAC. It counts as valid only when it has a non-blank
        // model, and that model becomes a later fallback.
        DeviceTypeInfo typeInfo = typeManager.getDeviceTypeInfo(device.getMac(), false);
        boolean validTypeInfo = typeInfo != null &&
                !StringUtils.isBlank(typeInfo.getModel());
        // The reported name is used unless it is blank, or it only repeats the DHCP name while a
        // model is known. Example: a name equal to the DHCP name, with a type model present, skips
        // to the camera check and then the model. The same name with no valid type info is still
        // shown, after truncateName.
        if (!StringUtils.isBlank(device.getName())
                && (!StringUtils.equals(device.getName(), device.getDhcpName()) || !validTypeInfo)) {
            return truncateName(device.getName());
        }

        // A camera is recognised by its model prefix. getCameraName returns the name untruncated
        // when it is non-blank, and otherwise the fixed default camera name.
        if (isCamera(device)) {
            return getCameraName(device);
        }

        if (validTypeInfo) {
            return typeInfo.getModel();
        }

        // The last resort is the raw MAC, not passed through formatMac.
        return device.getMac();
    }

    /**
     * The prefix test is case-sensitive, and a null model is not a camera.
     */
    private static boolean isCamera(LanDevice device) {
        return device.getModel() != null && device.getModel().startsWith(CAMERA_MODEL_PREFIX);
    }

    /**
     * formatDuration
     *
     * @param context context
     * @param seconds seconds
     * @param defaultVal defaultVal
     * @return String
     */
    public static String formatDuration(Context context, int seconds, String defaultVal) {
        // Zero or negative input returns defaultVal unchanged.
        if (seconds <= 0) {
            return defaultVal;
        }
        // Example: 90061 s gives days 90061/3600/24 = 1, hours (90061 - 86400)/3600 = 1 and
        // minutes (90061 % 3600)/60 = 1.
        int days = seconds / SECONDS_PER_HOUR / HOURS_PER_DAY;
        int hours = (seconds - days * SECONDS_PER_HOUR * HOURS_PER_DAY) / SECONDS_PER_HOUR;
        int minutes = seconds % SECONDS_PER_HOUR / SECONDS_PER_MINUTE;

        StringBuilder builder = new StringBuilder();
        if (days > 0) {
            builder.append(days).append(context.getString(days == 1 ? R.string.day : R.string.days));
        }
        if (hours > 0) {
            builder.append(hours).append(context.getString(hours == 1 ? R.string.hour : R.string.hours));
        }
        // Minutes appear only when days or hours is zero. So 90061 s shows one day and one hour
        // with no minutes, 3700 s shows 1 hour and 1 minute, and 30 s shows 0 minutes. Each unit
        // uses its singular resource only when the count is exactly 1.
        if (days == 0 || hours == 0) {
            builder.append(minutes).append(context.getString(minutes == 1 ? R.string.minute : R.string.minutes));
        }
        return builder.toString();
    }

    private static String truncateName(String name) {
        // Only names longer than MAX_DISPLAY_NAME_LENGTH that ColorTextUtil does not flag are cut.
        // With a hyphen, everything from the last hyphen on is dropped, so the result can still
        // exceed 16 characters: the 20-character "Living-Room-Tablet01" becomes "Living-Room".
        // Without a hyphen, the first 16 characters are kept.
        if (name.length() > MAX_DISPLAY_NAME_LENGTH && !ColorTextUtil.isColorText(name)) {
            if (name.contains("-")) {
                name = name.substring(0, name.lastIndexOf("-"));
            } else {
                name = name.substring(0, MAX_DISPLAY_NAME_LENGTH);
            }
        }
        return name;
    }

    /**
     * getDeviceIcon
     * 根据apDeviceType获取设备Icon
     *
     * @param context context
     * @param device device
     * @return int
     */
    public static int getDeviceIconResId(Context context, LanDevice device) {
        // A null device gets the same drawable the feature-enabled default uses, without
        // consulting the flag.
        if (device == null) {
            return R.drawable.app2_b671_1e3w;
        }

        // Non-AP routers share the third-party router icon with the Router branch of the
        // one-argument overload.
        if (CommonUtil2.isNonApRouter(device)) {
            return R.drawable.ic_third_router;
        }

        return getIconResByType(context, device.getApDeviceType());
    }

    /**
     * getIconResByType
     * 根据设备类型获取图标
     *
     * @param context context
     * @param apDeviceType 设备类型
     * @return int
     */
    public static int getIconResByType(Context context, String apDeviceType) {
        // An empty type or a null context skips the resource lookup and goes straight to the
        // default.
        if (TextUtils.isEmpty(apDeviceType) || context == null) {
            return getDefaultIconRes();
        }
        // The drawable name is "app2_" plus the type lower-cased in the root locale, with hyphens
        // changed to underscores, e.g. "Foo-Bar" becomes "app2_foo_bar". getIdentifier returns 0
        // when the package has no drawable of that name, which selects the default.
        String fileName = "app2_" + apDeviceType.toLowerCase(Locale.ROOT);
        fileName = fileName.replace("-", "_");
        int resId = context.getResources().getIdentifier(fileName, "drawable", context.getPackageName());
        return resId != 0 ? resId : getDefaultIconRes();
    }

    private static int getDefaultIconRes() {
        // The default icon follows CommonUtil2.isFeatureEnabled(), which is read on every call.
        if (CommonUtil2.isFeatureEnabled()) {
            return R.drawable.app2_b671_1e3w;
        } else {
            return R.drawable.icon_ont_device;
        }
    }

    /**
     * getCameraName
     *
     * @param device device
     * @return ret
     */
    private static String getCameraName(LanDevice device) {
        // Blank names, including whitespace-only ones, give the fixed default camera name.
        return StringUtils.isBlank(device.getName()) ? DEFAULT_CAMERA_NAME : device.getName();
    }

}
