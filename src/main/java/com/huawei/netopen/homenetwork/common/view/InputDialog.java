/*
 * Shows a dialog with a single text field. The builder inflates input_dialog and creates an
 * InputDialog whose show() focuses the field and opens the keyboard. In bindContent it applies the
 * optional regex filter, length limit, default text, hint, input type, range and extra text rows.
 * The positive button reads the field into defaultText and passes it either to an intercept
 * listener, which decides whether to close, or to the string listener. The static helpers copy
 * ShowDialogParameter and ItemInfo values into the builder.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.entry.ShowDialogParameter;
import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.InputMethodUtils;
import com.huawei.netopen.homenetwork.common.utils.NameUtils;
import com.huawei.wefttr.assistant.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入对话框类
 *
 */
public final class InputDialog extends BaseDialog {

    protected InputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static void showInputDialog(Context context, ShowDialogParameter param,
        ItemInfo itemInfo, StringConfirmListener stringListener) {
        // ItemInfo fields map as written: text to the default text, hint to the sub content,
        // position to the extra layout resource, subText to the hint, limit to the input type and
        // iconSize to the maximum length.
        new InputDialog.Builder(context).setDefaultText(itemInfo.getText())
            .setSubContent(itemInfo.getHint())
            .setContentLayoutRes(itemInfo.getPosition())
            .setHint(itemInfo.getSubText())
            .setInputType(itemInfo.getLimit())
            .setMaxLength(itemInfo.getIconSize())
            .setStringListener(stringListener)
            .setMessage(param.getMsg())
            .setTitle(param.getTitle())
            .setPositiveText(param.getStrYes())
            .setNegativeText(param.getStrNo())
            .create()
            .show();
    }

    @Override
    public void show() {
        super.show();
        // The field is looked up after super.show(), once the content view is attached to the
        // window.
        EditText editText = findViewById(R.id.dialog_edit);
        InputMethodUtils.focusAndShowKeyboard(editText);
    }

    /**
     * Same as showInputDialog without sub content or an extra layout, plus a regex whose matches
     * are stripped from the input.
     */
    public static void showFilteredInputDialog(Context context, String filterString,
        ShowDialogParameter param, ItemInfo itemInfo, StringConfirmListener stringListener) {
        new InputDialog.Builder(context).setDefaultText(itemInfo.getText())
            .setHint(itemInfo.getSubText())
            .setInputType(itemInfo.getLimit())
            .setFilterRegex(filterString)
            .setMaxLength(itemInfo.getIconSize())
            .setStringListener(stringListener)
            .setMessage(param.getMsg())
            .setTitle(param.getTitle())
            .setPositiveText(param.getStrYes())
            .setNegativeText(param.getStrNo())
            .create()
            .show();
    }

    public static class Builder extends BaseDialogBuilder {
        /**
         * 0.9 of screen width and a vertical margin of 0.04 of screen height, twice the base
         * builder's 0.02.
         */
        private static final float WIDTH_RATIO2 = 0.9F;

        private static final float VERTICAL_MARGIN2 = 0.04F;

        private static final String EMPTY_STRING = "";

        protected EditTextWithRangeNumber editText;

        private LinearLayout editContainer;

        private TextView lastTextView;

        private TextView subContentView;

        private CharSequence subContent;

        private CharSequence hint;

        private String defaultText;

        private String lastText;

        private String filterRegex;

        /**
         * -1 leaves the layout's input type in place.
         */
        private int inputType = -1;

        private int contentLayoutRes;

        /**
         * 0 or less means no length limit.
         */
        private int maxLength;

        private boolean rangeSet;

        private int rangeMin;

        private int rangeMax;

        public Builder(Context context) {
            super(context);
        }

        public Builder(Context context, int themeResId) {
            super(context, themeResId);
        }

        public Builder setDefaultText(String defaultText) {
            this.defaultText = defaultText;
            return this;
        }

        public Builder setFilterRegex(String filterRegex) {
            this.filterRegex = filterRegex;
            return this;
        }

        public Builder setContentLayoutRes(int contentLayoutRes) {
            this.contentLayoutRes = contentLayoutRes;
            return this;
        }

        public Builder setHint(CharSequence hint) {
            this.hint = hint;
            return this;
        }

        public Builder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public Builder setRange(int min, int max) {
            rangeSet = true;
            rangeMin = min;
            rangeMax = max;
            return this;
        }

        @Override
        protected void bindContent() {
            super.bindContent();
            editText = contentView.findViewById(R.id.dialog_edit);

            if (filterRegex != null) {
                // Each change removes every regex match and trims the ends. If that alters the
                // text, it is set back with the cursor at the end, which fires the watcher again
                // on the cleaned text. With regex [^0-9], typing a1b2 leaves 12.
                editText.addTextChangedListener(new NameUtils.SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String text = editText.getText().toString();
                        Pattern pattern = Pattern.compile(filterRegex);
                        Matcher matcher = pattern.matcher(text);
                        String replacedText = matcher.replaceAll(EMPTY_STRING).trim();
                        if (!text.equals(replacedText)) {
                            editText.setText(replacedText);
                            editText.setSelection(replacedText.length());
                        }
                    }
                });
            }
            if (maxLength > 0) {
                // Installed before setText so the default text is also cut; for example, a
                // 20-character default with maxLength 16 shows 16 characters. setFilters replaces
                // any filters from the layout.
                editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
            }
            // The regex watcher added above also runs on this setText, so the default text is
            // cleaned too.
            editText.setText(TextUtils.isEmpty(defaultText) ? EMPTY_STRING : defaultText);
            editText.setHint(TextUtils.isEmpty(hint) ? EMPTY_STRING : hint);
            if (inputType != -1) {
                editText.setInputType(inputType);
            }
            if (rangeSet) {
                editText.setRange(rangeMin, rangeMax);
            }

            subContentView = contentView.findViewById(R.id.dialog_edit_sub_content);
            if (TextUtils.isEmpty(subContent)) {
                subContentView.setVisibility(View.GONE);
            } else {
                subContentView.setText(subContent);
            }

            lastTextView = contentView.findViewById(R.id.last_text_off);
            if (TextUtils.isEmpty(lastText)) {
                lastTextView.setVisibility(View.GONE);
            } else {
                lastTextView.setText(lastText);
            }

            editContainer = contentView.findViewById(R.id.dialog_edit_container);
            // A non-zero resource is inflated into the edit container and attached to it.
            if (contentLayoutRes != 0) {
                LayoutInflater.from(context).inflate(contentLayoutRes, editContainer);
            }
        }

        @Override
        protected void createContentView() {
            // super inflates common_dialog and creates a BaseDialog; both are replaced so the
            // dialog is an InputDialog and its show() override applies. input_dialog must provide
            // the shared ids plus tv_message, since the base steps look them up.
            super.createContentView();
            contentView = LayoutInflater.from(context).inflate(R.layout.input_dialog, null);
            dialog = new InputDialog(context, themeResId);
        }

        @Override
        protected void configureWindow() {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * WIDTH_RATIO2);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Gravity is fixed to bottom here, so setGravity has no effect on input dialogs.
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.verticalMargin = VERTICAL_MARGIN2;
            window.setBackgroundDrawableResource(R.drawable.bg_dialog_white);
            window.setAttributes(layoutParams);
        }

        public Builder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder setSubContent(CharSequence subContent) {
            this.subContent = subContent;
            return this;
        }

        @Override
        protected void bindListeners() {
            super.bindListeners();

            positiveButton.setOnClickListener(v -> {
                if (null == editText) {
                    return;
                }
                // The typed text is stored back into defaultText before any callback.
                defaultText = editText.getText().toString();

                if (stringInterceptListener != null) {
                    // With an intercept listener, the string listener is skipped and the dialog
                    // closes only when confirm returns true.
                    if (stringInterceptListener.confirm(defaultText)) {
                        dialog.dismiss();
                    }
                } else {
                    // Blank or whitespace-only input keeps the dialog open, yet the string
                    // listener is still called with it unless
                    // CommonUtil2.isTrialRestricted(context) returns true. For example, three
                    // spaces leave the dialog shown and pass three spaces on.
                    if (!StringUtils.isBlank(defaultText)) {
                        dialog.dismiss();
                    }
                    if (null != stringListener && !CommonUtil2.isTrialRestricted(context)) {
                        stringListener.confirm(defaultText);
                    }
                }
            });
        }

        public Builder setLastText(String lastText) {
            this.lastText = lastText;
            return this;
        }

        public Builder setStringListener(StringConfirmListener stringListener) {
            this.stringListener = stringListener;
            return this;
        }

        public Builder setStringInterceptListener(StringInterceptListener stringInterceptListener) {
            this.stringInterceptListener = stringInterceptListener;
            return this;
        }
    }
}
