/*
 * Offline AP list. Rows use the offline holder and only devices that report not online are kept.
 * The empty state shows the offline tip, and fillUnnamedApCount does nothing with the remote name
 * reply.
 */
package com.huawei.netopen.homenetwork.ontmanage.aplist;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceName;
import com.huawei.wefttr.assistant.R;

import java.util.List;
import java.util.Map;

/**
 * 离线AP设备列表
 *
 */
public class OfflineApListFragment extends ApListFragment {
    public OfflineApListFragment() {
        super(ApItemHolder.OFFLINE_FACTORY);
    }

    @Override
    protected boolean matchesDevice(LanDevice device) {
        // Complements the online list's filter, so each AP that passes isApDevice appears in
        // exactly one of the two lists.
        return !device.isOnline();
    }

    @Override
    protected ApListAdapter createAdapter() {
        return new ApListAdapter(this, R.string.empty_offline_device_list_tip);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void fillUnnamedApCount(List<LanDevice> lanDeviceList, Map<String, LanDeviceName> map) {

    }
}
