/*
 * Limits what can be typed into the search box. An insertion is dropped whole if it contains any
 * character matched by ErrorCodes.ILLEGAL_CHAR_PATTERN. It is also dropped if the text after it
 * would exceed 64 characters, and in that case a toast explains why.
 */
package com.huawei.netopen.homenetwork.ontmanage.devicesearch;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.wefttr.assistant.R;

import java.util.regex.Matcher;

import unnamed.ErrorCodes;

/**
 * 搜索过滤器
 */
public class SearchInputFilter implements InputFilter {

    //输入框允许输入的最大字符数
    private static final int MAX_LENGTH = 64;

    private final Context context;

    public SearchInputFilter(Context context) {
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dStart, int dEnd) {
        Matcher matcher = ErrorCodes.ILLEGAL_CHAR_PATTERN.matcher(source);
        if (matcher.find()) {
            return "";
        }

        // Builds the would-be text by putting source in place of dest between dStart and dEnd;
        // pasting 5 characters into 60 gives 65, which is rejected.
        String destStr = dest.subSequence(0, dStart).toString() + source + dest.subSequence(dEnd, dest.length());
        if (destStr.length() > MAX_LENGTH) {
            SingleToastUtils.showToast(context, R.string.search_option_long);
            return "";
        }

        return source;
    }
}
