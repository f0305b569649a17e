/*
 * Online AP list. Rows use the online holder and only online devices are kept. The remote name
 * reply drives a tip that counts APs still without a custom name. Tapping that tip, wired in
 * ApListFragment, opens the AP search page.
 */
package com.huawei.netopen.homenetwork.ontmanage.aplist;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceName;
import com.huawei.wefttr.assistant.R;

import java.util.List;
import java.util.Map;

import com.huawei.netopen.common.util.Logger;

/**
 * 在线AP设备列表
 *
 */
public class OnlineApListFragment extends ApListFragment {
    public OnlineApListFragment() {
        super(ApItemHolder.ONLINE_FACTORY);
    }

    @Override
    protected boolean matchesDevice(LanDevice device) {
        return device.isOnline();
    }

    @Override
    protected ApListAdapter createAdapter() {
        return new ApListAdapter(this, R.string.empty_online_device_list_tip);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 填充未修改昵称的AP设备个数提示
     *
     */
    @Override
    protected void fillUnnamedApCount(List<LanDevice> lanDeviceList, Map<String, LanDeviceName> map) {
        int unnamedAp = 0;
        Logger.debug("fillUnNameApCount lanDeviceList", JSON.toJSONString(lanDeviceList));
        Logger.debug("fillUnNameApCount map", JSON.toJSONString(map));

        // An AP counts as unnamed when the reply has no entry for its MAC, the name is empty, or
        // the name equals the AP's device type. For example, three APs with no entry, a custom
        // name and a name equal to the type give 2. A null or empty map leaves the count at 0,
        // which hides the tip.
        if (null != map && !map.isEmpty()) {
            for (LanDevice apDevice : lanDeviceList) {
                LanDeviceName lanDeviceName = map.get(apDevice.getMac());
                if (lanDeviceName == null || TextUtils.isEmpty(lanDeviceName.getName())) {
                    unnamedAp++;
                    continue;
                }
                if (lanDeviceName.getName().equals(apDevice.getApDeviceType())) {
                    unnamedAp++;
                }
            }
        }
        // The tip is hidden at zero, and the text below is only rebuilt when it shows.
        apTipLayout.setVisibility(0 == unnamedAp ? View.GONE : View.VISIBLE);
        if (0 != unnamedAp) {
            String message = String.format(getString(R.string.midify_ap_alis_tip), unnamedAp);
            // 找到用于高亮的数字位置
            int start = message.lastIndexOf(String.valueOf(unnamedAp));
            Spannable style = new SpannableStringBuilder(message);
            style.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.theme_color_tin)), start, start + (String.valueOf(unnamedAp).length()),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            apCountView.setText(style);
        }
    }

}
