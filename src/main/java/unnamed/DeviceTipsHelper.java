/*
 * Builds localized, numbered hint text for a device model, resolves an error-code message by
 * building a string resource name, and formats dates. getDeviceTips picks a layout from the model
 * name and joins string resources, each prefixed by a marker and split by a four-space separator;
 * B675 and B671 go to private builders. Every method is static.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.huawei.wefttr.assistant.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DeviceTipsHelper {
    /**
     * Markers are applied in sequence, so the first hint in any result gets markerOne, the second
     * markerTwo, and so on; at most four are used.
     */
    private static final String markerOne = "\u2460";
    private static final String markerTwo = "\u2461";
    private static final String markerThree = "\u2462";
    private static final String markerFour = "\u2463";
    private static final String separator = "    ";
    private static final String logTag = DeviceTipsHelper.class.getSimpleName();

    /**
     * Minute precision with an English locale, so month and day digits do not vary with the device
     * language.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);

    public static String getDeviceTips(Context context, String modelName) {

        // A switch on a null String throws NullPointerException, so modelName must not be null;
        // matching is case-sensitive, so "K562e" and "K562E" differ.
        switch (modelName) {
            case "HG8031W5":
            case "K562":
            case "WA8021V5":
                return markerOne + context.getString(R.string.indicator_device_tips) + separator + markerTwo + context.getString(R.string.wps_device_tips) + separator + markerThree + context.getString(R.string.power_device_tips);
            case "K562e":
                return markerOne + context.getString(R.string.wps_device_tips) + separator + markerTwo + context.getString(R.string.power_device_tips);
            case "K662d":
                return markerOne + context.getString(R.string.indicator_device_tips) + separator + markerTwo + context.getString(R.string.wps_device_tips) + separator + markerThree +
                        context.getString(R.string.device_pon_port) + separator + markerFour + context.getString(R.string.power_device_tips);
            case "K662R":
                return markerOne + context.getString(R.string.device_pon_port) + separator + markerTwo + context.getString(R.string.device_wan_port);
            case "WA8011Y":
            case "WA8011V":
                return markerOne + context.getString(R.string.indicator_device_tips) + separator + markerTwo + context.getString(R.string.wps_device_tips);
            case "B675":
                return getB675Tips(context);
            case "B671":
                return getB671Tips(context);
            // K662w shares the default branch, so it and any unlisted model get only the indicator
            // hint.
            case "K662w":
            default:
                return markerOne + context.getString(R.string.indicator_device_tips);
        }
    }

    /**
     * Unlike B671, the GE port hint comes first here and there is no power hint.
     */
    private static String getB675Tips(Context context) {
        return markerOne + context.getString(R.string.device_b671_ge_port) + separator + markerTwo + context.getString(R.string.indicator_device_tips) + separator + markerThree + context.getString(R.string.device_pon_port);
    }


    private static String getB671Tips(Context context) {
        return markerOne + context.getString(R.string.indicator_device_tips) + separator + markerTwo + context.getString(R.string.device_pon_port) + separator + markerThree +
                context.getString(R.string.device_b671_ge_port) + separator + markerFour + context.getString(R.string.power_device_tips);
    }

    public static String getErrorMessage(Context context, int errorCode) {
        // Falls back to the generic failure text when no message exists for the code
        int resId = context.getResources().getIdentifier("ap_change_state_error_" + errorCode, "string", context.getPackageName());
        // The generic text is loaded first so it remains if the lookup fails; getIdentifier
        // returns 0 for an unknown name, and getString(0) throws NotFoundException. For example,
        // errorCode 7 looks up ap_change_state_error_7.
        String errorMessage = context.getResources().getString(R.string.failed);
        try {
            errorMessage = context.getResources().getString(resId);
        } catch (Resources.NotFoundException e) {
            AppLogger.error(logTag, "Resources NotFoundException");
        }
        return errorMessage;
    }
    /**
     * Synchronized because the shared SimpleDateFormat is not thread-safe; a null date gives an
     * empty string.
     */
    public static synchronized String formatDate(Date date) {
        return date == null ? "" : dateFormat.format(date);
    }

    private DeviceTipsHelper() {
    }
}
