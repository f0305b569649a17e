package com.huawei.netopen.homenetwork.common.utils;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;

/**
 * Text helpers for labels and input fields.
 */
public final class NameUtils {
    private NameUtils() {
    }

    /**
     * TextWatcher with empty methods, so a subclass overrides only what it needs.
     */
    public abstract static class SimpleTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * HTML for text in the given colour (e.g. "#64BB5C"), to be shown through Html.fromHtml.
     */
    public static String colorText(String color, String text) {
        // Neither color nor text is escaped, so markup inside text is also interpreted by
        // Html.fromHtml.
        return "<font color=\"" + color + "\">" + text + "</font>";
    }

    /**
     * Gives exactly the same result as colorText.
     */
    public static String wrapWithColor(String color, String text) {
        return colorText(color, text);
    }

    /**
     * Shows HTML text; line breaks in it are kept.
     */
    public static Spanned formatText(String text) {
        // HTML ignores raw newlines, so they become <br>; a null text throws NullPointerException.
        return Html.fromHtml(text.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY);
    }
}
