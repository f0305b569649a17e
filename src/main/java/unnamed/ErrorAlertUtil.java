package unnamed;

import android.content.Context;

import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;

/**
 * Tells the user about a failed operation with a toast.
 */
public final class ErrorAlertUtil {
    private ErrorAlertUtil() {
    }

    /**
     * Shows the message that belongs to a server error code.
     */
    public static void showErrorCode(Context context, String errorCode) {
        // The toast shows whatever text ErrorCodeUtils returns for the code, including for a code
        // it does not know.
        SingleToastUtils.showToast(context, ErrorCodeUtils.getErrorMessageByCode(errorCode));
    }

    /**
     * resId is a string resource, shown unchanged.
     */
    public static void showMessage(Context context, int resId) {
        SingleToastUtils.showToast(context, resId);
    }
}
