/*
 * Builds and shows an input dialog, anchored to the bottom of the screen, with an optional title,
 * message, sub-content line, confirm and cancel buttons. The static show helpers fill a Builder
 * with confirm and cancel labels and a callback. create() inflates the layout and wires the edit
 * field and buttons, and show() resizes the window once it is on screen. Builder setters only take
 * effect if called before create(), which reads the fields once. A ButtonCallback decides on each
 * button press whether the dialog closes, and the confirm variant receives the field's text. When
 * a regex is set, characters matching it are removed as the user types.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.view;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.entry.ShowDialogParameter;
import com.huawei.netopen.homenetwork.common.utils.InputMethodUtils;
import com.huawei.netopen.homenetwork.common.utils.NameUtils;
import com.huawei.netopen.homenetwork.common.view.EditTextWithRangeNumber;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputDialog extends Dialog {
    /**
     * Fraction of the display width the window takes, e.g. a 1080 px wide display gives a 972 px
     * wide dialog.
     */
    private static final float WIDTH_RATIO = 0.9F;
    /**
     * With bottom gravity, this lifts the window above the screen's bottom edge by 4% of the
     * container height.
     */
    private static final float VERTICAL_MARGIN_RATIO = 0.04F;


    /**
     * 显示输入弹窗
     *
     * @param context             上下文
     * @param title               标题
     * @param message             显示信息
     * @param inputText           输入框文本
     * @param callback            按钮回调方法
     */
    public static void showDefault(Context context, String title, String message, String inputText, ButtonCallback callback) {
        // No regex is set here, so the confirm callback gets the text exactly as typed, spaces
        // included.
        new Builder(context).setTitle(title).setMessage(message).setInputText(inputText).setPositiveTextResId(R.string.confirm)
                .setNegativeTextResId(R.string.cancel)
                .setCallback(callback).create().show();
    }


    @Override
    public void show() {
        // The attributes are changed after super.show(), so they replace whatever size and
        // position the theme and content view gave the window.
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        lp.width = (int) (width * WIDTH_RATIO);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.verticalMargin = VERTICAL_MARGIN_RATIO;
        getWindow().setAttributes(lp);
    }

    private InputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * @param context             上下文
     * @param regex 正则表达式
     * @param showDialogParameter 输入弹窗参数
     * @param inputText           文本输入框文本
     * @param callback            回调方法
     */
    public static void showWithRegex(Context context, String regex, ShowDialogParameter showDialogParameter, String inputText,
                                     ButtonCallback callback) {
        // Characters matching the regex are stripped while typing, and the confirm callback
        // receives the trimmed text.
        new Builder(context).setTitle(showDialogParameter.getTitle()).setInputRegex(regex)
                .setMessage(showDialogParameter.getMsg()).setInputText(inputText).setPositiveTextResId(R.string.confirm)
                .setNegativeTextResId(R.string.cancel)
                .setCallback(callback).create().show();
    }

    public static void showWithHint(Context context, ShowDialogParameter showDialogParameter, String inputText, String hint,
                                     ButtonCallback callback) {
        new Builder(context).setTitle(showDialogParameter.getTitle()).setMessage(showDialogParameter.getMsg())
                .setInputText(inputText).setHint(hint).setPositiveTextResId(R.string.confirm).setNegativeTextResId(R.string.cancel).
                setCallback(callback).create().show();
    }

    /**
     * Both methods return true by default, so the dialog closes on either button; override one to
     * return false to keep the dialog open, for example when the entered name fails validation.
     */
    public abstract static class ButtonCallback {

        /**
         * 取消按钮回调
         *
         * @return 是否关闭
         */
        public boolean canDismiss() {
            return true;
        }

        /**
         * 确认按钮回调
         *
         * @param renameString 输入框文本
         * @return 是否关闭
         */
        public boolean canDismiss(String renameString) {
            return true;
        }
    }

    public static class Builder {
        /**
         * Sentinel meaning no input type was chosen, so the edit field keeps the type from its
         * layout.
         */
        private static final int NO_INPUT_TYPE = -1;
        private CharSequence message;
        private View contentView;
        private CharSequence subContent;
        private CharSequence title;
        private boolean hasRange;
        private boolean cancelable;
        /**
         * Passed to the edit field only when setRange has been called.
         */
        private int outOfRangeToastMode;
        private int rangeMin;
        private int rangeMax;
        /**
         * Default limit of 32 characters; zero or a negative value installs no length filter at
         * all.
         */
        private int maxLength = 32;
        private final Context context;
        private String positiveText;
        private String negativeText;
        private ButtonCallback callback;
        private String inputText;
        private CharSequence hint = "";
        private int inputType = NO_INPUT_TYPE;
        private String inputRegex;


        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置输入框最大长度
         *
         * @param maxLength 最大长度
         * @return builder
         */
        public Builder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessageResId(int messageId) {
            message = context.getText(messageId);
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleResId(int titleId) {
            title = context.getText(titleId);
            return this;
        }

        public Builder setInputText(String inputText) {
            this.inputText = inputText;
            return this;
        }

        public Builder setInputRegex(String regex) {
            inputRegex = regex;
            return this;
        }

        public Builder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        Builder setNegativeTextResId(int textId) {
            this.negativeText = (String) context.getText(textId);
            return this;
        }

        Builder setPositiveTextResId(int textId) {
            this.positiveText = (String) context.getText(textId);
            return this;
        }

        public Builder setHint(CharSequence subHint) {
            hint = subHint;
            return this;
        }

        public Builder setSubContent(CharSequence subContent) {
            this.subContent = subContent;
            return this;
        }

        public Builder setCallback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * 设置可输入范围
         *
         * @param rangeMin 最小值
         * @param rangeMax 最大值
         * @return builder
         */
        public Builder setRange(int rangeMin, int rangeMax) {
            // A separate flag is needed because the zero defaults of rangeMin and rangeMax could
            // themselves be a valid range.
            hasRange = true;
            this.rangeMin = rangeMin;
            this.rangeMax = rangeMax;
            return this;
        }

        /**
         * 设置超出输入范围后是否显示toast
         *
         * @param mode toast显示模式
         * @return builder
         * @see EditTextWithRangeNumber#setAutoShowOutOfRangeToast
         */
        public Builder setOutOfRangeToastMode(int mode) {
            outOfRangeToastMode = mode;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 创建输入框
         *
         * @return InputDialog
         */
        public InputDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            InputDialog dialog = new InputDialog(context, R.style.appBasicDialog);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setCancelable(cancelable);
            contentView = inflater.inflate(R.layout.input_dialog, null);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView titleTextView = contentView.findViewById(R.id.tv_title);
            titleTextView.setText(title);
            // Hidden for both null and empty titles, so the layout does not leave a blank header
            // line.
            titleTextView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

            EditTextWithRangeNumber inputEditTextView = (EditTextWithRangeNumber) contentView
                    .findViewById(R.id.dialog_edit);
            // The field is focused before configureInput runs, so the focus listener that clears
            // the hint is attached only after this first focus.
            InputMethodUtils.focusAndShowKeyboard(inputEditTextView);
            configureInput(inputEditTextView);

            TextView subContentTextView = contentView.findViewById(R.id.dialog_edit_sub_content);
            if (TextUtils.isEmpty(subContent)) {
                subContentTextView.setVisibility(View.GONE);
            } else {
                subContentTextView.setText(subContent);
            }

            // A null label hides the button together with the divider line between the buttons.
            if (positiveText != null) {
                bindPositiveButton(dialog, inputEditTextView);
            } else {
                contentView.findViewById(R.id.positive_btn).setVisibility(View.GONE);
                contentView.findViewById(R.id.line_view).setVisibility(View.GONE);
            }
            if (negativeText != null) {
                bindNegativeButton(dialog);
            } else {
                contentView.findViewById(R.id.negative_btn).setVisibility(View.GONE);
                // The divider disappears when either button is absent; the static helpers always
                // set both labels, so their dialogs keep it.
                contentView.findViewById(R.id.line_view).setVisibility(View.GONE);
            }
            // With a null message the message view keeps whatever visibility the layout gives it.
            if (message != null) {
                TextView textView = contentView.findViewById(R.id.tv_message);
                textView.setVisibility(View.VISIBLE);
                textView.setText(message);
            }
            dialog.setContentView(contentView);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        private void configureInput(EditTextWithRangeNumber inputEditTextView) {
            // Only an explicitly set input type overrides the layout's.
            if (inputType != NO_INPUT_TYPE) {
                inputEditTextView.setInputType(inputType);
            }
            // Range checking and its toast mode are delegated to the custom
            // EditTextWithRangeNumber.
            if (hasRange) {
                inputEditTextView.setRange(rangeMin, rangeMax);
                inputEditTextView.setAutoShowOutOfRangeToast(outOfRangeToastMode);
            }
            // The regex describes characters to remove, not a pattern the whole input must match:
            // with "[^a-z ]" and input " a1b", the "1" is removed to give " ab", then the leading
            // space is stripped, leaving "ab".
            if (null != inputRegex) {
                // 删除输入中匹配正则的字符并去掉开头空白
                inputEditTextView.addTextChangedListener(new NameUtils.SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Reads the full current text from the field instead of using the changed
                        // span passed in.
                        String currentStr = inputEditTextView.getText().toString();
                        // The pattern is compiled again on every text change; replaceAll removes
                        // every match, and then leading whitespace is removed.
                        Pattern pattern = Pattern.compile(inputRegex);
                        Matcher matcher = pattern.matcher(currentStr);
                        String filterStr = matcher.replaceAll("");
                        String trimStr = filterStr.replaceFirst("^\\s+", "");
                        // setText fires this listener again; the equality check stops the loop
                        // once filtering no longer changes the text, and setSelection moves the
                        // cursor to the end after each replacement.
                        if (!currentStr.equals(trimStr)) {
                            inputEditTextView.setText(trimStr);
                            inputEditTextView.setSelection(trimStr.length());
                        }
                    }
                });

            }
            // Set after the watcher is added, so a regex also filters the initial text.
            inputEditTextView.setText(inputText);
            inputEditTextView.setHint(TextUtils.isEmpty(hint) ? "" : hint);
            // The hint is cleared while the field has focus and restored when focus leaves.
            inputEditTextView.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    inputEditTextView.setHint("");
                } else {
                    inputEditTextView.setHint(hint);
                }
            });
            if (maxLength > 0) {
                // setFilters replaces the field's filter array with just this length filter.
                inputEditTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
        }

        private void bindNegativeButton(InputDialog dialog) {
            HwButton negativeButton = contentView.findViewById(R.id.negative_btn);
            negativeButton.setText(negativeText);
            negativeButton.setOnClickListener(v -> {
                // With no callback the dialog always closes; otherwise it closes only when
                // canDismiss() returns true.
                if (null == callback || callback.canDismiss()) {
                    dialog.dismiss();
                }
            });

        }

        private void bindPositiveButton(InputDialog dialog, EditText inputEditText) {
            HwButton positiveButton = contentView.findViewById(R.id.positive_btn);
            positiveButton.setText(positiveText);
            positiveButton.setOnClickListener(v -> {
                // The callback receives the current text; the regex filter has already applied
                // to it while typing, and with a regex trailing whitespace is trimmed here.
                String text = inputEditText.getText().toString();
                // Without a regex, leading and trailing spaces reach the callback unchanged.
                if (null == callback || callback.canDismiss(inputRegex == null ? text : text.trim())) {
                    dialog.dismiss();
                }
            });
        }
    }
}
