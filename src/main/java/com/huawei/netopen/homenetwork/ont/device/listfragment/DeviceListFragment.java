/*
 * Base for fragments that show a filtered list of LAN devices. onViewCreated builds the adapter,
 * registers for device changes and starts a load. Each result goes through getDevices and
 * matchesFilter, and each kept device becomes a row from createItem with its icon set. Changes
 * pushed by LanDeviceService either patch the matching row or trigger a reload, depending on
 * replaceOnUpdate.
 */
package com.huawei.netopen.homenetwork.ont.device.listfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.RefreshRecyclerView;
import com.huawei.netopen.homenetwork.ont.device.util.DeviceDisplayUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExpiringCache;
import unnamed.LanDeviceList;
import unnamed.LanDeviceService;
import unnamed.ListAdapter;
import unnamed.UpdateNotifier;

/**
 * Lists the gateway's LAN devices that pass the subclass's filter; pulling down loads the list
 * again.
 */
public abstract class DeviceListFragment extends Fragment {
    protected ListAdapter<DeviceItem> adapter;

    /**
     * When a device is changed elsewhere: true redraws its row in place, false loads the list again
     * and filters it afresh.
     */
    protected boolean replaceOnUpdate = true;

    private RefreshRecyclerView recyclerView;

    /**
     * Kept in a field so the same instance can be removed in onDestroyView; the sources argument
     * is ignored.
     */
    private final UpdateNotifier.UpdateListener<LanDevice, List<String>> deviceListener =
        (device, sources) -> onDeviceChanged(device);

    public DeviceListFragment() {
        super(R.layout.fragment_device_list);
    }

    protected abstract DeviceItem createItem(LanDevice lanDevice);

    protected abstract boolean matchesFilter(LanDevice device);

    public abstract ListAdapter<DeviceItem> createAdapter();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rv_device_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Built before any load, because refreshDevices and onDeviceChanged both use it.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        // Pull-down passes true to queryLanDevices as isRefresh; the first load passes false.
        recyclerView.setOnRefreshListener(getClass().getSimpleName(), () -> loadDevices(true));
        LanDeviceService.getInstance().addListener(deviceListener);
        loadDevices(false);
    }

    @Override
    public void onDestroyView() {
        LanDeviceService.getInstance().removeListener(deviceListener);
        super.onDestroyView();
    }

    /**
     * The devices of the list the filter is applied to.
     */
    protected List<LanDevice> getDevices(LanDeviceList devices) {
        return devices.getDevices();
    }

    private void onDeviceChanged(LanDevice device) {
        // Changes can arrive after the fragment is detached; then, or for a null device, nothing
        // happens.
        if (!isAdded() || device == null) {
            return;
        }
        if (!replaceOnUpdate) {
            loadDevices(true);
            return;
        }
        // Rows match by MAC, and a matching row gets the new device object and is redrawn. The
        // filter is not applied again, so the row stays until the next load.
        adapter.refreshMatching((item, position) -> {
            if (item instanceof DeviceItem && TextUtils.equals(((DeviceItem) item).device.getMac(), device.getMac())) {
                ((DeviceItem) item).device = device;
                return true;
            }
            return false;
        });
    }

    private void loadDevices(boolean isRefresh) {
        String tag = getClass().getSimpleName();
        LanDeviceService.getInstance().queryLanDevices(new ExpiringCache.FlaggedCallback<LanDeviceList>(tag) {
            @Override
            public void deliver(LanDeviceList result, boolean cached, boolean stillLoad) {
                // A result arriving after detach is dropped.
                if (!isAdded()) {
                    return;
                }
                refreshDevices(result);
                // deliver can run more than once per query; the refresh indicator stops only once
                // stillLoad is false.
                if (!stillLoad) {
                    recyclerView.finishRefresh();
                }
            }

            @Override
            public void exception(ActionException exception) {
                // On failure the list keeps its previous rows.
                Logger.error(tag, "Failed to query lan devices %s", exception);
                if (isAdded()) {
                    recyclerView.finishRefresh();
                }
            }
        }, isRefresh);
    }

    /**
     * Shows the devices that pass the filter, each with its device icon.
     */
    protected void refreshDevices(LanDeviceList lanDeviceList) {
        List<DeviceItem> items = new ArrayList<>();
        for (LanDevice device : getDevices(lanDeviceList)) {
            if (matchesFilter(device)) {
                DeviceItem item = createItem(device);
                item.setIconResId(DeviceDisplayUtil.getDeviceIconResId(device));
                items.add(item);
            }
        }
        // Each load replaces all rows and redraws the whole list.
        adapter.setListItems(items);
        adapter.notifyDataSetChanged();
    }
}
