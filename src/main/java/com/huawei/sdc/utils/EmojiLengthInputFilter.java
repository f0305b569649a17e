/*
 * An `EditText` length filter that first rejects any inserted text containing emoji or similar
 * symbols. It then applies the normal maximum-length rule.
 */
package com.huawei.sdc.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 长度输入过滤器，输入内容匹配到过滤规则时拒绝输入
 */
public class EmojiLengthInputFilter extends InputFilter.LengthFilter {
    /**
     * Matches surrogate pairs in three supplementary-plane symbol ranges, plus the BMP range
     * U+2600–U+27FF.
     */
    private Pattern pattern = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\ud83e\\udd00-\\ud83e\\uddff]|[\\u2600-\\u27ff]",
        Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    /**
     * @param max 最大长度
     */
    public EmojiLengthInputFilter(int max) {
        super(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The whole `source` is searched, not only `start..end`. One match anywhere rejects the
        // entire insertion by returning "".
        Matcher matcher = pattern.matcher(source);
        if (matcher.find()) {
            return "";
        }
        return super.filter(source, start, end, dest, dstart, dend);
    }
}
