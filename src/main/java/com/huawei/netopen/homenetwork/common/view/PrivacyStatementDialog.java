/*
 * Shows the privacy statement dialog once its page has loaded. showPrivacyStatement builds the
 * dialog, whose bindContent stores the layout's web view in a static field. It then loads a
 * language-specific asset page into that view and shows the dialog 500 ms after the page finishes.
 * The positive button starts disabled and is enabled only while the agree checkbox image is
 * selected, and the message line carries a link that opens the full statement screen. The web view
 * and the pending dialog are both static, and releaseWebView clears them.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.LanguageResources;
import com.huawei.netopen.homenetwork.common.view.dsbridge.DWebView;
import com.huawei.netopen.homenetwork.main.PrivateStatementV3Activity;
import com.huawei.wefttr.assistant.R;

import java.util.Locale;

/**
 * 隐私声明弹窗窗口
 */
public class PrivacyStatementDialog extends BaseDialog {
    public static final String TEMP_AREA_TYPE_KEY = "temp_area_type";

    public static final String NEED_SIGN_PRIVACY_KEY = "need_sign_privacy";

    private static final long SHOW_DELAY_MS = 500L;

    /**
     * Set by Builder.bindContent during create(); showPrivacyStatement depends on create() having
     * run first.
     */
    private static DWebView webView = null;

    /**
     * Read by the delayed show; releaseWebView nulls it, so a show still pending after release is
     * skipped.
     */
    private static CommonDialog currentDialog = null;

    protected PrivacyStatementDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 释放预加载的WebView
     */
    public static void releaseWebView() {
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        currentDialog = null;
    }

    /**
     * 展示3.0隐私声明弹窗
     *
     * @param context 上下文
     * @param listener 监听器
     * @param privacyType 隐私声明类型
     */
    public static void showPrivacyStatement(Context context, ButtonListener listener,
        boolean privacyType) {
        // 弹框预加载
        currentDialog = new PrivacyStatementDialog.Builder(context).setTempAreaFlag(privacyType)
            .setTitle(context.getString(R.string.privacy_statement_v3))
            .setPositiveText(context.getString(R.string.agree))
            .setNegativeText(context.getString(R.string.cancel))
            .setConfirmListener(listener)
            .create();
        // The page name carries the current plugin language, formatted with Locale.ROOT so the
        // path does not depend on the device locale's formatting.
        webView.loadUrl(String.format(Locale.ROOT,
            "file:///android_asset/privacy/html/notify_%s.html",
            LanguageResources.getCurrentPluginLanguage()));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // 页面加载完成后弹出
                BaseApplication.getInstance().getHandler().postDelayed(() -> {
                    if (null != currentDialog) {
                        currentDialog.show();
                    }
                }, SHOW_DELAY_MS);
            }
        });
    }

    /**
     * 3.0隐私声明弹窗builder类
     */
    public static class Builder extends BaseDialogBuilder {
        private static final float HEIGHT_RATIO = 0.8f;

        /**
         * 宽高比阈值，超过时高度自适应内容
         */
        private static final float WIDTH_HEIGHT_RATIO_LIMIT = 0.7F;

        /**
         * Passed to the link span and forwarded to the statement screen as the TEMP_AREA_TYPE_KEY
         * extra.
         */
        private boolean tempAreaFlag;

        public Builder(Context context) {
            super(context);
        }

        public Builder setTempAreaFlag(boolean tempAreaFlag) {
            this.tempAreaFlag = tempAreaFlag;
            return this;
        }

        @SuppressLint("InflateParams")
        @Override
        protected void createContentView() {
            super.createContentView();
            // Replaces the common_dialog view from super; the dialog object stays the BaseDialog
            // that super created. The privacy layout must provide the shared ids plus tv_message
            // and wv_privacy.
            contentView = LayoutInflater.from(context).inflate(R.layout.privacy_statement_dialog_v3, null);
        }

        @Override
        protected void configureWindow() {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int widthPixels = dm.widthPixels;
            int heightPixels = dm.heightPixels;
            layoutParams.width = (int) (widthPixels * WIDTH_RATIO);
            // Tall screens get a fixed height and wider ones wrap content. 1080x2340 gives a ratio
            // of 0.46, so the height is 0.8 × 2340 = 1872 px; 1080x1400 gives 0.77, above 0.7, so
            // WRAP_CONTENT.
            if ((float) widthPixels / heightPixels > WIDTH_HEIGHT_RATIO_LIMIT) {
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams.height = (int) (HEIGHT_RATIO * heightPixels);
            }

            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.verticalMargin = VERTICAL_MARGIN;
            window.setBackgroundDrawableResource(R.drawable.bg_dialog_white);
            window.setAttributes(layoutParams);
        }

        @Override
        protected void bindContent() {
            super.bindContent();
            ImageView agreeChecked = contentView.findViewById(R.id.agree_checked);
            agreeChecked.setOnClickListener(v -> {
                if (positiveButton != null) {
                    // isSelected is read before it is flipped at the end. Tapping an unselected
                    // box selects it and enables the button with the active color; tapping again
                    // greys it and disables it.
                    int textColor = v.isSelected()
                        ? context.getColor(R.color.text_black_40_v3)
                        : context.getColor(com.huawei.sdc.R.color.button_color_v3);
                    positiveButton.setTextColor(textColor);
                    positiveButton.setEnabled(!v.isSelected());
                }
                v.setSelected(!v.isSelected());
            });
            // Starts disabled and grey, matching the unselected checkbox.
            positiveButton.setTextColor(context.getColor(R.color.text_black_40_v3));
            positiveButton.setEnabled(false);
            webView = contentView.findViewById(R.id.wv_privacy);
            String privacyLink = context.getString(R.string.privacy_statement_v3);
            String fullString = String.format(Locale.ROOT,
                context.getString(R.string.read_and_accept),
                privacyLink);
            SpannableString spannableString = new SpannableString(fullString);
            // The span covers the first occurrence of the link text in the formatted sentence, so
            // read_and_accept must include it through its format argument.
            spannableString.setSpan(new PrivacyLinkSpan(context, tempAreaFlag),
                fullString.indexOf(privacyLink),
                fullString.indexOf(privacyLink) + privacyLink.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod makes the span clickable, and the transparent highlight hides the
            // highlight on press. The view is shown even though super hid it for having no
            // message.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            messageView.setHighlightColor(Color.TRANSPARENT);
            messageView.setText(spannableString);
            messageView.setVisibility(View.VISIBLE);
        }

        /**
         * 隐私声明超链接
         */
        static class PrivacyLinkSpan extends ClickableSpan {
            Context context;

            private boolean agreeFlag;

            PrivacyLinkSpan(Context context, boolean agreeFlag) {
                this.context = context;
                this.agreeFlag = agreeFlag;
            }

            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(context, PrivateStatementV3Activity.class);
                intent.putExtra(TEMP_AREA_TYPE_KEY, agreeFlag);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getColor(com.huawei.sdc.R.color.button_color_v3));
                ds.setUnderlineText(false);
            }
        }

    }
}
