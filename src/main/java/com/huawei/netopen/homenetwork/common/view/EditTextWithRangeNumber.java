/*
 * Restricts an EditTextWithClear to whole numbers inside a range given to setRange. A second text
 * watcher, added after the parent's own, parses each edit. Empty text and values inside [min, max]
 * become the new last valid text. An out-of-range value is replaced by that text, the cursor moves
 * back one place, and an optional toast shows both limits. Before setRange nothing is checked.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.huawei.netopen.homenetwork.common.utils.NameUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;

import com.huawei.netopen.common.util.Logger;

/**
 * 范围内数字的输入框类
 *
 */

@SuppressLint("AppCompatCustomView")
public class EditTextWithRangeNumber extends EditTextWithClear {
    private static final String TAG = EditTextWithRangeNumber.class.getName();

    /**
     * False until setRange is called; while it is false the watcher ignores every edit.
     */
    private boolean rangeSet;

    private int minValue;

    private int maxValue;

    /**
     * Last empty or in-range text; the field reverts to it.
     */
    private String lastValidText = "";

    /**
     * String resource formatted with min and max; 0 means no toast is shown.
     */
    private int autoShowOutOfRangeToastResId;

    public EditTextWithRangeNumber(Context context) {
        super(context);
        initDefaults();
    }

    public EditTextWithRangeNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    public EditTextWithRangeNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
    }

    public void setAutoShowOutOfRangeToast(int resId) {
        autoShowOutOfRangeToastResId = resId;
    }

    /**
     * 设置最小值与最大值
     *
     * @param min 最小值
     * @param max 最大值
     */
    public void setRange(int min, int max) {
        // min is not compared with max; if min exceeds max, every non-empty value is rejected. The
        // number input type limits the keyboard to digits.
        rangeSet = true;
        minValue = min;
        maxValue = max;

        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Separate from the parent's private initDefaults, which has already run inside the super
     * constructor.
     */
    private void initDefaults() {
        addTextChangedListener(new NameUtils.SimpleTextWatcher() {
            boolean rangeChanging;

            @Override
            public void afterTextChanged(Editable text) {
                // rangeChanging blocks the nested afterTextChanged that setText(lastValidText)
                // below raises.
                if (!rangeSet || rangeChanging) {
                    return;
                }
                if (TextUtils.isEmpty(text)) {
                    lastValidText = text.toString();
                    return;
                }
                try {
                    // Text that does not fit an int, such as 3000000000, is only logged: it stays
                    // in the field and lastValidText keeps its old value.
                    int value = Integer.parseInt(text.toString());
                    if (value >= minValue && value <= maxValue) {
                        lastValidText = text.toString();
                    }
                    else {
                        // Example with range 1..100 and last valid text 10: typing 5 at the end
                        // gives 105 with the cursor at 3, so the text returns to 10 and the cursor
                        // to min(3 - 1, 2) = 2.
                        int selectionStart = getSelectionStart();
                        int selectionEnd = getSelectionEnd();
                        int len = lastValidText.length();
                        rangeChanging = true;
                        setText(lastValidText);
                        // A selection at 0 stays at 0.
                        setSelection(Math.max(0, Math.min(selectionStart - 1, len)),
                                Math.max(0, Math.min(selectionEnd - 1, len)));
                        rangeChanging = false;
                        if (autoShowOutOfRangeToastResId != 0) {
                            SingleToastUtils.showToast(getContext(),
                                    (getContext().getString(autoShowOutOfRangeToastResId, minValue, maxValue)));
                        }
                    }
                }
                // CHECKSTYLE:OFF
                catch (NumberFormatException e) {
                    // CHECKSTYLE:ON
                    Logger.error(TAG, "NumberFormatException");
                }
            }
        });
    }

}
