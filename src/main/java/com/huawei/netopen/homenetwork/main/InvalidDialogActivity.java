/*
 * Dialog-style screen stretched to full width and height and aligned to the bottom; its negative
 * button and the back key both log the user out.
 */
package com.huawei.netopen.homenetwork.main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.huawei.wefttr.assistant.R;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.LogoutHelper;

public class InvalidDialogActivity extends UIActivity {
    
    private void applyEnterAnimation() {
        LogoutHelper.getInstance().logOut(this); // 退出登录
    }
    
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Removes decor padding, sets the window to MATCH_PARENT both ways with bottom gravity and
        // a transparent navigation bar; setAttributes applies the changed layout params.
        Window window = this.getWindow();
        View view = window.getDecorView();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setNavigationBarColor(getResources().getColor(R.color.transparent, null));
        window.setAttributes(wlp);
        window.setGravity(Gravity.BOTTOM);
        // The button is looked up through the window's decor view.
        view.findViewById(com.huawei.wefttr.assistant.R.id.negative_btn).setOnClickListener((v) -> applyEnterAnimation());

    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back logs out and still passes the event to super, so the default back handling also
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            applyEnterAnimation();
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void setupStatusBar(int color, boolean isDark, boolean isSoftKeyborad) {
        // Always passes false for the soft-keyboard argument, whatever the caller asked.
        super.setupStatusBar(color, isDark, false);
    }

    @Override
    protected int getLayoutId() {
        return com.huawei.wefttr.assistant.R.layout.activity_invalid_dialog;
    }
    
}
