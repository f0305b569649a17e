/*
 * Wraps InputMethodManager to hide, toggle or show the soft keyboard for a view. The delayed show
 * posts a runnable to the application handler, so focusing, showing the keyboard and moving the
 * cursor all happen 200 ms after the call rather than at once.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;

/**
 * 输入法工具类
 */
public final class InputMethodUtils {
    /**
     * Delay in milliseconds used by focusAndShowKeyboard.
     */
    private static final int SHOW_DELAY_MS = 200;

    private InputMethodUtils() {

    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftInput(View view) {
        // The view supplies both the context and the window token. Hiding only works while the
        // view is attached to a window.
        InputMethodManager im = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            im.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 打开或关闭键盘
     */
    public static void toggleSoftInput(View view) {
        InputMethodManager im = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            // SHOW_FORCED toggles the keyboard without targeting the passed view, which only
            // supplies the context.
            im.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * 延时弹出软键盘,延时单位毫秒
     *
     * @param edit edit
     */
    public static void focusAndShowKeyboard(final EditText edit) {
        // The EditText is captured and used only after the delay, so it should still be on screen
        // when the runnable runs.
        BaseApplication.getInstance().getHandler().postDelayed(() -> {
            edit.requestFocus();

            // 调用软键盘
            InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edit, 0);

            // 移动到文本的最后
            String content = edit.getText().toString();
            // Moves the cursor to the end, e.g. text "abc" gives setSelection(3). Empty text is
            // skipped.
            if (!TextUtils.isEmpty(content)) {
                edit.setSelection(content.length());
            }
        }, SHOW_DELAY_MS);
    }

}
