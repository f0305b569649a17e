/*
 * Splash screen that gates startup on two checks. It hashes the first signing certificate and
 * compares the result with a stored constant; a mismatch shows a tampering dialog whose confirm
 * closes the activity. Otherwise it clears the privacy agreement flag when the stored privacy
 * version differs from the current one. On rooted devices it then shows a warning that closes the
 * activity; on other devices it starts plugin setup and auto login after 1.5 s.
 */
package com.huawei.netopen.homenetwork.login.welcome;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.HomeFileUtils;
import com.huawei.netopen.homenetwork.common.utils.root.RootDetector;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.sdc.R;

import com.huawei.netopen.common.util.Logger;
import unnamed.LoginHelper;
import unnamed.PreferenceStore;
import unnamed.PrivacyVersionProvider;

/**
 * 欢迎页面
 */
public class WelcomeActivity extends UIActivity {
    public static final int SPLASH_DELAY_MS = 1500;
    private static final String TAG = WelcomeActivity.class.getSimpleName();
    private static final int EXPECTED_SIGNATURE_HASH = -16071799;

    /**
     * Returns the hashCode of the first signature, or 0 when the package info, the signatures or
     * the package lookup are missing. 0 does not equal the expected constant, so those cases also
     * count as tampered.
     */
    private int getActualSignValue() {
        int sign = 0;
        try {
            PackageInfo packageInfo = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (packageInfo == null) {
                return 0;
            }
            Signature[] signs = packageInfo.signatures;
            if (signs != null && signs.length > 0) {
                sign = signs[0].hashCode();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger
                    .error(TAG, "getActualSignValue failed");
        }
        return sign;
    }

    /**
     * 展现root提示信息弹框
     */
    private void showRootWarning() {
        DialogHelper.showDialogNow(this,
                getString(R.string.notice),
                getString(com.huawei.wefttr.assistant.R.string.dialog_text_tip),
                getString(com.huawei.wefttr.assistant.R.string.confirm),
                new CommonDialog.ButtonListener() {
                    @Override
                    public void confirm() {
                        // Confirm closes the activity and cancel does nothing; on this rooted path
                        // the background tasks are never started.
                        WelcomeActivity.this.finish();
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    /**
     * 初始化后台任务
     */
    private void initBackgroundTasks() {
        // Plugin setup runs on its own thread, with initialisation before copying. autoRemoteLogin
        // runs at once on the calling thread and does not wait for that thread.
        new Thread(() -> {
            HomeFileUtils.initPresetPlugins();
            HomeFileUtils.copyPresetPluginZips();
        }).start();

        LoginHelper.autoRemoteLogin(this);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setSwipeBackEnabled(false);
        int actSign = getActualSignValue();
        boolean isValidSign = actSign == EXPECTED_SIGNATURE_HASH;
        if (!isValidSign) {
            DialogHelper.showDialogNow(this, getString(R.string.notice),
                    getString(com.huawei.wefttr.assistant.R.string.app_tampered_tip),
                    getString(com.huawei.wefttr.assistant.R.string.confirm), new CommonDialog.ButtonListener() {
                        @Override
                        public void confirm() {
                            WelcomeActivity.this.finish();
                        }
                    });
        } else {
            String signPrivacyVersion = PreferenceStore.getString("SIGN_PRIVACY_VERSION");
            // When the stored version differs from the current one, the saved agreement is reset
            // to false.
            if (!signPrivacyVersion.equals(PrivacyVersionProvider.getVersion())) {
                PreferenceStore.saveBoolean("agree_to_privacy_statement", false);
            }
            if (RootDetector.isRooted(this)) {
                showRootWarning();
            } else {
                // This Handler is bound to the current thread's looper, so initBackgroundTasks
                // runs there once SPLASH_DELAY_MS (1500 ms) has passed.
                new Handler().postDelayed(this::initBackgroundTasks, SPLASH_DELAY_MS);
            }
        }
    }

    @Override
    protected void setupStatusBar(int statusBarColorRid, boolean showStatusBar, boolean exitFullScreen) {
        // Both flags are always passed as false, whatever the arguments; only the given color is
        // kept.
        super.setupStatusBar(statusBarColorRid, false, false);
    }

    @Override
    protected int getLayoutId() {
        return com.huawei.wefttr.assistant.R.layout.welcome;
    }
}
