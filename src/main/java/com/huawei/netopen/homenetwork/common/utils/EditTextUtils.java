/*
 * Turns off copy and paste on one EditText by disabling long press, the full-screen extract input
 * UI and the selection action mode. Null input is ignored.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.annotation.SuppressLint;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.huawei.netopen.homenetwork.login.EmptyActionModeCallback;

@SuppressLint("NewApi")
public final class EditTextUtils {

    private EditTextUtils() {

    }

    /**
     * 禁止复制粘贴
     */
    public static void disableSelectionMenu(EditText editText) {
        if (editText == null) {
            return;
        }
        // 禁止长按
        editText.setLongClickable(false);
        // 不使用全屏输入界面
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // Selection can start by other means than a long press, so the action-mode callback is
        // replaced as well.
        editText.setCustomSelectionActionModeCallback(new EmptyActionModeCallback());
    }
}
