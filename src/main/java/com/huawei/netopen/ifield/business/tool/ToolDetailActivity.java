/*
 * Shows one tool's detail screen. start() passes the tool id as an intent extra, and
 * onCreateContent reads it, binds the views and hands the id to ToolDetailViewModel. Two LiveData
 * streams then fill the screen independently. The cached ToolApp from the manager fills the icon,
 * name and install buttons, while the separately requested AppDetail fills developer, version,
 * size and description. The ViewModel re-posts the ToolApp whenever the manager notifies, so
 * bindAppTool can run many times.
 */
package com.huawei.netopen.ifield.business.tool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.ByteFormatUtils;
import com.huawei.netopen.ifield.business.tool.domain.ToolApp;
import com.huawei.netopen.ifield.business.tool.view.DetailInstallController;
import com.huawei.netopen.ifield.business.tool.view.InstallButton;
import com.huawei.netopen.ifield.business.tool.view.InstallButtonBinder;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppDetail;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import unnamed.StatusBarUtil;

public class ToolDetailActivity extends UIActivity {

    private static final String TOOL_ID_KEY = "tool_id";

    private ImageView iconView;

    private TextView nameView;

    private TextView versionView;

    private TextView sizeView;

    private TextView descriptionView;

    private TextView developerView;

    private InstallButtonBinder installController;

    /**
     * Call from an Activity; onCreateContent reads the id back under TOOL_ID_KEY.
     */
    public static void start(Activity context, String appId) {
        Intent intent = new Intent(context, ToolDetailActivity.class);
        intent.putExtra(TOOL_ID_KEY, appId);
        context.startActivity(intent);
    }

    /**
     * Observers are attached before either load starts, so both the posted tool and the
     * asynchronous detail reach the bind methods once this activity is started.
     */
    private void loadDetail(String id) {
        ToolDetailViewModel viewModel = new ViewModelProvider(this).get(ToolDetailViewModel.class);
        viewModel.observeStatus(this, this::bindAppTool);
        viewModel.observeDetail(this, this::bindDetail);
        viewModel.loadToolDetail(id);
        viewModel.requestDetail(id);
    }

    private void initView() {
        findViewById(R.id.iv_top_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.iv_top_title)).setText(R.string.app_detail);
        iconView = findViewById(R.id.appIcon);
        nameView = findViewById(R.id.appName);
        versionView = findViewById(R.id.appVersion);
        sizeView = findViewById(R.id.appFileSize);
        descriptionView = findViewById(R.id.appDescription);
        developerView = findViewById(R.id.appDeveloper);
        // setupClicks returns the binder kept here, and bind is called on it for every later
        // ToolApp emission.
        installController = new DetailInstallController(this,
                (InstallButton) findViewById(R.id.bt_detail_update_button),
                (HwButton) findViewById(R.id.bt_detail_uninstall_button)).setupClicks();
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        String toolId = getIntent().getStringExtra(TOOL_ID_KEY);
        // initView must run first, because the observers registered in loadDetail write into the
        // views it looks up.
        initView();
        loadDetail(toolId);
    }

    private void bindAppTool(ToolApp toolApp) {
        iconView.setImageBitmap(toolApp.getIcon().getLocalBitmap());
        nameView.setText(toolApp.getName());
        // Runs again for each re-posted ToolApp, so the install buttons follow changes the manager
        // reports.
        installController.bind(toolApp);
    }

    private void bindDetail(AppDetail detail) {
        developerView.setText(detail.getDeveloper());
        versionView.setText(detail.getVersion());
        // ByteFormatUtils turns the raw file size into display text.
        sizeView.setText(ByteFormatUtils.formatSize(detail.getFileSize()));
        descriptionView.setText(detail.getDetail());
    }

    @Override
    protected void setupStatusBar(int flag, boolean visibility, boolean phoneLayoutInoverlay) {
        // All three arguments are ignored; the status bar always gets the activity_gray_bg_v3
        // color.
        StatusBarUtil.setStatusBarColor(this, getColor(R.color.activity_gray_bg_v3), true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tool_detail;
    }

}
