package com.huawei.sdc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.sdc.R;
import com.huawei.sdc.adapter.DeviceAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Robolectric supplies the Android framework here, and the plain Application class stands in for
 * the app's own Application subclass, so that subclass's startup code never runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SDCMainActivityTest {
    @Test
    public void opensWithDeviceListTitleAndOwnBottomBar() {
        // The clock is not advanced, so the automatic refresh (camera discovery) does not start.
        SDCMainActivity activity = Robolectric.buildActivity(SDCMainActivity.class).setup().get();

        TextView title = activity.findViewById(R.id.tv_title);
        assertEquals(activity.getString(R.string.sdc_main_title), title.getText().toString());
        assertTrue(activity.findViewById(R.id.smart_refresh_layout) instanceof SmartRefreshLayout);
        RecyclerView devices = activity.findViewById(R.id.rv_devices);
        assertTrue(devices.getAdapter() instanceof DeviceAdapter);
        // The list starts empty because discovery has not run yet.
        assertEquals(0, devices.getAdapter().getItemCount());
        // Of the two bottom bars, only ll_bottom is shown on this screen and ll_bottom_wf stays
        // hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_bottom_wf).getVisibility());
    }
}
