/*
 * Shows a bottom-anchored dialog that summarizes a radio optimization result: the total number of
 * radios, plus success and failure counts for the 2.4G and 5G bands. buildView fills an inflated
 * layout from the result, and confirming hands the same result object back to the supplied
 * callback.
 */
package unnamed;

import com.huawei.netopen.common.util.Logger;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.view.BaseDialog;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioOptimizeResult;
import com.huawei.wefttr.assistant.R;

public final class RadioOptimizeDialog {
    private static final String TAG = "rl";

    private RadioOptimizeDialog() {
    }

    public static void show(Activity activity, RadioOptimizeResult radioOptimizeResult, Callback<RadioOptimizeResult> callback) {
        // Returns without showing anything for a finishing or destroyed activity, since a dialog
        // cannot be attached to its window then.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        BaseDialog.BaseDialogBuilder dialog = new BaseDialog.BaseDialogBuilder(activity);
        dialog.setContentView(buildView(activity, radioOptimizeResult))
                .setGravity(Gravity.BOTTOM)
                .setContentGravity(Gravity.START)
                .setTitle(R.string.wifi_scenario_success_title)
                .setPositiveText(R.string.confirm)
                .setCancelable(true)
                .setConfirmListener(new CommonDialog.ButtonListener() {
                    @Override
                    public void confirm() {
                        // The callback gets the exact object passed to show; a null callback is
                        // not checked and fails only when the user confirms.
                        callback.handle(radioOptimizeResult);
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Adds the 5G and 2.4G counts parsed from strings. If either fails to parse, including null,
     * the sum stays 0 rather than becoming a partial total: "3" and "2" give 5, while "3" and ""
     * give 0 and log both raw values.
     */
    private static int sumRadioNum(RadioOptimizeResult radioOptimizeResult) {
        int sum = 0;
        try {
            sum = Integer.parseInt(radioOptimizeResult.getRadioNum5G()) + Integer.parseInt(radioOptimizeResult.getRadioNum2GP4());
        } catch (NumberFormatException e) {
            Logger.error(TAG, "radioOptimizeResult RadioNum5G %s RadioNum2GP4 %s ", radioOptimizeResult.getRadioNum5G(), radioOptimizeResult.getRadioNum2GP4());
        }
        return sum;
    }

    @SuppressLint("InflateParams")
    private static View buildView(Activity activity, RadioOptimizeResult radioOptimizeResult) {
        // Inflated with no parent, which is why the lint warning is suppressed. Only the total is
        // parsed; the per-band success and failure counts are shown as the raw strings from the
        // result.
        View view = LayoutInflater.from(activity).inflate(R.layout.optimize_result_dialog, null);
        ((TextView) view.findViewById(R.id.wifi_optimized_sum_num)).setText(String.valueOf(sumRadioNum(radioOptimizeResult)));

        ((TextView) view.findViewById(R.id.wifi_optimized_item)).setText(activity.getString(R.string.wifi_scenario_completed) + ": ");
        ((TextView) view.findViewById(R.id.wifi_24g_success_num)).setText(radioOptimizeResult.getRadioSucc2GP4());
        ((TextView) view.findViewById(R.id.wifi_24g_fail_num)).setText(radioOptimizeResult.getRadioFail2GP4());
        ((TextView) view.findViewById(R.id.wifi_5g_success_num)).setText(radioOptimizeResult.getRadioSucc5G());
        ((TextView) view.findViewById(R.id.wifi_5g_fail_num)).setText(radioOptimizeResult.getRadioFail5G());
        return view;
    }
}
