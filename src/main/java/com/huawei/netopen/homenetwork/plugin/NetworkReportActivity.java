/*
 * Shows the network report menu: a link-quality entry when that tool item is registered, a family
 * network report entry, and a device-load report entry shown only for non-local logins. The load
 * entry comes from the registered tool items, or, if it is not there, from stored app metadata
 * after an asynchronous check that the gateway supports it. A successful check inserts the new
 * tool item into the shared report map. Clicks start the matching activity, or, for the load
 * entry, look the tool item up again in that map and open it as a plugin.
 */
package com.huawei.netopen.homenetwork.plugin;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.entity.ToolItem;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.ToolItemLauncher;
import com.huawei.netopen.homenetwork.linkquality.LinkQualityActivity;
import com.huawei.netopen.homenetwork.ont.myfamilynetwork.MyFamilyNetworkReportActivity;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.AppMeta;
import com.huawei.wefttr.assistant.R;

import java.util.Collections;
import java.util.Map;

import unnamed.AppMetaStore;
import unnamed.PermissionManager;
import unnamed.PreferenceStore;
import unnamed.ResourceTitles;

public class NetworkReportActivity extends UIActivity {

    private LinearLayout linkQualityLayout;

    private LinearLayout loadDeviceLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_network_report;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        initView();
        setListener();
    }

    /**
     * The color argument is ignored, and the status bar always uses the gray activity background.
     */
    @Override
    protected void setupStatusBar(int color, boolean drawable, boolean statusBarVisibility) {
        super.setupStatusBar(com.huawei.sdc.R.color.bg_activity_gray, drawable, statusBarVisibility);
    }

    private void initView() {
        TextView title = findViewById(R.id.iv_top_title);
        title.setText(getString(R.string.network_report));
        findViewById(R.id.iv_top_right).setVisibility(View.INVISIBLE);
        linkQualityLayout = findViewById(R.id.ll_device_quality);
        loadDeviceLayout = findViewById(R.id.ll_load_device);
        // Shared map of registered report tool items keyed by identifier. The entries found here
        // decide which sections become visible.
        Map<String, ToolItem> childToolItems = ResourceTitles.reportRoot.getChildToolItems();
        // 判断插件是否安装，并需要特殊处理 网络质量诊断 插件
        ToolItem linkQualityItem = childToolItems.get("LINK_QUALITY");
        if (linkQualityItem != null) {
            linkQualityLayout.setVisibility(View.VISIBLE);
            // The divider next to the link-quality row is revealed together with the row.
            findViewById(R.id.vl_device_quality).setVisibility(View.VISIBLE);
            TextView linkQualityTitle = findViewById(R.id.device_quality_title);
            linkQualityTitle.setText(linkQualityItem.getTitle());
        }

        // 本地登录隐藏 网络负载插件
        if (CommonUtil2.isLocalLogin()) {
            return;
        }

        ToolItem loadDeviceItem = childToolItems.get("PLUGIN_DEVICE_LOAD_REPORT");
        if (loadDeviceItem != null) {
            showLoadDevice(loadDeviceItem);
        } else {
            AppMeta appMeta = AppMetaStore.getAppMeta("PLUGIN_DEVICE_LOAD_REPORT");
            if (appMeta == null) {
                return;
            }
            // Before the gateway check, the metadata's feature expressions are replaced with the
            // single device-load feature, so hasGatewayFeatures tests only that feature.
            appMeta.setFeatureExps(Collections.singletonList("SUPPORT_DEVICE_LOAD_REPORT"));

            // The gateway is identified by the MAC stored under the "mac" preference key.
            String gatewayMac = PreferenceStore.getString("mac");
            ToolItem toolItem = ResourceTitles.createToolItem(appMeta);
            appMeta.hasGatewayFeatures(gatewayMac, new Callback<Boolean>() {
                @Override
                public void handle(Boolean hasFeature) {
                    // 不支持网络负载报告
                    if (!hasFeature) {
                        return;
                    }
                    // Registering the item in the shared map is what lets the click listener find
                    // it later. Without this step the row would show but pass null to
                    // openToolItem.
                    ResourceTitles.reportRoot.getChildToolItems().put("PLUGIN_DEVICE_LOAD_REPORT", toolItem);
                    showLoadDevice(toolItem);
                }

                @Override
                public void exception(ActionException exception) {
                    // On failure only the error is logged, and the load row is not revealed here.
                    Logger.error("NetworkReportActivity", "query networkLoadPlugin hasGatewayFeatures: ", exception);
                }
            });
        }
    }

    /**
     * Reveals the load row, loads its icon from the plugin's icon file path and sets its label
     * from the tool item title.
     */
    private void showLoadDevice(ToolItem loadDeviceItem) {
        loadDeviceLayout.setVisibility(View.VISIBLE);
        ImageView imLoadDevice = findViewById(R.id.im_load_device);
        imLoadDevice.setImageBitmap(BitmapFactory.decodeFile(loadDeviceItem.getPluginIconPath()));
        TextView loadDeviceTitle = findViewById(R.id.load_device_title);
        loadDeviceTitle.setText(loadDeviceItem.getTitle());
    }

    private void setListener() {
        ImageView back = findViewById(R.id.iv_top_left);
        back.setOnClickListener(view -> finish());
        linkQualityLayout.setOnClickListener(view -> {
            Intent intent = new Intent(this, LinkQualityActivity.class);
            startActivity(intent);
        });
        findViewById(R.id.ll_family_report).setOnClickListener(
                view -> startActivity(new Intent(this, MyFamilyNetworkReportActivity.class)));
        // The item is read from the map at click time rather than captured, so an item added by
        // the asynchronous feature check is picked up.
        loadDeviceLayout.setOnClickListener(
                view -> openToolItem(ResourceTitles.reportRoot.getChildToolItems().get("PLUGIN_DEVICE_LOAD_REPORT")));
    }

    /**
     * 打开插件工具
     *
     * @param item item
     */
    private void openToolItem(final ToolItem item) {
        // Hands the item and the current login state to the launcher. The plugin page opens
        // through the inherited jumpToPluginWebView only when the permission listener's accept
        // fires.
        ToolItemLauncher.launchPluginTool(NetworkReportActivity.this, item,
                BaseApplication.getInstance().isLoggedIn(), new PermissionManager.EmptyPermissionListener() {
                    @Override
                    public void accept() {
                        jumpToPluginWebView(item);
                    }
                });
    }

}
