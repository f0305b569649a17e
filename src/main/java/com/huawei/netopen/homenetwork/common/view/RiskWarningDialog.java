/*
 * Extends the shared dialog builder with an optional line of text drawn in red. showRiskWarning
 * copies the title, message and button texts from a ShowDialogParameter, adds the red text and
 * confirm listener, then creates and shows the dialog. The builder overrides createContentView to
 * inflate its own layout and dialog type, and bindContent to fill in the red line.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.entry.ShowDialogParameter;
import com.huawei.wefttr.assistant.R;

public class RiskWarningDialog extends BaseDialog {

    protected RiskWarningDialog(Context context, int style) {
        super(context, style);
    }

    /**
     * A null redMessage hides the red line entirely.
     */
    public static void showRiskWarning(Context context, ShowDialogParameter parameter, String redMessage,
        CommonDialog.ButtonListener listener) {
        new RiskWarningDialogBuilder(context)
            .setRedMessage(redMessage)
            .setMessage(parameter.getMsg())
            .setTitle(parameter.getTitle())
            .setPositiveText(parameter.getStrYes())
            .setNegativeText(parameter.getStrNo())
            .setConfirmListener(listener)
            .create().show();
    }

    public static class RiskWarningDialogBuilder extends BaseDialogBuilder {
        private CharSequence redMessage;

        private TextView messageView;

        public RiskWarningDialogBuilder(Context context) {
            super(context);
        }

        @Override
        protected void bindContent() {
            // The base binding runs first, so the shared fields are filled before the red line is
            // handled.
            super.bindContent();

            messageView = contentView.findViewById(R.id.tv_message_red);
            // With null, the view is set to GONE, so the layout reserves no space for it.
            if (redMessage != null) {
                messageView.setText(redMessage);
                messageView.setVisibility(View.VISIBLE);
                messageView.setTextColor(Color.RED);
            } else {
                messageView.setVisibility(View.GONE);
            }
        }

        @Override
        protected void createContentView() {
            // bindContent looks up the red text view in the contentView set here, so it depends on
            // this override having run first.
            contentView = LayoutInflater.from(context).inflate(R.layout.risk_warning_dialog, null);
            dialog = new RiskWarningDialog(context, themeResId);
        }

        public RiskWarningDialogBuilder setRedMessage(CharSequence redMessage) {
            this.redMessage = redMessage;
            return this;
        }

        public RiskWarningDialogBuilder(Context context, int style) {
            super(context, style);
        }
    }
}
