/*
 * Shared screen for the online and offline AP lists. Subclasses supply the row factory, the device
 * filter, the adapter and the handling of remote AP names. onViewCreated wires the list, loads the
 * devices once, then subscribes to LanDeviceService. Every path ends in refreshList: initial load,
 * pull-to-refresh, return from the search page, service update and local device change.
 * refreshList filters the devices, sorts them by display name and replaces the adapter's items.
 * When the login is not local, it also asks the gateway for AP names and passes the online APs and
 * the reply to fillUnnamedApCount. onDestroy removes both subscriptions.
 */
package com.huawei.netopen.homenetwork.ontmanage.aplist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.RefreshRecyclerView;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ont.device.util.DeviceDisplayUtil;
import com.huawei.netopen.homenetwork.ont.htmlshowtop.ApSearchActivity;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceName;
import com.huawei.wefttr.assistant.R;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.AbstractServiceManager;
import unnamed.DeviceAliasStore;
import unnamed.ExpiringCache;
import unnamed.LanDeviceList;
import unnamed.LanDeviceService;
import com.huawei.netopen.common.util.Logger;
import unnamed.PermissionManager;
import unnamed.UpdateNotifier;

/**
 * AP列表功能
 *
 */
public abstract class ApListFragment extends Fragment {
    private static final String TAG = ApListFragment.class.getSimpleName();
    /**
     * Service updates whose mac list contains this subclass's simple name are skipped. That name
     * is the tag loadApList gives its FlaggedCallback, and that callback's deliver already redraws
     * the list.
     */
    private final UpdateNotifier.UpdateListener<LanDeviceList, AbstractServiceManager.UpdateEvent> cacheListener = (t, e) -> {
        if (e.getMacs() != null && e.getMacs().contains(getClass().getSimpleName())) {
            return;
        }
        refreshList(t);
    };
    protected LinearLayout apTipLayout;
    protected TextView apCountView;
    /**
     * Forwards single-device changes. The source list lets onLocalDeviceChanged ignore changes
     * this subclass reported itself.
     */
    private final UpdateNotifier.UpdateListener<LanDevice, List<String>> lanDeviceListener = (device, sources) -> onLocalDeviceChanged(device, sources);
    /**
     * Row factory chosen by the subclass. It is handed to every ApListItem, so all rows of one
     * list use the same holder style.
     */
    private final MultiTypeAdapter.ViewHolderFactory itemFactory;
    private RefreshRecyclerView recyclerView;
    private ApListAdapter adapter;

    /**
     * 构造函数
     *
     */
    public ApListFragment(MultiTypeAdapter.ViewHolderFactory factory) {
        super(R.layout.fragment_ap_list);
        itemFactory = factory;
    }

    /**
     * 查询AP设备名称
     *
     */
    private void queryLanDeviceNames(List<LanDevice> lanDeviceList) {
        // Only online APs are collected. Their MACs form the id list for the name query, and the
        // same list is later passed to fillUnnamedApCount.
        List<String> accessIdList = new ArrayList<>();
        List<LanDevice> onlineList = new ArrayList<>();
        for (LanDevice device : lanDeviceList) {
            if (device.isOnline() && device.isAp()) {
                onlineList.add(device);
                accessIdList.add(device.getMac());
            }
        }
        // Names are requested from the current gateway by its MAC. The reply arrives
        // asynchronously, after refreshList has already drawn the rows.
        String address = BaseApplication.getInstance().getGatewayMac();
        ModuleFactory.getMaintenanceSDKService().getLanDeviceName(address, accessIdList, new Callback<Map<String, LanDeviceName>>() {
            @Override
            public void handle(Map<String, LanDeviceName> map) {
                fillUnnamedApCount(onlineList, map);
            }

            @Override
            public void exception(ActionException e) {
                // On failure nothing is called, so the unnamed-AP tip keeps its previous state.
                Logger.error(TAG, "getLanDeviceName fail, ", e);
            }
        });
    }

    /**
     * Receives the online APs and the name reply keyed by MAC. Subclasses decide whether to show
     * the unnamed-AP tip.
     */
    protected abstract void fillUnnamedApCount(List<LanDevice> lanDeviceList, Map<String, LanDeviceName> map);

    /**
     * 打开扫描附近AP页面
     *
     */
    private void openApSearch() {
        // 申请权限
        PermissionManager.getInstance().requestLocation(getActivity(), new PermissionManager.EmptyPermissionListener() {
            @Override
            public void accept() {
                Intent intent = new Intent(getContext(), ApSearchActivity.class);
                PluginManager pluginManager = ModuleFactory.getSDKService().getPluginManager();
                intent.putExtra("url", "file://" + pluginManager.getDiskDir().substring(0, pluginManager.getDiskDir().lastIndexOf(File.separator)) + "/com.huawei.ifield.apSearch/dist/index.html");
                // Request code 100 is the value onActivityResult checks for.
                ApListFragment.this.startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the search page with result code 101 reloads. The list is fetched
        // with isRefresh true and the alias store is refreshed, the same two steps as
        // pull-to-refresh.
        if (requestCode == 100 && resultCode == 101) {
            loadApList(true);
            DeviceAliasStore.getInstance().refresh(true);
        }
    }

    @Override
    public void onDestroy() {
        // Both subscriptions added in onViewCreated are removed here, so the service stops calling
        // into this fragment.
        LanDeviceService.getInstance().removeObserver(cacheListener);
        LanDeviceService.getInstance().removeListener(lanDeviceListener);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        apTipLayout = view.findViewById(R.id.unname_ap_tip);
        apCountView = view.findViewById(R.id.unname_ap_device);
        recyclerView = view.findViewById(R.id.lv_ap_list);
        // createAdapter must run before any load, because refreshList writes into adapter.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The refresh listener is registered under the subclass's simple name, the same tag
        // loadApList uses.
        recyclerView.setOnRefreshListener(getClass().getSimpleName(), () -> {
            loadApList(true);
            DeviceAliasStore.getInstance().refresh(true);
        });

        apTipLayout.setOnClickListener(v -> openApSearch());

        // The first load passes false, so it never calls finishRefresh. The subscriptions are
        // added after this load is started.
        loadApList(false);
        LanDeviceService.getInstance().addObserver(cacheListener);
        LanDeviceService.getInstance().addListener(lanDeviceListener);
    }

    protected abstract ApListAdapter createAdapter();

    private void loadApList(final boolean isRefresh) {
        ExpiringCache.FlaggedCallback<LanDeviceList> callback = new ExpiringCache.FlaggedCallback<LanDeviceList>(getClass().getSimpleName()) {
            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, "Fail to get ap list.", e);
                Activity activity = getActivity();
                // The reply can arrive after the fragment has left its activity. The toast and the
                // refresh spinner are only touched while the activity is alive.
                if (activity != null && !activity.isDestroyed()) {
                    SingleToastUtils.showToast(activity, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                    if (isRefresh) {
                        recyclerView.finishRefresh();
                    }
                }
            }

            @Override
            public void deliver(LanDeviceList response, boolean inCache, boolean isRegisted) {
                Activity activity = getActivity();
                if (activity != null && !activity.isDestroyed()) {
                    refreshList(response);
                    if (isRefresh) {
                        // 刷新页面成功
                        recyclerView.finishRefresh();
                    }
                } else {
                    Logger.error(TAG, "Activity destroyed when received ap list.");
                }
            }
        };
        // isRefresh is passed to the service call along with the callback.
        LanDeviceService.getInstance().queryLanDevices(callback, isRefresh);
    }

    private void refreshList(LanDeviceList deviceList) {
        List<LanDevice> lanDeviceList = deviceList.getDevices();

        //如果是远程，先查询名称
        if (!CommonUtil2.isLocalLogin()) {
            // The name query runs alongside the drawing below, and its result only affects the
            // unnamed-AP tip.
            queryLanDeviceNames(lanDeviceList);

        }
        List<ApListItem> items = new ArrayList<>();
        for (LanDevice lanDevice : lanDeviceList) {
            // Two filters apply: the subclass's online/offline test and CommonUtil2.isApDevice.
            if (matchesDevice(lanDevice) && CommonUtil2.isApDevice(lanDevice)) {
                items.add(new ApListItem(lanDevice, itemFactory));
            }
        }
        // Collator compares names by the default locale's rules rather than by raw char codes, so
        // accented and non-Latin names sort as that language expects.
        Collator comparator = Collator.getInstance();
        Collections.sort(items, (left, right) -> comparator.compare(DeviceDisplayUtil.getDisplayName(left.device, true),
                DeviceDisplayUtil.getDisplayName(right.device, true)));
        // The filtered list replaces the adapter's items, and the whole list is redrawn.
        adapter.setSectionItems(items);
        adapter.notifyDataSetChanged();
    }

    private void onLocalDeviceChanged(LanDevice lanDevice, List<String> sources) {
        String fragmentClass = getClass().getSimpleName();
        // A null device is ignored, as is a change whose sources include this subclass's name.
        if (lanDevice != null && !sources.contains(fragmentClass)) {
            Logger.info(TAG, " %s Handling %s local change. ", fragmentClass, lanDevice.getName());

            // Uses the service's current list rather than a new query. Nothing is redrawn when the
            // service holds no list yet.
            LanDeviceList deviceList = LanDeviceService.getInstance().getValue();
            if (deviceList != null) {
                refreshList(deviceList);
            }
        }
    }

    protected abstract boolean matchesDevice(LanDevice device);
}
