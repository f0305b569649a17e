/*
 * Builds and shows a bottom-anchored guide dialog whose single confirm button closes it and then
 * calls an optional CommonDialog listener. The static showDialog wires a Builder, creates the
 * dialog and shows it in one step. Tapping outside or pressing back also closes the dialog, but
 * that path never reaches the listener.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.wefttr.assistant.R;

public class ReplaceApGuideDialog extends Dialog {
    protected ReplaceApGuideDialog(Context context) {
        super(context);
    }

    public static void showDialog(final Context context, final CommonDialog.ButtonListener listener) {
        new Builder(context).setListener(listener).create().show();
    }

    public static class Builder {


        private final Context context;
        private ReplaceApGuideDialog dialog;
        private CommonDialog.ButtonListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call inflates a fresh layout and replaces the builder's dialog reference, so the
         * click handler and setWindowStyle always act on the most recently created dialog.
         */
        public ReplaceApGuideDialog create() {
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_replace_ap_guide, null);
            dialog = new ReplaceApGuideDialog(context);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tvConfirm = layout.findViewById(R.id.tv_confirm);
            // The listener field is read at click time, so a listener set after create still
            // receives the confirm.
            tvConfirm.setOnClickListener(v -> {
                dialog.dismiss();
                if(listener != null) {
                    listener.confirm();
                }
            });
            setWindowStyle();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            return dialog;
        }

        private static final float DIALOG_WIDTH_RATIO = 0.9f;
        private static final float VERTICAL_MARGIN = 0.02f;

        /**
         * Must run after the dialog exists, because it edits that dialog's window attributes.
         */
        private void setWindowStyle() {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lParams = window.getAttributes();
            int width = context.getResources().getDisplayMetrics().widthPixels;
            // The width is 90% of the screen width; for example, a 1080 px wide display gives a
            // 972 px dialog.
            lParams.width = (int) (width * DIALOG_WIDTH_RATIO);
            lParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lParams.gravity = Gravity.BOTTOM;
            // The vertical margin is a fraction of the window height, so 0.02 lifts the
            // bottom-gravity dialog slightly off the screen edge.
            lParams.verticalMargin = VERTICAL_MARGIN;
            window.setBackgroundDrawableResource(R.drawable.bg_dialog_white);
            window.setAttributes(lParams);
        }

        public Builder setListener(CommonDialog.ButtonListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
