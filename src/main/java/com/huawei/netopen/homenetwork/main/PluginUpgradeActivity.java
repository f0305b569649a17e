/*
 * Runs the phone plug-in upgrade screen. A three-second progress sweep plays first; then the SDK
 * app list is queried, and every app that is not installed or needs an upgrade is pushed onto
 * pendingApps. Apps are popped and installed one at a time, each PluginInstallCallback starting
 * the next on success, so the bar moves by app count while the speed text follows download
 * reports. A query or install failure shows the retry, skip and feedback controls, and retry
 * replays the sweep and rebuilds the list from scratch. When nothing is left, the screen shows
 * success, refreshes the tool list and closes.
 */
package com.huawei.netopen.homenetwork.main;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.setting.FeedbackActivity;
import com.huawei.netopen.ifield.business.tool.domain.ToolApp;
import com.huawei.netopen.ifield.business.tool.domain.ToolListManager;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppInfo;
import com.huawei.netopen.mobile.sdk.service.app.pojo.InstallAppResult;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.PluginUpgradeProgressInfo;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import java.math.BigDecimal;
import java.util.List;
import java.util.Stack;

import com.huawei.netopen.common.util.Logger;
import unnamed.RotationAnimationHost;

/**
 * 描述: 插件升级<br>
 * 
 */
public class PluginUpgradeActivity extends UIActivity implements View.OnClickListener, RotationAnimationHost.Listener {

    /**
     * Length in milliseconds of the initialization sweep that runs before the app list is queried.
     */
    private static final int ANIMATION_DURATION = 3000;
    /**
     * Scale that updateProgress computes its percentages against.
     */
    private static final int MAX_PROGRESS = 100;
    private static final String TAG = PluginUpgradeActivity.class.getSimpleName();

    private TextView speedText;
    private TextView stateNotice;
    private TextView retryText;
    private ProgressBar progressBar;
    private TextView titleText;
    private ImageView warningImage;
    private HwButton skipButton;
    private HwButton feedbackButton;
    private ImageView checkImage;
    /**
     * A stack, so apps install in reverse of the order the SDK listed them. The query,
     * upgradeNextApp and every install callback all share it.
     */
    private final Stack<ToolApp> pendingApps = new Stack<>();
    /**
     * Icon that onWarning shows; callers set it before calling onWarning.
     */
    private int iconRes;

    private void applyExitAnimation() {
        // Clearing first means a retry never reinstalls apps left over from a failed run.
        pendingApps.clear();
        showUpgradeStatus(true);

        ModuleFactory.getMaintenanceSDKService().queryAllAppList(new Callback<List<AppInfo>>() {
            @Override
            public void handle(List<AppInfo> appInfoList) {

                for (AppInfo appInfo : appInfoList) {
                    // An installed app with no upgrade flag is skipped. A missing app, or one
                    // flagged for upgrade, is queued.
                    if (!appInfo.isInstallStatus() || appInfo.isNeedUpgrade()) {
                        pendingApps.add(new ToolApp(appInfo));
                    }
                }

                if (pendingApps.isEmpty()) {
                    Logger.info(TAG, "The phone plug-in does not need to be upgraded");
                    showUpgradeFinished();
                } else {
                    upgradeNextApp();
                }
            }

            @Override
            public void exception(ActionException actionException) {
                Logger.error(PluginUpgradeActivity.TAG, "Failed to query whether the mobile phone plug-in needs to be upgraded: %s", actionException.toString());
                showUpgradeFailed();
            	// Only this error code adds a toast with the SDK's message; other failures show
            	// just the failure view.
            	if("30000118".equals(actionException.getErrorCode())) {
            		SingleToastUtils.showToast(PluginUpgradeActivity.this, ErrorCode.getErrorMessage(actionException.getErrorCode()));
            	} 
            }
        });
    }

    /**
     * 播放初始化进度动画，结束后查询需要升级的插件
     */
    private void startInitAnimation() {
        titleText.setText(R.string.upgrade_init);
        checkImage.setImageResource(R.drawable.upgrade_data_init);
        stateNotice.setText(R.string.data_initialing);

        // Animates from 0 to the bar's maximum over ANIMATION_DURATION and writes each value into
        // the bar. The query starts only in onAnimationEnd, after the sweep completes.
        final ValueAnimator animator = ValueAnimator.ofInt(0, progressBar.getMax());
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> progressBar.setProgress((Integer) animation.getAnimatedValue()));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Logger.info(TAG, "Plugin update onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                applyExitAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Logger.info(TAG, "Plugin update onAnimationCancel");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Logger.info(TAG, "Plugin update onAnimationRepeat");
            }
        });

        animator.start();
    }

    private void initViews() {
        // The top-left back control is hidden, so the screen can only be left through the back key
        // or the skip button.
        findViewById(R.id.iv_top_left).setVisibility(View.GONE);

        titleText = findViewById(R.id.iv_top_title);
        checkImage = findViewById(R.id.img_check_up);
        stateNotice = findViewById(R.id.upgrade_state_notice);
        warningImage = findViewById(R.id.warnning_img);
        retryText = findViewById(R.id.upgrade_retry);
        skipButton = findViewById(R.id.skip_btn);
        feedbackButton = findViewById(R.id.feedback_btn);
        speedText = findViewById(R.id.current_speed);

        TextView noticeTextView = findViewById(R.id.upgrade_tips);
        // Prefixes the notice with a red asterisk rendered through Html.fromHtml.
        noticeTextView.setText(Html.fromHtml(
                "<font color='#E84026'>*</font> &nbsp;" + getString(R.string.upgrading_plugin_notice)));

        progressBar = findViewById(R.id.upgrade_progressbar);
        progressBar.setProgress(0);
        retryText.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);
    }

    /**
     * Hides the failure controls and restarts from the animation, which then queries the app list
     * again.
     */
    private void retryUpgrade() {
        setFailureViewsVisibility(View.GONE);
        startInitAnimation();
    }

    private void hideActionButtons() {
        retryText.setVisibility(View.GONE);
        skipButton.setVisibility(View.GONE);
        feedbackButton.setVisibility(View.GONE);
    }

    private void closeActivity() {
        finish();
    }

    /**
     * total is read before the pop, so it counts the app about to install: with three queued apps,
     * total is 3 and current is 1. The bar stays at 0 from showUpgradeStatus until the first app
     * succeeds.
     */
    private void upgradeNextApp() {
        showUpgradeStatus(false);
        final PluginUpgradeProgressInfo progressInfo = new PluginUpgradeProgressInfo();
        progressInfo.setTotal(pendingApps.size());
        progressInfo.setCurrent(1);
        final ToolApp toolApp = pendingApps.pop();
        toolApp.setCallback(new PluginInstallCallback(progressInfo));
        toolApp.install();
    }

    private void showUpgradeFailed() {
        onError(getString(R.string.phone_upgrade_failed));
    }

    private void showUpgradeFinished() {
        onMessage(getString(R.string.phone_upgrade_finish));
    }

    @Override
    public void onMessage(String message) {
        // On success the screen shows the success image at full progress, hides the action
        // buttons, asks ToolListManager to refresh, then finishes at once.
        titleText.setText(R.string.upgrade);
        warningImage.setImageResource(R.drawable.ic_upgrade_success);
        warningImage.setVisibility(View.VISIBLE);
        speedText.setVisibility(View.GONE);
        onAngleChanged(100);
        stateNotice.setText(message);
        hideActionButtons();
        ToolListManager.getInstance().queryTools();
        finish();
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.skip_btn) {
            closeActivity();
        } else if (viewId == R.id.upgrade_retry) {
            retryUpgrade();
        } else if (viewId == R.id.feedback_btn) {
            startActivity(new Intent(this, FeedbackActivity.class));
        }

    }

    @Override
    protected void onDestroy() {
        onFinish();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen, and returning false means the base class never sees the key
        // event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /**
     * Status used for both the query phase and the install phase. It resets the bar to zero and,
     * through onWarning, hides the failure controls.
     */
    private void showUpgradeStatus(boolean initializing) {
        iconRes = R.drawable.ic_phone_plugin_update;
        String notice = getString(
                initializing ? R.string.plugin_is_initializing : R.string.upgrading_phone_plugin);
        onWarning(notice);
        onAngleChanged(0);
    }

    @Override
    public void onError(String errorReason) {
        // The progress bar stays where it stopped, and retry, skip, feedback and the failure image
        // become visible.
        titleText.setText(R.string.upgrade);
        stateNotice.setText(errorReason);
        setFailureViewsVisibility(View.VISIBLE);
        speedText.setVisibility(View.GONE);
    }

    @Override
    public void onAngleChanged(int angle) {
        // The angle value goes straight into the progress bar as a 0 to 100 progress.
        progressBar.setProgress(angle);
    }

    @Override
    public void onFinish() {
        // no-op
    }

    @Override
    public void onWarning(String warningTips) {
        titleText.setText(R.string.upgrade);
        checkImage.setImageResource(iconRes);
        stateNotice.setText(warningTips);
        // This also swaps in the failed image while hiding it, so the warning image is left hidden
        // whenever a status is shown.
        setFailureViewsVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.plugin_upgrade_view;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        initViews();
        startInitAnimation();
    }

    @Override
    public void onRotationStart(RotateAnimation animation) {
        // no-op
    }

    /**
     * 字节/秒 转为 KB/s 或 MB/s 文本，保留一位小数
     * 
     * @param speed 字节/秒
     * @return 速度文本
     */
    @NonNull
    private String formatSpeed(long speed) {
        // Each step uses integer division. For 3,500,000 bytes/s, kb is 3417, then 3, shown as
        // "3.0MB/s"; 512,000 gives "500.0KB/s". Exactly 1024 KB stays in KB.
        long kb = speed / 1024;
        return kb > 1024
                ? new BigDecimal(kb / 1024).setScale(1, BigDecimal.ROUND_UP).toString() + "MB/s"
                : new BigDecimal(kb).setScale(1, BigDecimal.ROUND_UP).toString() + "KB/s";
    }

    private void setFailureViewsVisibility(int visible) {
        warningImage.setVisibility(visible);
        // The failed image is always set, even when hiding, so a caller that shows success must
        // set its own image afterwards, as onMessage does.
        warningImage.setImageResource(R.drawable.ic_upgrade_failed);
        retryText.setVisibility(visible);
        skipButton.setVisibility(visible);
        feedbackButton.setVisibility(visible);
    }

    private void updateProgress(PluginUpgradeProgressInfo progressInfo) {
        iconRes = R.drawable.ic_phone_plugin_update;
        int total = progressInfo.getTotal();
        // A zero total would divide by zero in the percentage, so it is logged and the update is
        // skipped.
        if (total == 0) {
            Logger.error(TAG, "upgradeProcessing error, total is zero");
            return;
        }
        int current = progressInfo.getCurrent();
        // For example, current 2 of total 3 gives 200 / 3 = 66 after integer division.
        int percentage = MAX_PROGRESS * current / total;

        String noticeText = getString(R.string.upgrading_phone_plugin);
        onWarning(noticeText);
        onAngleChanged(percentage);

    }

    private void showDownloadSpeed(long speedVal) {
        // Posted to the UI thread so the speed text changes on the main thread, whatever thread
        // delivers the install reports.
        runOnUiThread(() -> {
            speedText.setVisibility(View.VISIBLE);
            speedText.setText(String.format(getString(R.string.download_speed), formatSpeed(speedVal)));
        });
    }

    /**
     * Each success builds the next callback around the same progressInfo, so current counts the
     * apps installed across the whole run.
     */
    private class PluginInstallCallback implements Callback<InstallAppResult> {

        private final PluginUpgradeProgressInfo progressInfo;

        public PluginInstallCallback(PluginUpgradeProgressInfo progressInfo) {
            this.progressInfo = progressInfo;
        }

        @Override
        public void handle(InstallAppResult data) {
            // Reports before the finish carry only speed, and the progress bar is not advanced.
            if (!data.isFinish()) {
                // 更新下载速度
                showDownloadSpeed(data.getSpeed());
                return;
            }
            if (data.isSuccess()) {
                // With total 3, the first success sets current to 2 (66%) and the second sets it
                // to 3 (100%). After the third pop the stack is empty, so the third success leads
                // to the finished screen.
                if (pendingApps.iterator().hasNext()) {
                    progressInfo.setCurrent(progressInfo.getCurrent() + 1);
                    updateProgress(progressInfo);
                    PluginInstallCallback nextCallback = new PluginInstallCallback(progressInfo);
                    ToolApp nextToolApp = pendingApps.pop();
                    nextToolApp.setCallback(nextCallback);
                    nextToolApp.install();
                } else {
                    showUpgradeFinished();
                }
            } else {
                Logger.error(TAG, "Failed to upgrade the phone plug-in because of fail");
                // A failed result stops the chain. Any apps still on the stack stay there until
                // retry clears it.
                showUpgradeFailed();
            }
        }

        @Override
        public void exception(ActionException ae) {
            Logger.error(TAG, "Failed to upgrade the phone plug-in, %s", ae.toString());
            showUpgradeFailed();
        }
    }

}
