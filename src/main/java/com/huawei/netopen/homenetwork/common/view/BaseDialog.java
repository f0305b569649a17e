/*
 * Builds the app's standard message dialog on top of the abstract builder in CommonDialog. The
 * static helpers copy the title, message and button texts from a ShowDialogParameter into a
 * BaseDialogBuilder and call create(). create() runs this builder's createContentView,
 * bindContent, configureWindow and bindListeners in that order. The builder inflates
 * common_dialog, fills in the message text, an optional custom view and the message gravity, and
 * sizes the window to 90% of screen width at the chosen gravity. Subclass builders reuse
 * bindContent and override the other steps to swap layouts.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.entry.ShowDialogParameter;
import com.huawei.wefttr.assistant.R;

import java.util.function.Consumer;

/**
 * 基础对话框类
 *
 */
public class BaseDialog extends CommonDialog {

    /**
     * Multiplier passed to setLineSpacing; 1 keeps the font's normal line height.
     */
    private static final float DEFAULT_LINE_SPACING = 1F;

    protected BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Builds without showing, so the caller can keep the dialog and show or dismiss it later;
     * showMessageDialog below is the same chain plus show().
     */
    public static CommonDialog createMessageDialog(Context context, ShowDialogParameter param,
        ButtonListener confirmListener) {
        return new BaseDialogBuilder(context).setMessage(param.getMsg())
            .setTitle(param.getTitle())
            .setPositiveText(param.getStrYes())
            .setNegativeText(param.getStrNo())
            .setConfirmListener(confirmListener)
            .create();
    }

    public static void showMessageDialog(Context context, ShowDialogParameter param,
        ButtonListener confirmListener) {
        new BaseDialogBuilder(context).setMessage(param.getMsg())
            .setTitle(param.getTitle())
            .setPositiveText(param.getStrYes())
            .setNegativeText(param.getStrNo())
            .setConfirmListener(confirmListener)
            .create()
            .show();
    }

    public static void showMessageDialogWithSpacing(Context context, ShowDialogParameter param,
        ButtonListener confirmListener) {
        // setLineSpacing must be called before setTitle, because setTitle and the later setters
        // return AbstractBuilder, which has no setLineSpacing.
        new BaseDialogBuilder(context).setMessage(param.getMsg())
            .setLineSpacing(param.getLineSpacing())
            .setTitle(param.getTitle())
            .setPositiveText(param.getStrYes())
            .setNegativeText(param.getStrNo())
            .setConfirmListener(confirmListener)
            .create()
            .show();
    }

    public static class BaseDialogBuilder extends AbstractBuilder {

        /**
         * Bound from tv_message in bindContent; subclass builders such as the privacy builder
         * reuse it to set their own text.
         */
        protected TextView messageView;

        protected CharSequence message;

        protected float lineSpacing = DEFAULT_LINE_SPACING;

        private int gravity = Gravity.BOTTOM;

        /**
         * NO_GRAVITY means bindContent leaves the layout's own message gravity untouched.
         */
        private int messageGravity = Gravity.NO_GRAVITY;

        private View customView;

        /**
         * When set, replaces the default positive click handling; see bindListeners.
         */
        private Consumer<CommonDialog> positiveClickListener;

        public BaseDialogBuilder(Context context) {
            super(context);
        }

        public BaseDialogBuilder(Context context, int themeResId) {
            super(context, themeResId);
        }

        public BaseDialogBuilder setLineSpacing(float lineSpacing) {
            this.lineSpacing = lineSpacing;
            return this;
        }

        protected void bindContent() {
            messageView = contentView.findViewById(R.id.tv_message);
            // A null message hides the text view. The spacing is passed as a multiplier with zero
            // extra pixels, so 1.5 gives one and a half times the normal line height.
            if (message != null) {
                messageView.setText(message);
                messageView.setVisibility(View.VISIBLE);
                messageView.setLineSpacing(0, lineSpacing);
            } else {
                messageView.setVisibility(View.GONE);
            }
            if (messageGravity != Gravity.NO_GRAVITY) {
                messageView.setGravity(messageGravity);
            }
            if (customView != null) {
                // The view is added to the container, so it must not already have a parent, since
                // ViewGroup.addView rejects a child that does.
                FrameLayout container = contentView.findViewById(R.id.dialog_custom_content);
                container.addView(customView);
                container.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Where the window sits on the screen; bottom by default.
         */
        public BaseDialogBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public BaseDialogBuilder setMessageGravity(int gravity) {
            this.messageGravity = gravity;
            return this;
        }

        public BaseDialogBuilder setContentGravity(int gravity) {
            return setMessageGravity(gravity);
        }

        /**
         * A view shown below the message, e.g. an input field.
         */
        public BaseDialogBuilder setContentView(View view) {
            this.customView = view;
            return this;
        }

        /**
         * Replaces the positive button's default (dismiss, then confirm); the listener decides
         * whether to dismiss.
         */
        public BaseDialogBuilder setOnPositiveClickListener(Consumer<CommonDialog> listener) {
            this.positiveClickListener = listener;
            return this;
        }

        @Override
        protected void bindListeners() {
            super.bindListeners();
            // The default listener set by super is overwritten here. With a custom listener, the
            // confirm listener's confirm() is not called and the dialog stays open unless the
            // listener dismisses it.
            if (positiveClickListener != null) {
                positiveButton.setOnClickListener(view -> positiveClickListener.accept(dialog));
            }
        }

        public CommonDialog build() {
            return create();
        }

        @Override
        protected void createContentView() {
            // Inflated without a parent; create() attaches it through addContentView. With the
            // one-argument constructor themeResId is 0, and Dialog then uses the context's default
            // dialog theme.
            contentView = LayoutInflater.from(context).inflate(R.layout.common_dialog, null);
            dialog = new BaseDialog(context, themeResId);
        }

        public BaseDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        @Override
        protected void configureWindow() {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Width is 90% of the screen, for example 972 px on a 1080 px display; verticalMargin
            // 0.02 offsets the window from the edge its gravity places it against.
            layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * WIDTH_RATIO);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = gravity;
            layoutParams.verticalMargin = VERTICAL_MARGIN;
            window.setBackgroundDrawableResource(R.drawable.bg_dialog_white);
            window.setAttributes(layoutParams);
        }
    }
}
