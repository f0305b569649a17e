/*
 * Lists the devices attached to the gateway. It sets the title, wires the back and search buttons,
 * and places an OnLineDeviceListFragment in fl_device_list.
 */
package com.huawei.netopen.homenetwork.ont.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.ont.device.listfragment.OnLineDeviceListFragment;
import com.huawei.netopen.homenetwork.ontmanage.devicesearch.DeviceListSearchActivity;
import com.huawei.wefttr.assistant.R;

/**
 * The devices connected to the gateway, listed by the online device list.
 */
public class ConnectedDeviceActivity extends UIActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, ConnectedDeviceActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connected_device;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.iv_top_title)).setText(R.string.connected_device_title);
        findViewById(R.id.iv_top_left).setOnClickListener(v -> finish());
        // the station search: matches the gateway's devices by name, MAC or IP
        findViewById(R.id.iv_top_right).setOnClickListener(v -> startActivity(
            new Intent(this, DeviceListSearchActivity.class).putExtra(DeviceListSearchActivity.SEARCH_TYPE_EXTRA, "STA")));
        // Only on first creation; after recreation the fragment manager restores the earlier
        // fragment, and adding again would stack a second list in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device_list, new OnLineDeviceListFragment())
                .commit();
        }
    }
}
