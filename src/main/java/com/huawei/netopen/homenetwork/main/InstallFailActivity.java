/*
 * Screen shown after an install attempt fails, offering a retry and an exit. launch packs
 * okcCapability and deviceType into the intent; onCreateContent clears the register-step
 * preference, binds views, copies the extras into fields through applyExitAnimation, then binds
 * listeners. The retry button passes those fields and an InstallFailDialogCallback to
 * InstallManager.install. retryInstall and checkInstallation chain an execute and then a verify on
 * InstallManager, moving on to WaitingInstallationActivity only while this screen is on top. The
 * back arrow and the exit button both return to the home screen with CLEAR_TOP and SINGLE_TOP.
 */
package com.huawei.netopen.homenetwork.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.homenetwork.common.utils.RestUtil;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import unnamed.InstallManager;
import unnamed.PreferenceStore;

public class InstallFailActivity extends UIActivity {
    
    /**
     * Key shared by launch, which writes it, and applyExitAnimation, which reads it.
     */
    private static final String EXTRA_DEVICE_TYPE = "deviceType";
    
    private HwButton startInstantButton;
    
    private HwButton exitButton;
    
    /**
     * Package-private; filled in applyExitAnimation and read by the install, retry and verify
     * paths.
     */
    String deviceType;
    
    boolean okcCapable;
    
    private void initView() {
        
        // CLEAR_TOP removes activities above an existing home instance, and SINGLE_TOP delivers
        // the intent to that instance instead of creating a new one.
        findViewById(R.id.iv_top_left).setOnClickListener(v -> {
            Intent newIntent = ActivityLauncher.createHomeIntent(InstallFailActivity.this);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(newIntent);

        });
        
        TextView tvTitle = findViewById(R.id.iv_top_title);
        tvTitle.setText(R.string.ap_install);
        startInstantButton = findViewById(R.id.btn_start_instant);

        exitButton = findViewById(R.id.btn_exit);
    }

    /**
     * Returns to home with the same flags as the back arrow and finishes this screen.
     */
    private void applyEnterAnimation() {
        
        Intent intent = ActivityLauncher.createHomeIntent(InstallFailActivity.this);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    private void applyExitAnimation() {
        
        Intent intent = getIntent();
        // Missing extras leave okcCapable false and deviceType null.
        okcCapable = intent.getBooleanExtra("okcCapability", false);
        deviceType = intent.getStringExtra(EXTRA_DEVICE_TYPE);
    }
    
    private void bindListeners() {
        startInstantButton
                .setOnClickListener(view -> InstallManager.install(deviceType, okcCapable,
                        new InstallFailDialogCallback(InstallFailActivity.this)));
        exitButton.setOnClickListener(view -> {
            applyEnterAnimation();
            InstallFailActivity.this.finish();
        });
    }
    
    /**
     * Shows the loading screen, then runs the install. On success it hides the loading screen and
     * proceeds; on failure it falls back to checkInstallation, which is what hides the loading
     * screen on that path.
     */
    final void retryInstall() {
        showLoadingScreen();
        InstallManager.getInstance().execute(new InstallManager.Callback() {
            @Override
            public void onSuccess() {
                dismissWaitingScreen();
                // The next screen is only opened if the user is still on this one; this screen
                // finishes either way.
                if (BaseApplication.getInstance().getTopActivity() instanceof InstallFailActivity) {
                    WaitingInstallationActivity.launch(InstallFailActivity.this, okcCapable, deviceType);
                }
                InstallFailActivity.this.finish();
            }

            @Override
            public void onFailure() {
                checkInstallation();
            }
        });
    }
    
    /**
     * A failed verify only hides the waiting screen, leaving the user here to retry or exit.
     */
    final void checkInstallation() {
        InstallManager.getInstance().verify(new InstallManager.Callback() {
            @Override
            public void onFailure() {
                dismissWaitingScreen();
            }

            @Override
            public void onSuccess() {
                dismissWaitingScreen();
                if (BaseApplication.getInstance().getTopActivity() instanceof InstallFailActivity) {
                    WaitingInstallationActivity.launch(InstallFailActivity.this, okcCapable, deviceType);
                }
                InstallFailActivity.this.finish();
            }

        });
    }
    
    public static void launch(Context context, boolean okcCapablity, String deviceType) {
        Intent intent = new Intent(context, InstallFailActivity.class);
        intent.putExtra("okcCapability", okcCapablity);
        intent.putExtra(EXTRA_DEVICE_TYPE, deviceType);
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setSwipeBackEnabled(false);
        // Resets the stored registration step to an empty string on entry.
        PreferenceStore.saveString(RestUtil.PreferenceKeys.REGISTER_STEP_KEY, "");
        initView();
        applyExitAnimation();
        bindListeners();
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_install_fail;
    }
    
}
