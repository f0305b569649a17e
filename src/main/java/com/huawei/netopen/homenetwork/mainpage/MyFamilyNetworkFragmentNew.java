/*
 * Drives a home-network dashboard screen. It shows gateway status, AP and device counts, live
 * upload and download traffic, a Wi-Fi quality ring and a grid of tools. A TopoInfoController
 * created in initSpeedTest loads the data and reports back through the HomeDataListener methods
 * (onTopoInfoLoaded, onToolItemsLoaded, onTrafficUpdated, updateWifiQuality, onError). Those
 * methods update the views and the shared flags isOntOnline and isRefreshing. Traffic is polled:
 * each update that arrives while the gateway is online schedules a MSG_REFRESH, which queries
 * traffic again, and pause, destroy and offline paths remove the pending message. The header title
 * is resolved in order from the gateway memo name, then the PPPoE account, then the MAC, and is
 * cached in PreferenceStore under "transportName".
 */
package com.huawei.netopen.homenetwork.mainpage;

import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BaseInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.JsonUtil;
import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.entity.ToolItem;
import com.huawei.netopen.homenetwork.common.entity.WiFiQuality;
import com.huawei.netopen.homenetwork.common.utils.ToolItemLauncher;
import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.homenetwork.common.utils.NetUtils;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.NameUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.netopen.homenetwork.common.view.RingProgressBar;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.home.HomeActivity;
import com.huawei.netopen.homenetwork.home.WifiNavigator;
import com.huawei.netopen.homenetwork.homenetwork.RefreshScrollView;
import com.huawei.netopen.homenetwork.ont.device.ConnectedDeviceActivity;
import com.huawei.netopen.homenetwork.ont.wifisetting.newwifioptimize.NotSupportWifiOptimizeActivity;
import com.huawei.netopen.homenetwork.ont.wifisetting.newwifioptimize.WifiOptimizeActivity;
import com.huawei.netopen.homenetwork.ontmanage.ApListActivity;
import com.huawei.netopen.homenetwork.ontmanage.OntManageActivity;
import com.huawei.netopen.homenetwork.plugin.PluginWebViewActivity;
import com.huawei.netopen.homenetwork.sdc.SdcInteractService;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayTraffic;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LogoutGatewayResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayAcsStartParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayAcsStartResult;
import com.huawei.netopen.mobile.sdk.service.gateway.pojo.GatewayDevice;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import unnamed.PermissionManager;
import unnamed.ConfigManager;
import unnamed.TopoInfoController;
import unnamed.WifiQualityService;
import unnamed.HomeDataView;
import com.huawei.netopen.common.util.Logger;
import unnamed.StatusBarUtil;
import unnamed.PreferenceStore;
import unnamed.ApListManager;

/**
 * Receives the controller's data callbacks as its HomeDataListener and handles clicks on the top
 * overview and the local-login text as their OnClickListener.
 */
public class MyFamilyNetworkFragmentNew extends Fragment implements HomeDataView.HomeDataListener, View.OnClickListener {
    private static final String TAG = MyFamilyNetworkFragmentNew.class.getSimpleName();
    /**
     * Gap between traffic polls. It is scheduled only after a traffic update arrives while the
     * gateway is online, so polling stops by itself once the gateway goes offline.
     */
    private static final int REFRESH_DELAY_MS = 10000;
    private static final int MSG_REFRESH = 1;
    /**
     * Placeholder for speed, quality and device-count fields that have no data. The speed-test
     * button also compares the quality text against it to decide whether to offer channel
     * optimization.
     */
    private static final String EMPTY_VALUE = "- -";
    private static final String EMPTY_RATIO = "-/-";
    private static final String COLOR_OFFLINE = "#E84026";
    private static final String COLOR_NEUTRAL = "#99000000";
    /**
     * Ring targets for GOOD, MEDIUM and any other connected quality. Disconnected and offline
     * states set the ring to 1 instead.
     */
    private static final int PROGRESS_EXCELLENT = 100;
    private static final int PROGRESS_MEDIUM = 66;
    private static final int PROGRESS_LOW = 25;
    private static final int STATE_OFFLINE = 1;
    private static final int STATE_ONLINE = 2;
    private ToolItem selectedToolItem;
    private boolean isOntOnline;
    private TextView localLoginText;
    private ImageView localLoginArrow;
    private Resources resources;
    private String macAddress;
    private ToolAdapter toolAdapter;
    private RefreshScrollView refreshScrollView;
    private TextView macInfoText;
    private View statusBarView;
    private ImageView exitLocalLoginIcon;
    private ImageView switchOntIcon;
    /**
     * False until the first successful topology load, which passes it to loadDetails and then sets
     * it true. Pull-to-refresh resets it, so the next load passes false again.
     */
    private boolean isRefreshing;
    private View rootView;
    private TextView speedUpText;
    private TextView speedDownText;
    private TextView uploadUnitText;
    private TextView downloadUnitText;
    private TextView netQualityText;
    private TextView devStatusText;
    private LinearLayout devStatusLayout;
    private ImageView loadingLightIcon;
    private Animation loadingAnimation;
    private TextView speedTestButton;
    private TopoInfoController speedTestPresenter;
    private LinearLayout optimizingLayout;
    private LinearLayout downloadLayout;
    private LinearLayout uploadLayout;
    private RecyclerView toolRecyclerView;
    private TextView downloadSpeedText;
    private TextView upSpeedText;
    RingProgressBar optimizingRing;
    /**
     * Lets onResume tell the first resume apart from later ones, so it can decide which refreshes
     * to request.
     */
    private boolean isFirstResume = true;
    /**
     * Ensures the camera dialog is shown at most once per armed cycle. It is cleared just before
     * the dialog opens and re-armed by pull-to-refresh.
     */
    private boolean cameraCheckPending = true;
    /**
     * Holds the last filtered copy of the tool list, so onActivityResult can rebuild the grid
     * without a new load.
     */
    private List<ToolItem> toolItems = new ArrayList<>();
    /**
     * The same list instance the ToolAdapter holds. It is final and only changed in place (clear,
     * addAll, sort), so the adapter sees every update after notifyDataSetChanged.
     */
    private final List<ToolItem> visibleToolItems = new ArrayList<>();
    /**
     * Sort key for the tool grid: an item's position is its index here. Names not listed sort
     * after all listed ones.
     */
    private static final List<String> TOOL_ORDER = new ArrayList<>(Arrays.asList(
            "NETWORK_TOPO",
            "WIFI_SETTING",
            "NETWORK_SPEED_TEST",
            "PLUGIN_TITLE",
            "NETWORK_REPORT",
            "CAMERA_FIND",
            "WIFI_EVALUATION_V3",
            "DISTRIBUTED_TEST",
            "LINK_QUALITY",
            "ACCEPT_NAME",
            "PLUGIN_DEVICE_LOAD_REPORT",
            "wifidisturbReport",
            "PLUGIN_KEY_DEVICE_UPGRADE"
    ));

    private TopHeadOverViewNew topOverView;
    @SuppressLint("HandlerLeak")
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_REFRESH) {
                speedTestPresenter.cancelQuery();
                speedTestPresenter.queryGatewayTraffic();
            }
        }
    };

    /**
     * Runs only for a local login. When the service reports a camera and the pending flag is still
     * set, the flag is cleared before the dialog is shown. Because onToolItemsLoaded also calls
     * this method, repeated answers cannot stack dialogs. Query failures are ignored.
     */
    private void checkCameraFind() {
        if (!CommonUtil2.isLocalLogin()) {
            return;
        }
        SdcInteractService.getInstance().queryCameraStatus(new Callback<Boolean>() {
            @Override
            public void handle(Boolean cameraStatus) {
                if (cameraStatus && cameraCheckPending) {
                    // 当用户接入摄像头时弹框提示
                    cameraCheckPending = false;
                    showCameraFindDialog();
                }
            }

            @Override
            public void exception(ActionException e) {}
        });
    }

    /**
     * A non-empty memo name is shown and cached as "transportName". An empty name falls through to
     * the PPPoE lookup. A failed request shows the cached name, or the formatted gateway MAC when
     * nothing is cached.
     */
    private void loadTransportName() {
        String mac = PreferenceStore.getString("mac");
        ModuleFactory.getSDKService().getGatewayMemoName(mac, new Callback<String>() {
            @Override
            public void handle(String gatewayMemoName) {
                if (!TextUtils.isEmpty(gatewayMemoName)) {
                    macInfoText.setText(gatewayMemoName);
                    PreferenceStore.saveString("transportName", gatewayMemoName);
                } else {
                    loadPppoeAccount(mac);

                }
            }

            @Override
            public void exception(ActionException e) {
                restoreTransportName();
                Logger.error(TAG, "getGatewayMemoName exception");
            }
        });
    }

    /**
     * Two-column grid whose layout manager refuses vertical scrolling, so the grid never scrolls
     * by itself and the enclosing RefreshScrollView does all the scrolling.
     */
    private void initToolList() {
        final int spanCount = 2;
        toolRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        toolAdapter = new ToolAdapter(visibleToolItems);
        toolAdapter.setClickListener(this::onToolItemClick);
        toolRecyclerView.setAdapter(toolAdapter);
    }

    /**
     * Must run before anything else touches speedTestPresenter, because onResume, the refresh
     * listener and the handler all dereference it. Attaching this fragment as the listener is how
     * the load results reach the HomeDataListener methods.
     */
    private void initSpeedTest() {
        speedTestPresenter = new TopoInfoController();
        speedTestPresenter.attachView(getActivity(), this);
        speedTestPresenter.startLoad();
    }

    /**
     * Relies on selectedToolItem, which onToolItemClick sets before the launcher calls back. Name
     * and title go into a Bundle while the url is put straight on the intent; putExtras then
     * merges the bundle, so all three arrive as extras.
     */
    private void jumpToPluginWebView() {
        if (selectedToolItem == null) {
            Logger.error(TAG, "jumpToPluginWebViewActivity: toolItem == null");
            return;
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PluginWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("name", selectedToolItem.getName());
        intent.putExtra("url", selectedToolItem.getPluginEntry());
        bundle.putString("title", selectedToolItem.getTitle());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Shows the loading screen and sends the logout request. Whether it succeeds or fails, the
     * callback dismisses the loading screen and finishes the host activity.
     */
    private void logout() {
        ((UIActivity) getActivity()).showLoadingScreen();
        ModuleFactory.getSDKService().logoutGateway(new Callback<LogoutGatewayResult>() {
            @Override
            public void handle(LogoutGatewayResult logoutGatewayResult) {
                if (logoutGatewayResult != null) {
                    Logger.info(TAG, "logoutGateway->isSuccess: %s", logoutGatewayResult.isSuccess());
                }

                ((UIActivity) getActivity()).dismissWaitingScreen();
                getActivity().finish();
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, "logoutGateway : ", e);
                ((UIActivity) getActivity()).dismissWaitingScreen();
                getActivity().finish();
            }
        });
        // Runs right after the request is sent rather than in the callback, so the stored MAC, the
        // local token and the application's gateway MAC are cleared before the logout result is
        // known.
        PreferenceStore.removeKey("mac");
        PreferenceStore.removeKey("local_token");
        BaseApplication.getInstance().setGatewayMac("");
    }

    /**
     * Shows the AP red dot only when the query returns a non-empty list. A null or empty list
     * hides it with GONE.
     */
    private void refreshApRedDot() {
        ApListManager.getInstance().queryNewApList(list -> {
            if (list != null && !list.isEmpty()) {
                topOverView.setApRedDot(View.VISIBLE);
            } else {
                topOverView.setApRedDot(View.GONE);
            }
        });
    }

    /**
     * For a cloud login the status-bar spacer gets a top margin equal to the status-bar height,
     * and the MAC title and switch-gateway icon are shown. A local login shows only the exit icon.
     */
    private void updateLoginLayout() {
        if (!CommonUtil2.isLocalLogin()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
            layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(getContext());
            statusBarView.setLayoutParams(layoutParams);
            exitLocalLoginIcon.setVisibility(View.GONE);
            macInfoText.setVisibility(View.VISIBLE);
            switchOntIcon.setVisibility(View.VISIBLE);
        } else {
            exitLocalLoginIcon.setVisibility(View.VISIBLE);
            macInfoText.setVisibility(View.GONE);
            switchOntIcon.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {
        topOverView.setOnClickListener(this);
        localLoginText.setOnClickListener(this);
        // Resets isRefreshing so the next topology load calls loadDetails(false). It then clears
        // the ready flags, asks for both topology and tool refresh, cancels any running query and
        // refreshes. It also re-queries the AP dot and the title, and re-arms the camera dialog
        // before checking again.
        refreshScrollView.setOnRefreshListener(TAG, () -> {
            isRefreshing = false;
            speedTestPresenter.resetReadyFlags();
            speedTestPresenter.setTopoRefresh(true);
            speedTestPresenter.setToolRefresh(true);
            speedTestPresenter.cancelQuery();
            speedTestPresenter.refresh();
            refreshApRedDot();
            loadTransportName();
            cameraCheckPending = true;
            checkCameraFind();
        });

        // Does nothing while the quality text reads "disconnected". Channel-optimize devices get a
        // confirmation dialog, but only when the quality text is not the placeholder. Every other
        // device goes straight to startWifiOptimize.
        speedTestButton.setOnClickListener(v -> {
            if (TextUtils.equals(getString(R.string.powerlevel_disconnected), netQualityText.getText().toString())) {
                return;
            }
            if (com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil.isChannelOptimizeDevice()) {
                if (!EMPTY_VALUE.equals(netQualityText.getText().toString())) {
                    DialogHelper.showConfirmDialogByResId(getContext(), com.huawei.sdc.R.string.notice,
                            R.string.channel_optimize_tip, new FamilyNetworkConfirmCallback(this));
                }
            } else {
                startWifiOptimize();
            }
        });
        switchOntIcon.setOnClickListener(v -> ((HomeActivity) getActivity()).showSearchOntFragment());
        exitLocalLoginIcon.setOnClickListener(v -> logout());
    }

    /**
     * Skipped while the fragment is not visible. Confirming opens the camera-find screen;
     * cancelling does nothing.
     */
    private void showCameraFindDialog() {
        if (!isVisible()) {
            return;
        }
        DialogHelper.showConfirmDialogByResId(getContext(), R.string.camera_find_dialog_title,
                R.string.camera_find_dialog_content, new CommonDialog.ButtonListener() {
            @Override
            public void cancel() {}

            @Override
            public void confirm() {
                SdcInteractService.getInstance().jumpToCameraFindActivity(getActivity());
            }
        });
    }

    /**
     * Used when the memo-name lookup fails: the cached name wins, otherwise the formatted gateway
     * MAC is shown.
     */
    private void restoreTransportName() {
        String transportName = PreferenceStore.getString("transportName");
        if (TextUtils.isEmpty(transportName)) {
            macInfoText.setText(com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil
                    .formatMac(BaseApplication.getInstance().getGatewayMac()));
        } else {
            macInfoText.setText(transportName);
        }
    }

    /**
     * Posts one MSG_REFRESH after REFRESH_DELAY_MS. Callers remove any pending copy first, so at
     * most one poll is queued. It does nothing once onDestroy has cleared the handler.
     */
    private void sendDelayedRefresh() {
        if (refreshHandler != null) {
            Message msg = Message.obtain();
            msg.what = MSG_REFRESH;
            refreshHandler.sendMessageDelayed(msg, REFRESH_DELAY_MS);
        }
    }

    /**
     * The loading screen stays up until the support check answers. True opens the optimization
     * screen, false opens the not-supported screen, and the loading screen is dismissed in both
     * cases.
     */
    private void startWifiOptimize() {
        ((UIActivity) getActivity()).showLoadingScreen();
        ConfigManager.getInstance().checkWifiOptimizeSupport(new Callbacks.HandlerCallback<Boolean>() {
            @Override
            public void handle(Boolean aBoolean) {
                if (aBoolean) {
                    WifiOptimizeActivity.start(getActivity());
                } else {
                    NotSupportWifiOptimizeActivity.start(getContext());
                }
                ((UIActivity) getActivity()).dismissWaitingScreen();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 255 rebuilds the grid from the cached, already-filtered toolItems without
        // loading again.
        if (requestCode == 255) {
            onToolItemsLoaded(toolItems);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Maps view ids to the screens they open. Any other id is ignored.
        switch (v.getId()) {
            case R.id.img_ont:
                OntManageActivity.start(getActivity());
                break;
            case R.id.img_sta:
                ConnectedDeviceActivity.start(getActivity());
                break;
            case R.id.img_ap:
                ApListActivity.start(getActivity());
                break;
            case R.id.local_login:
                WifiNavigator.checkAndConnect((UIActivity) getActivity());
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The inflated tree is kept in rootView, so a recreated view gets the same tree back. View
        // binding, listeners, the tool grid, the controller and the camera check all run only once
        // per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_familay_network, container, false);
            resources = BaseApplication.getInstance().getResources();
            bindViews(rootView, inflater);
            if (getActivity() != null) {
                int windowColor = BaseApplication.getInstance().getApplicationContext()
                        .getColor(R.color.activity_gray_bg_v3);
                StatusBarUtil.setStatusBarColor(getActivity(), windowColor, true);
            }

            updateLoginLayout();
            bindListeners();
            initToolList();
            initSpeedTest();
            checkCameraFind();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshHandler != null) {
            refreshHandler.removeMessages(MSG_REFRESH);
            refreshHandler.removeCallbacksAndMessages(null);
            refreshHandler = null;
        }
        speedTestPresenter.unregisterUpdateListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (refreshHandler != null) {
            refreshHandler.removeMessages(MSG_REFRESH);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateContentPadding();
        loadTransportName();
        if (!StringUtils.isBlank(BaseApplication.getInstance().getGatewayMac())) {
            speedTestPresenter.setTopoRefresh(CommonUtil2.isLocalLogin() || !isFirstResume);
            speedTestPresenter.setToolRefresh(!isFirstResume);
            refreshApRedDot();
        }
        isFirstResume = false;
    }

    /**
     * Starts channel optimization for the stored MAC and the current radio type. On success it
     * waits 2000 ms before refreshing Wi-Fi quality through WiFiQualityCallback. On failure it
     * hides the optimizing indicator and shows the quality text again, with a network-error toast
     * for error codes "-2" and "-3" and a generic failure toast otherwise.
     */
    final void channelAutoOptimize() {
        String mac = PreferenceStore.getString("mac");
        SetGatewayAcsStartParam param = new SetGatewayAcsStartParam();
        param.setRadioType(WifiQualityService.getInstance().getRadioType());
        ModuleFactory.getSDKService().setGatewayAcsStart(mac, param, new Callback<SetGatewayAcsStartResult>() {
            @Override
            public void handle(SetGatewayAcsStartResult result) {
                new Handler().postDelayed(
                        () -> WifiQualityService.getInstance().refresh(mac, true,
                                new WiFiQualityCallback(MyFamilyNetworkFragmentNew.this), false),
                        2000L);
            }

            @Override
            public void exception(ActionException e) {
                loadingLightIcon.clearAnimation();
                loadingLightIcon.setVisibility(View.GONE);
                optimizingLayout.setVisibility(View.GONE);
                netQualityText.setVisibility(View.VISIBLE);
                Logger.error(TAG, "channelAutoOptimize:e=%s", e.toString());
                if ("-2".equals(e.getErrorCode())
                        || "-3".equals(e.getErrorCode())) {
                    SingleToastUtils.showToast(getContext(), R.string.network_error_tip);
                } else {
                    SingleToastUtils.showToast(getContext(), R.string.operate_failed);
                }
            }
        });
    }

    /**
     * The long-text language check comes first, so a long-text RTL language still gets the 40dp
     * left padding. Other RTL languages get 10dp on the right, and all remaining languages get
     * 10dp on the left.
     */
    private void updateContentPadding() {
        if (LocaleUtils.isLongTextLanguage(LocaleUtils.getSystemLanguage())) {
            uploadLayout.setPadding((int) resources.getDimension(R.dimen.dm_40dp), 0, 0, 0);
            downloadLayout.setPadding((int) resources.getDimension(R.dimen.dm_40dp), 0, 0, 0);
        } else if (LocaleUtils.isRtlLanguage()) {
            uploadLayout.setPadding(0, 0, (int) resources.getDimension(R.dimen.dm_10dp), 0);
            downloadLayout.setPadding(0, 0, (int) resources.getDimension(R.dimen.dm_10dp), 0);
        } else {
            uploadLayout.setPadding((int) resources.getDimension(R.dimen.dm_10dp), 0, 0, 0);
            downloadLayout.setPadding((int) resources.getDimension(R.dimen.dm_10dp), 0, 0, 0);
        }
    }

    /**
     * Clears both cached optimization-support answers to null before loading again, so the new
     * load does not reuse stale support results.
     */
    public void stopSpeedTest() {
        ConfigManager.getInstance().setWifiOptimizeSupported((Boolean) null);
        ConfigManager.getInstance().setChannelOptimizeSupported((Boolean) null);
        speedTestPresenter.startLoad();
    }

    public void resumeSpeedTest() {
        speedTestPresenter.refresh();
    }

    /**
     * 重置刷新状态
     */
    public void resetRefreshState() {
        if (refreshHandler != null) {
            refreshHandler.removeMessages(MSG_REFRESH);
        }
        speedTestPresenter.cancelQuery();
        speedTestPresenter.setTopoRefresh(true);
        speedTestPresenter.setToolRefresh(true);
        speedTestPresenter.refresh();
    }

    /**
     * 重置测速相关UI
     */
    public void resetSpeedViews() {
        speedDownText.setText(EMPTY_VALUE);
        speedUpText.setText(EMPTY_VALUE);
        downloadUnitText.setText(R.string.uint_Kbps);
        uploadUnitText.setText(R.string.uint_Kbps);
        devStatusLayout.setVisibility(View.GONE);
        topOverView.reset();
        netQualityText.setText(R.string.during_detect);
        optimizingRing.setTargetProgress(1);
        speedTestPresenter.resetReadyFlags();
    }

    /**
     * The lookup key is "COMMON" when the isNewNcePlatform flag is set and "MAC" otherwise. A
     * non-empty PPPoE account becomes the title; otherwise, and on failure, the MAC is used. The
     * chosen value is cached as "transportName" in every case.
     */
    private void loadPppoeAccount(String mac) {
        Map<String, String> params = new HashMap<>();
        params.put(PreferenceStore.getBooleanFlag("isNewNcePlatform") ? "COMMON" : "MAC", mac);
        ModuleFactory.getMaintenanceSDKService().find(params, new Callback<GatewayDevice>() {
            @Override
            public void handle(GatewayDevice data) {
                if (!TextUtils.isEmpty(data.getPppoeAccount())) {
                    macInfoText.setText(data.getPppoeAccount());
                    PreferenceStore.saveString("transportName", data.getPppoeAccount());
                } else {
                    macInfoText.setText(mac);
                    PreferenceStore.saveString("transportName", mac);
                }
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, "Failed to obtain pppoeAccount: %s", e.toString());
                macInfoText.setText(mac);
                PreferenceStore.saveString("transportName", mac);
            }
        });
    }

    @Override
    public void showOntOffline() {
        Resources resources = BaseApplication.getInstance().getResources();

        if (CommonUtil2.isLocalLogin()) {
            devStatusLayout.setVisibility(View.GONE);
        } else {
            showStatusMessage(R.string.ont_offline_desc, true);
        }

        topOverView.setOntInfo(
                String.format(Locale.ENGLISH, resources.getString(R.string.ont_status), ""));
        topOverView
                .setApInfo(String.format(Locale.ENGLISH, resources.getString(R.string.ap_num), ""));
        topOverView.setStaInfo(resources.getString(R.string.online_device));
        topOverView.setOntStatus(NameUtils.colorText(COLOR_OFFLINE, resources.getString(R.string.offline)));
        topOverView.setApNum(NameUtils.colorText(COLOR_NEUTRAL, EMPTY_RATIO));
        topOverView.setStaNum(NameUtils.colorText(COLOR_NEUTRAL, EMPTY_VALUE));

        if (refreshHandler != null) {
            refreshHandler.removeMessages(MSG_REFRESH);
        }
        speedDownText.setText(EMPTY_VALUE);
        speedUpText.setText(EMPTY_VALUE);
        downloadUnitText.setText(R.string.uint_Kbps);
        uploadUnitText.setText(R.string.uint_Kbps);

        netQualityText.setText(EMPTY_VALUE);
        optimizingRing.setTargetProgress(1);
    }

    /**
     * The content layout is inflated with no parent and added to refreshScrollView, so all content
     * views are looked up from overView rather than from the fragment root. macAddress is read
     * once here and later keys the last-optimization time.
     */
    private void bindViews(View view, LayoutInflater inflater) {
        statusBarView = view.findViewById(R.id.view_status_bar);
        refreshScrollView = view.findViewById(R.id.lv_top);
        macInfoText = view.findViewById(R.id.tv_mac_info);
        exitLocalLoginIcon = view.findViewById(R.id.iv_exit_local_login);
        switchOntIcon = view.findViewById(R.id.iv_switch_ont);
        View overView = inflater.inflate(R.layout.layout_my_family_network_content_new, null);
        topOverView = overView.findViewById(R.id.top_over_view_new);
        speedUpText = overView.findViewById(R.id.ont_speed_up);
        speedDownText = overView.findViewById(R.id.ont_speed_down);
        uploadUnitText = overView.findViewById(R.id.tv_upload_unit);
        downloadUnitText = overView.findViewById(R.id.tv_download_unit);
        devStatusText = overView.findViewById(R.id.tv_dev_status);
        devStatusLayout = overView.findViewById(R.id.ll_dev_status);
        netQualityText = overView.findViewById(R.id.net_quality);
        netQualityText.setText(R.string.during_detect);
        speedTestButton = overView.findViewById(R.id.btn_speed_test);
        localLoginText = overView.findViewById(R.id.local_login);
        localLoginArrow = overView.findViewById(R.id.local_login_arrow);
        downloadLayout = overView.findViewById(R.id.download_layout);
        uploadLayout = overView.findViewById(R.id.upload_layout);
        refreshScrollView.addContentView(overView);
        optimizingLayout = overView.findViewById(R.id.tv_optimizing);
        loadingLightIcon = overView.findViewById(R.id.iv_loading_light);
        loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_rotate);
        SineInterpolator sineInterpolator = new SineInterpolator();
        loadingAnimation.setInterpolator(sineInterpolator);
        macAddress = PreferenceStore.getString("mac");
        toolRecyclerView = overView.findViewById(R.id.plugin_manage_recyclerview);
        overView.findViewById(R.id.huawei_logo_icon).setVisibility(View.GONE);

        this.optimizingRing = overView.findViewById(R.id.optimizing_result_ring);
        downloadSpeedText = overView.findViewById(R.id.download_speed);
        upSpeedText = overView.findViewById(R.id.up_speed);
        // Gives the loading icon padding equal to the ring's default radius on every side.
        int padding = RingProgressBar.getDefaultRadius(getContext());
        loadingLightIcon.setPadding(padding, padding, padding, padding);
    }

    /**
     * Example: "ACCEPT_NAME" gets key 9, while an unlisted name gets 13 (the list size) and sorts
     * after "PLUGIN_KEY_DEVICE_UPGRADE" (12). Collections.sort is stable, so unlisted items keep
     * their incoming order.
     */
    private void sortToolItems(List<ToolItem> toolItems) {
        Collections.sort(toolItems, Comparator.comparingInt(item -> {
            int index = TOOL_ORDER.indexOf(item.getName());
            return index == -1 ? TOOL_ORDER.size() : index;
        }));
    }

    @Override
    public void onToolItemsLoaded(List<ToolItem> data) {
        checkCameraFind();
        if (data != null) {
            // The fastjson round trip builds new ToolItem objects, so removing items below never
            // touches the caller's list.
            toolItems = JSON.parseArray(JSON.toJSONString(data), ToolItem.class);

            visibleToolItems.clear();
            Iterator<ToolItem> iterator = toolItems.iterator();
            while (iterator.hasNext()) {
                ToolItem item = iterator.next();
                // "wifidisturbReport" is removed from toolItems itself, so the cached copy reused
                // by onActivityResult is already filtered.
                if ("wifidisturbReport".equals(item.getName())) {
                    iterator.remove();
                }
            }

            visibleToolItems.addAll(toolItems);
            sortToolItems(visibleToolItems);
        }
        toolAdapter.notifyDataSetChanged();
    }

    /**
     * The number and the unit are formatted separately from the same speed value, and each goes
     * into its own TextView.
     */
    private void updateTrafficView(GatewayTraffic gatewayTraffic) {
        speedDownText.setText(NetUtils.formatSpeedValue(gatewayTraffic.getDownSpeed(), 2));
        speedUpText.setText(NetUtils.formatSpeedValue(gatewayTraffic.getUpSpeed(), 2));
        downloadUnitText.setText(CommonUtil2.formatSpeed(gatewayTraffic.getDownSpeed()));
        uploadUnitText.setText(CommonUtil2.formatSpeed(gatewayTraffic.getUpSpeed()));
        upSpeedText.setText(R.string.real_time_upload_rate);
        downloadSpeedText.setText(R.string.real_time_download_rate);
    }

    private void updateApDeviceNum(JSONObject device) {
        // Integer.parseInt throws NumberFormatException when the field is missing or not numeric,
        // in which case the placeholder counts are shown instead.
        int apNum;
        int deviceNum;
        try {
            apNum = Integer.parseInt(JsonUtil.optString(device, "ApOnlineNum"));
            deviceNum = Integer.parseInt(JsonUtil.optString(device, "DevOnlineNum"));
        } catch (NumberFormatException e) {
            Logger.error(TAG, "updateApDeviceNum NumberFormatException");
            topOverView.setApNum(NameUtils.colorText(COLOR_NEUTRAL, EMPTY_RATIO));
            topOverView.setStaNum(NameUtils.colorText(COLOR_NEUTRAL, EMPTY_VALUE));
            return;
        }
        // Example: ApOnlineNum "2" and ApNum "3" give a green "2" followed by "/3". Zero online
        // gives a plain "0/3". The device count follows the same rule without the total.
        if (apNum > 0) {
            topOverView.setApNum(NameUtils.colorText("#64BB5C", JsonUtil.optString(device, "ApOnlineNum")) + "/"
                    + JsonUtil.optString(device, "ApNum"));
        } else {
            topOverView.setApNum(
                    JsonUtil.optString(device, "ApOnlineNum") + "/" + JsonUtil.optString(device, "ApNum"));
        }
        if (deviceNum > 0) {
            topOverView.setStaNum(NameUtils.colorText("#64BB5C", JsonUtil.optString(device, "DevOnlineNum")));
        } else {
            topOverView.setStaNum(JsonUtil.optString(device, "DevOnlineNum"));
        }
    }

    /**
     * "CAMERA_FIND" opens the camera screen directly. Every other item is stored in
     * selectedToolItem and passed to ToolItemLauncher with the login state and system info. The
     * launcher's accept callback opens the plugin web view for it.
     */
    private void onToolItemClick(final ToolItem item) {
        if (TextUtils.equals("CAMERA_FIND", item.getName())) {
            SdcInteractService.getInstance().jumpToCameraFindActivity(getActivity());
            return;
        }

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        selectedToolItem = item;

        ToolItemLauncher.launchTool(getActivity(), selectedToolItem, BaseApplication.getInstance().isLoggedIn(),
                speedTestPresenter.getSystemInfo(), new PermissionManager.EmptyPermissionListener() {
                    @Override
                    public void accept() {
                        jumpToPluginWebView();
                    }
                });

    }

    @RequiresApi(api = 21)
    @Override
    public void onTopoInfoLoaded(JSONObject topoInfo) {
        refreshScrollView.onRefreshComplete();
        // 更新AP红点
        refreshApRedDot();

        if (topoInfo != null) {
            try {
                String errorCode = JsonUtil.optString(Objects.requireNonNull(topoInfo.getJSONObject("getTopoInfo")),
                        "errorCode", "-1");
                JSONObject data = Objects.requireNonNull(topoInfo.getJSONObject("getTopoInfo")).getJSONObject("data");
                if (NetUtils.isErrorCode(errorCode)) {
                    SingleToastUtils.showToast(getActivity(), ErrorCodeUtils.getErrorMessageByCode(errorCode));
                }
                refreshOntView(data, errorCode);
            } catch (JSONException e) {
                Logger.error(TAG, "refreshView JSONException");
            }
        } else {
            showOntOffline();
        }
    }

    @Override
    public void onTrafficUpdated(GatewayTraffic gatewayTraffic) {
        if (refreshHandler != null) {
            refreshHandler.removeMessages(MSG_REFRESH);
        }
        if (isOntOnline) {
            updateTrafficView(gatewayTraffic);
            sendDelayedRefresh();
        } else {
            speedDownText.setText(EMPTY_VALUE);
            speedUpText.setText(EMPTY_VALUE);

            downloadUnitText.setText(R.string.uint_Kbps);
            uploadUnitText.setText(R.string.uint_Kbps);
        }
    }

    @Override
    public void updateWifiQuality(WiFiQuality wifiQuality) {
        if (isOntOnline) {
            if (wifiQuality == WiFiQuality.DISCONNECTED) {
                netQualityText.setText(R.string.powerlevel_disconnected);
                optimizingRing.setTargetProgress(1);
            } else if (wifiQuality == WiFiQuality.GOOD) {
                netQualityText.setText(R.string.network_excellent);
                optimizingRing.setTargetProgress(PROGRESS_EXCELLENT);
            } else if (wifiQuality == WiFiQuality.MEDIUM) {
                netQualityText.setText(R.string.powerlevel_Mid);
                optimizingRing.setTargetProgress(PROGRESS_MEDIUM);
            } else {
                netQualityText.setText(R.string.powerlevel_low);
                optimizingRing.setTargetProgress(PROGRESS_LOW);
            }
        } else {
            netQualityText.setText(EMPTY_VALUE);
            optimizingRing.setTargetProgress(1);
        }
    }

    /**
     * Shows the status banner with the given text. The local-login link and its arrow are shown
     * only when showLogin is true.
     */
    private void showStatusMessage(int resId, boolean showLogin) {
        devStatusLayout.setVisibility(View.VISIBLE);
        devStatusText.setText(resId);
        localLoginText.setVisibility(showLogin ? View.VISIBLE : View.GONE);
        localLoginArrow.setVisibility(showLogin ? View.VISIBLE : View.GONE);
    }

    @RequiresApi(api = 21)
    private void refreshOntView(JSONObject device, String errCode) {
        Resources resources = BaseApplication.getInstance().getResources();
        if (device != null && "0".equals(errCode)) {
            String platConnStatus = JsonUtil.optString(device, "PlatConnStatus");
            String configStatus = JsonUtil.optString(device, "InitConfigStatus");
            String status = JsonUtil.optString(device, "Status");
            devStatusLayout.setVisibility(View.GONE);
            if (CommonUtil2.isLocalLogin() && "Failed".equalsIgnoreCase(platConnStatus)) {
                isOntOnline = false;
                BaseApplication.getInstance().setOnline(false);
            } else if (!CommonUtil2.isLocalLogin() && "Pending".equalsIgnoreCase(configStatus)) {
                showStatusMessage(R.string.ont_unconfigured, true);
            } else if ("normal".equals(status)) {
                devStatusLayout.setVisibility(View.GONE);
            }

            String devType = JsonUtil.optString(device, "DevType");
            com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil.setCurrentOntType(devType);
            isOntOnline = true;
            BaseApplication.getInstance().setOnline(true);
            topOverView.setOntInfo(
                    String.format(Locale.ENGLISH, resources.getString(R.string.ont_status), ""));
            topOverView.setOntStatus(NameUtils.colorText("#64BB5C", resources.getString(R.string.online)));
            topOverView.setApInfo(
                    String.format(Locale.ENGLISH, resources.getString(R.string.ap_num), ""));
            updateApDeviceNum(device);
            topOverView.setStaInfo(resources.getString(R.string.online_device));
            topOverView.setOntImage(
                    com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil.getApIconResId(getActivity(), devType));
            // The running query is cancelled before loadDetails, so a new details request never
            // overlaps one already in flight.
            speedTestPresenter.cancelQuery();
            speedTestPresenter.loadDetails(isRefreshing);
            isRefreshing = true;
        } else {
            showOfflineView(resources, errCode);
        }
    }

    /**
     * Always marks the ONT offline and resets the counts, quality text and ring. When errCode is
     * an error code, the speed fields are also reset and the banner is hidden. Otherwise only the
     * banner changes: shown for a cloud login, hidden for a local one.
     */
    private void showOfflineView(Resources resources, String errCode) {
        isOntOnline = false;
        BaseApplication.getInstance().setOnline(false);
        devStatusText.setText(R.string.ont_offline_desc);
        if (NetUtils.isErrorCode(errCode)) {
            topOverView.setOntStatus(NameUtils.colorText(COLOR_OFFLINE, resources.getString(R.string.offline)));
            speedDownText.setText(EMPTY_VALUE);
            speedUpText.setText(EMPTY_VALUE);

            downloadUnitText.setText(R.string.uint_Kbps);
            uploadUnitText.setText(R.string.uint_Kbps);
            devStatusLayout.setVisibility(View.GONE);
        } else {
            topOverView.setOntStatus(NameUtils.colorText(COLOR_OFFLINE, resources.getString(R.string.offline)));
            devStatusLayout.setVisibility(CommonUtil2.isLocalLogin() ? View.GONE : View.VISIBLE);
        }

        topOverView.setOntInfo(
                String.format(Locale.ENGLISH, resources.getString(R.string.ont_status), ""));
        topOverView
                .setApInfo(String.format(Locale.ENGLISH, resources.getString(R.string.ap_num), ""));
        topOverView.setStaInfo(resources.getString(R.string.online_device));
        topOverView.setApNum(NameUtils.colorText(COLOR_NEUTRAL, EMPTY_RATIO));
        topOverView.setStaNum(NameUtils.colorText(COLOR_NEUTRAL, EMPTY_VALUE));

        netQualityText.setText(EMPTY_VALUE);
        optimizingRing.setTargetProgress(1);
    }

    @Override
    public void onError(String errCode) {
        Resources resources = BaseApplication.getInstance().getResources();
        showOfflineView(resources, errCode);
    }

    /**
     * True hides the quality text and starts the rotating loading icon. False stops it, shows a
     * success toast and stores SystemClock.elapsedRealtime() under the MAC plus
     * "_lastOptimizationTime". That value counts from boot, so it can only be compared with
     * readings taken since the same boot.
     */
    void setOptimizing(boolean isChecked) {
        if (isChecked) {
            netQualityText.setVisibility(View.GONE);
            optimizingLayout.setVisibility(View.VISIBLE);
            loadingLightIcon.setVisibility(View.VISIBLE);
            loadingLightIcon.startAnimation(loadingAnimation);
        } else {
            loadingLightIcon.clearAnimation();
            loadingLightIcon.setVisibility(View.GONE);
            optimizingLayout.setVisibility(View.GONE);
            netQualityText.setVisibility(View.VISIBLE);
            SingleToastUtils.showToast(getActivity(), R.string.optimization_success_tip);
            PreferenceStore.saveLong(macAddress + "_lastOptimizationTime", SystemClock.elapsedRealtime());
        }
    }

    /**
     * Maps progress through sin(input·π/2): 0 gives 0, 0.5 gives about 0.707 and 1 gives 1. The
     * rotation therefore starts fast and slows into its end. Only loadingAnimation uses it.
     */
    private static class SineInterpolator extends BaseInterpolator implements TimeInterpolator {
        @Override
        public float getInterpolation(float input) {
            return (float) Math.sin(input / 2 * Math.PI);
        }

    }

}
