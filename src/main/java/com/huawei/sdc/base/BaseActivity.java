/*
 * Abstract activity base that gives every screen the same setup order and shared helpers for a
 * loading dialog, the soft keyboard and copy/paste blocking. onCreate calls setContentViewVB
 * first, then fills context, activity and sharedPrefUtils, registers this activity with
 * CommonUtil, colours the status and navigation bars, and finally runs initView(Bundle),
 * initView() and setListener in that order. getResources and onConfigurationChanged together keep
 * text at the default font scale. The loading dialog lives in one field that show and dismiss only
 * touch on the UI thread.
 */
package com.huawei.sdc.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.huawei.sdc.utils.CommonUtil;
import com.huawei.sdc.utils.RestUtil;
import com.huawei.sdc.utils.SharedPrefUtils;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * One loading dialog reused across calls; it is cleared only after a dismiss, so the next
     * showWaitingScreen builds a new dialog with the new message.
     */
    private Dialog mDialog;
    public SharedPrefUtils sharedPrefUtils;
    public Context context;
    public AppCompatActivity activity;

    public abstract void initView();

    public abstract void setContentViewVB();

    public abstract void setListener();

    /**
     * Optional hook, empty by default; onCreate calls it before the abstract initView(), so
     * subclasses can read saved state here first.
     */
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before context, activity and sharedPrefUtils are assigned, so a subclass must not
        // use those fields inside setContentViewVB.
        setContentViewVB();

        context = this;
        activity = this;

        this.sharedPrefUtils = SharedPrefUtils.getInstance(this);
        CommonUtil.getInstance().setBaseContext(this);
        getWindow().setStatusBarColor(Color.parseColor("#F1F3F5"));
        getWindow().setNavigationBarColor(Color.parseColor("#F1F3F5"));
        initView(savedInstanceState);
        initView();

        setListener();
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Any scale other than 1 (for example 1.3 from system settings) is replaced by a default
        // Configuration, which has scale 1, so layouts keep their designed text size; the whole
        // configuration is replaced, not just the font scale.
        if (config.fontScale != 1f) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            // Called only for its side effect of resetting the scale before the superclass handles
            // the change.
            getResources();
        }
        super.onConfigurationChanged(newConfig);

    }

    public void showSecureTip() {

    }

    public void showWaitingScreen(String message) {
        // Once the activity is finishing or destroyed nothing is shown, so no dialog is attached
        // to a dead window.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Posted to the UI thread so background callers can use it; if a dialog already exists it
        // is reshown with its earlier message and the new message is ignored.
        runOnUiThread(() -> {
            if (mDialog == null) {
                mDialog = RestUtil.createLoadingDialog(BaseActivity.this, message);
                // Touch-outside and back cancelling are off, so only dismissWaitingScreen closes
                // the dialog.
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.setCancelable(false);
                mDialog.show();
            } else {
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
            }
        });
    }

    // 关闭loading动画
    public void dismissWaitingScreen() {
        runOnUiThread(() -> {
            // Only a showing dialog is dismissed and released; a hidden one stays cached and is
            // reused.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
                mDialog = null;
            }
        });
    }

    public void showSoftInput(EditText editText) {
        // Waits 150 ms before focusing and opening the keyboard, then moves the cursor to the end
        // of the text; new Handler() binds to the calling thread's looper, so call this from the
        // UI thread.
        new Handler().postDelayed(new Runnable() {//延时后自动弹出
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
                editText.setSelection(editText.getText().length());
            }
        }, 150);
    }

    public void hideSoftInput(EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only while the input method reports itself active; a null
        // editText already returned above.
        if (imm.isActive() && editText != null) { //isActive若返回true，则表示输入法处于活动状态
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Null input is ignored; otherwise long click is turned off and onCreateActionMode returns
     * false, which cancels the selection action mode, so no cut, copy or paste menu appears.
     */
    public void disableCopyAndPaste(EditText editText) {
        if (editText != null) {
            editText.setLongClickable(false);
            // Keeps the keyboard from opening the full-screen extract editor, which has its own
            // text controls.
            editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);//设置输入法编辑区域不全屏
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }
            });
        }
    }
}
