/*
 * Shows the online client devices that are attached to one access point. The activity reads the AP
 * MAC from the apMac extra, sets up the back button and title, and on a fresh start hosts the
 * nested Fragment. The fragment keeps that MAC in its arguments and gets the AP's devices through
 * getDevices. It keeps only online, non-blacklisted devices that are not APs themselves, and shows
 * them through a DeviceListAdapter with a no-connected-device text.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.os.Bundle;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.ont.device.listfragment.DeviceListAdapter;
import com.huawei.netopen.homenetwork.ont.device.listfragment.DeviceItem;
import com.huawei.netopen.homenetwork.ont.device.listfragment.OnLineDeviceListFragment;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.wefttr.assistant.R;

import java.util.List;

import unnamed.ListAdapter;
import unnamed.LanDeviceList;
import unnamed.StatusBarUtil;

/**
 * @Filename: ApConnectDeviceActivity
 * @Description: Ap连接设备
 */
public class ApConnectDeviceActivity extends UIActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ap_connect_device;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Null when the extra is absent; the value is passed on unchanged.
        String mac = getIntent().getStringExtra("apMac");
        findViewById(R.id.iv_top_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.iv_top_title)).setText(getString(R.string.connect_device));
        // Adds the fragment in a single transaction into the container view; a screen made anew gets
        // its fragment back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.ap_device_list_container, new Fragment(mac)).commit();
        }
    }

    @Override
    protected void setupStatusBar(int contentId, boolean fullScreen, boolean transparent) {
        // The arguments are ignored: the bar always gets the gray background color with the same
        // flag.
        StatusBarUtil.setStatusBarColor(this, getColor(R.color.activity_gray_bg_v3), true);
    }

    public static class Fragment extends OnLineDeviceListFragment {

        public Fragment() {
            super();
            // Both constructors clear the inherited replaceOnUpdate flag, because the MAC
            // constructor calls this().
            replaceOnUpdate = false;
        }

        public Fragment(String apMac) {
            this();
            // Kept in the arguments, which the framework restores when it makes the fragment anew.
            Bundle arguments = new Bundle();
            arguments.putString(ApManageActivity.AP_MAC_KEY, apMac);
            setArguments(arguments);
        }

        @Override
        protected List<LanDevice> getDevices(LanDeviceList lanDeviceList) {
            // requireArguments throws IllegalStateException for a fragment built without
            // arguments. The fragment must therefore come from the MAC constructor or be restored
            // with its arguments.
            return lanDeviceList.getDevicesByApMac(requireArguments().getString(ApManageActivity.AP_MAC_KEY));
        }

        @Override
        protected boolean matchesFilter(LanDevice device) {
            // A device must pass all three checks: not blacklisted, online, and not itself an AP.
            return !device.isBlackList() && device.isOnline() && (!CommonUtil2.isApDevice(device));
        }

        @Override
        public ListAdapter<DeviceItem> createAdapter() {
            return new DeviceListAdapter<>(this, R.string.no_connect_device);
        }
    }
}
