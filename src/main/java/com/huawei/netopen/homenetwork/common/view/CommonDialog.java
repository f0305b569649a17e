/*
 * Defines the base Dialog type, the callback interfaces the dialogs report to, and
 * AbstractBuilder, which assembles a dialog in a fixed order. create() asks the subclass for the
 * content view and dialog and attaches the view. It then binds the shared title and button views,
 * lets the subclass fill its content and size the window, and finally wires the button listeners
 * and cancel handling. The listener fields are shared with subclass builders, which set the ones
 * they use, and cancel events fan out to each listener that is non-null.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

/**
 * 抽象弹窗类
 *
 */
public abstract class CommonDialog extends Dialog {
    /**
     * 构造函数
     *
     * @param context 上下文
     * @param themeResId 主题样式
     */
    protected CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 含boolean值的弹窗回调
     */
    public interface ConfirmBooleanListener {
        /**
         * 是否是同意操作
         */
        void confirm(boolean isChecked);

        /**
         * 是否是取消操作
         */
        void cancel();
    }

    /**
     * 点击确定时回调的接口
     */
    public static abstract class ButtonListener {
        /**
         * Called after the positive button dismisses the dialog; cancel() is optional and does
         * nothing unless overridden.
         */
        public abstract void confirm();

        public void cancel() {
        }
    }

    /**
     * 含选择项的弹窗回调
     */
    public interface DialogChoiceListener {
        /**
         * 是否是选择item项的操作
         */
        void onItemSelected(int selectedIndex);

        /**
         * 是否是取消操作
         */
        void cancel();
    }

    /**
     * 含有String输入的弹窗回调
     */
    public interface StringConfirmListener {
        /**
         * 是否是输入String值后的操作
         */
        void confirm(String input);

        /**
         * 是否是取消操作
         */
        void cancel();
    }

    /**
     * 可拦截关闭的String输入弹窗回调，返回true时关闭弹窗
     */
    public interface StringInterceptListener {
        /**
         * 是否是输入String值后的操作
         */
        boolean confirm(String input);

        /**
         * 是否是取消操作
         */
        boolean cancel();
    }

    /**
     * 弹窗Dialog抽象Builder类
     */
    public static abstract class AbstractBuilder {
        protected static final int UNSET_RESOURCE = -1;
        protected static final float WIDTH_RATIO = 0.9F;
        protected static final float VERTICAL_MARGIN = 0.02F;

        /**
         * Found in bindViews and visible to subclasses so they can replace its click listener or
         * change its state.
         */
        protected HwButton positiveButton;

        protected CommonDialog dialog;

        protected ConfirmBooleanListener confirmBooleanListener;
        protected DialogChoiceListener itemListener;
        protected StringConfirmListener stringListener;
        protected StringInterceptListener stringInterceptListener;
        /**
         * Index reported to DialogChoiceListener; -1 until a subclass presets it or a tap changes
         * it.
         */
        protected int selectedIndex = -1;

        protected View contentView;

        protected Context context;

        protected int themeResId;

        private ButtonListener confirmListener;

        private CharSequence negativeText;

        private CharSequence positiveText;

        private CharSequence titleText;

        private HwButton negativeButton;

        private View lineView;

        private TextView titleView;

        /**
         * False unless setCancelable(true) is called, so back presses and outside touches leave
         * the dialog open by default.
         */
        private boolean cancelable;

        /**
         * The one-argument form leaves themeResId at 0.
         */
        public AbstractBuilder(Context context) {
            this.context = context;
        }

        public AbstractBuilder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public AbstractBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CommonDialog create() {
            // Order matters. createContentView must set both contentView and dialog, bindViews
            // must run before bindContent and bindListeners because they use positiveButton, and
            // the subclass's configureWindow reads the dialog's window.
            createContentView();
            dialog.addContentView(contentView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            bindViews();
            bindContent();
            configureWindow();
            bindListeners();
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setCancelable(cancelable);
            // Runs on a back press or outside touch when cancelable. Dialog.dismiss() does not
            // trigger it, which is why the negative button calls the same cancel callbacks itself.
            dialog.setOnCancelListener(dialogInterface -> {
                if (null != confirmListener) {
                    confirmListener.cancel();
                }
                if (null != itemListener) {
                    itemListener.cancel();
                }
                if (null != stringListener) {
                    stringListener.cancel();
                }
                if (null != confirmBooleanListener) {
                    confirmBooleanListener.cancel();
                }
            });
            return dialog;
        }

        private void bindViews() {
            titleView = contentView.findViewById(R.id.tv_title);
            positiveButton = contentView.findViewById(R.id.positive_btn);
            negativeButton = contentView.findViewById(R.id.negative_btn);
            lineView = contentView.findViewById(R.id.line_view);
            // Null texts hide the title or button. The divider line is hidden when either button
            // is missing; for example, a dialog with only positiveText shows a single button and
            // no line.
            if (titleText != null) {
                titleView.setText(titleText);
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
            }
            if (null != negativeText) {
                negativeButton.setVisibility(View.VISIBLE);
                negativeButton.setText(negativeText);
            } else {
                lineView.setVisibility(View.GONE);
                negativeButton.setVisibility(View.GONE);
            }
            if (null != positiveText) {
                positiveButton.setVisibility(View.VISIBLE);
                positiveButton.setText(positiveText);
            } else {
                lineView.setVisibility(View.GONE);
                positiveButton.setVisibility(View.GONE);
            }
        }

        public AbstractBuilder setNegativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public AbstractBuilder setPositiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public AbstractBuilder setTitle(CharSequence titleText) {
            this.titleText = titleText;
            return this;
        }

        /**
         * Resource overloads resolve the text right away through the builder's context.
         */
        public AbstractBuilder setNegativeText(int resId) {
            this.negativeText = context.getText(resId);
            return this;
        }

        public AbstractBuilder setPositiveText(int resId) {
            this.positiveText = context.getText(resId);
            return this;
        }

        public AbstractBuilder setTitle(@StringRes int resId) {
            this.titleText = context.getText(resId);
            return this;
        }

        public AbstractBuilder setConfirmListener(ButtonListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        protected void bindListeners() {
            negativeButton.setOnClickListener(view -> {
                // With an intercept listener, its cancel() decides dismissal and no other listener
                // is told; otherwise the dialog closes first and every non-null listener's
                // cancel() runs.
                if (stringInterceptListener != null) {
                    if (stringInterceptListener.cancel()) {
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                    if (null != confirmListener) {
                        confirmListener.cancel();
                    }
                    if (null != itemListener) {
                        itemListener.cancel();
                    }
                    if (null != stringListener) {
                        stringListener.cancel();
                    }
                    if (null != confirmBooleanListener) {
                        confirmBooleanListener.cancel();
                    }
                }
            });

            positiveButton.setOnClickListener(view -> {
                // Default positive action is to dismiss and then call confirm(); the choice and
                // input builders replace this listener after calling super.
                dialog.dismiss();
                if (null != confirmListener) {
                    confirmListener.confirm();
                }
            });
        }

        /**
         * Must assign contentView and dialog; create() uses both right after.
         */
        protected abstract void createContentView();

        protected abstract void bindContent();

        protected abstract void configureWindow();
    }
}
