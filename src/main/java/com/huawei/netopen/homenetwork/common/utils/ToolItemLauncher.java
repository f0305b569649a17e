/*
 * Opens the screen or plugin that matches a ToolItem chosen by the user. launchTool sends plugin
 * items to launchPluginTool and all others to a private launchTool that switches on the tool name.
 * Some plugin tools first pass a support check, a gateway check or a feature query, then a
 * location permission request, before the caller's listener runs. Web-based plugins open from
 * their local file entry, with query parameters built from stored preferences, the login mode and
 * the device IP. Several paths cast the activity to UIActivity, so callers on those paths must
 * pass one.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.entity.ToolItem;
import com.huawei.netopen.homenetwork.ont.htmlshowtop.TopologyActivity;
import com.huawei.netopen.homenetwork.plugin.PluginActivity;
import com.huawei.netopen.homenetwork.plugin.PluginWebViewActivity;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;
import com.huawei.wefttr.assistant.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ConfigManager;
import unnamed.NetworkCheckManager;
import unnamed.PermissionManager;
import unnamed.PreferenceStore;
import unnamed.ResourceTitles;
import org.apache.commons.lang3.StringUtils;

public final class ToolItemLauncher {
    /**
     * Plugin tools routed through checkAndLaunchTest, which ends in the caller's listener instead
     * of an activity start.
     */
    private static final List<String> SUPPORTED_TOOL_NAMES = new ArrayList<>(
            Arrays.asList("WIFI_EVALUATION", "WIFI_EVALUATION_V3",
                    "DISTRIBUTED_TEST", "segmentTestSpeedv2"));

    /**
     * Only tools in this list are blocked by an unsupported gateway in checkAndLaunchTest.
     */
    private static final List<String> SEGMENT_SPEED_TOOL_NAMES = Collections.singletonList("segmentTestSpeedv2");

    private ToolItemLauncher() {

    }

    /**
     * The acceptor runs only when the location permission request calls accept on the listener.
     */
    private static void runWithAcceptor(UIActivity uiActivity, final PermissionManager.PermissionCallback acceptor) {
        PermissionManager.getInstance().requestLocation(uiActivity, new PermissionManager.EmptyPermissionListener() {
            @Override
            public void accept() {
                acceptor.accept();
            }
        });
    }


    public static void launchTool(final Activity activity, ToolItem tool, boolean isSupport, SystemInfo systemInfo, final PermissionManager.EmptyPermissionListener listener) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // An item counts as a plugin when it is flagged as one or when it carries a plugin icon
        // path.
        if (tool.isPlugin() || tool.getPluginIconPath() != null) {
            launchPluginTool(activity, tool, isSupport, listener);
        } else {
            launchTool(activity, tool, isSupport, systemInfo);
        }
    }


    private static Intent buildPluginWebIntent(UIActivity uiActivity, ToolItem tool) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(uiActivity, PluginWebViewActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("title", tool.getTitle());
        intent.putExtra("name", tool.getName());
        String ontMac = PreferenceStore.getString("mac");
        String languageType = PreferenceStore.getString("LanguageType");
        String url = "file://" + tool.getPluginEntry() + "?ontMac=" + ontMac
                + "&loginMode=" + NetworkCheckManager.getInstance().getLoginMode() + "&IP="
                + IpUtils.getIpAddress(uiActivity);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        return intent;
    }

    private static void launchTool(final Activity activity, ToolItem tool, boolean isSupport, SystemInfo systemInfo) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Returns before any branch when no target class is set, including for names whose branch
        // does not use that class.
        if (tool.getTargetCls() == null) {
            return;
        }
        if (TextUtils.equals(tool.getName(), "INSTALL_DEVICE")) {
            ActivityLauncher.startActivity(activity, ActivityLauncher.getInstallEntryClass());
        } else if ("FAMILY_DEVICE".equals(tool.getName())) {
            // Seeds DEVICE_NUM with "0" when it is empty, before opening the page.
            String wefttrNum = PreferenceStore.getString("DEVICE_NUM");
            if (StringUtils.isEmpty(wefttrNum)) {
                PreferenceStore.saveString("DEVICE_NUM", "0");
            }
            intent.setClass(activity, tool.getTargetCls());
            activity.startActivity(intent);
        } else if ("WIFI_SETTING".equals(tool.getName())) {
            // The toast shows only for unsupported remote logins, and the settings page still
            // opens afterwards.
            if (!isSupport && !CommonUtil2.isLocalLogin()) {
                SingleToastUtils.showToast(activity, R.string.error_020);
            }
            intent.putExtra("system_info", systemInfo);
            // Attaches the wifidisturbReport item from the global tool list when present; if
            // several items match, the last one wins.
            for (ToolItem tempTool : ResourceTitles.getToolItems()) {
                if ("wifidisturbReport".equals(tempTool.getName())) {
                    intent.putExtra("wifidisturbReport", tempTool);
                }
            }
            intent.setClass(activity, tool.getTargetCls());
            activity.startActivity(intent);
        } else if ("NETWORK_TOPO".equals(tool.getName())) {
            openTopology(activity);
        } else {
            intent.setClass(activity, tool.getTargetCls());
            activity.startActivity(intent);
        }
    }


    private static void openTopology(Activity activity) {
        Intent intent = new Intent(activity, TopologyActivity.class);

        // the topology page lives next to the plugin directory
        PluginManager pluginManager = ModuleFactory.getSDKService().getPluginManager();
        String url = "file://" + pluginManager.getDiskDir().substring(0, pluginManager.getDiskDir().lastIndexOf(File.separator))
                + "/com.huawei.ifield.topo/dist/index.html";

        intent.putExtra("url", url + "?IP=" + IpUtils.getIpAddress(activity));
        activity.startActivity(intent);
    }

    /**
     * HOME_REPORT_PLUGIN_NAME and PLUGIN_KEY_DEVICE_UPGRADE only call listener.accept, which
     * leaves the next step to the caller. segmentTestSpeed without the v2 suffix goes through
     * launchSegmentSpeed. Any other name opens PluginActivity with its file entry as the URL.
     */
    public static void launchPluginTool(final Activity activity, ToolItem tool, boolean isSupport, final PermissionManager.EmptyPermissionListener listener) {
        if (SUPPORTED_TOOL_NAMES.contains(tool.getName())) {
            checkAndLaunchTest((UIActivity) activity, isSupport, tool.getName(), listener);
        } else if ("HOME_REPORT_PLUGIN_NAME".equals(tool.getName()) || TextUtils.equals("PLUGIN_KEY_DEVICE_UPGRADE", tool.getName())) {
            listener.accept();
        } else if ("segmentTestSpeed".equals(tool.getName())) {
            launchSegmentSpeed((UIActivity) activity, isSupport, tool);
        } else {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setClass(activity, PluginActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtra("appTitle", tool.getTitle());
            intent.putExtra("appName", tool.getName());
            bundle.putString("URL", "file://" + tool.getPluginEntry());
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    /**
     * segmentTestSpeedv2 skips the gateway check when SUPPORT_SEGMENT_SPEED_EVENT is enabled.
     * Every other tool must first pass LoginFlow.checkCurrentGateway, and a mismatch shows a tip
     * instead of requesting permission.
     */
    private static void checkAndLaunchTest(final UIActivity uiActivity, boolean isSupport, final String tool, final PermissionManager.PermissionCallback acceptor) {
        if (!isSupport && SEGMENT_SPEED_TOOL_NAMES.contains(tool)) {
            SingleToastUtils.showToast(uiActivity, R.string.error_020);
            return;
        }

        if ("segmentTestSpeedv2".equals(tool) && ConfigManager.getInstance().isFeatureSupported("SUPPORT_SEGMENT_SPEED_EVENT")) {
            runWithAcceptor(uiActivity, acceptor);
        } else {
            LoginFlow.checkCurrentGateway(uiActivity, new Callbacks.HandlerCallback<Boolean>() {
                @Override
                public void handle(Boolean success) {
                    if (success) {
                        runWithAcceptor(uiActivity, acceptor);
                    } else {
                        SingleToastUtils.showToast(uiActivity, uiActivity.getString(R.string.claro_wifi_mac_not_match_tip));
                    }
                }
            });
        }
    }

    /**
     * Needs both the caller's isSupport flag and the SUPPORT_SEG_SPEED feature; otherwise it shows
     * a toast, and the second toast ends with the app name and a period.
     */
    private static void launchSegmentSpeed(final UIActivity uiActivity, boolean isSupport, final ToolItem tool) {
        if (!isSupport) {
            SingleToastUtils.showToast(uiActivity, R.string.error_020);
            return;
        }


        ConfigManager.getInstance().queryFeatureSupport("SUPPORT_SEG_SPEED", new Callbacks.HandlerCallback<Boolean>() {
            @Override
            public void handle(Boolean support) {
                if (support) {
                    uiActivity.startActivity(buildPluginWebIntent(uiActivity, tool));
                } else {
                    String noSupportTip = uiActivity.getString(R.string.segspeed_no_support) + BaseApplication.getInstance().getAppName() + ".";
                    SingleToastUtils.showToast(uiActivity, noSupportTip);
                }
            }
        });

    }


}
