package com.huawei.sdc.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.huawei.sdc.R;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

/**
 * 公用页面
 *
 */
public abstract class AppCommonDialog extends Dialog {
    /**
     * resId is the style passed on to Dialog; a value of 0 lets Dialog use its default theme.
     */
    protected AppCommonDialog(Context context, int resId) {
        super(context, resId);
    }

    /**
     * 子类的dialog都需要实现这个item的callback
     **/
    public interface OnChoiceClickCallback {
        /**
         * Confirm.
         *
         * @param checked the checked
         */
         void confirm(int checked, String contentInfo);

        /**
         * Called on the cancel button and on back or outside-touch cancel, but never on confirm.
         */
        void cancel();
    }
    /**
     * Abstract class rather than interface so callers only have to supply confirm; cancel does
     * nothing by default.
     */
    public abstract static class OnClickResultCallback {
        /**
         * Confirm.
         */
        public abstract void confirm();

        /**
         * Cancel.
         */
        public void cancel() {
        }
    }

    public interface OnClickInputResultCallback {
        /**
         * Confirm.
         *
         * @param content the content
         */
        void confirm(String content);

        /**
         * Cancel.
         */
        void cancel();
    }

    /**
     * The boolean results decide whether the dialog closes: the cancel button dismisses only when
     * cancel returns true.
     */
    public interface OnClickInputCheckCallback {
        /**
         * Confirm boolean.
         *
         * @param content the content
         * @return the boolean
         */
        boolean confirm(String content);

        /**
         * Cancel boolean.
         *
         * @return the boolean
         */
        boolean cancel();
    }

    public interface OnCheckChoiceCallback {
        /**
         * Confirm.
         *
         * @param checked the checked
         */
        void confirm(boolean checked);

        /**
         * Cancel.
         */
        void cancel();
    }

    /**
     * Template for building a dialog. Subclasses must set both mRootView and mAppDialog in
     * initRootView, because build uses them straight after that call.
     */
    public abstract static class Builder {
        /**
         * 配置弹框宽占屏宽的比例。
         */
        protected static final float DIALOG_WIDTH_PERCENT = 0.9f;

        /**
         * 弹框距离底部的距离。占屏幕高度比例。
         */
        protected static final float DIALOG_BOTTOM_MARGIN_PERCENT = 0.02f;

        /**
         * The constant INIT_VALUE.
         */
        protected static final int INIT_VALUE = -1;

        /**
         * The Context.
         */
        protected Context mContext;
        /**
         * The On click result callback.
         */
        private OnClickResultCallback mOnClickResultCallback;
        /**
         * The On choice click callback.
         */
        protected OnChoiceClickCallback mOnChoiceClickCallback;
        /**
         * The On check choice callback.
         */
        protected OnCheckChoiceCallback mOnCheckChoiceCallback;
        /**
         * The On click input result callback.
         */
        protected OnClickInputResultCallback mOnClickInputResultCallback;
        /**
         * The Root view.
         */
        protected View mRootView;
        /**
         * The App dialog.
         */
        protected AppCommonDialog mAppDialog;
        /**
         * The Positive text.
         */
        private CharSequence mPositiveText;
        /**
         * The Negative text.
         */
        private CharSequence mNegativeText;
        /**
         * The M theme res id.
         */
        protected int mThemeResId;
        /**
         * The M btn cancel.
         */
        private HwButton mBtnCancel;
        /**
         * The M btn confirm.
         */
        protected HwButton mBtnConfirm;
        /**
         * The Is cancelable.
         */
        private boolean isCancelable;
        /**
         * The M tv title.
         */
        private TextView mTvTitle;
        /**
         * The M line.
         */
        private View mLine;
        /**
         * Null hides the title view; see initCommonDialog.
         */
        private CharSequence mTitle;

        /**
         * 选中的项
         */
        protected int mCheckedItem = INIT_VALUE;
        /**
         * Extra text typed in by the user in subclasses; passed back through the choice callback.
         */
        protected String subContent;

        /**
         * When set, it takes over the cancel button and the other callbacks' cancel methods are
         * not called from that button.
         */
        protected OnClickInputCheckCallback mOnClickInputCheckCallback;

        /**
         * Instantiates a new Builder.
         *
         * @param context the context
         */
        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Instantiates a new Builder.
         *
         * @param context    the context
         * @param themeResId the theme res id
         */
        public Builder(Context context, int themeResId) {
            this.mContext = context;
            this.mThemeResId = themeResId;
        }

        /**
         * Add on click result callback builder.
         *
         * @param onClickResultCallback the on click result callback
         * @return the builder
         */
        public Builder addOnClickResultCallback(
                OnClickResultCallback onClickResultCallback) {
            this.mOnClickResultCallback = onClickResultCallback;
            return this;
        }

        /**
         * Init root view.
         */
        protected abstract void initRootView();

        /**
         * Init customize view.
         */
        protected abstract void initCustomizeView();

        /**
         * Build app dialog.
         *
         * @return the app dialog
         */
        public AppCommonDialog build() {
            // Order matters: the root view must exist before it is added, the shared views are
            // found before the subclass views, and listeners are set last so subclasses can
            // replace the confirm listener.
            initRootView();
            mAppDialog.addContentView(mRootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            initCommonDialog();
            initCustomizeView();
            setDialogAttributes();
            setListener();

            // One flag drives both outside-touch and back-key cancel; it defaults to false, so a
            // dialog is not cancelable unless setCancelable(true) is called.
            mAppDialog.setCanceledOnTouchOutside(isCancelable);
            mAppDialog.setCancelable(isCancelable);
            // Runs only for cancel by back key or outside touch; the cancel button dismisses
            // instead, so these callbacks are not called twice.
            mAppDialog.setOnCancelListener(dialog -> {
                if (mOnClickResultCallback != null) {
                    mOnClickResultCallback.cancel();
                }
                if (mOnChoiceClickCallback != null) {
                    mOnChoiceClickCallback.cancel();
                }
                if (mOnClickInputResultCallback != null) {
                    mOnClickInputResultCallback.cancel();
                }
                if (mOnCheckChoiceCallback != null) {
                    mOnCheckChoiceCallback.cancel();
                }
            });
            return mAppDialog;
        }

        /**
         * Init common dialog.
         */
        private void initCommonDialog() {
            mTvTitle = mRootView.findViewById(R.id.tv_title);
            mBtnConfirm = mRootView.findViewById(R.id.positive_btn);
            mBtnCancel = mRootView.findViewById(R.id.negative_btn);
            mLine = mRootView.findViewById(R.id.line_view);

            // 不设置标题，不显示标题控件
            if (mTitle != null) {
                mTvTitle.setText(mTitle);
                mTvTitle.setVisibility(View.VISIBLE);
            } else {
                mTvTitle.setVisibility(View.GONE);
            }

            if (mNegativeText != null) {
                mBtnCancel.setVisibility(View.VISIBLE);
                mBtnCancel.setText(mNegativeText);
            } else {
                // The divider goes whenever either button is missing, so it shows only when both
                // buttons show.
                mLine.setVisibility(View.GONE);
                mBtnCancel.setVisibility(View.GONE);
            }

            if (mPositiveText != null) {
                mBtnConfirm.setVisibility(View.VISIBLE);
                mBtnConfirm.setText(mPositiveText);
            } else {
                mLine.setVisibility(View.GONE);
                mBtnConfirm.setVisibility(View.GONE);
            }
        }

        /**
         * Set dialog attributes.
         */
        protected abstract void setDialogAttributes();

        /**
         * Sets listener.
         */
        protected void setListener() {
            // With an input-check callback, its result alone decides dismissal and no other cancel
            // callback runs; otherwise the dialog closes first and then every set callback's
            // cancel runs.
            mBtnCancel.setOnClickListener(view -> {
                if (mOnClickInputCheckCallback != null) {
                    if (mOnClickInputCheckCallback.cancel()) {
                        mAppDialog.dismiss();
                    }
                } else {
                    mAppDialog.dismiss();
                    if (mOnClickResultCallback != null) {
                        mOnClickResultCallback.cancel();
                    }
                    if (mOnChoiceClickCallback != null) {
                        mOnChoiceClickCallback.cancel();
                    }
                    if (mOnClickInputResultCallback != null) {
                        mOnClickInputResultCallback.cancel();
                    }
                    if (mOnCheckChoiceCallback != null) {
                        mOnCheckChoiceCallback.cancel();
                    }
                }
            });
            // The base confirm only notifies mOnClickResultCallback; subclasses replace this
            // listener to notify their own callbacks.
            mBtnConfirm.setOnClickListener(view -> {
                mAppDialog.dismiss();
                if (mOnClickResultCallback != null) {
                    mOnClickResultCallback.confirm();
                }
            });
        }

        /**
         * Sets negative.
         *
         * @param negativeTextId the negative text id
         * @return the negative
         */
        public Builder setNegative(int negativeTextId) {
            // The id must be a valid string resource, or getText throws.
            mNegativeText = mContext.getText(negativeTextId);
            return this;
        }

        /**
         * Sets positive.
         *
         * @param positiveTextId the positive text id
         * @return the positive
         */
        public Builder setPositive(int positiveTextId) {
            mPositiveText = mContext.getText(positiveTextId);
            return this;
        }

        /**
         * Sets title.
         *
         * @param titleId the title id
         * @return the title
         */
        public Builder setTitle(@StringRes int titleId) {
            mTitle = mContext.getText(titleId);
            return this;
        }

        /**
         * Sets positive.
         *
         * @param btnPositiveName text of positive button
         * @return positive
         */
        public Builder setPositive(CharSequence btnPositiveName) {
            mPositiveText = btnPositiveName;
            return this;
        }

        /**
         * Sets negative.
         *
         * @param btnNegativeName text of negative button
         * @return negative
         */
        public Builder setNegative(CharSequence btnNegativeName) {
            mNegativeText = btnNegativeName;
            return this;
        }

        /**
         * Sets title.
         *
         * @param title text of title
         * @return title
         */
        public Builder setTitle(CharSequence title) {
            // Null hides the title, same as never calling this.
            mTitle = title;
            return this;
        }

        /**
         * Sets cancelable.
         *
         * @param isCancelable flag of cancelable
         * @return cancelable
         */
        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }
    }
}
