/*
 * Builds a bottom-anchored dialog from dialog_custom_base with an optional title, message, custom
 * view and up to two buttons. CustomDialogBuilder collects texts, callbacks, gravity and
 * cancelability. create() inflates or reuses the layout, and bindViews shows or hides each part by
 * whether its value is set, then wires the buttons. applyWindowParams sizes the window to 90% of
 * the screen width. messageView belongs to the dialog, so setMessage can change the text after
 * creation.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

public class CustomDialog extends Dialog {
    protected CustomDialog(Context context) {
        super(context);
    }

    protected CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Assigned in the builder's bindViews, so setMessage needs a dialog made by create().
     */
    private TextView messageView;

    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

    public static class CustomDialogBuilder {
        private int themeResId;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private CharSequence title;

        protected final Context context;
        private PositiveCallback positiveListener;
        private NegativeCallback negativeListener;

        private FrameLayout contentLayout;
        private TextView tv_title;
        /**
         * The inflated layout, reused by create() only while it is not attached to a parent.
         */
        private View contentView;

        private DialogActionListener dialogListener;
        private View customView;
        private HwButton positiveButton;
        private HwButton negativeButton;
        private View vertical_line;

        /**
         * Defaults are bottom placement, a centred title and a cancelable dialog.
         */
        private int dialogGravity = Gravity.BOTTOM;
        private int titleGravity = Gravity.CENTER;
        private boolean cancelable = true;
        /**
         * On a 1080-pixel-wide screen this gives a 972-pixel window.
         */
        private static final float WIDTH_RATIO = 0.9f;
        /**
         * This fraction of the screen height is the gap from the bottom edge when the gravity is
         * BOTTOM. For example, 0.02 on a 2000-pixel screen is 40 pixels.
         */
        private static final float VERTICAL_MARGIN = 0.02f;
        private static final String EMPTY_TEXT = "";

        public CustomDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public CustomDialogBuilder setMessageRes(@StringRes int messageRes) {
            this.message = context.getText(messageRes);
            return this;
        }

        public CustomDialogBuilder setPositiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public CustomDialogBuilder setTitle(CharSequence text) {
            this.title = text;
            return this;
        }

        public CustomDialogBuilder setTitleRes(@StringRes int titleRes) {
            this.title = context.getText(titleRes);
            return this;
        }

        public CustomDialogBuilder setTitleGravity(int gravity) {
            this.titleGravity = gravity;
            return this;
        }

        public CustomDialogBuilder setPositiveListener(PositiveCallback positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        public CustomDialogBuilder setNegativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public CustomDialogBuilder setNegativeTextRes(int negativeBtResID) {
            this.negativeText = context.getText(negativeBtResID);
            return this;
        }

        public CustomDialogBuilder setPositiveTextRes(int positiveBtn) {
            this.positiveText = context.getText(positiveBtn);
            return this;
        }

        private void bindListeners(CustomDialog dialog) {
            // The positive button dismisses only when positiveListener is set, and only after
            // calling it. dialogListener is called either way and receives the dialog. With only a
            // dialogListener set, the dialog stays open unless that listener closes it.
            positiveButton.setOnClickListener(v -> {
                if (positiveListener != null) {
                    positiveListener.callback();
                    // The isShowing check avoids a second dismiss if the callback already closed
                    // the dialog.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (dialogListener != null) {
                    dialogListener.onDialogAction(dialog);
                }
            });
            // The negative button always dismisses after its optional callback.
            negativeButton.setOnClickListener(view -> {
                if (negativeListener != null) {
                    negativeListener.callback();
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
        }

        private void applyWindowParams(CustomDialog dialog) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (this.context.getResources().getDisplayMetrics().widthPixels * WIDTH_RATIO);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = this.dialogGravity;
            params.verticalMargin = VERTICAL_MARGIN;
            // Replaces the window background with the white dialog drawable before the size and
            // gravity are applied.
            window.setBackgroundDrawableResource(R.drawable.bg_dialog_white);
            window.setAttributes(params);
        }

        public CustomDialogBuilder setDialogListener(DialogActionListener listener) {
            this.dialogListener = listener;
            return this;
        }

        public CustomDialogBuilder setNegativeListener(NegativeCallback negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        public CustomDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CustomDialogBuilder(Context context) {
            this.context = context;
        }

        public CustomDialogBuilder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public CustomDialogBuilder setCustomView(View view) {
            this.customView = view;
            return this;
        }

        public CustomDialogBuilder setDialogGravity(int gravity) {
            this.dialogGravity = gravity;
            return this;
        }

        public CustomDialog create() {
            // The first call inflates because contentView is null. A later call finds the view
            // still attached to the earlier dialog and inflates a fresh one, since a view can have
            // only one parent.
            if (this.contentView == null || this.contentView.getParent() != null) {
                this.contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_custom_base, null);
            }
            CustomDialog dialog = new CustomDialog(this.context, this.themeResId);
            dialog.addContentView(this.contentView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Views are bound before the window parameters are set. Both run before the dialog is
            // returned, so the caller only needs to show it.
            bindViews(dialog);
            applyWindowParams(dialog);

            // One flag controls both touch-outside and back-key cancelling.
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setCancelable(cancelable);
            return dialog;
        }

        protected void bindViews(CustomDialog dialog) {
            // Returns before finding views if there is no content view; create() always inflates
            // one first.
            if (this.contentView == null) {
                return;
            }

            tv_title = this.contentView.findViewById(R.id.dialog_title);
            positiveButton = this.contentView.findViewById(R.id.positive_btn);
            negativeButton = this.contentView.findViewById(R.id.negative_btn);
            vertical_line = contentView.findViewById(R.id.btn_vertical_line);
            contentLayout = this.contentView.findViewById(R.id.content_layout);
            dialog.messageView = this.contentView.findViewById(R.id.tv_message);
            if (title != null) {
                tv_title.setText(title);
                tv_title.setVisibility(View.VISIBLE);
            } else {
                tv_title.setVisibility(View.GONE);
            }

            if (negativeText != null) {
                negativeButton.setVisibility(View.VISIBLE);
                negativeButton.setText(negativeText);
            } else {
                // The divider is hidden whenever either button text is null. It is never made
                // visible here.
                vertical_line.setVisibility(View.GONE);
                negativeButton.setVisibility(View.GONE);
            }

            if (positiveText != null) {
                positiveButton.setVisibility(View.VISIBLE);
                positiveButton.setText(positiveText);
            } else {
                vertical_line.setVisibility(View.GONE);
                positiveButton.setVisibility(View.GONE);
            }

            if (this.customView != null) {
                // customView is placed inside content_layout, which is hidden when no custom view
                // is set.
                contentLayout.addView(this.customView);
                contentLayout.setVisibility(View.VISIBLE);
            } else {
                contentLayout.setVisibility(View.GONE);
            }
            // The title gravity is applied even when the title is hidden.
            tv_title.setGravity(this.titleGravity);
            if (message != null) {
                dialog.messageView.setText(message);
                dialog.messageView.setVisibility(View.VISIBLE);
            } else {
                dialog.messageView.setVisibility(View.GONE);
            }
            // Listeners are wired last, once positiveButton and negativeButton have been found.
            bindListeners(dialog);
        }
    }

    public interface NegativeCallback {
        void callback();
    }

    public interface PositiveCallback {
        void callback();
    }

    /**
     * Lets the caller act on the dialog itself after a positive click, for example to dismiss it
     * when no PositiveCallback is set.
     */
    public interface DialogActionListener {
        void onDialogAction(CustomDialog dialog);
    }
}
