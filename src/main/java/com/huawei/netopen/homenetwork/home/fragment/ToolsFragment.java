/*
 * Shows a set of field tools and routes each tap to its screen: quote pages and the Wi-Fi
 * simulation load HTML from a directory beside the plugin disk directory, while other tiles start
 * native activities. Tile visibility comes from PreferenceStore flags and the SDK app list,
 * recomputed in refreshVisibility on creation, on resume and when the fragment is shown again.
 * Acceptance runs as a chain: login check, location permission, active-address or Wi-Fi check,
 * then an optional gateway search and whitelist check before PreAcceptanceActivity starts. SDK
 * callbacks cast the host activity to UIActivity to hide the loading screen.
 */
package com.huawei.netopen.homenetwork.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.sdk.entry.ShowDialogParameter;
import com.huawei.netopen.homenetwork.businessbegin.activities.GuideActivity;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.homenetwork.common.view.BaseDialog;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.plugin.PluginWebViewActivity;
import com.huawei.netopen.homenetwork.plugin.acceptance.PreAcceptanceActivity;
import com.huawei.netopen.homenetwork.plugin.quote.QuoteActivity;
import com.huawei.netopen.homenetwork.scaninput.activities.ScanCodeInputActivity;
import com.huawei.netopen.homenetwork.toolsmanage.AddWhiteListActivity;
import com.huawei.netopen.ifield.business.homepage.view.UserFeedBackListActivity;
import com.huawei.netopen.ifield.business.wificonveragesimulation.SimulationEntryActivity;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.AppMeta;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SearchedUserGateway;
import com.huawei.wefttr.assistant.R;

import java.io.File;
import java.util.List;
import java.util.Locale;

import unnamed.AppMetaStore;
import unnamed.PermissionManager;
import unnamed.ResourceTitles;
import com.huawei.netopen.common.util.Logger;
import unnamed.StatusBarUtil;
import unnamed.PreferenceStore;

public class ToolsFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = ToolsFragment.class.getSimpleName();
    /**
     * Tiles for the quote pages; onClick maps each one to a single HTML page.
     */
    private LinearLayout productLayout;

    private LinearLayout commonLayout;

    private LinearLayout companyLayout;

    private LinearLayout historyLayout;

    private LinearLayout workOrderLayout;

    private LinearLayout provisionServiceLayout;

    /**
     * emptyDataLayout, emptyLayout and acceptanceEmptyLayout are placeholders shown in place of
     * the white-list, scan-input and acceptance tiles when those are hidden.
     */
    private LinearLayout emptyDataLayout;

    private LinearLayout acceptanceLayout;

    private LinearLayout emptyLayout;

    private LinearLayout acceptanceEmptyLayout;

    private LinearLayout whiteListLayout;

    private LinearLayout scanCodeInputLayout;

    private LinearLayout wifiSimulationLayout;

    private TextView acceptanceTitleView;

    private View statusBarView;

    /**
     * Entry pages of the quote plugin, appended to quoteDistPath by openQuotePage.
     */
    private static final String quoteListPage = "quote_list.html";

    private static final String createQuoteScenePage = "create_quote_scene.html";

    private static final String createCompanyQuotePage = "create_company_quote.html";

    private static final String productShelfPage = "product_shelf.html";

    /**
     * Path segment, with both slashes, placed between the plugin home directory and the page name.
     */
    private static final String quoteDistPath = "/com.huawei.ifield.quote/dist/";

    @Override
    public void onClick(View v) {
        // Every branch builds its Intent from getActivity(), so a detached fragment ignores the
        // click.
        if (getActivity() == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_product:
                openQuotePage(productShelfPage);
                break;
            case R.id.ll_common:
                openQuotePage(createQuoteScenePage);
                break;
            case R.id.ll_company:
                openQuotePage(createCompanyQuotePage);
                break;
            case R.id.ll_history:
                openQuotePage(quoteListPage);
                break;
            case R.id.ll_wifi_simulation:
                if (PreferenceStore.getBooleanFlag("supportHouseModelV2")) {
                    Intent intent = new Intent(getActivity(), PluginWebViewActivity.class);
                    PluginManager pluginManager = ModuleFactory.getSDKService().getPluginManager();
                    String pluginHomePath = pluginManager.getDiskDir()
                            .substring(0, pluginManager.getDiskDir().lastIndexOf(File.separator));
                    String dirPath = pluginHomePath + "/com.huawei.ifield.wifiSimulation/dist/index.html";
                    intent.putExtra("name", "WIFI_SIMULATION");
                    intent.putExtra("url", dirPath);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), SimulationEntryActivity.class));
                }
                break;
            case R.id.ll_provision_service:
                startActivity(new Intent(getActivity(), GuideActivity.class));
                break;
            case R.id.ll_acceptance:
                checkAcceptanceAndProceed();
                break;
            case R.id.ll_my_work_order:
                startActivity(new Intent(getActivity(), UserFeedBackListActivity.class));
                break;
            case R.id.ll_white_list:
                startActivity(new Intent(getActivity(), AddWhiteListActivity.class));
                break;
            case R.id.ll_scan_code_input:
                // The scanner starts only from accept(), called once camera permission is granted.
                PermissionManager.getInstance()
                        .requestCamera((Activity) getActivity(),
                                (PermissionManager.PermissionCallback) new PermissionManager.EmptyPermissionListener() {
                            @Override
                            public void accept() {
                                Intent intent = new Intent(getActivity(), ScanCodeInputActivity.class);
                                startActivity(intent);
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * The login check applies only when an active address is set: with an address but no login a
     * toast shows and the flow stops; with no address, or with an address and a login, it goes on
     * to the location permission request.
     */
    private void checkAcceptanceAndProceed() {
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getActiveAddress())) {
            if (!BaseApplication.getInstance().isLoggedIn()) {
                SingleToastUtils.showToast(getContext(), R.string.error_020);
                return;
            }
        }
        runWithPermission();
    }

    private void openQuotePage(String htmlPage) {
        PluginManager pluginManager = ModuleFactory.getSDKService().getPluginManager();
        String pluginHomePath = "file://"
                + pluginManager.getDiskDir().substring(0, pluginManager.getDiskDir().lastIndexOf(File.separator))
                + quoteDistPath + htmlPage;
        Intent intent = new Intent(getActivity(), QuoteActivity.class);
        intent.putExtra("URL", pluginHomePath);
        startActivity(intent);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_tools, container, false);
        bindViews(v);
        // The status bar colour needs the host activity, so it is skipped when detached; the
        // margin step below uses getContext() instead.
        if (getActivity() != null) {
            int color = BaseApplication.getInstance().getApplicationContext().getColor(R.color.activity_gray_bg_v3);
            StatusBarUtil.setStatusBarColor(getActivity(), color, true);
        }
        applyStatusBarMargin();
        bindClickListeners();
        return v;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions don't call onResume, so tiles are refreshed here when the
        // fragment becomes visible again; hiding needs no work.
        if (hidden) {
            return;
        }
        refreshVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the tiles on each resume so they reflect the current flags and app list.
        refreshVisibility();
    }

    private void bindClickListeners() {
        productLayout.setOnClickListener(this);
        commonLayout.setOnClickListener(this);
        companyLayout.setOnClickListener(this);
        historyLayout.setOnClickListener(this);
        provisionServiceLayout.setOnClickListener(this);
        acceptanceLayout.setOnClickListener(this);
        workOrderLayout.setOnClickListener(this);
        whiteListLayout.setOnClickListener(this);
        scanCodeInputLayout.setOnClickListener(this);
        wifiSimulationLayout.setOnClickListener(this);
    }

    private void bindViews(View v) {
        statusBarView = v.findViewById(R.id.view_status_bar);
        productLayout = v.findViewById(R.id.ll_product);
        commonLayout = v.findViewById(R.id.ll_common);
        companyLayout = v.findViewById(R.id.ll_company);
        historyLayout = v.findViewById(R.id.ll_history);
        provisionServiceLayout = v.findViewById(R.id.ll_provision_service);
        acceptanceLayout = v.findViewById(R.id.ll_acceptance);
        acceptanceTitleView = v.findViewById(R.id.tv_acceptance_title);
        acceptanceEmptyLayout = v.findViewById(R.id.ll_acceptance_empty);
        workOrderLayout = v.findViewById(R.id.ll_my_work_order);
        whiteListLayout = v.findViewById(R.id.ll_white_list);
        emptyDataLayout = v.findViewById(R.id.empty_data_view);
        scanCodeInputLayout = v.findViewById(R.id.ll_scan_code_input);
        emptyLayout = v.findViewById(R.id.ll_empty);
        wifiSimulationLayout = v.findViewById(R.id.ll_wifi_simulation);
        // 户型建模功能开关判断
        if (!PreferenceStore.getBooleanFlag("supportUploadHouseModel")) {
            View fragmentPlanningView = v.findViewById(R.id.fragment_planning);
            fragmentPlanningView.setVisibility(View.GONE);
        }
        // Runs last because it reads the tile fields assigned above; onResume calls it again after
        // creation.
        refreshVisibility();
    }

    /**
     * 校验网关是否存在于白名单中
     */
    private void checkGatewayWhiteListWithSn(String deviceMac, String sn) {
        // Runs after searchGatewayForWhiteList has shown the loading screen, and both callbacks
        // dismiss it. A true result starts pre-acceptance; false shows a notice whose cancel
        // button appears only when nceWhiteListSwitch is on, and whose confirm opens
        // AddWhiteListActivity only in that case, starting nothing when the switch is off.
        ModuleFactory.getMaintenanceSDKService().checkGatewayExistInWhiteListWithSnMac(deviceMac, sn,
                new Callback<Boolean>() {
            @Override
            public void handle(Boolean result) {
                ((UIActivity) getActivity()).dismissWaitingScreen();
                if (result) {
                    Intent intent = new Intent(getActivity(), PreAcceptanceActivity.class);
                    startActivity(intent);
                } else {
                    boolean nceWhiteListSwitch = PreferenceStore.getBooleanFlag("nceWhiteListSwitch");
                    CommonDialog.AbstractBuilder dialogBuilder = new BaseDialog.BaseDialogBuilder(getActivity())
                            .setMessage(getString(R.string.detection_not_permissions))
                            .setConfirmListener(new CommonDialog.ButtonListener() {
                                @Override
                                public void confirm() {
                                    if (!nceWhiteListSwitch) {
                                        return;
                                    }
                                    Intent intent = new Intent(getActivity(), AddWhiteListActivity.class);
                                    getActivity().startActivity(intent);
                                }

                                @Override
                                public void cancel() {
                                }
                            }).setTitle(getString(com.huawei.sdc.R.string.notice))
                            .setPositiveText(getString(R.string.confirm));
                    if (nceWhiteListSwitch) {
                        dialogBuilder.setNegativeText(R.string.cancel);
                    } else {
                        dialogBuilder.setNegativeText((CharSequence) null);
                    }
                    dialogBuilder.create().show();
                }
            }

            @Override
            public void exception(ActionException exception) {
                ((UIActivity) getActivity()).dismissWaitingScreen();
                Logger.error(TAG, "checkGatewayExistInWhiteListWithSnMac exception: %s", exception.toString());
                // A failed check does not block acceptance: the error is logged and pre-acceptance
                // starts as if the gateway were listed.
                startPreAcceptance();
            }
        });
    }

    private void startPreAcceptance() {
        startActivity(new Intent(getActivity(), PreAcceptanceActivity.class));
    }

    /**
     * 权限检测
     */
    private void runWithPermission() {
        // The acceptance checks go on only in accept(), once location permission is granted.
        PermissionManager.getInstance()
                .requestLocation(getActivity(), new PermissionManager.EmptyPermissionListener() {
                    @Override
                    public void accept() {
                        checkWifiAndStartAcceptance();
                    }
                });
    }

    private void checkWifiAndStartAcceptance() {
        // With an active address set, the acceptance plugin starts at once, skipping the Wi-Fi,
        // gateway search and whitelist steps.
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getActiveAddress())) {
            PreAcceptanceActivity.startAcceptancePlugin((UIActivity) getActivity());
            return;
        }
        boolean isWifiConnected = false;
        ConnectivityManager conManager = (ConnectivityManager) getActivity().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi counts only when the active network has the Wi-Fi transport; a null manager, no
        // active network or null capabilities all leave isWifiConnected false.
        if (conManager != null) {
            NetworkCapabilities networkCapabilities =
                    conManager.getNetworkCapabilities(conManager.getActiveNetwork());
            if (networkCapabilities != null) {
                isWifiConnected = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
            }
        }
        // Without Wi-Fi the user is offered the system Wi-Fi settings and the flow stops here; the
        // tile must be tapped again after connecting.
        if (!isWifiConnected) {
            ShowDialogParameter showDialogParameter = new ShowDialogParameter();
            showDialogParameter.setTitle(getString(com.huawei.sdc.R.string.notice));
            showDialogParameter.setMsg(getString(R.string.no_connect_wifi_tip));
            showDialogParameter.setStrYes(getString(R.string.go_to_connect_wifi));
            showDialogParameter.setStrNo(getString(R.string.cancel));
            BaseDialog.showMessageDialog(getContext(), showDialogParameter, new CommonDialog.ButtonListener() {

                @Override
                public void confirm() {
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    ActivityLauncher.startImplicitActivity(getContext(), intent);
                }
            });
            return;
        }
        // The checkGatewayExistInWhiteList flag decides whether the gateway must be found and
        // checked against the whitelist before pre-acceptance.
        if (PreferenceStore.getBooleanFlag("checkGatewayExistInWhiteList")) {
            searchGatewayForWhiteList();
        } else {
            startPreAcceptance();
        }
    }

    /**
     * 搜索白名单相关网关
     */
    private void searchGatewayForWhiteList() {
        ((UIActivity) getActivity()).showLoadingScreen();
        // Only the first gateway found is checked, and its serial number must be non-empty; on the
        // success path the loading screen stays up until the callback in
        // checkGatewayWhiteListWithSn dismisses it.
        ModuleFactory.getSDKService().searchGateway(new Callback<List<SearchedUserGateway>>() {

            @Override
            public void handle(List<SearchedUserGateway> gatewayList) {
                if (gatewayList == null || gatewayList.isEmpty() || TextUtils.isEmpty(
                        gatewayList.get(0).getSerialNumber())) {
                    ((UIActivity) getActivity()).dismissWaitingScreen();
                    Logger.error(TAG, "checkGatewayExistWhiteList-->searchGateway: device mac is empty");
                    SingleToastUtils.showToast(getContext(), getString(R.string.detection_not_permissions));
                    return;
                }
                checkGatewayWhiteListWithSn(gatewayList.get(0).getDeviceMac(), gatewayList.get(0).getSerialNumber());
            }

            @Override
            public void exception(ActionException exception) {
                ((UIActivity) getActivity()).dismissWaitingScreen();
                Logger.error(TAG, "searchGateway exception: %s", exception.toString());
                String reconnectWifi = getString(R.string.reconnection_wifi);
                // Fills the format argument of the no-connection tip with the reconnect-Wi-Fi
                // text.
                String errorContent = String.format(Locale.ENGLISH,
                        getString(R.string.claro_ont_no_connect_hw_wifi_tip), reconnectWifi);
                SingleToastUtils.showToast(getContext(), errorContent);
            }
        });
    }

    /**
     * Each optional tile is paired with a placeholder and exactly one of each pair is visible,
     * e.g. nceWhiteListSwitch false hides whiteListLayout and shows emptyDataLayout. Being
     * synchronized, calls on one instance from onResume, onHiddenChanged and bindViews run one at
     * a time.
     */
    private synchronized void refreshVisibility() {
        boolean nceWhiteListSwitch = PreferenceStore.getBooleanFlag("nceWhiteListSwitch");

        whiteListLayout.setVisibility(nceWhiteListSwitch ? View.VISIBLE : View.GONE);
        emptyDataLayout.setVisibility(nceWhiteListSwitch ? View.GONE : View.VISIBLE);

        boolean nceSupportScanInput = PreferenceStore.getBooleanFlag("nceSupportScanInput");

        scanCodeInputLayout.setVisibility(nceSupportScanInput ? View.VISIBLE : View.GONE);
        emptyLayout.setVisibility(nceSupportScanInput ? View.GONE : View.VISIBLE);

        // The acceptance tile shows only when the list from AppMetaStore.filter holds an app named
        // ACCEPT_NAME and the login is not local; its title comes from that app, and the loop
        // stops at the first match.
        boolean acceptanceLayoutVisibility = false;
        List<AppMeta> appList = AppMetaStore.filter(ModuleFactory.getSDKService().getAppList());
        for (AppMeta app : appList) {
            if (TextUtils.equals(app.getName(), "ACCEPT_NAME")) {
                acceptanceTitleView.setText(ResourceTitles.resolve(app.getResourcePath(), app.getTitle()));
                acceptanceLayoutVisibility = !CommonUtil2.isLocalLogin();
                break;
            }
        }

        acceptanceLayout.setVisibility(acceptanceLayoutVisibility ? View.VISIBLE : View.GONE);
        acceptanceEmptyLayout.setVisibility(acceptanceLayoutVisibility ? View.GONE : View.VISIBLE);
    }

    /**
     * 按状态栏高度设置占位视图的上边距
     */
    private void applyStatusBarMargin() {
        // The placeholder's parent must be a LinearLayout, since its params are cast to
        // LinearLayout.LayoutParams; setting the params again applies the new top margin.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
        linearParams.topMargin = StatusBarUtil.getStatusBarHeight(getContext());
        statusBarView.setLayoutParams(linearParams);
    }

}
