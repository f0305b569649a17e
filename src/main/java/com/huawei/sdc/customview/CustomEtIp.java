/*
 * Splits a dotted address across four text fields and moves focus between them as the user types.
 * Each field has its own TextWatcher. The first three call checksContent, which jumps to the next
 * field once three characters are entered, and setNextFocused, which strips a typed dot and jumps
 * ahead. The fourth watcher keeps focus and only strips dots. The shared nullAndPoint flag is set
 * when fields two to four are cleared of a lone dot, and setPreFocused reads it. getText joins the
 * four fields with dots, and setText splits a string on dots or colons into them.
 */
package com.huawei.sdc.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.huawei.sdc.R;
import com.huawei.sdc.utils.CommonUtil;

/**
 * IP address input split into four fields
 *
 */
public class CustomEtIp extends LinearLayout {
    /**
     * input longer than this moves focus to the next field
     */
    private static final int NUM_LENGTH = 2;
    /**
     * Separator that the watchers look for in typed input.
     */
    private static final String DOT = ".";

    /**
     * Fields in entry order; each watcher passes the following field as the target of its focus
     * jumps.
     */
    protected final EditText firstIp;
    protected final EditText secondIp;
    protected final EditText thirdIp;
    protected final EditText fourthIp;

    /**
     * Set when field two, three or four is emptied after receiving a lone dot. setPreFocused
     * clears it once instead of moving focus.
     */
    private boolean nullAndPoint;
    private final LinearLayout linearLayout;

    public CustomEtIp(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's children to this LinearLayout, so the
        // lookups below search that inflated tree.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_et_ip, this);
        firstIp = view.findViewById(R.id.ip_first);
        secondIp = view.findViewById(R.id.ip_second);
        thirdIp = view.findViewById(R.id.ip_third);
        fourthIp = view.findViewById(R.id.ip_fourth);
        linearLayout = view.findViewById(R.id.linelayout);

        // Watchers are attached only after all four fields are found, because each watcher refers
        // to the next field.
        operatingEditText();
    }

    /**
     * Once the field holds more than NUM_LENGTH characters (three or more), focus jumps to
     * nextText and any text there is selected, so the next keystroke replaces it. Otherwise focus
     * stays here with the cursor at the end. For example, "192" moves on while "19" stays.
     */
    private void checksContent(EditText editText, EditText nextText, CharSequence textSequence) {
        if (textSequence.length() > NUM_LENGTH) {
            nextText.setFocusable(true);
            nextText.requestFocus();
            if (nextText.getText().toString().length() > 0) {
                nextText.selectAll();
            }
        } else {
            editText.requestFocus();
            editText.setSelection(textSequence.length());
        }
    }

    private void operatingEditText() {
        firstIp.addTextChangedListener(new FirstIpTextWatcher());
        secondIp.addTextChangedListener(new SecondIpTextWatcher());
        thirdIp.addTextChangedListener(new ThirdIpTextWatcher());
        fourthIp.addTextChangedListener(new FourthIpTextWatcher());
    }

    /**
     * Removes the first dot and moves focus ahead; for example, "12." becomes "12" and the next
     * field gets focus. A lone "." has length 1 and is left to the caller. The setText call fires
     * this field's watcher again.
     */
    private void setNextFocused(EditText editText, EditText nextText, CharSequence textSequence) {
        // Determines whether the data contains the dot, skip to the next EditText display
        if (textSequence.toString().contains(DOT) && textSequence.toString().length() > 1) {
            editText.setText(textSequence.toString().subSequence(0, textSequence.toString().indexOf(DOT))
                + textSequence.toString().substring(textSequence.toString().indexOf(DOT) + 1));
            nextText.setFocusable(true);
            nextText.requestFocus();
            if (nextText.getText().toString().length() > 0) {
                nextText.selectAll();
            }
        }
    }

    /**
     * Acts only when both the given length and the sequence are zero. It either consumes
     * nullAndPoint or moves focus to editText with the cursor after its text.
     */
    private void setPreFocused(EditText editText, int textLength, CharSequence textSequence) {
        // Return to the last text cursor
        if ((textLength == 0) && (textSequence.length() == 0)) {
            if (nullAndPoint) {
                nullAndPoint = false;
            } else {
                editText.setFocusable(true);
                editText.requestFocus();
                editText.setSelection(editText.getText().length());
            }
        }
    }

    /**
     * Disabled fields get grey text; enableCusEtIp restores the darker colour.
     */
    public void disableCusEtIp() {
        if (firstIp != null) {
            firstIp.setEnabled(false);
            firstIp.setTextColor(Color.parseColor("#777777"));
        }
        if (secondIp != null) {
            secondIp.setEnabled(false);
            secondIp.setTextColor(Color.parseColor("#777777"));
        }
        if (thirdIp != null) {
            thirdIp.setEnabled(false);
            thirdIp.setTextColor(Color.parseColor("#777777"));
        }
        if (fourthIp != null) {
            fourthIp.setEnabled(false);
            fourthIp.setTextColor(Color.parseColor("#777777"));
        }
    }

    public void enableCusEtIp() {
        if (firstIp != null) {
            firstIp.setEnabled(true);
            firstIp.setTextColor(Color.parseColor("#E6000000"));
        }
        if (secondIp != null) {
            secondIp.setEnabled(true);
            secondIp.setTextColor(Color.parseColor("#E6000000"));
        }
        if (thirdIp != null) {
            thirdIp.setEnabled(true);
            thirdIp.setTextColor(Color.parseColor("#E6000000"));
        }
        if (fourthIp != null) {
            fourthIp.setEnabled(true);
            fourthIp.setTextColor(Color.parseColor("#E6000000"));
        }
    }

    public void fourthEtGetFocus() {
        if (fourthIp != null) {
            // Making the field focusable in touch mode as well lets requestFocus succeed while the
            // user is interacting by touch.
            fourthIp.setFocusable(true);
            fourthIp.setFocusableInTouchMode(true);
            fourthIp.requestFocus();
        }
    }

    /**
     * Always joins all four fields, even empty ones; for example, 192, 168, "" and 1 give
     * "192.168..1".
     */
    public String getText() {
        return firstIp.getText().toString() + "." + secondIp.getText().toString()
            + "." + thirdIp.getText().toString() + "." + fourthIp.getText().toString();
    }

    public void setEditTextBackground(int backgroundIp) {
        linearLayout.setBackgroundResource(backgroundIp);
    }

    /**
     * Returns without changes on null or empty text.
     */
    public void setText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        EditText[] editTexts = {firstIp, secondIp, thirdIp, fourthIp};
        String[] resultIp;

        if ("".equals(text)) {
            resultIp = new String[]{"", "", "", ""};
        } else {
            // Splits on '.' or ':'. String.split drops trailing empty parts, so "10.0.." yields
            // two parts and only the first two fields are written.
            resultIp = text.split("\\.|\\:");
        }

        // Parts beyond four are ignored, and fields without a matching part keep their current
        // text.
        for (int i = 0; i < resultIp.length && i < editTexts.length; i++) {
            editTexts[i].setText(resultIp[i]);
        }
    }

    private class FirstIpTextWatcher extends CommonUtil.CommonTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every change resets the container background to the unselected underline.
            setEditTextBackground(R.drawable.custom_et_ip_optical_underline_unselected);
            // Acts only when the field is non-empty and its cursor is not at position 0.
            if (!TextUtils.isEmpty(s) && firstIp.getSelectionStart() != 0) {
                checksContent(firstIp, secondIp, s);
                // A lone dot in the first field is erased without setting nullAndPoint.
                if (s.toString().length() == 1 && DOT.equals(s.toString())) {
                    firstIp.setText("");
                }
                setNextFocused(firstIp, secondIp, s);
            }
        }
    }

    private class SecondIpTextWatcher extends CommonUtil.CommonTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setEditTextBackground(R.drawable.custom_et_ip_optical_underline_unselected);
            if (!TextUtils.isEmpty(s) && secondIp.getSelectionStart() != 0) {
                checksContent(secondIp, thirdIp, s);
                if (s.toString().length() == 1 && DOT.equals(s.toString())) {
                    // Records that this field became empty by erasing a dot.
                    nullAndPoint = true;
                    secondIp.setText("");
                }
                setNextFocused(secondIp, thirdIp, s);
            }
        }
    }

    private class ThirdIpTextWatcher extends CommonUtil.CommonTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setEditTextBackground(R.drawable.custom_et_ip_optical_underline_unselected);
            if (!TextUtils.isEmpty(s) && thirdIp.getSelectionStart() != 0) {
                checksContent(thirdIp, fourthIp, s);
                if (s.toString().length() == 1 && DOT.equals(s.toString())) {
                    nullAndPoint = true;
                    thirdIp.setText("");
                }
                setNextFocused(thirdIp, fourthIp, s);
            }
        }
    }

    private class FourthIpTextWatcher extends CommonUtil.CommonTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setEditTextBackground(R.drawable.custom_et_ip_optical_underline_unselected);
            if (!TextUtils.isEmpty(s) && fourthIp.getSelectionStart() != 0) {
                // With no following field, typing keeps focus here and moves the cursor to the
                // end.
                fourthIp.requestFocus();
                fourthIp.setSelection(s.length());
                // If cusEtIp input is "." The current cursor stay on the current EditText
                if (s.toString().length() == 1 && DOT.equals(s.toString())) {
                    nullAndPoint = true;
                    fourthIp.setText("");
                }
                // Remove the dot from the input
                if (s.toString().contains(DOT) && s.toString().length() > 1) {
                    fourthIp.setText(s.toString().subSequence(0, s.toString().indexOf(DOT))
                        + s.toString().substring(s.toString().indexOf(DOT) + 1));
                }
            }
        }
    }
}
