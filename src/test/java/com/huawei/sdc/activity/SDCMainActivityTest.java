/*
 * Robolectric tests of SDCMainActivity's start screen. The first checks the title, the refresh
 * layout, the empty device adapter and that only the ll_bottom bar is visible. The second pushes
 * two camera search replies through the activity's private sendMessage and checks the count label
 * and that no toast appeared. The helper found() idles the main looper after each reply, so the
 * activity handles it before any assertion reads the views.
 */
package com.huawei.sdc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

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
        // The list is still empty because no discovery has run without the clock moving.
        assertEquals(0, devices.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_bottom_wf).getVisibility());
    }

    @Test
    public void listsEveryFoundCameraWhenOneReportsAShortAddress() {
        SDCMainActivity activity = Robolectric.buildActivity(SDCMainActivity.class).setup().get();

        // Two search replies, as the discovery thread hands them to the screen; the second has a three-part address.
        found(activity, "{\"device_type\":\"SDC\",\"sn\":\"SN1\",\"MAC\":\"00:11:22:33:44:01\",\"ipv4_ip\":\"192.168.1.20\"}");
        found(activity, "{\"device_type\":\"SDC\",\"sn\":\"SN2\",\"MAC\":\"00:11:22:33:44:02\",\"ipv4_ip\":\"192.168.1\"}");

        // Both replies are counted, the short-address one included, and neither is selected yet.
        assertEquals("Total 2, select 0", ((TextView) activity.findViewById(R.id.tv_sdc_account)).getText().toString());
        assertNull(ShadowToast.getLatestToast());
    }

    private static void found(SDCMainActivity activity, String reply) {
        // sendMessage is private, so reflection calls it with what code 10 and the raw JSON reply,
        // as the discovery thread would.
        ReflectionHelpers.callInstanceMethod(activity, "sendMessage",
                ClassParameter.from(int.class, 10), ClassParameter.from(String.class, reply));
        // Robolectric's paused main looper holds the posted message until idle() runs it; without
        // this the label would still show the state before the reply.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
