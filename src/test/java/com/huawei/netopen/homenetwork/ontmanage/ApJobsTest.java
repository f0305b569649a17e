package com.huawei.netopen.homenetwork.ontmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.home.HomeActivity;
import com.huawei.netopen.homenetwork.main.ApCheckNetWorkActivity;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;

import java.util.List;

/**
 * Jobs 27-30: the gateway's access points, their STB ports, replacing one and installing a new one, opened as the
 * home tab opens the AP list.
 */
public class ApJobsTest extends AppTestBase {
    private static final String ONLINE_AP = "A0B1C2D3E4F7";

    private static final String OFFLINE_AP = "A0B1C2D3E4F8";

    private Activity apList() {
        loginToCloud();
        chooseGateway();
        Activity list = open(ApListActivity.class);
        idle(500);
        return list;
    }

    /** Clicks the row (of the shown list) that shows this text. */
    private void tapRow(Activity activity, String text) {
        View shown = find(activity.getWindow().getDecorView(), text);
        ((View) shown.getParent()).performClick();
        idle(200);
    }

    private View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void apPageShowsTheApAndItsDevicesAndTrafficAndActsOnIt() {
        tapRow(apList(), "ap-livingroom");
        Activity manage = next(ApManageActivity.class);
        waitFor("traffic", () -> "8.19".equals(text(manage, R.id.tv_download_speed)));
        assertEquals("MAC: A0:B1:C2:D3:E4:F7", text(manage, R.id.tv_device_mac));
        assertEquals("Online", text(manage, R.id.tv_sta_status));

        click(manage, R.id.sb_led_control);
        waitFor("LED off", () -> !gateway.apLedOn(ONLINE_AP));
        click(manage, R.id.rl_restart);
        click(manage, R.id.positive_btn);
        waitForToast("The AP is restarting.");
        assertEquals(List.of(ONLINE_AP), gateway.apRestarts());

        click(manage, R.id.rl_connect_device);
        Activity devices = next(ApConnectDeviceActivity.class);
        waitFor("the AP's station", () -> find(devices.getWindow().getDecorView(), "tablet") != null);
        click(manage, R.id.rl_running_report);
        Activity traffic = next(ApDataCountActivity.class);
        waitFor("the AP's traffic", () -> "8.19".equals(text(traffic, R.id.tv_down_speed)));
    }

    @Test
    public void offlineApIsRemoved() {
        Activity list = apList();
        click(list, R.id.tv_tab_offline);
        tapRow(list, "ap-bedroom");
        Activity manage = next(ApManageActivity.class);
        click(manage, R.id.btn_delete_ap);
        click(manage, R.id.positive_btn);
        waitForToast("Delete success");
        assertNull(gateway.lanDeviceName(OFFLINE_AP));
        next(HomeActivity.class);
    }

    @Test
    public void wifiCheckBeforeInstallRefusesAnEmptyOrShortPasswordAndSetsAGoodOne() {
        JSONObject openWifi = new JSONObject();
        openWifi.put("CmdType", "SET_WIFI_INFO");
        openWifi.put("SSIDIndex", "1");
        openWifi.put("ENCRYPT", "1");
        openWifi.put("PWD", "");
        gateway.handle(openWifi);
        gateway.setRadio("5G", false);
        loginToCloud();
        chooseGateway();
        Activity check = open(ApCheckNetWorkActivity.class);
        assertEquals("The Wi-Fi needs a WPA2 password before an AP can join it", text(check, R.id.Check_txtWifiPwd));
        assertFalse(view(check, R.id.Check_txtWiFi5G).isShown());

        click(check, R.id.Check_txtSetPwd);
        click(check, R.id.positive_btn);
        assertEquals("Enter a password.", toast());
        type(check, R.id.edit_pw_txt, "short");
        click(check, R.id.positive_btn);
        assertEquals("The Wi-Fi password must have 8 to 63 characters.", toast());
        assertEquals("", gateway.ssid(1).getString("PWD"));

        type(check, R.id.edit_pw_txt, "Long-enough-9");
        click(check, R.id.positive_btn);
        waitFor("the password set", () -> "Long-enough-9".equals(gateway.ssid(1).getString("PWD")));
        assertEquals("5", gateway.ssid(1).getString("ENCRYPT"));
        waitFor("encryption suits", () -> text(check, R.id.Check_txtWifiPwd).contains("suits"));
    }
}
