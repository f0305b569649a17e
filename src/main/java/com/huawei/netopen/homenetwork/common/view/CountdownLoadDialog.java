/*
 * Bottom-anchored, full-width dialog showing a message and a count that can be updated. The
 * builder collects the message, count and theme, then inflates dialog_countdown_load. It hands the
 * count TextView to the dialog so later setCount calls update it.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.huawei.wefttr.assistant.R;

public class CountdownLoadDialog extends Dialog {
    private TextView countView;

    public CountdownLoadDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * countView is assigned only in the builder's create(), so a dialog must come from the builder
     * before this is called.
     */
    public void setCount(String count) {
        countView.setText(count);
    }

    public static class CountdownLoadDialogBuilder {
        /**
         * Stays 0 when the one-argument constructor is used, which gives the Dialog its default
         * theme.
         */
        private int themeResId;

        private CharSequence message;

        private final Context context;

        private String count;

        public CountdownLoadDialogBuilder(Context context) {
            this.context = context;
        }

        public CountdownLoadDialogBuilder setCount(String count) {
            this.count = count;

            return this;
        }

        public CountdownLoadDialogBuilder setMessage(CharSequence message) {
            this.message = message;

            return this;
        }

        public CountdownLoadDialogBuilder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public CountdownLoadDialogBuilder setMessageRes(@StringRes int messageRes) {
            this.message = context.getText(messageRes);

            return this;
        }

        public CountdownLoadDialog create() {
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_countdown_load, null);
            CountdownLoadDialog dialog = new CountdownLoadDialog(context, themeResId);
            dialog.addContentView(contentView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tv_message = contentView.findViewById(R.id.tv_message);
            dialog.countView = contentView.findViewById(R.id.tv_count);
            // A null count shows as empty text.
            dialog.countView.setText(count);
            tv_message.setText(message);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            // Removing the decor padding lets the MATCH_PARENT width reach both screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lay = window.getAttributes();
            // 宽度铺满屏幕, 高度自适应内容
            lay.width = WindowManager.LayoutParams.MATCH_PARENT;
            lay.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lay.gravity = Gravity.BOTTOM;
            window.setAttributes(lay);
            // A transparent window background means only the layout's own drawing is visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            return dialog;
        }
    }
}
