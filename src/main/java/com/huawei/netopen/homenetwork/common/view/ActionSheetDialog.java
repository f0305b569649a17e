/*
 * Shows a bottom sheet for choosing one of four durations and reports the choice through a
 * TwoOptionInputDialog.OnInputConfirmListener. build() inflates the layout, finds the views, wires
 * the option and button clicks and creates the Dialog. setCancelable, setCanceledOnTouchOutside,
 * show and dismissAndCancel all use that dialog, so build() must run before any of them. Tapping a
 * preset option only moves the highlight through updateSelection; the positive button then sends
 * the selected code to onConfirm. The custom option confirms at once, and the negative button or
 * dismissAndCancel calls cancel().
 */
package com.huawei.netopen.homenetwork.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.wefttr.assistant.R;

public class ActionSheetDialog {
    private Dialog dialog;
    private final Context context;
    private LinearLayout fiveHoursOption;
    private LinearLayout oneDayOption;
    private LinearLayout foreverOption;
    private LinearLayout customOption;

    private TextView fiveHoursText;
    private TextView oneDayText;
    private TextView foreverText;

    /**
     * May stay null, since every call site checks it first. It is read when a click happens, so
     * setDurationListener works before or after build().
     */
    private TwoOptionInputDialog.OnInputConfirmListener durationListener;
    /**
     * Holds one of the DURATION_ codes. It starts at five hours, so the first build() highlights
     * that option.
     */
    private int selectedDuration;

    /**
     * These codes are passed unchanged as the first argument of onConfirm, always with an empty
     * string as the second argument.
     */
    private static final int DURATION_FIVE_HOURS = 3;
    private static final int DURATION_ONE_DAY = 4;
    private static final int DURATION_FOREVER = 5;
    private static final int DURATION_CUSTOM = 6;


    public ActionSheetDialog(Context context) {
        this.context = context;
        this.selectedDuration = DURATION_FIVE_HOURS;
    }

    /**
     * 绑定选项点击事件
     */
    private void bindOptionClicks() {
        // 5小时选项点击事件
        fiveHoursOption.setOnClickListener(v -> {
            selectedDuration = DURATION_FIVE_HOURS;
            updateSelection();
        });

        // 1天选项点击事件
        oneDayOption.setOnClickListener(v -> {
            selectedDuration = DURATION_ONE_DAY;
            updateSelection();
        });

        // 永久选项点击事件
        foreverOption.setOnClickListener(v -> {
            selectedDuration = DURATION_FOREVER;
            updateSelection();
        });

        // 自定义选项点击事件
        customOption.setOnClickListener(v -> {
            // The custom choice skips the positive button: it dismisses the sheet and confirms
            // straight away with DURATION_CUSTOM. updateSelection first clears every highlight.
            selectedDuration = DURATION_CUSTOM;
            updateSelection();
            dialog.dismiss();
            if (durationListener != null) {
                durationListener.onConfirm(selectedDuration, "");
            }
        });
    }

    public ActionSheetDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_duration_choose, null);

        TextView positiveButton = view.findViewById(R.id.duration_choose_positive);
        TextView negativeButton = view.findViewById(R.id.duration_choose_negative);
        fiveHoursOption = view.findViewById(R.id.duration_choose_five_hours);
        oneDayOption = view.findViewById(R.id.duration_choose_one_day);
        foreverOption = view.findViewById(R.id.duration_choose_forever);
        customOption = view.findViewById(R.id.duration_choose_custom);

        fiveHoursText = view.findViewById(R.id.btn_duration_five_hours);
        oneDayText = view.findViewById(R.id.btn_duration_one_day);
        foreverText = view.findViewById(R.id.btn_duration_forever);

        // This needs the four option fields assigned above. The lambdas read dialog only when
        // clicked, which is after build() has assigned it.
        bindOptionClicks();

        positiveButton.setOnClickListener(v -> {
            dialog.dismiss();
            if (durationListener != null) {
                durationListener.onConfirm(selectedDuration, "");
            }
        });
        negativeButton.setOnClickListener(v -> {
            dialog.dismiss();
            if (durationListener != null) {
                durationListener.cancel();
            }
        });

        // This is the only place dialog is assigned, so calls made before build() have no dialog
        // to act on.
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        // Setting the width to the display width in pixels, together with bottom gravity, makes
        // the sheet span the bottom edge.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        win.setAttributes(lp);
        // Runs after the text views are found, so the default five-hour highlight shows on first
        // display.
        updateSelection();
        return this;
    }

    public ActionSheetDialog setCancelable(boolean flag) {
        dialog.setCancelable(flag);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * 更新选中状态的视觉反馈
     */
    private void updateSelection() {
        // 重置所有选中状态
        clearSelection();

        // 根据当前选择设置选中状态
        switch (selectedDuration) {
            case DURATION_FIVE_HOURS:
                fiveHoursText.setActivated(true);
                break;
            case DURATION_ONE_DAY:
                oneDayText.setActivated(true);
                break;
            case DURATION_FOREVER:
                foreverText.setActivated(true);
                break;
            // No text view is activated for custom, because clearSelection already reset all
            // three.
            case DURATION_CUSTOM:
                // 自定义选项不高亮
                break;
            default:
                // 默认选中1天
                oneDayText.setActivated(true);
                break;
        }
    }

    /**
     * 清除所有选中状态
     */
    private void clearSelection() {
        // Clearing all three before setting one keeps at most one option highlighted.
        fiveHoursText.setActivated(false);
        oneDayText.setActivated(false);
        foreverText.setActivated(false);
    }

    /**
     * Does the same as the negative button: dismisses, then notifies cancel().
     */
    public void dismissAndCancel() {
        dialog.dismiss();
        if (durationListener != null) {
            durationListener.cancel();
        }
    }

    /**
     * 设置点击外部是否可取消
     */
    public ActionSheetDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public void setDurationListener(TwoOptionInputDialog.OnInputConfirmListener listener) {
        this.durationListener = listener;
    }
}
