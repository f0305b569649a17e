/*
 * Lets the user choose which LAN ports of one access point (the "ap_mac" extra) carry STB traffic,
 * and writes that choice through the SDK using the MAC read from preferences. On start it sends
 * three independent requests: the AP's LAN port count, the valid AP STB ports (which preselect
 * this AP's ports) and all AP STB ports. The right button makes sure both STB lists are loaded,
 * joining their callbacks through the shared loadCount counter, and then acts on computeState.
 * Writing happens as a chain: first the port property (iptvUpPort plus a multi-service port list)
 * when needed, then setApStbPort, after which all data reloads.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.ontmanage.model.ApPortInfo;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApLanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApStbModel;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.DeviceAliasStore;
import unnamed.LanDeviceList;
import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

public class StbConfigurationActivity extends BaseStbConfigurationActivity {
    public static final String EXTRA_AP_MAC = "ap_mac";

    private static final String TAG = StbConfigurationActivity.class.getSimpleName();

    private static final String LAN_PORT_PREFIX = "LAN";

    /**
     * State codes produced by computeState and dispatched in handleCurrentState.
     */
    private static final int STATE_UNBOUND = 1;

    private static final int STATE_FETCHING_AP = 2;

    private static final int STATE_PENDING = 3;

    private static final int STATE_BOUND = 4;

    /**
     * Result of getAllApStbPort. Any entry here makes computeState return STATE_BOUND.
     */
    private final List<ApStbModel> allApStbModels = new ArrayList<>();

    /**
     * Filled by loadGatewayLanInfo and kept while gatewayLanLoaded is true, so
     * loadPortStateThenApply can reuse it without a new request.
     */
    private final List<LanInfo> gatewayLanInfos = new ArrayList<>();

    /**
     * Port names taken from iptvUpPort by splitting on commas; tryApplyPortProperty leaves them
     * out of the multi-service list.
     */
    private final List<String> usedLanPorts = new ArrayList<>();

    /**
     * How many onSetupStepDone calls (1 or 2) complete one join. loadRequiredData sets it before
     * its requests start.
     */
    private int requiredCallbacks;

    /**
     * Each of these load flags is set true on success and false on failure of its request, so a
     * failed load is retried the next time it is needed.
     */
    private boolean allApStbLoaded;

    private boolean validApStbLoaded;

    private boolean portPropertyLoaded;

    private boolean gatewayLanLoaded;

    /**
     * True when a valid STB entry for a different AP lists at least one port. It is reset at the
     * start of every loadValidApStbPorts call.
     */
    private boolean otherApHasStb;

    /**
     * Read from the "mac" preference and passed as the first argument to every SDK call here.
     */
    private String macAddress;

    /**
     * The last value read by loadPortProperty. It is written back unchanged in every PortProperty
     * this class saves.
     */
    private String iptvUpPort;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // 初始化界面
        macAddress = PreferenceStore.getString("mac");
        // May be null or empty; in that case loadApLanInfo builds no port entries.
        apMac = getIntent().getStringExtra(EXTRA_AP_MAC);

        initView();
        bindClickListeners();
        // 获取数据加载中
        loadInitialData();

    }

    /**
     * Example: an empty all-STB list with a non-empty valid list gives STATE_FETCHING_AP. A
     * non-empty all-STB list gives STATE_BOUND whatever the valid list holds.
     */
    private int computeState() {
        int state;
        if (allApStbModels.isEmpty()) {
            if (stbModelList.isEmpty()) {
                state = STATE_UNBOUND;
            } else {
                state = STATE_FETCHING_AP;
            }
        } else {
            state = STATE_BOUND;
        }
        return state;
    }

    private void fetchApList() {
        showLoadingScreen();
        DeviceAliasStore.getInstance().queryLanDeviceWrapNoCache(new Callback<LanDeviceList>() {
            @Override
            public void handle(LanDeviceList lanDeviceList) {
                dismissWaitingScreen();
                if (null == lanDeviceList) {
                    Logger.error(TAG, "getAPList: lanDeviceWrap = null");
                    return;
                }
                // The AP list is stored before the dialog; on a null result the loading screen is
                // dismissed and no dialog is shown.
                lanDevices = lanDeviceList.getApList();

                showConfirmDialog(() -> {
                    showLoadingScreen();
                    // With no port selected, only the gateway port property is rewritten, with an
                    // empty multi-service list. needSaveAp is false, so setApStbPort is not called
                    // and savePortProperty dismisses the loading screen.
                    if (portAdapter.isSelectionEmpty()) {
                        loadPortProperty(() -> {
                            if (portPropertyLoaded) {
                                // multi-service port list is set to empty
                                final PortProperty portProperty = new PortProperty();
                                portProperty.setIptvUpPort(iptvUpPort);
                                portProperty.setMutiServicePort(new ArrayList<>());
                                savePortProperty(portProperty, false);
                            } else {
                                dismissWaitingScreen();
                            }
                        });
                    } else {
                        loadPortStateThenApply();
                    }

                });
            }

            @Override
            public void exception(ActionException e) {
                dismissWaitingScreen();
                Logger.error(TAG, "getAPList:", e);
                // On failure the stored AP list is emptied and no dialog is shown.
                lanDevices.clear();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return com.huawei.wefttr.assistant.R.layout.activity_stb_config;
    }

    /**
     * Joins the callbacks started by loadRequiredData. With requiredCallbacks 2, the first call
     * leaves loadCount at 1 and does nothing; the second reaches 2, resets the counter to zero for
     * the next join, and proceeds. If either load failed, a toast is shown instead. loadCount is
     * also used by tryApplyPortProperty, so these two joins must not be in flight at the same
     * time.
     */
    private synchronized void onSetupStepDone() {
        ++loadCount;
        if (loadCount >= requiredCallbacks) {
            loadCount = 0;
            if (allApStbLoaded && validApStbLoaded) {
                handleCurrentState();
            } else {
                SingleToastUtils.showToast(StbConfigurationActivity.this, com.huawei.wefttr.assistant.R.string.setting_fail);
            }
        }
    }

    /**
     * Joins exactly two arrivals: the port property and the gateway LAN info. Example: gateway
     * ports 1 to 4 and iptvUpPort "LAN1" give a multi-service list of LAN2, LAN3 and LAN4. That
     * list is saved with needSaveAp true, so this AP's STB ports are written next.
     */
    private synchronized void tryApplyPortProperty() {
        ++loadCount;
        int successLoadGroup = 2;
        if (loadCount >= successLoadGroup) {
            loadCount = 0;
            if (gatewayLanLoaded && portPropertyLoaded) {
                final List<String> singleServicePortList = new ArrayList<>();
                for (LanInfo info : gatewayLanInfos) {
                    // A port index of 3 gives "LAN3". This must match the names inside iptvUpPort
                    // for the exclusion to work.
                    String portName = LAN_PORT_PREFIX + info.getPortIndex();
                    if (!usedLanPorts.contains(portName)) {
                        singleServicePortList.add(portName);
                    }
                }
                final PortProperty portProperty = new PortProperty();
                portProperty.setIptvUpPort(iptvUpPort);
                portProperty.setMutiServicePort(singleServicePortList);
                savePortProperty(portProperty, true);
            } else {
                // If either load failed, the chain stops here with the loading screen dismissed
                // and a failure toast.
                dismissWaitingScreen();
                SingleToastUtils.showToast(StbConfigurationActivity.this, com.huawei.wefttr.assistant.R.string.setting_fail);
            }
        }
    }

    private void handleCurrentState() {
        int state = computeState();
        switch (state) {
            case STATE_UNBOUND:
                // With no port selected, STATE_UNBOUND does nothing. With a selection, it asks for
                // confirmation and goes through the port property path (backToAp true).
                if (!portAdapter.isSelectionEmpty()) {
                    confirmApConfig(true);
                }
                break;
            case STATE_PENDING:
            case STATE_FETCHING_AP:
                fetchApList();
                break;
            case STATE_BOUND:
                confirmApConfig(false);
                break;
            default:
                break;
        }
    }

    private void loadInitialData() {
        // The three requests run in parallel with no join. Each loader's listener alone decides
        // what follows its completion.
        showLoadingScreen();
        loadApLanInfo();
        refreshApStbPorts();
        reloadApStbModels();
    }

    private void reloadApStbModels() {
        // With a null listener, completion only updates allApStbModels and allApStbLoaded.
        loadAllApStbPorts(null);
    }

    private void refreshApStbPorts() {
        // applyEnterAnimation runs after selectedPortNames has been refilled, whether the request
        // succeeded or failed.
        loadValidApStbPorts(this::applyEnterAnimation);
    }

    private void loadApLanInfo() {
        ModuleFactory.getSDKService().getApLanInfo(macAddress, new Callback<List<ApLanInfo>>() {
            @Override
            public void handle(List<ApLanInfo> apLanInfos) {
                // The list is cleared first so that entries from an earlier load never remain,
                // including when apMac is empty.
                portList.clear();
                if (TextUtils.isEmpty(apMac)) {
                    applyEnterAnimation();
                    return;
                }

                // Only the entry whose MAC equals apMac is used. A port count of 4 yields entries
                // LAN1 to LAN4, all unselected. If no entry matches, the layouts are left
                // unchanged and the list stays empty.
                for (ApLanInfo apLanInfo : apLanInfos) {
                    if (apMac.equals(apLanInfo.getMac())) {
                        if (apLanInfo.getPortNumber() > 0) {
                            dataLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            rightButton.setVisibility(View.VISIBLE);
                            for (int i = 1; i <= apLanInfo.getPortNumber(); i++) {
                                ApPortInfo apPortInfo = new ApPortInfo(LAN_PORT_PREFIX + i, false);
                                portList.add(apPortInfo);
                            }
                        } else {
                            dataLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            rightButton.setVisibility(View.GONE);
                        }
                    }
                }
                applyEnterAnimation();
            }

            @Override
            public void exception(ActionException e) {
                // On failure the data layout and right button are shown with an empty port list.
                dataLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                rightButton.setVisibility(View.VISIBLE);
                portList.clear();
                applyEnterAnimation();
                Logger.error(TAG, "getApOrGatewayLanInfo exception, errorCode=%s", e.getErrorCode());
            }
        });

    }

    private void loadPortStateThenApply() {

        // The port property is always re-read. Once the gateway LAN info has been loaded, it is
        // reused: tryApplyPortProperty is called right away as one of its two arrivals, and the
        // port property callback supplies the other.
        loadPortProperty(this::tryApplyPortProperty);

        // If gateway lan may be loaded, try apply port property with no delay
        if (gatewayLanLoaded) {
            tryApplyPortProperty();
        } else {
            loadGatewayLanInfo(this::tryApplyPortProperty);
        }
    }

    private void bindClickListeners() {
        leftButton.setOnClickListener(v -> finish());
        rightButton.setOnClickListener(v -> {
            // When the trial check restricts the action, the tap does nothing more.
            if (CommonUtil2.isTrialRestricted(this)) {
                return;
            }
            // When both STB lists are loaded, the action runs at once. Otherwise loadRequiredData
            // fetches the missing lists, and onSetupStepDone then calls handleCurrentState.
            if (allApStbLoaded && validApStbLoaded) {
                handleCurrentState();
            } else {
                loadRequiredData();
            }
        });
    }

    private synchronized void loadRequiredData() {
        boolean needLoadAllStbPort = !allApStbLoaded;
        boolean needLoadValidStbPort = !validApStbLoaded;
        // The count equals the number of missing lists: 2 when both are missing, 1 when only one
        // is. It is set before the requests start so the join compares against the right number.
        requiredCallbacks = 1;
        if (!needLoadAllStbPort && !needLoadValidStbPort) {
            return;
        }
        if (needLoadAllStbPort && needLoadValidStbPort) {
            requiredCallbacks = 2;
        }
        if (!validApStbLoaded) {
            loadValidApStbPorts(this::onSetupStepDone);
        }
        if (!allApStbLoaded) {
            loadAllApStbPorts(this::onSetupStepDone);
        }
    }

    private void confirmApConfig(boolean backToAp) {
        DialogHelper.showConfirmDialogDefault(this, getString(com.huawei.sdc.R.string.notice),
                getString(com.huawei.wefttr.assistant.R.string.iptv_ap_config_tips),
                new CommonDialog.ButtonListener() {

                    @Override
                    public void confirm() {
                        showLoadingScreen();
                        // backToAp rebuilds the multi-service list from the gateway ports before
                        // saving. A selection, or STB ports on another AP, leads straight to
                        // saving the AP ports. Otherwise the multi-service list is emptied first
                        // and the AP ports are then saved with needSaveAp true.
                        if (backToAp) {
                            loadPortStateThenApply();
                        } else if (otherApHasStb || !portAdapter.isSelectionEmpty()) {
                            saveApStbPorts();
                        } else {
                            loadPortProperty(() -> {
                                if (portPropertyLoaded) {
                                    // multi-service port list is set to empty
                                    final PortProperty portProperty = new PortProperty();
                                    portProperty.setIptvUpPort(iptvUpPort);
                                    portProperty.setMutiServicePort(new ArrayList<>());
                                    savePortProperty(portProperty, true);
                                } else {
                                    dismissWaitingScreen();
                                }
                            });
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    private void loadValidApStbPorts(CompletionListener listener) {
        // Reset before the request so that a true value from an earlier load cannot survive a
        // failed or changed reload.
        otherApHasStb = false;
        ModuleFactory.getSDKService().getValidApStbPort(macAddress, new Callback<List<ApStbModel>>() {
            @Override
            public void handle(List<ApStbModel> apStbModels) {
                validApStbLoaded = true;
                stbModelList.clear();
                selectedPortNames.clear();
                stbModelList.addAll(apStbModels);
                for (ApStbModel model : apStbModels) {
                    // Entries for this AP preselect their ports through selectedPortNames. Entries
                    // for other APs count only when they are non-null with a non-empty port list.
                    if (apMac != null && apMac.equals(model.getApMac())) {
                        selectedPortNames.addAll(model.getStbPortList());
                    } else if (model != null && model.getStbPortList() != null && model.getStbPortList().size() > 0) {
                        otherApHasStb = true;
                    }
                }
                // The listener is called on both success and failure so that joins always advance;
                // the loaded flag tells which case happened.
                if (listener != null) {
                    listener.onComplete();
                }
            }

            @Override
            public void exception(ActionException e) {
                validApStbLoaded = false;
                stbModelList.clear();
                selectedPortNames.clear();
                Logger.error(TAG, "getValidApStbPort exception, errorCode=%s", e.getErrorCode());
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });

    }

    private void loadAllApStbPorts(CompletionListener listener) {
        ModuleFactory.getSDKService().getAllApStbPort(macAddress, new Callback<List<ApStbModel>>() {
            @Override
            public void handle(List<ApStbModel> apStbModels) {
                allApStbLoaded = true;
                allApStbModels.clear();
                // This list replaces the previous one completely; computeState reads only whether
                // it is empty.
                allApStbModels.addAll(apStbModels);
                if (listener != null) {
                    listener.onComplete();
                }
            }

            @Override
            public void exception(ActionException e) {
                allApStbLoaded = false;
                allApStbModels.clear();
                Logger.error(TAG, "getAllApStbPort exception, errorCode=%s", e.getErrorCode());
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
    }

    private void loadGatewayLanInfo(CompletionListener listener) {
        ModuleFactory.getSDKService().getGatewayLanInfo(macAddress, new Callback<List<LanInfo>>() {
            @Override
            public void handle(List<LanInfo> lanInfos) {
                gatewayLanLoaded = true;
                gatewayLanInfos.clear();
                // Kept after success so loadPortStateThenApply can reuse it without asking the
                // gateway again.
                gatewayLanInfos.addAll(lanInfos);

                if (listener != null) {
                    listener.onComplete();
                }
            }

            @Override
            public void exception(ActionException e) {
                gatewayLanLoaded = false;
                gatewayLanInfos.clear();
                Logger.error(TAG, "getGatewayLanInfo exception, errorCode=%s", e.getErrorCode());
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });

    }

    private void loadPortProperty(CompletionListener listener) {
        ModuleFactory.getSDKService().getPortProperty(macAddress, new Callback<PortProperty>() {
            @Override
            public void handle(PortProperty portProperty) {
                portPropertyLoaded = true;
                usedLanPorts.clear();
                iptvUpPort = portProperty.getIptvUpPort();
                // For example, "LAN1,LAN2" becomes LAN1 and LAN2; a value without commas yields
                // one element.
                usedLanPorts.addAll(new ArrayList<>(Arrays.asList(iptvUpPort.split(","))));

                if (listener != null) {
                    listener.onComplete();
                }
            }

            @Override
            public void exception(ActionException e) {
                portPropertyLoaded = false;
                usedLanPorts.clear();
                Logger.error(TAG, "getPortProperty exception, errorCode=%s", e.getErrorCode());
                // On failure portPropertyLoaded is false; each listener checks it before building
                // a PortProperty.
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
    }

    private void savePortProperty(PortProperty portProperty, boolean needSaveAp) {
        ModuleFactory.getSDKService().setPortProperty(macAddress, portProperty, new Callback<BaseResult>() {
            @Override
            public void handle(BaseResult baseResult) {
                // The chain continues to saveApStbPorts only when the SDK reports success and the
                // caller asked for it. Otherwise it ends here, dismissing the loading screen
                // without a toast.
                if (baseResult.isSuccess() && needSaveAp) {
                    saveApStbPorts();
                } else {
                    dismissWaitingScreen();
                }
            }

            @Override
            public void exception(ActionException e) {
                dismissWaitingScreen();
                Logger.error(TAG, "setPortProperty exception, errorCode=%s", e.getErrorCode());
            }
        });
    }

    private void saveApStbPorts() {
        ApStbModel apStbModel = new ApStbModel();
        apStbModel.setApMac(apMac);
        apStbModel.setStbPortList(portAdapter.getSelectedPorts());
        // The request holds exactly one model: this AP with the ports currently selected in
        // portAdapter.
        List<ApStbModel> apStbModelsRequest = new ArrayList<>(Collections.singletonList(apStbModel));
        ModuleFactory.getSDKService().setApStbPort(macAddress, apStbModelsRequest, new Callback<BaseResult>() {
            @Override
            public void handle(BaseResult baseResult) {
                dismissWaitingScreen();
                // After any response, all three data sets are reloaded so the screen shows the
                // saved state; loadInitialData shows the loading screen again.
                loadInitialData();
            }

            @Override
            public void exception(ActionException e) {
                dismissWaitingScreen();
                Logger.error(TAG, "setApStbPort exception, errorCode=%s", e.getErrorCode());
            }
        });
    }

    /**
     * Each loader calls this once per request, on success or on failure.
     */
    interface CompletionListener {
        void onComplete();
    }
}
