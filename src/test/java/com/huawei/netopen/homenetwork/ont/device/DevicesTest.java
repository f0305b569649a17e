/*
 * Covers the connected-device list and its search, a station's detail page and speed-limit editor,
 * and a camera detail with no model. The second test seeds the gateway stub before logging in, so
 * the screens read the seeded rates and the offline device. row and rowOf find a list item by its
 * exact text: they climb from the matching TextView up to the RecyclerView's child, so
 * performClick reaches the item's own listener.
 */
package com.huawei.netopen.homenetwork.ont.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.ont.devicedetail.DeviceLimitSpeedActivity;
import com.huawei.netopen.homenetwork.ontmanage.ApManageActivity;
import com.huawei.netopen.homenetwork.ontmanage.devicesearch.DeviceListSearchActivity;
import com.huawei.netopen.homenetwork.sta.StaDetailActivity;
import com.huawei.netopen.homenetwork.sta.StaDeviceDetailActivity;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;

import java.time.Duration;

/** The connected devices, their search, a device's page and its speed limit. */
public class DevicesTest extends AppTestBase {
    /**
     * The phone's MAC is the key for its rates, its speed limit and its detail page.
     */
    private static final String PHONE = "A0B1C2D3E4F5";

    @Test
    public void onlineDevicesOpenTheirPagesAndTheSearchMatchesNameMacOrIp() {
        loginToCloud();
        chooseGateway();
        ConnectedDeviceActivity devices = open(ConnectedDeviceActivity.class);
        row(devices, "ap-livingroom").performClick();
        // The AP row starts ApManageActivity with the device passed as a parcelable extra.
        LanDevice ap = started(ApManageActivity.class).getParcelableExtra("lanDevice");
        assertEquals("A0B1C2D3E4F7", ap.getMac());

        click(devices, R.id.iv_top_right);
        DeviceListSearchActivity search = next(DeviceListSearchActivity.class);
        type(search, R.id.search_src_text, "192.168.1.21");
        windowShowing(search, "desktop");
        // A lower-case fragment with a colon still finds the upper-case, unseparated MAC
        // A0B1C2D3E4F5.
        type(search, R.id.search_src_text, "e4:f5");
        row(search, "phone").performClick();
        assertEquals(PHONE, started(StaDetailActivity.class).getStringExtra("translate_mac"));
        type(search, R.id.search_src_text, "zzz");
        windowShowing(search, "No device matches \"zzz\".");
        // 65 characters is one more than the 64 the toast allows.
        type(search, R.id.search_src_text, "x".repeat(65));
        waitForToast("The search text can be at most 64 characters.");
    }

    @Test
    public void deviceDetailShowsRatesKeepsItsSpeedLimitAndDeletesAnOfflineDevice() {
        // A large pair shows in Mbps; the later small pair (20, 80) shows in Kbps.
        gateway.setRates(PHONE, 2048, 8192);
        gateway.addLanDevice("old-tv", "A0B1C2D3E4A1", "192.168.1.40", "LAN3", false, false);
        loginToCloud();
        chooseGateway();
        StaDetailActivity detail = open(StaDetailActivity.class, new Intent().putExtra("translate_mac", PHONE));
        waitFor("the phone online", () -> "Online".equals(text(detail, R.id.tv_sta_status)));
        // the rates are read 10 s after opening
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor("the download rate", () -> text(detail, R.id.tv_download_unit).equals("Mbps"));
        // and again every 10 s
        gateway.setRates(PHONE, 20, 80);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor("the new download rate", () -> text(detail, R.id.tv_download_unit).equals("Kbps"));
        assertEquals("No limit", text(detail, R.id.tv_sta_limit_state));

        click(detail, R.id.ll_sta_limit);
        DeviceLimitSpeedActivity limit = next(DeviceLimitSpeedActivity.class);
        click(limit, R.id.rb_ds_auto);
        // the custom choice is not taken before a value is: the previous choice (no limit) stays
        assertTrue(((RadioButton) limit.findViewById(R.id.rb_ds_none)).isChecked());
        click(limit, R.id.tv_popup_ip_setting_positive);
        waitForToast("Enter a value.");
        // 2049 is refused as too large; 10 is then accepted.
        type(limit, R.id.edit_popup_ip_setting, "2049");
        click(limit, R.id.tv_popup_ip_setting_positive);
        waitForToast("The value is too large");
        type(limit, R.id.edit_popup_ip_setting, "10");
        click(limit, R.id.tv_popup_ip_setting_positive);
        click(limit, R.id.rb_us_chat);
        assertEquals("Save", limit.findViewById(R.id.iv_top_right).getContentDescription().toString());
        click(limit, R.id.iv_top_right);
        waitFor("the limit saved", limit::isFinishing);
        // The limit is checked on the gateway stub, not only on the closed screen.
        assertArrayEquals(new long[] {1024, 10240}, gateway.bandwidthLimit(PHONE));

        StaDetailActivity again = open(StaDetailActivity.class, new Intent().putExtra("translate_mac", PHONE));
        waitFor("the limit shown", () -> "Limited".equals(text(again, R.id.tv_sta_limit_state)));
        click(again, R.id.ll_sta_limit);
        DeviceLimitSpeedActivity reopened = next(DeviceLimitSpeedActivity.class);
        // A fresh detail page and editor read the saved limit back and restore both radio choices.
        assertTrue(((RadioButton) reopened.findViewById(R.id.rb_ds_auto)).isChecked());
        assertTrue(((RadioButton) reopened.findViewById(R.id.rb_us_chat)).isChecked());

        // old-tv was added with both flags false and shows as offline, the state in which this
        // test deletes it.
        StaDetailActivity old = open(StaDetailActivity.class, new Intent().putExtra("translate_mac", "A0B1C2D3E4A1"));
        waitFor("the old device offline", () -> "Offline".equals(text(old, R.id.tv_sta_status)));
        click(old, R.id.btn_device_detail_delete);
        click(old, R.id.positive_btn);
        waitForToast("Deleted");
        // A null name shows the device was removed from the gateway, not just from the screen.
        assertNull(gateway.lanDeviceName("A0B1C2D3E4A1"));
    }

    @Test
    public void cameraDetailWithoutModelOpensWithPlaceholder() {
        // This test opens the page directly from the extra, with no login or gateway. Without a
        // model the mode field shows the "- -" placeholder.
        LanDevice camera = new LanDevice();
        camera.setName("door-camera");
        camera.setApDeviceType("Camera");
        StaDeviceDetailActivity detail = open(StaDeviceDetailActivity.class, new Intent().putExtra("deviceInfo", camera));
        assertEquals("- -", text(detail, R.id.tv_device_mode));
    }

    /** The list row that shows this text. */
    private View row(Activity activity, String text) {
        // windowShowing supplies the view tree that holds the text; rowOf then finds the item
        // inside it.
        return rowOf(windowShowing(activity, text), text);
    }

    private static View rowOf(View view, String text) {
        // The search is depth-first and the first TextView with exactly equal text wins. That view
        // must sit inside a RecyclerView item, because the climb has no other stop.
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            View row = view;
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (view instanceof android.view.ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View row = rowOf(group.getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        // Null lets the caller's loop move on to the next sibling.
        return null;
    }
}
