/*
 * Runs a device restore from a saved backup and shows its progress. onCreateContent binds the
 * views and then starts a progress animation, and the animation's start sends the restore request.
 * An accepted request starts a countdown timer that polls the restore result every five seconds. A
 * SUCCESS status, a failed request or the timer running out ends the flow. The animator and timer
 * are shared fields: error, success, timeout and onDestroy each cancel them before doing anything
 * else, so no later tick or animation frame acts on a finished screen.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.OntBackOrRecoveryResult;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import unnamed.ActivityTracker;
import unnamed.ErrorAlertUtil;
import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

public class OntRecoveryActivity extends UIActivity {
    private static final String TAG = OntRecoveryActivity.class.getSimpleName();

    /**
     * Null until startProgressAnimation runs; runs 0 to progressBar's max over 2×60×1000 + 60×1000
     * = 180000 ms, three minutes.
     */
    private ValueAnimator progressAnimator;

    /**
     * Stays null until a restore request is accepted, so every cancel path checks for null first.
     */
    private CountDownTimer timeoutTimer;

    private TextView resultText, titleView;

    private ProgressBar progressBar;

    private HwButton homeButton;

    /**
     * Taken from the "backUpId" intent extra and passed to recoveryDevice unchanged, null included
     * if the extra is absent.
     */
    private String backUpId;

    /**
     * Intent extra defaulting to 0; 0 is tracked as "restoreDevice", any other value as
     * "restorePortal", and it is also passed to recoveryDevice.
     */
    private int operationObject;

    private ImageView processImage, resultImage, backButton;

    private LinearLayout progressInfoLayout;

    /**
     * Set by the first -3 or -2 query error and cleared by any query that answers; it only chooses
     * which error message the toast shows.
     */
    private boolean queryRetried;

    /**
     * Cancels polling before the alert, so no later tick can query and reach showSuccess behind
     * the error.
     */
    private void showError(String errorCode) {
        applyEnterAnimation();
        progressAnimator.cancel();
        ErrorAlertUtil.showErrorCode(OntRecoveryActivity.this, errorCode);
    }

    private void startRecovery() {
        ActivityTracker.track(operationObject == 0 ? "restoreDevice" : "restorePortal");
        // Same preference key as the result query, so both calls address the same device.
        String deviceMac = PreferenceStore.getString("mac");
        ModuleFactory.getMaintenanceSDKService().recoveryDevice(deviceMac, backUpId, operationObject, new Callback<OntBackOrRecoveryResult>() {
            @Override
            public void handle(OntBackOrRecoveryResult deviceRecoveryResult) {
                Logger.debug(TAG, "ont recovery success");
                // An unsuccessful result that arrives without an exception shows the -3 error.
                if (deviceRecoveryResult.isSuccess()) {
                    // Acceptance only means the restore started; completion is found by polling.
                    startTimeoutTimer();
                } else {
                    showError("-3");
                }
            }

            @Override
            public void exception(ActionException ex) {
                Logger.error(TAG, "ont recovery failed, %s", ex.toString());
                // -2 and -3 both show the -3 message; any other code is shown as received.
                if (TextUtils.equals("-3", ex.getErrorCode()) || TextUtils.equals("-2", ex.getErrorCode())) {
                    showError("-3");
                } else {
                    showError(ex.getErrorCode());
                }
            }
        });
    }

    private void setupBackButton() {
        backButton.setOnClickListener(view -> finish());
    }

    private void startProgressAnimation() {
        // Extras are read here, before the animator starts, because the start listener calls
        // startRecovery, which needs both values.
        backUpId = getIntent().getStringExtra("backUpId");
        operationObject = getIntent().getIntExtra("operationObject", 0);
        titleView.setText(R.string.recovery_result_title);
        // Must run after initViews, since both the range and the update listener use progressBar;
        // with a max of 100 the bar stops at 80 until showSuccess sets it directly.
        progressAnimator = ValueAnimator.ofInt(0, progressBar.getMax());
        progressAnimator.setDuration(2L * 60 * 1000 + 60 * 1000);
        // The animated progress is capped at 80% until the restore result arrives
        progressAnimator.addUpdateListener(animation -> progressBar.setProgress((int) Math.min((int) progressAnimator.getAnimatedValue(), progressBar.getMax() * 0.8)));
        progressAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // start() is called once, from onCreateContent, so the restore request is sent
                // once per screen.
                startRecovery();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        progressAnimator.start();
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_top_left);
        titleView = findViewById(R.id.iv_top_title);
        processImage = findViewById(R.id.img_recovery_process);
        resultImage = findViewById(R.id.img_recovery_result);
        resultText = findViewById(R.id.recovery_result);
        progressInfoLayout = findViewById(R.id.recovery_progress_Info);
        progressBar = findViewById(R.id.recovery_progressbar);
        progressBar.setProgress(0);
        homeButton = findViewById(R.id.go_home_page);
        // The button is made visible only by showSuccess; with CLEAR_TOP and SINGLE_TOP, a home
        // activity already in the task is brought forward and the activities above it are removed.
        homeButton.setOnClickListener(v -> {
            Intent intent = ActivityLauncher.createHomeIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        });
    }

    private void queryRecoveryResult() {
        String deviceMac = PreferenceStore.getString("mac");
        ModuleFactory.getMaintenanceSDKService().queryDeviceRestoreResult(deviceMac, new Callback<OntBackOrRecoveryResult>() {
            @Override
            public void handle(OntBackOrRecoveryResult deviceRecoveryResult) {
                queryRetried = false;
                Logger.info(TAG, "queryDeviceRecoveryResult result: %s", deviceRecoveryResult.getStatus());
                // Any other status leaves the timer running, so the next tick queries again until
                // success or timeout.
                if ("SUCCESS".equals(deviceRecoveryResult.getStatus())) {
                    showSuccess();
                }
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, "queryDeviceRecoveryResult failed,%s", e.toString());
                // Errors do not cancel the timer; polling goes on and each failed tick shows a
                // toast.
                if ((TextUtils.equals("-3", e.getErrorCode()) || TextUtils.equals("-2", e.getErrorCode())) && !queryRetried) {
                    queryRetried = true;
                    SingleToastUtils.showToast(OntRecoveryActivity.this, ErrorCodeUtils.getErrorMessageByCode("-3"));
                } else {
                    SingleToastUtils.showToast(OntRecoveryActivity.this, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                }

            }
        });
    }

    private void showSuccess() {
        // Cancelling first stops further ticks, so no later query shows success a second time.
        progressAnimator.cancel();
        applyEnterAnimation();
        progressBar.setProgress(180);
        // The one-second delay lets the progress set above show before the progress area is
        // replaced by the result.
        new Handler().postDelayed(() -> {
            progressInfoLayout.setVisibility(View.GONE);
            processImage.setVisibility(View.GONE);
            resultText.setVisibility(View.VISIBLE);
            resultText.setText(R.string.recovery_result_success);
            resultImage.setVisibility(View.VISIBLE);
            homeButton.setVisibility(View.VISIBLE);
        }, 1000);
    }

    private void startTimeoutTimer() {
        // A screen destroyed before the restore was accepted starts no polling: onDestroy has run.
        if (isDestroyed()) {
            return;
        }
        // Poll the restore result every 5 seconds until the timeout expires
        timeoutTimer = new CountDownTimer(4 * 60 * 1000 + 60 * 1000, 5000L) {
            @Override
            public void onFinish() {
                // On expiry the animation is stopped and a timeout alert replaces the result.
                applyEnterAnimation();
                progressAnimator.cancel();
                ErrorAlertUtil.showMessage(OntRecoveryActivity.this, R.string.recovery_query_timeout_alert);
            }

            @Override
            public void onTick(long l) {
                queryRecoveryResult();
            }
        };
        timeoutTimer.start();
    }

    /**
     * Cancels only the timeout timer; it does nothing if the timer was never created and can be
     * called repeatedly.
     */
    public void applyEnterAnimation() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // initViews must come first because startProgressAnimation uses titleView and progressBar.
        initViews();
        startProgressAnimation();
        setupBackButton();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ont_recovery;
    }

    @Override
    protected void onDestroy() {
        applyEnterAnimation();
        // The animator is null if onCreateContent never ran.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        super.onDestroy();
    }
}
