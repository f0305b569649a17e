/*
 * Writes a name/value pair as name=value into a caller's StringBuilder. The value is wrapped in
 * double quotes when the caller asks for it or when it contains a separator character, and double
 * quotes and backslashes inside it are escaped with a backslash; isWhitespace tests for space,
 * tab, CR or LF.
 */
package com.huawei.sdc.common.network.okhttp;

public class OkHttpUtils{
    // 值中含分隔符时加引号，并对引号和反斜杠转义
    private static void doFormatValue(final StringBuilder buf, final String value,
                                     final boolean quote) {
        // The separator scan runs only when quoting was not already requested, and a single
        // separator is enough to turn quoting on; for example, the value a b is written as "a b".
        boolean quoteFlag = quote;
        if (!quoteFlag) {
            for (int i = 0; i < value.length(); i++) {
                final char ch = value.charAt(i);
                if (isSeparator(ch)) {
                    quoteFlag = true;
                    break;
                }
            }
        }
        if (quoteFlag) {
            buf.append('\"');
        }
        for (int i = 0; i < value.length(); i++) {
            final char ch = value.charAt(i);
            // Escaping applies whether or not the value is quoted. A double quote is also a
            // separator, so a"b is written as "a\"b".
            if (isUnsafe(ch)) {
                buf.append('\\');
            }
            buf.append(ch);
        }
        if (quoteFlag) {
            buf.append('\"');
        }
    }

    public static StringBuilder formatNameValuePair(final StringBuilder buf, final BasicNameValuePair nvp,
                                                final boolean quote) {
        buf.append(nvp.getName());
        final String value = nvp.getValue();
        // A null value writes only the name, with no '=' after it.
        if (value != null) {
            buf.append('=');
            doFormatValue(buf, value, quote);
        }
        return buf;
    }

    private static boolean isSeparator(final char ch) {
        return " ;,:@()<>\\\"/[]?={}\t".indexOf(ch) >= 0;
    }

    private static boolean isUnsafe(final char ch) {
        return "\"\\".indexOf(ch) >= 0;
    }


    public static boolean isWhitespace(final char ch){
        return ch == ' ' || ch == '\t' || ch == '\r' || ch == '\n';
    }
}
