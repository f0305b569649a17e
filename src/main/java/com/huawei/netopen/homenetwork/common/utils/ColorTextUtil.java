package com.huawei.netopen.homenetwork.common.utils;

import java.util.Locale;

/**
 * Text that carries colour markup for Html.fromHtml.
 */
public final class ColorTextUtil {
    /**
     * Compared against lower-cased text, so this literal must stay lower-case.
     */
    private static final String COLOR_TAG = "<font color=";

    private ColorTextUtil() {
    }

    /**
     * True when the text holds a font colour tag, for example "<font color='#E84026'>*</font>".
     */
    public static boolean isColorText(String text) {
        // Locale.ROOT lower-casing also matches "<FONT COLOR="; a closing tag is not required.
        return text != null && text.toLowerCase(Locale.ROOT).contains(COLOR_TAG);
    }
}
