/*
 * Turns raw optical and status strings into OpticalItem entries, each built from a value text, a
 * localized label, an abnormal flag and an icon, and inflates simple views for them. Numeric
 * builders parse the value, fall back to default bounds when min or max are empty, and flag the
 * item when isInRange reports the value outside its window. Missing readings show "--" and are
 * flagged. hasAbnormalItem folds a list of items into one flag for the collector, and labels come
 * from application Resources fetched once when the class loads.
 */
package com.huawei.netopen.homenetwork.linkquality;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PONPhysicalInfoPortStateType;
import com.huawei.wefttr.assistant.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.huawei.netopen.common.util.Logger;
import unnamed.OpticalItem;

public final class OpticalItemFactory {

    private static final String TAG = "s";

    private static final String NEG_INF_TEXT = "-inf";
    private static final String EMPTY_VALUE = "--";

    private static final double DEFAULT_RANGE_MIN = 0.5;
    private static final int DEFAULT_RANGE_MAX = 5;

    private static final int RX_MIN_DEFAULT = -27;
    private static final int RX_MAX_DEFAULT = -8;

    private static final int VOLTAGE_MIN_MV = 3100;
    private static final int VOLTAGE_MAX_MV = 3500;
    private static final int MV_PER_VOLT = 1000;

    private static final int CURRENT_MAX_MA = 90;

    private static final int TEMP_MIN = -10;
    private static final int TEMP_MAX = 85;

    /**
     * Read during class initialization, so BaseApplication must already exist when any builder is
     * first used.
     */
    private static final Resources resources =
            BaseApplication.getInstance()
                    .getResources();

    /**
     * Maps a label string resource to the icon that the builders pair with that label.
     */
    private static final Map<Integer, Integer> iconByStringRes = new HashMap<>();

    static {
        iconByStringRes.put(R.string.tx_optical_power, R.drawable.send);
        iconByStringRes.put(R.string.dx_optical_power, R.drawable.receive);
        iconByStringRes.put(R.string.operating_voltage, R.drawable.voltage);
        iconByStringRes.put(R.string.working_current, R.drawable.current);
        iconByStringRes.put(R.string.temperature, R.drawable.temperature);
        iconByStringRes.put(R.string.pon_port_state, R.drawable.port_status);
        iconByStringRes.put(R.string.pon_laser_state, R.drawable.laser_state);
    }

    private OpticalItemFactory() {

    }

    /**
     * Keys not in the map get the generic unknown icon.
     */
    public static int getIconRes(int key) {
        if (iconByStringRes.containsKey(key)) {
            return iconByStringRes.get(key);
        } else {
            return R.drawable.opt_unknown;
        }
    }

    /**
     * Only "Normal" counts as healthy; "Fail" shows abnormal, and any other value, null included,
     * shows unknown and is flagged too.
     */
    public static OpticalItem buildLaserStateItem(String name) {
        if ("Normal".equals(name)) {
            return new OpticalItem(resources.getString(R.string.normal),
                    resources.getString(R.string.pon_laser_state),
                    false,
                    R.drawable.laser_state);
        } else if ("Fail".equals(name)) {
            return new OpticalItem(resources.getString(R.string.abnormal),
                    resources.getString(R.string.pon_laser_state),
                    true,
                    R.drawable.laser_state);
        } else {
            return new OpticalItem(resources.getString(R.string.str_unknown),
                    resources.getString(R.string.pon_laser_state),
                    true,
                    R.drawable.laser_state);
        }
    }

    /**
     * The literal "-inf" or an empty value shows "--" and is flagged. Empty bounds use 0.5 to 5
     * dBm, and an unparsable value falls back to 0. Example: "2.1" with no bounds is in range and
     * normal; "-1" is outside and abnormal.
     */
    public static OpticalItem buildTxPowerItem(String txPower, String txPowerMin, String txPowerMax) {
        if (!NEG_INF_TEXT.equals(txPower) && !TextUtils.isEmpty(txPower)) {
            boolean isNotEmptyErr = !TextUtils.isEmpty(txPowerMin);
            boolean minIsEmpty = !TextUtils.isEmpty(txPowerMax);
            return new OpticalItem(
                    txPower + resources.getString(R.string.unit_dBm),
                    resources.getString(R.string.tx_optical_power),
                    isInRange(isNotEmptyErr ? parseDoubleOrDefault(txPowerMin, DEFAULT_RANGE_MIN) : DEFAULT_RANGE_MIN,
                            minIsEmpty ? parseDoubleOrDefault(txPowerMax, DEFAULT_RANGE_MAX)
                                    : DEFAULT_RANGE_MAX,
                            parseDoubleOrDefault(txPower, 0),
                            false),
                    R.drawable.send);
        } else {
            return new OpticalItem(EMPTY_VALUE,
                    resources.getString(R.string.tx_optical_power),
                    true,
                    R.drawable.send);
        }
    }

    /**
     * Window is -10 to 85 inclusive: "40" is normal and "90" abnormal. An empty value shows "--"
     * with the unit and is flagged.
     */
    public static OpticalItem buildTemperatureItem(String temperature) {
        if (!TextUtils.isEmpty(temperature)) {
            return new OpticalItem(
                    temperature + resources.getString(R.string.flow_speed_temperature),
                    resources.getString(R.string.temperature),
                    isInRange(TEMP_MIN, (double) TEMP_MAX, parseDoubleOrDefault(temperature, 0), false),
                    R.drawable.temperature);
        }
        return new OpticalItem(EMPTY_VALUE + resources.getString(R.string.flow_speed_temperature),
                resources.getString(R.string.temperature),
                true,
                R.drawable.temperature);

    }

    /**
     * ON is normal and OFF abnormal; null or any other state shows unknown and is flagged. Calling
     * equals on the constant means a null state does not throw.
     */
    public static OpticalItem buildPortStateItem(PONPhysicalInfoPortStateType portState) {
        if (PONPhysicalInfoPortStateType.ON.equals(portState)) {
            return new OpticalItem(resources.getString(R.string.online),
                    resources.getString(R.string.pon_port_state),
                    false,
                    R.drawable.port_status);
        } else if (PONPhysicalInfoPortStateType.OFF.equals(portState)) {
            return new OpticalItem(resources.getString(R.string.offline),
                    resources.getString(R.string.pon_port_state),
                    true,
                    R.drawable.port_status);
        } else {
            return new OpticalItem(resources.getString(R.string.str_unknown),
                    resources.getString(R.string.pon_port_state),
                    true,
                    R.drawable.port_status);
        }
    }

    /**
     * Default window is -27 to -8 dBm inclusive when the bounds are empty: "-20" is normal, "-30"
     * abnormal. "-inf" or empty shows "--".
     */
    public static OpticalItem buildRxPowerItem(String rxPower, String rxPowerMin, String rxPowerMax) {
        if (!NEG_INF_TEXT.equals(rxPower) && !TextUtils.isEmpty(rxPower)) {
            boolean rxPowerMinBool = !TextUtils.isEmpty(rxPowerMin);
            boolean rxPowerMaxBool = !TextUtils.isEmpty(rxPowerMax);
            return new OpticalItem(
                    rxPower + resources.getString(R.string.unit_dBm),
                    resources.getString(R.string.dx_optical_power),
                    isInRange(
                            rxPowerMinBool ? parseDoubleOrDefault(rxPowerMin, RX_MIN_DEFAULT)
                                    : (double) RX_MIN_DEFAULT,
                            rxPowerMaxBool ? parseDoubleOrDefault(rxPowerMax, RX_MAX_DEFAULT)
                                    : (double) RX_MAX_DEFAULT,
                            parseDoubleOrDefault(rxPower, 0),
                            false),
                    R.drawable.receive);
        } else {
            return new OpticalItem(EMPTY_VALUE,
                    resources.getString(R.string.dx_optical_power),
                    true,
                    R.drawable.receive);
        }
    }

    /**
     * Here "--", not "-inf", marks a missing value, which matches the placeholder that
     * buildApItems creates. The default window is -2 to 2.
     */
    public static OpticalItem buildOltRxPowerItem(String minRxPower, String minRxPowerMin, String minRxPowerMax) {
        if (!EMPTY_VALUE.equals(minRxPower) && !TextUtils.isEmpty(minRxPower)) {
            boolean minRxPowerErr = !TextUtils.isEmpty(minRxPowerMin);
            boolean minRxPowerIsEmpty = !TextUtils.isEmpty(minRxPowerMax);
            return new OpticalItem(minRxPower + resources.getString(R.string.unit_dBm),
                    resources.getString(R.string.olt_dx_optical_power),
                    isInRange(minRxPowerErr ? parseDoubleOrDefault(minRxPowerMin, -2.0) : -2.0,
                            minRxPowerIsEmpty ? parseDoubleOrDefault(minRxPowerMax, 2.0) : 2.0,
                            parseDoubleOrDefault(minRxPower, 0),
                            false),
                    R.drawable.olt_receive);
        } else {
            return new OpticalItem(EMPTY_VALUE,
                    resources.getString(R.string.olt_dx_optical_power),
                    true,
                    R.drawable.olt_receive);
        }
    }

    /**
     * Used for PON port Tx power; the window defaults to -2 to 2 dBm, so "1.5" is normal and "3"
     * abnormal.
     */
    public static OpticalItem buildTxOpticalItem(String minTxPower, String minTxPowerMin, String minTxPowerMax) {
        if (!NEG_INF_TEXT.equals(minTxPower) && !TextUtils.isEmpty(minTxPower)) {
            boolean isNotEmptyErr = !TextUtils.isEmpty(minTxPowerMin);
            boolean minIsEmpty = !TextUtils.isEmpty(minTxPowerMax);
            return new OpticalItem(
                    minTxPower + resources.getString(R.string.unit_dBm),
                    resources.getString(R.string.tx_optical_power),
                    isInRange(isNotEmptyErr ? parseDoubleOrDefault(minTxPowerMin, -2.0) : -2.0,
                            minIsEmpty ? parseDoubleOrDefault(minTxPowerMax, 2.0) : 2.0,
                            parseDoubleOrDefault(minTxPower, 0),
                            false),
                    R.drawable.send);
        } else {
            return new OpticalItem(EMPTY_VALUE,
                    resources.getString(R.string.tx_optical_power),
                    true,
                    R.drawable.send);
        }
    }

    /**
     * Input is in volts and shown in millivolts: "3.3" becomes 3300, inside 3100 to 3500 and
     * normal; "3.6" gives 3600 and is abnormal. An unparsable value becomes 0 mV and is flagged.
     */
    public static OpticalItem buildVoltageItem(String vottage) {
        if (!TextUtils.isEmpty(vottage)) {
            return new OpticalItem(
                    parseDoubleOrDefault(vottage, 0) * MV_PER_VOLT + resources.getString(R.string.flow_unit_mV),
                    resources.getString(R.string.operating_voltage),
                    isInRange((double) VOLTAGE_MIN_MV,
                            (double) VOLTAGE_MAX_MV,
                            parseDoubleOrDefault(vottage, 0) * MV_PER_VOLT,
                            false),
                    R.drawable.voltage);
        }
        return new OpticalItem(EMPTY_VALUE + resources.getString(R.string.flow_unit_mV),
                resources.getString(R.string.operating_voltage),
                true,
                R.drawable.voltage);
    }

    /**
     * The lower bound is exclusive: "0" is abnormal, "45" and "90" are normal, "91" is abnormal.
     */
    public static OpticalItem buildCurrentItem(String current) {
        if (!TextUtils.isEmpty(current)) {
            return new OpticalItem(current + resources.getString(R.string.flow_unit_mA),
                    resources.getString(R.string.working_current),
                    isInRange(0.0, (double) CURRENT_MAX_MA, parseDoubleOrDefault(current, 0), true),
                    R.drawable.current);
        }
        return new OpticalItem(EMPTY_VALUE + resources.getString(R.string.flow_unit_mA),
                resources.getString(R.string.working_current),
                true,
                R.drawable.current);
    }

    /**
     * Returns on the first flagged item; an empty list gives false.
     */
    public static boolean hasAbnormalItem(List<OpticalItem> items) {
        for (OpticalItem item : items) {
            if (item.isAbnormal()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Offline shows "--" and is flagged; online over PON is normal; online over any other link
     * shows the disconnection text and is flagged.
     */
    public static OpticalItem buildOpticalStatusItem(boolean isOnline, boolean isPonInterface) {
        if (!isOnline) {
            return new OpticalItem(EMPTY_VALUE,
                    resources.getString(R.string.optical_status),
                    true,
                    R.drawable.optical_status);
        }

        return new OpticalItem(
                resources.getString(isPonInterface ? R.string.normal : R.string.disconnection),
                resources.getString(R.string.optical_status),
                !isPonInterface,
                R.drawable.optical_status);
    }

    /**
     * Offline shows the last-down text and is flagged.
     */
    public static OpticalItem buildElectricStatusItem(boolean isOnline) {
        return new OpticalItem(
                resources.getString(isOnline ? R.string.normal : R.string.last_down_Dgi),
                resources.getString(R.string.electric_status),
                !isOnline,
                R.drawable.electric_status);
    }

    /**
     * Inflated without a parent, so the caller attaches it. Only abnormal values get the tint
     * color; others keep the layout's default.
     */
    public static View createItemView(OpticalItem item, Context context) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.optical_data_item, null);
        ImageView icon = itemView.findViewById(R.id.optical_icon);
        TextView name = itemView.findViewById(R.id.optical_name);
        TextView value = itemView.findViewById(R.id.optical_value);
        icon.setImageResource(item.getIconRes());
        name.setText(item.getName());
        value.setText(item.getValue());
        if (item.isAbnormal()) {
            value.setTextColor(resources.getColor(R.color.theme_color_tin));
        }
        return itemView;
    }

    public static View createTitleView(String name, Context context) {
        View titleView = LayoutInflater.from(context)
                .inflate(R.layout.optical_module_title, null);
        TextView lanTitleText = titleView.findViewById(R.id.itme_lan_optical_title);
        lanTitleText.setText(name);
        return titleView;
    }

    /**
     * Java picks this overload for int defaults such as RX_MIN_DEFAULT and 0. Only
     * NumberFormatException is caught, but the builders here test for empty first, so they never
     * pass null.
     */
    public static double parseDoubleOrDefault(String s, int defaultValue) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            Logger.error(TAG, "NumberFormatException, get int value: %s", s);
            return defaultValue;
        }
    }

    /**
     * Chosen when the default is a double, such as DEFAULT_RANGE_MIN or -2.0.
     */
    public static double parseDoubleOrDefault(String s, double defaultValue) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            Logger.error(TAG, "NumberFormatException, get double value:%s", s);
            return defaultValue;
        }
    }

    /**
     * Removes every child view from both containers.
     */
    public static void clearLayouts(LinearLayout tableLayout, LinearLayout layout) {
        tableLayout.removeAllViews();
        layout.removeAllViews();
    }

    /**
     * Returns true when target lies outside [min, max]; with shouldReverse the lower bound is exclusive.
     */
    public static boolean isInRange(double min, double max, double target, boolean shouldReverse) {
        // Example with shouldReverse, min 0 and max 90: target 0 returns true (abnormal) and
        // target 90 returns false.
        if (shouldReverse) {
            return target > min && target <= max ? false : true;
        }
        return target >= min && target <= max ? false : true;
    }

}
