/*
 * Checks text typed into an EditText: cuts it to 32 characters, or warns when it contains a
 * reserved character. validateInputText applies one check per call, length first, so over-long
 * text that also has special characters only gets the length toast.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import com.huawei.wefttr.assistant.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 限制EditText输入，不得输入特殊字符
 *
 */
public final class InputValidator {
    
    /** 最大输入字符数量 */
    private static final int MAX_LENGTH = 32;
    
    private InputValidator() {
    }
    
    public static boolean containsSpecialChars(String input) {
        // Matches any single one of / . * " | : [ ] & < > \ ( ), and find reports a match anywhere
        // in the input; the pattern is compiled again on each call.
        String regEx = "[/.*\"|:\\[\\]&<>\\\\()]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(input);
        return m.find();
    }
    
    /**
     * 验证输入文本框中的文本是否符合要求，是否包含非法字符，文本长度是否过长等
     *
     * @param text        当前文本控件
     * @param currentText 当前文本
     */
    public static void validateInputText(Context context, EditText text, String currentText) {
        if (currentText.length() > MAX_LENGTH) {
            // setText fires any attached TextWatcher again; with 32 characters that second pass
            // skips the cut. setSelection(32) puts the cursor at the end of the shortened text.
            text.setText(currentText.substring(0, MAX_LENGTH));
            text.setSelection(MAX_LENGTH);
            Toast.makeText(context, context.getString(R.string.input_exceeds_limit, String.valueOf(MAX_LENGTH)),
                Toast.LENGTH_SHORT).show();
        } else if (containsSpecialChars(currentText)) {
            SingleToastUtils.showToast(context, R.string.feedback_problem_desc_invalid);
        }
    }
}
