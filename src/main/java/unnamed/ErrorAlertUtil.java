package unnamed;

import android.content.Context;

import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.ToastUtils2;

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
        ToastUtils2.showToast(context, ErrorCodeUtils.getErrorMessageByCode(errorCode));
    }

    public static void showMessage(Context context, int resId) {
        ToastUtils2.showToast(context, resId);
    }
}
