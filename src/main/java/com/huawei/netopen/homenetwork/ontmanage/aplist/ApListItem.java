/*
 * List entry that wraps one LanDevice with the factory that builds its row holder. compareTo
 * orders entries by the device's last offline time. getSectionTitle returns one of the two section
 * strings that ApListAdapter hands to its superclass, chosen by isUnmanageable.
 */
package com.huawei.netopen.homenetwork.ontmanage.aplist;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ViewTypeItem;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.wefttr.assistant.R;

import unnamed.SectionItem;

/**
 * AP设备列表项
 */
public class ApListItem extends SectionItem {
    protected LanDevice device;

    public ApListItem(LanDevice device, MultiTypeAdapter.ViewHolderFactory factory) {
        super(factory);
        this.device = device;
    }

    @Override
    public int compareTo(ViewTypeItem anotherObj) {
        // The cast assumes every compared item is an ApListItem. With this at 100 and the other at
        // 200, the result is positive, so the later-offline device comes first.
        long lastOfflineTime1 = ((ApListItem) anotherObj).device.getLastOfflineTime();
        long lastOfflineTime2 = device.getLastOfflineTime();
        // Orders by lastOfflineTime, newest first. The long values are compared directly.
        return Long.compare(lastOfflineTime1, lastOfflineTime2);
    }

    @Override
    public String getSectionTitle() {
        return BaseApplication.getInstance().getString(isUnmanageable() ? R.string.ap_manageable : R.string.ap_unmanageable);
    }

    /**
     * 判断是否可以管理
     *
     */
    protected boolean isUnmanageable() {
        // True whenever CommonUtil2.isNonApRouter reports false for the device.
        return !CommonUtil2.isNonApRouter(device);
    }

}
