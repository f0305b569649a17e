/*
 * Shows the app's update page: the installed version, whether a newer one exists, and a button
 * that starts the download. onCreateContent reads the new version's name, description and URL from
 * the launching intent, then binds the views and fills them in. Tapping update opens the store
 * page for a URL containing "google", or otherwise requests storage permission through
 * MobileDownloadConfirmListener. startUpdateDownload then swaps in a spinning image and starts
 * UpdateService. It also passes a ResultReceiver that brings the button back if the download
 * reports failure.
 */
package com.huawei.netopen.homenetwork.appupgrade;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.netopen.homenetwork.appupgrade.service.UpdateService;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.AppVersionUtils;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.ont.systemsetting.UpdateDetailActivity;
import com.huawei.netopen.homenetwork.ont.systemsetting.VersionDetailActivity;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import unnamed.PermissionManager;
import unnamed.PreferenceStore;

/**
 * 这是一个更新app版本的页面，可以用于显示当前版本详情以及新版本信息
 */
public class UpdateVerActivity extends UIActivity {
    private TextView tvVersionName;

    private TextView tvNewVersionTip;

    private TextView tvUpdatingTip;

    private HwButton updateButton;

    private TextView currentVersionText;

    private TextView updateTimeText;

    private LinearLayout currentVersionRecord;

    private TextView tvUpdateDetail;

    private ImageView updateImage;

    /**
     * Set from the "have_new_version_app" extra, false when the extra is missing; it decides
     * whether the update button is enabled.
     */
    private boolean hasNewVersion;

    // 新版本的名字
    private String newVersionName;

    // 新版本的描述
    private String newVersionDesc;

    /**
     * Passed to UpdateService as the "url" extra, and checked for "google" when the button is
     * tapped.
     */
    private String newVersionUrl;

    private Animation rotateAnimation;

    private static final String GOOGLE_KEYWORD = "google";

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // The extras must be read before applyExitAnimation runs, because that method fills the
        // views from these fields.
        hasNewVersion = getIntent().getBooleanExtra("have_new_version_app", false);
        newVersionName = getIntent().getStringExtra("new_version_name");
        newVersionDesc = getIntent().getStringExtra("new_version_des");
        newVersionUrl = getIntent().getStringExtra("new_version_url");
        updateImage = findViewById(R.id.version_update_img);
        // Loaded once here and reused by startUpdateDownload each time a download starts.
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.version_update_rotate);
        initTopBar();
        // applyEnterAnimation finds the views that applyExitAnimation then writes into, so these
        // two calls must stay in this order.
        applyEnterAnimation();
        applyExitAnimation();
    }

    @Override
    protected void setupStatusBar(int statusBarResId, boolean setTransparent, boolean isDarkIcon) {
        // Ignores the requested colour and transparency, always using the gray background with a
        // transparent bar and keeping only the caller's icon choice.
        super.setupStatusBar(R.color.gray_background_v3, true, isDarkIcon);
    }

    private void initTopBar() {
        ImageView leftButton = findViewById(R.id.iv_top_left);
        leftButton.setOnClickListener(view -> finish());
        TextView titleView = findViewById(R.id.iv_top_title);
        titleView.setText(getString(R.string.title_update));
    }

    /**
     * 初始化控件及更新按钮点击事件
     */
    private void applyEnterAnimation() {
        // Runs no animation; it must come before applyExitAnimation, which uses every view found
        // here.
        tvVersionName = findViewById(R.id.tv_update_ver_name);
        tvNewVersionTip = findViewById(R.id.tv_update_ver_find_new_version_tip);
        tvUpdatingTip = findViewById(R.id.tv_update_ver_is_updating_tip);
        updateButton = findViewById(R.id.btn_update_ver_to_update);
        currentVersionText = findViewById(R.id.cur_version);
        updateTimeText = findViewById(R.id.update_time);
        currentVersionRecord = findViewById(R.id.cur_version_record);
        tvUpdateDetail = findViewById(R.id.tv_update_detail);

        updateButton.setOnClickListener(view -> {
            if (newVersionUrl.contains(GOOGLE_KEYWORD)) {
                AppUpdateHelper.openGooglePlay(this, newVersionUrl);
            } else {
                // MobileDownloadConfirmListener is handed this activity when storage permission is
                // requested.
                PermissionManager.getInstance().requestStorage(this, new MobileDownloadConfirmListener(this));
            }
        });
    }

    /**
     * 显示当前版本及新版本信息
     */
    private void applyExitAnimation() {
        // The current-version row shows its arrow and becomes clickable only when the version
        // name, update date and detail strings are all non-empty.
        String currentVersion = AppVersionUtils.getVersionName();
        currentVersionText.setText(currentVersion);
        String currentVersionTime = this.getResources().getString(R.string.version_update_date);
        String currentVersionDetail = this.getResources().getString(R.string.version_update_detail);
        updateTimeText.setText(currentVersionTime);
        if (!TextUtils.isEmpty(currentVersion) && !TextUtils.isEmpty(currentVersionTime) && !TextUtils.isEmpty(currentVersionDetail)) {
            findViewById(R.id.iv_version_detail).setVisibility(View.VISIBLE);
            currentVersionRecord.setOnClickListener(view -> startActivity(new Intent(UpdateVerActivity.this, UpdateDetailActivity.class)));
        }
        // With no new version, the button is disabled and the detail link is hidden but still
        // takes space (INVISIBLE), and the installed version is shown as the latest.
        if (hasNewVersion) {
            if (!TextUtils.isEmpty(newVersionName)) {
                tvVersionName.setText(newVersionName);
            }
            tvNewVersionTip.setText(getResources().getString(R.string.detect_new_version_app));
            updateButton.setEnabled(true);
            tvUpdateDetail.setVisibility(View.VISIBLE);
            tvUpdateDetail.setOnClickListener(view -> {
                Intent it = new Intent(UpdateVerActivity.this, VersionDetailActivity.class);
                // 携带数据 新版本的名字 及新版本的描述
                it.putExtra("VersionName", newVersionName);
                it.putExtra("VersionDesc", newVersionDesc);
                startActivity(it);
            });
        } else {
            tvVersionName.setText(currentVersion);
            tvNewVersionTip.setText(getString(R.string.app_latest_version_tip));
            updateButton.setEnabled(false);
            tvUpdateDetail.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_ver;
    }

    /**
     * Package-private so other classes in this package can call it. Choice 0 downloads once,
     * choice 1 also saves the mobile-data allowance, and cancel does nothing.
     */
    final void showUpgradeDialog() {
        DialogHelper.showPermissionChoiceDialog(this, getString(R.string.upgrade_tip),
                getString(R.string.moble_net_update_app),
                // 4G网络下载提示选择监听器
                new CommonDialog.DialogChoiceListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void onItemSelected(int id) {
                        if (id == 0) {
                            startUpdateDownload();
                        } else if (id == 1) {
                            // 下载并记住允许使用移动网络下载
                            startUpdateDownload();
                            PreferenceStore.saveBoolean("ALLOW_MOBILE_NETWORK_DOWNLOAD", true);
                        }
                    }
                });
    }

    /**
     * Switches the page into its downloading state before starting UpdateService, hiding the
     * button while the download runs.
     */
    final void startUpdateDownload() {
        // 下载时替换图片
        updateImage.setImageResource(R.drawable.ic_updating_version);
        updateImage.startAnimation(rotateAnimation);
        tvUpdatingTip.setVisibility(View.VISIBLE);
        // 隐藏更新按钮
        updateButton.setVisibility(View.GONE);

        Intent intent = new Intent(this, UpdateService.class);
        intent.putExtra("url", newVersionUrl);
        // new Handler() binds to the calling thread's looper, so results arrive on that thread;
        // the callback touches views, so this method has to be called on the main thread.
        intent.putExtra("receiver", new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);
                switch (resultCode) {
                    // Only result code 0x2098 with state "failed" (compared ignoring case)
                    // restores the image, hides the updating tip and shows the button again. Any
                    // other code or state leaves the spinner running.
                    case 0x2098:
                        String state = resultData.getString("state");
                        if ("failed".equalsIgnoreCase(state)) {
                            // 显示版本升级提示，和相关操作按钮
                            updateImage.clearAnimation();
                            updateImage.setImageResource(R.drawable.ic_version_update);
                            tvUpdatingTip.setVisibility(View.GONE);
                            updateButton.setVisibility(View.VISIBLE);
                            SingleToastUtils.showToast(UpdateVerActivity.this, R.string.download_failed);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        startService(intent);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards each permission result to PermissionManager together with this activity;
        // grantResults is not passed on.
        PermissionManager.getInstance().handlePermissionsResult(requestCode, permissions, this);
    }

}
