/*
 * Runs a gateway backup and shows its progress and result. onCreateContent binds the views, and
 * startProgressAnimation then reads operationObject and starts a 10-second bar animation whose
 * start triggers doBackupTask. When the backup is accepted, a 10-second CountDownTimer calls
 * queryBackupResult every 2 seconds. A SUCCESS status fills the bar and shows the result a second
 * later, timer expiry shows a timeout alert, and failures show an error code. The timer and the
 * animator are shared state, and each end path cancels both, as does onDestroy.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.OntBackOrRecoveryResult;
import com.huawei.wefttr.assistant.R;

import unnamed.ActivityTracker;
import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;
import unnamed.ErrorAlertUtil;

public class OntBackupActivity extends UIActivity {

    private static final String TAG = OntBackupActivity.class.getSimpleName();

    private TextView title;

    private ImageView backButton;

    private ImageView progressIcon;

    private ImageView resultIcon;

    private TextView resultText;

    private ProgressBar progressBar;

    private ValueAnimator progressAnimator;

    private CountDownTimer queryTimer;

    private LinearLayout progressInfo;

    /**
     * Taken from the "operationObject" intent extra, default 0; 0 is tracked as backupDevice and
     * any other value as backupPortal, and it is also passed to backupDevice.
     */
    private int operationObject;

    /**
     * Set on the first -2/-3 query failure and cleared by any successful response, so only one
     * toast appears per run of failed queries.
     */
    private boolean queryFailedNotified;

    private void showError(String errorCode) {
        // Polling and the animation are stopped before the alert, so no later tick or update
        // overwrites the error state.
        cancelQueryTimer();
        progressAnimator.cancel();
        ErrorAlertUtil.showErrorCode(this, errorCode);
    }

    private void showBackupResult() {
        // backup finished: fill the progress bar and show the result after a second
        progressAnimator.cancel();
        cancelQueryTimer();
        progressBar.setProgress(100);

        // The one-second delay keeps the full bar on screen before the progress views are swapped
        // for the result views.
        new Handler().postDelayed(() -> {
            progressIcon.setVisibility(View.GONE);
            progressInfo.setVisibility(View.GONE);

            resultIcon.setVisibility(View.VISIBLE);
            resultText.setVisibility(View.VISIBLE);
        }, 1000);
    }

    private void doBackupTask() {
        ActivityTracker.track(operationObject == 0 ? "backupDevice" : "backupPortal");
        String mac = PreferenceStore.getString("mac");
        ModuleFactory.getMaintenanceSDKService()
                .backupDevice(mac, operationObject, new Callback<OntBackOrRecoveryResult>() {

                    @Override
                    public void handle(OntBackOrRecoveryResult result) {
                        Logger.info(TAG, "doBackupTask task result: %s", String.valueOf(result.isSuccess()));
                        if (result.isSuccess()) {
                            startQueryTimer();
                        } else {
                            // A response that reports failure is shown as error code "-3".
                            showError("-3");
                        }
                    }

                    @Override
                    public void exception(ActionException exception) {
                        Logger.error(TAG, "doBackupTask failed,%s", exception.toString());
                        // Codes -2 and -3 are both shown as "-3"; any other code is shown as it
                        // stands.
                        if (TextUtils.equals("-3", exception.getErrorCode())
                                || TextUtils.equals("-2", exception.getErrorCode())) {
                            showError("-3");
                        } else {
                            showError(exception.getErrorCode());
                        }
                    }
                });
    }

    private void initListeners() {
        backButton.setOnClickListener(v -> finish());
    }

    private void startProgressAnimation() {
        Intent intent = getIntent();
        operationObject = intent.getIntExtra("operationObject", 0);

        title.setText(R.string.backup_result_title);

        // The animator runs from 0 to the bar's max. With a max of 100, a value of 90 is shown as
        // min(90, 80.0) = 80, so the bar never passes 80% before showBackupResult sets it to 100.
        progressAnimator = ValueAnimator.ofInt(0, progressBar.getMax());
        progressAnimator.setDuration(10000); // animator is set to 10 seconds

        // cap the progress at 80% until the backup result arrives
        progressAnimator.addUpdateListener(animation -> progressBar
                .setProgress((int) Math.min((Integer) progressAnimator.getAnimatedValue(), progressBar.getMax() * 0.8)));

        progressAnimator.addListener(new ValueAnimator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                // This is the only place doBackupTask is called, so the backup request is sent
                // once, when the animation starts.
                doBackupTask();
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        progressAnimator.start();
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_top_left);
        title = findViewById(R.id.iv_top_title);
        progressIcon = findViewById(R.id.img_backup_process);
        resultIcon = findViewById(R.id.img_backup_result);
        resultText = findViewById(R.id.backup_result);
        progressInfo = findViewById(R.id.backup_progress_Info);

        progressBar = findViewById(R.id.backup_progressbar);
        // The bar starts empty before startProgressAnimation runs.
        progressBar.setProgress(0);
    }

    private void queryBackupResult() {
        String mac = PreferenceStore.getString("mac");

        ModuleFactory.getMaintenanceSDKService()
                .queryDeviceBackupResult(mac, new Callback<OntBackOrRecoveryResult>() {
                    @Override
                    public void handle(OntBackOrRecoveryResult result) {
                        queryFailedNotified = false;
                        Logger.info(TAG, "queryDeviceBackupResult result: %s", result.getStatus());
                        // Any other status leaves the screen as it is, and the next timer tick
                        // queries again.
                        if ("SUCCESS".equals(result.getStatus())) {
                            showBackupResult();
                        }
                    }

                    @Override
                    public void exception(ActionException exception) {
                        Logger.error(TAG, "queryDeviceBackupResult failed,%s", exception.toString());
                        // Only -2 and -3 raise a toast; other query errors are just logged, and
                        // polling goes on.
                        if (TextUtils.equals("-3", exception.getErrorCode())
                                || TextUtils.equals("-2", exception.getErrorCode())) {
                            if (queryFailedNotified) {
                                return;
                            }
                            queryFailedNotified = true;
                            SingleToastUtils
                                    .showCenterToast(OntBackupActivity.this,
                                            ErrorCodeUtils
                                                    .getErrorMessageByCode("-3"));
                        }
                    }
                });
    }

    private void startQueryTimer() {
        // onTick fires at the start and then about every 2 seconds, so a few queries are sent
        // before onFinish reports the timeout.
        queryTimer = new CountDownTimer(10000, 2000) { // 10 seconds, every 2s query result once
            @Override
            public void onTick(long millisUntilFinished) {
                queryBackupResult();
            }

            @Override
            public void onFinish() {
                // By the time onFinish runs the timer has ended; cancelling it again only keeps
                // every end path the same.
                cancelQueryTimer();
                progressAnimator.cancel();
                ErrorAlertUtil.showMessage(OntBackupActivity.this, R.string.backup_query_timeout_alert);
            }

        }.start();
    }

    public void cancelQueryTimer() {
        // queryTimer stays null until a backup is accepted, so it can be null on the error path
        // and in onDestroy.
        if (queryTimer != null) {
            queryTimer.cancel();
        }
    }

    /**
     * Back always finishes the activity, and other keys are left unhandled. Returning false does
     * not stop the timer here; onDestroy cancels it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        initViews();
        startProgressAnimation();
        initListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ont_backup;
    }

    @Override
    protected void onDestroy() {
        cancelQueryTimer();
        // The null check covers the case where startProgressAnimation never assigned the animator.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        super.onDestroy();
    }


}
