/*
 * Maps server error codes to localized text: seven known codes resolve to string resources in the
 * given context, and every other code falls back to ErrorCodeUtils.
 */
package com.huawei.netopen.homenetwork.home;

import android.content.Context;

import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.wefttr.assistant.R;

/**
 * 错误code映射
 *
 */
public final class ErrorCodeMapper {
    private ErrorCodeMapper() {
    }

    /**
     * 错误映射
     *
     * @param context context
     * @param errorCode error
     * @return message
     */
    public static String getErrorMessage(Context context, String errorCode) {
        // A switch on a String calls errorCode.hashCode(), so a null code throws
        // NullPointerException and callers must pass non-null.
        switch (errorCode) {
            case "014":
                return context.getString(R.string.family_already_bind_ont);
            case "016":
                return context.getString(R.string.invalid_mac);
            case "030":
                return context.getString(R.string.ont_bind_by_this_account);
            case "070":
                return context.getString(R.string.pppoe_acount_error);
            case "079":
                return context.getString(R.string.invalid_family_id);
            case "080":
                return context.getString(R.string.error_null_family);
            // Only the exact string "-1" matches here; an integer code must be converted to text
            // first.
            case "-1":
                return context.getString(R.string.account_pw_wrong);
            // Any unlisted code, such as "015", is resolved by ErrorCodeUtils rather than by this
            // context's resources.
            default:
                return ErrorCodeUtils.getErrorMessageByCode(errorCode);
        }
    }
}
