package com.huawei.sdc.common.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.huawei.sdc.R;
import com.huawei.sdc.common.pojo.ShowDialogParameter;

/**
 * 封装 Dialog
 *
 */
public class AppMessageDialog extends AppCommonDialog {
    protected AppMessageDialog(Context context, int resId) {
        super(context, resId);
    }

    /**
     * Get message dialog.
     *
     * @param context        the context
     * @param callbackDialog the callback dialog
     * @param callback       the callback
     * @return the app dialog
     */
    public static AppCommonDialog getMessageDialog(
            Context context, ShowDialogParameter callbackDialog, AppCommonDialog.OnClickResultCallback callback) {
        return new AppMessageDialog.Builder(context)
                .setMessage(callbackDialog.getMsg())
                .setTitle(callbackDialog.getTitle())
                .setPositive(callbackDialog.getStrYes())
                .setNegative(callbackDialog.getStrNo())
                .addOnClickResultCallback(callback)
                .build();
    }

    /**
     * Show message dialog.
     *
     * @param context        the context
     * @param callbackDialog the callback dialog
     * @param callback       the callback
     */
    public static void showMessageDialog(
            Context context, ShowDialogParameter callbackDialog, AppCommonDialog.OnClickResultCallback callback) {
        new AppMessageDialog.Builder(context)
                .setMessage(callbackDialog.getMsg())
                .setTitle(callbackDialog.getTitle())
                .setPositive(callbackDialog.getStrYes())
                .setNegative(callbackDialog.getStrNo())
                .addOnClickResultCallback(callback)
                .build()
                .show();
    }

    /**
     * The type Builder.
     */
    public static class Builder extends AppCommonDialog.Builder {
        /**
         * The M tv message.
         */
        protected TextView mTvMessage;
        /**
         * The Message.
         */
        protected CharSequence mMessage;

        /**
         * Instantiates a new Builder.
         *
         * @param context the context
         */
        public Builder(Context context) {
            super(context);
        }

        /**
         * Instantiates a new Builder.
         *
         * @param context    the context
         * @param themeResId the theme res id
         */
        public Builder(Context context, int themeResId) {
            super(context, themeResId);
        }

        @Override
        protected void initRootView() {
            mRootView = LayoutInflater.from(mContext).inflate(R.layout.common_dialog, null);
            mAppDialog = new AppMessageDialog(mContext, mThemeResId);
        }

        @Override
        protected void initCustomizeView() {
            mTvMessage = mRootView.findViewById(R.id.tv_message);
            if (mMessage != null) {
                mTvMessage.setText(mMessage);
                mTvMessage.setVisibility(View.VISIBLE);
            } else {
                mTvMessage.setVisibility(View.GONE);
            }
        }

        @Override
        protected void setDialogAttributes() {
            Window window = this.mAppDialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            layoutParams.width = (int)(screenWidth * DIALOG_WIDTH_PERCENT);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM; // 相对底部。
            layoutParams.verticalMargin = DIALOG_BOTTOM_MARGIN_PERCENT; // 距离底部间隔。

            window.setBackgroundDrawableResource(R.drawable.bg_main_card);
            window.setAttributes(layoutParams);
        }

        /**
         * Sets message.
         *
         * @param message text of message
         * @return message
         */
        public Builder setMessage(CharSequence message) {
            this.mMessage = message;
            return this;
        }
    }
}
