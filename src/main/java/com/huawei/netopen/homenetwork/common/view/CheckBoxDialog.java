/*
 * Confirmation dialog with a checkbox whose state is passed to the confirm listener when the
 * positive button is pressed. The builder replaces the content view with the checkbox_dialog
 * layout after the base one is made. It records checkbox changes in isCheckBox and swaps in its
 * own positive-button handler after the base class binds its listeners.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;

import com.huawei.netopen.common.sdk.entry.ShowDialogParameter;
import com.huawei.wefttr.assistant.R;

public class CheckBoxDialog extends BaseDialog {
    protected CheckBoxDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static void showCheckBoxDialog(final Context context, final ShowDialogParameter param,
        final CommonDialog.ConfirmBooleanListener listener) {
        new CheckBoxDialogBuilder(context).setConfirmListener(listener).setMessage(param.getMsg())
            .setPositiveText(param.getStrYes()).setNegativeText(param.getStrNo()).create().show();
    }

    public static class CheckBoxDialogBuilder extends BaseDialogBuilder {
        /**
         * False until the user toggles the box; after that it holds the latest checked state.
         */
        private boolean isCheckBox;

        public CheckBoxDialogBuilder(Context context) {
            super(context);
        }

        public CheckBoxDialogBuilder setConfirmListener(CommonDialog.ConfirmBooleanListener listener) {
            this.confirmBooleanListener = listener;
            return this;
        }

        @Override
        protected void bindContent() {
            super.bindContent();
            CheckBox checkBox = contentView.findViewById(R.id.cb_no_tip);
            // Finds cb_no_tip in contentView, so it relies on the checkbox_dialog layout inflated
            // in createContentView.
            checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> isCheckBox = isChecked);
        }

        @Override
        protected void bindListeners() {
            super.bindListeners();
            // Set after super.bindListeners, so this handler replaces the base one. It dismisses
            // first, then reports the checkbox state.
            positiveButton.setOnClickListener(view -> {
                dialog.dismiss();

                if (confirmBooleanListener != null) {
                    confirmBooleanListener.confirm(isCheckBox);
                }
            });
        }

        @Override
        protected void createContentView() {
            super.createContentView();

            // Inflated after the super call, so this layout replaces whatever the base class
            // created.
            contentView = LayoutInflater.from(context).inflate(R.layout.checkbox_dialog, null);
        }
    }
}
