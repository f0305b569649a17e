package com.huawei.netopen.homenetwork.ont.device.listfragment;

import android.os.Bundle;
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

/**
 * Lists the gateway's LAN devices that pass the subclass's filter; pulling down loads the list
 * again.
 */
public abstract class DeviceListFragment extends Fragment {
    protected ListAdapter<DeviceItem> adapter;

    private RefreshRecyclerView recyclerView;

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
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setOnRefreshListener(getClass().getSimpleName(), () -> loadDevices(true));
        loadDevices(false);
    }

    private void loadDevices(boolean isRefresh) {
        String tag = getClass().getSimpleName();
        LanDeviceService.getInstance().queryLanDevices(new ExpiringCache.FlaggedCallback<LanDeviceList>(tag) {
            @Override
            public void deliver(LanDeviceList result, boolean cached, boolean stillLoad) {
                if (!isAdded()) {
                    return;
                }
                refreshDevices(result);
                if (!stillLoad) {
                    recyclerView.finishRefresh();
                }
            }

            @Override
            public void exception(ActionException exception) {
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
        for (LanDevice device : lanDeviceList.getDevices()) {
            if (matchesFilter(device)) {
                DeviceItem item = createItem(device);
                item.setIconResId(DeviceDisplayUtil.getDeviceIconResId(device));
                items.add(item);
            }
        }
        adapter.setListItems(items);
        adapter.notifyDataSetChanged();
    }
}
