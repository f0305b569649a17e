/*
 * Lists the gateway's online devices that are not blacklisted by hosting a subclass of
 * OnLineDeviceListFragment in a container view. onCreateContent wires the back button and title,
 * adds that fragment, and paints the title bar and container white, while setupStatusBar uses a
 * gray status bar color.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.ont.device.listfragment.DeviceListAdapter;
import com.huawei.netopen.homenetwork.ont.device.listfragment.DeviceItem;
import com.huawei.netopen.homenetwork.ont.device.listfragment.OnLineDeviceListFragment;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.wefttr.assistant.R;

import java.util.List;

import unnamed.ListAdapter;
import unnamed.LanDeviceList;
import unnamed.StatusBarUtil;

public class OntConnectDevActivity extends UIActivity {
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        ImageView toTopLeft = findViewById(R.id.iv_top_left);
        toTopLeft.setOnClickListener(v -> finish());

        TextView tvTitle = findViewById(R.id.iv_top_title);
        tvTitle.setText(getString(R.string.connect_device));

        // Fragment here is the nested subclass declared below, not a platform type.
        OnLineDeviceListFragment fragment = new Fragment();
        getSupportFragmentManager().beginTransaction()
            .add(R.id.fl_device_list_container, fragment)
            .commit();

        View activityTitleBar = findViewById(R.id.activity_title_bar);
        activityTitleBar.setBackgroundColor(Color.WHITE);

        View flDeviceList = findViewById(R.id.fl_device_list_container);
        flDeviceList.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void setupStatusBar(int currentUiMode, boolean oldStyle, boolean hyperInsets) {
        StatusBarUtil.setStatusBarColor(this, getColor(R.color.activity_gray_bg_v3), true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ont_connect_dev;
    }

    /**
     * The subclass takes every device from the list, keeps those passing matchesFilter, and
     * supplies an adapter with a no-connected-device message.
     */
    public static class Fragment extends OnLineDeviceListFragment {
        {
            // An instance initializer sets the inherited flag at construction, before any
            // lifecycle method of the parent can read it.
            replaceOnUpdate = false;
        }

        @Override
        protected List<LanDevice> getDevices(LanDeviceList devices) {
            return devices.getDevices();
        }

        @Override
        protected boolean matchesFilter(LanDevice device) {
            // A device must be online and off the blacklist. For example, an online device that is
            // blacklisted is left out, as is any offline one.
            return !device.isBlackList() && device.isOnline();
        }

        @Override
        public ListAdapter<DeviceItem> createAdapter() {
            return new DeviceListAdapter<>(this, R.string.no_connect_device);
        }
    }
}
