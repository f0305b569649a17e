/*
 * Drives the app's access point screens end to end against the base class's gateway and cloud
 * objects: the AP list and the per-AP page, LED, restart and rename, connected devices and
 * traffic, deleting and replacing an offline AP, binding STB ports, the Wi-Fi check before
 * install, WPS install and the one-key-config prompt. Setup adds an offline AP and a station
 * attached to the online AP before each test. Most tests log in and choose the gateway before
 * opening a screen, and apList also forces a fresh LAN device query first, so the list reflects
 * this test's gateway. Each test checks both what the screens show and what the gateway then
 * holds.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.homenetwork.home.HomeActivity;
import com.huawei.netopen.homenetwork.main.ApCheckNetWorkActivity;
import com.huawei.netopen.homenetwork.main.OkcInstalledListSuccessActivity;
import com.huawei.netopen.homenetwork.main.WaitingInstallationActivity;
import com.huawei.netopen.homenetwork.message.GlobalDialogActivity;
import com.huawei.netopen.homenetwork.ont.htmlshowtop.ApSearchActivity;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.wefttr.assistant.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import unnamed.ConfigManager;
import unnamed.ExpiringCache;
import unnamed.LanDeviceList;
import unnamed.LanDeviceService;

/**
 * The gateway's access points, their STB ports, replacing one and installing a new one, opened as the
 * home tab opens the AP list.
 */
public class ApJobsTest extends AppTestBase {
    /**
     * MAC of ap-livingroom, written without separators; screens are expected to show it as
     * A0:B1:C2:D3:E4:F7.
     */
    private static final String ONLINE_AP = "A0B1C2D3E4F7";

    /**
     * MAC of ap-bedroom, added offline in setup; the delete and replace tests act on it.
     */
    private static final String OFFLINE_AP = "A0B1C2D3E4F8";

    /** Beside ap-livingroom the gateway has an offline AP (to remove or replace) and a station on ap-livingroom. */
    @Before
    public void apsOfTheGateway() {
        gateway.addLanDevice("ap-bedroom", OFFLINE_AP, "192.168.1.31", "SSID1", false, true);
        gateway.addLanDevice("tablet", "A0B1C2D3E4F9", "192.168.1.22", "SSID1", true, false);
        gateway.attachToAp("A0B1C2D3E4F9", ONLINE_AP);
        // The second rate, 8192, is the one the traffic views are expected to show as 8.19, which
        // is 8192 divided by 1000 to two decimals.
        gateway.setRates(ONLINE_AP, 2048, 8192);
    }

    /**
     * Returns the AP list only after a non-cached LAN list has been delivered, then idles so its
     * rows are laid out before a caller taps them.
     */
    private Activity apList() {
        loginToCloud();
        chooseGateway();
        // the app keeps the LAN list of an earlier test's gateway: refreshed as a pull on the list does
        boolean[] loaded = new boolean[1];
        LanDeviceService.getInstance().queryLanDevices(new ExpiringCache.FlaggedCallback<LanDeviceList>("ApJobsTest") {
            @Override
            public void deliver(LanDeviceList result, boolean cached, boolean stillLoad) {
                // A cached delivery leaves the flag false, so the wait only ends on a result
                // fetched from the gateway.
                loaded[0] = !cached;
            }

            @Override
            public void exception(ActionException e) {
            }
        }, true);
        waitFor("the LAN list loaded", () -> loaded[0]);
        Activity list = open(ApListActivity.class);
        idle(500);
        return list;
    }

    /** Clicks the row (of the shown list) that shows this text. */
    private void tapRow(Activity activity, String text) {
        // If no shown view carries the text, find returns null and the getParent call below throws
        // a NullPointerException; the row is taken to be the text view's direct parent.
        View shown = find(activity.getWindow().getDecorView(), text);
        ((View) shown.getParent()).performClick();
        idle(200);
    }

    /**
     * Depth-first search that returns the first shown TextView whose text equals the given string,
     * visiting children in index order, or null when none matches. contentEquals compares against
     * any CharSequence, so styled text still matches. Hidden views are skipped, but their children
     * are still searched.
     */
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
        // The page is waited on until the traffic arrives, since the MAC and status assertions
        // after it are read from the same loaded page.
        waitFor("traffic", () -> "8.19".equals(text(manage, R.id.tv_download_speed)));
        assertEquals("MAC: A0:B1:C2:D3:E4:F7", text(manage, R.id.tv_device_mac));
        assertEquals("Online", text(manage, R.id.tv_sta_status));

        // Toggling the LED switch once on an online AP is expected to turn its LED off at the
        // gateway.
        click(manage, R.id.sb_led_control);
        waitFor("LED off", () -> !gateway.apLedOn(ONLINE_AP));
        click(manage, R.id.rl_restart);
        click(manage, R.id.positive_btn);
        waitForToast("The AP is restarting.");
        // Exactly one restart, for this AP, is expected after confirming the dialog.
        assertEquals(List.of(ONLINE_AP), gateway.apRestarts());

        click(manage, R.id.rl_ap_device_name);
        type(manage, R.id.et_name, "ap-hall");
        click(manage, R.id.positive_btn);
        waitFor("the AP renamed", () -> "ap-hall".equals(gateway.lanDeviceName(ONLINE_AP)));
        // Both the gateway's name and the page label are awaited, so a rename saved but not
        // redrawn still fails.
        waitFor("the new name shown", () -> "ap-hall".equals(text(manage, R.id.tv_ap_device_name)));

        click(manage, R.id.rl_connect_device);
        Activity devices = next(ApConnectDeviceActivity.class);
        // The tablet was attached to this AP in setup, so it is the station expected on the device
        // list.
        waitFor("the AP's station", () -> find(devices.getWindow().getDecorView(), "tablet") != null);
        click(manage, R.id.rl_running_report);
        Activity traffic = next(ApDataCountActivity.class);
        waitFor("the AP's traffic", () -> "8.19".equals(text(traffic, R.id.tv_down_speed)));
    }

    /** The AP's device list and traffic made anew (the phone turned, the app restored) still show the AP's station, once, and traffic. */
    @Test
    public void apDevicesAndTrafficStayShownWhenTheScreensAreMadeAnew() {
        tapRow(apList(), "ap-livingroom");
        Activity manage = next(ApManageActivity.class);
        click(manage, R.id.rl_running_report);
        ActivityController<ApDataCountActivity> traffic =
            Robolectric.buildActivity(ApDataCountActivity.class, started(ApDataCountActivity.class)).setup();
        // recreate rebuilds the activity as a rotation or restore would, so the traffic must be
        // reloaded or kept across it.
        traffic.recreate();
        waitFor("the AP's traffic", () -> "8.19".equals(text(traffic.get(), R.id.tv_down_speed)));
        traffic.pause().stop().destroy();
        click(manage, R.id.rl_connect_device);
        ActivityController<ApConnectDeviceActivity> devices =
            Robolectric.buildActivity(ApConnectDeviceActivity.class, started(ApConnectDeviceActivity.class)).setup();
        devices.recreate();
        Activity again = devices.get();
        waitFor("the AP's station", () -> find(again.getWindow().getDecorView(), "tablet") != null);
        // Exactly one child proves the station was not added a second time when the screen was
        // rebuilt.
        assertEquals(1, ((ViewGroup) again.findViewById(R.id.ap_device_list_container)).getChildCount());
        devices.pause().stop().destroy();
    }

    @Test
    public void offlineApIsRemoved() {
        // An empty name makes this AP count as unnamed, which is what brings up the tip tapped
        // below.
        gateway.addLanDevice("", "A0B1C2D3E4FA", "192.168.1.32", "LAN3", true, true); // an AP with no name yet
        Activity list = apList();
        // its tip: the location notice agreed and the device's prompt allowed, the first tap opens the nearby AP search
        click(list, R.id.unname_ap_tip);
        click(list, R.id.positive_btn);
        ShadowActivity.PermissionsRequest asked = shadowOf(list).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // The new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        list.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        started(ApSearchActivity.class);
        click(list, R.id.tv_tab_offline);
        tapRow(list, "ap-bedroom");
        Activity manage = next(ApManageActivity.class);
        click(manage, R.id.btn_delete_ap);
        click(manage, R.id.positive_btn);
        waitForToast("Deleted");
        // A null name means the gateway no longer lists the deleted AP.
        assertNull(gateway.lanDeviceName(OFFLINE_AP));
        // After a delete the app is expected to go back to the home screen.
        started(HomeActivity.class);
    }

    @Test
    public void apPageOfAnApNoLongerListedStillOpensItsRows() {
        apList();
        // the topology page opens an AP by its MAC; this one has left the gateway's list since
        Activity manage = open(ApManageActivity.class, new Intent().putExtra("mac", "A0B1C2D3E4AA"));
        waitFor("the AP's MAC shown", () -> "A0:B1:C2:D3:E4:AA".equals(text(manage, R.id.tv_device_mac)));
        click(manage, R.id.rl_connect_device);
        // The MAC is passed on in its raw form, without colons, under the page's own extra key.
        assertEquals("A0B1C2D3E4AA", started(ApConnectDeviceActivity.class).getStringExtra(ApManageActivity.AP_MAC_KEY));
    }

    @Test
    public void wifiCheckBeforeInstallRefusesAnEmptyOrShortPasswordAndSetsAGoodOne() {
        // Sets SSID 1 to an empty password before login, so the check screen finds it unsuitable.
        JSONObject openWifi = new JSONObject();
        openWifi.put("CmdType", "SET_WIFI_INFO");
        openWifi.put("SSIDIndex", "1");
        openWifi.put("ENCRYPT", "1");
        openWifi.put("PWD", "");
        gateway.handle(openWifi);
        // With the 5G radio off, the 5G line is expected to stay hidden.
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
        // "short" has 5 characters, below the 8 to 63 range, so it is refused like the empty entry
        // and the stored password stays empty.
        assertEquals("The Wi-Fi password must have 8 to 63 characters.", toast());
        assertEquals("", gateway.ssid(1).getString("PWD"));

        // 13 characters, inside the 8 to 63 range, so this one is sent to the gateway.
        type(check, R.id.edit_pw_txt, "Long-enough-9");
        click(check, R.id.positive_btn);
        waitFor("the password set", () -> "Long-enough-9".equals(gateway.ssid(1).getString("PWD")));
        // Setting the password also changes the SSID's ENCRYPT value from "1" to "5".
        assertEquals("5", gateway.ssid(1).getString("ENCRYPT"));
        waitFor("encryption suits", () -> text(check, R.id.Check_txtWifiPwd).contains("suits"));
    }

    @Test
    public void stbPortsAreBoundAfterTheConfirmAndSeenOnReload() {
        loginToCloud();
        chooseGateway();
        Activity stb = open(StbConfigurationActivity.class, new Intent().putExtra("ap_mac", ONLINE_AP));
        ListView ports = (ListView) view(stb, R.id.ap_lan_port_list);
        // The list is waited on until both ports' rows exist, since they load asynchronously.
        waitFor("the AP's two LAN ports", () -> ports.getChildCount() == 2);
        assertEquals("LAN1", ((TextView) ports.getChildAt(0).findViewById(R.id.tv_port_name)).getText().toString());
        // Selects LAN1, the first row; the top-right button and the dialog confirm are needed
        // before anything is sent.
        ports.getChildAt(0).performClick();
        click(stb, R.id.iv_top_right);
        click(stb, R.id.positive_btn);
        waitFor("the binding", () -> List.of("LAN1").equals(gateway.stbPorts(ONLINE_AP)));
        // After the binding the gateway's multi-service port list reads LAN1,LAN3,LAN4.
        assertEquals("LAN1,LAN3,LAN4", gateway.multiServicePorts());

        // A second page for the same AP must read the binding back from the gateway and show LAN1
        // checked.
        Activity again = open(StbConfigurationActivity.class, new Intent().putExtra("ap_mac", ONLINE_AP));
        ListView reloaded = (ListView) view(again, R.id.ap_lan_port_list);
        waitFor("LAN1 shown bound", () -> reloaded.getChildCount() == 2
            && ((CompoundButton) reloaded.getChildAt(0).findViewById(R.id.cb_port_select)).isChecked());
    }

    @Test
    public void offlineApIsReplacedByAMacEnteredAtTheScanScreenAndTheTaskShowsAndGoes() {
        // Camera permission is granted up front so the scan screen opens without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity list = apList();
        ConfigManager.getInstance().refresh(new Callbacks.HandlerCallback<>());
        click(list, R.id.tv_tab_offline);
        tapRow(list, "ap-bedroom");
        Activity manage = next(ApManageActivity.class);
        click(manage, R.id.bt_replace_ap);
        ListView choices = (ListView) view(manage, R.id.lv_select_items);
        // The first choice leads to the MAC scan screen.
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        idle(200);
        Activity scan = next(ScanApMacActivity.class);
        // The tip on the scan screen leads to entering the MAC by hand instead of scanning.
        click(scan, R.id.tv_scan_tip);
        Activity replace = next(ApReplaceActivity.class);
        type(replace, R.id.tv_mac, "12:34");
        click(replace, R.id.btn_confirm);
        assertEquals("Enter a valid MAC address, for example 00:E0:FC:12:34:56.", toast());
        // An incomplete MAC is refused before any replace task reaches the gateway.
        assertTrue(gateway.replaceTasks().isEmpty());

        type(replace, R.id.tv_mac, "00:E0:FC:AA:BB:CC");
        click(replace, R.id.btn_confirm);
        // Two confirms are needed, the replace button and then the dialog's, before the task is
        // created and the list returns.
        click(replace, R.id.tv_confirm);
        Activity back = next(ApListActivity.class);
        waitFor("the task on the replace tab", () -> find(back.getWindow().getDecorView(), "Waiting for the new AP to connect") != null);
        assertEquals("Replace(1)", text(back, R.id.tv_tab_replace));
        JSONObject task = gateway.replaceTasks().get(0);
        // The task records the old AP's MAC in colon form, so OFFLINE_AP is sent as
        // A0:B1:C2:D3:E4:F8.
        assertEquals("A0:B1:C2:D3:E4:F8", task.getString("OldMac"));
        assertEquals("00:E0:FC:AA:BB:CC", task.getString("NewMac"));

        click(back, R.id.iv_delete_replace_ap);
        click(back, R.id.positive_btn);
        waitFor("the task deleted", () -> gateway.replaceTasks().isEmpty());
        // The tab's counter must drop from 1 to 0 once the gateway's task list is empty.
        waitFor("the tab emptied", () -> "Replace(0)".equals(text(back, R.id.tv_tab_replace)));
    }

    @Test
    public void apInstalledByWpsComesOnlineAndTheSuccessScreenShowsIt() {
        loginToCloud();
        chooseGateway();
        Activity check = open(ApCheckNetWorkActivity.class);
        click(check, R.id.Check_btnStart);
        Activity choose = next(ChooseInstallDeviceType.class);
        // B671 is the model the device type screen is expected to show for this gateway.
        assertEquals("B671", text(choose, R.id.tv_ap_name));

        // the WPS guide as the model grid opens it for a WPS model
        Activity wps = open(StartApWpsActivity.class, new Intent().putExtra("deviceType", "WA8011V").putExtra("okcCapability", false));
        assertEquals("Press the WPS button on the WA8011V.", text(wps, R.id.wps_txtStep2));
        click(wps, R.id.wps_txtConfirm);
        click(wps, R.id.btn_next);
        click(wps, R.id.positive_btn);
        // Confirming the dialog must start WPS at the gateway before the waiting screen appears.
        waitFor("WPS started", () -> !gateway.wpsStarts().isEmpty());
        next(WaitingInstallationActivity.class);
        Activity success = next(OkcInstalledListSuccessActivity.class);
        assertEquals("5G", text(success, R.id.item_txtOkcWifi));
        assertEquals("Good signal", text(success, R.id.item_txtOkcWifiLevel));
        // The installed AP must end up on the gateway's list under the name ap-new.
        assertEquals("ap-new", gateway.lanDeviceName("A0B1C2D3E4FA"));
    }

    @Test
    public void oneKeyConfigPromptShowsTheDeviceAndAllowsIt() {
        chooseGateway(); // the home screen registers for the cloud's pushed messages
        // Pushes a one-key-config announcement for a new AP: MAC, model, band, signal and device
        // kind.
        gateway.announceOkc("A0B1C2D3E4FC", "K562e", "5G", "-48", "AP"); // a new AP's OKC button pressed
        Activity prompt = next(GlobalDialogActivity.class);
        assertEquals("Model: K562e", text(prompt, R.id.tv_device_type));
        assertEquals("MAC: A0:B1:C2:D3:E4:FC", text(prompt, R.id.tv_mac));
        // The push is acknowledged by its id, the gateway MAC followed by "-okc-1", before the
        // user answers the prompt.
        waitFor("the push acknowledged", () -> cloud.push().acknowledged().contains(GATEWAY_MAC + "-okc-1"));
        click(prompt, R.id.positive_btn);
        next(WaitingInstallationActivity.class);
        // only a device on the allow list pairs
        waitFor("the OKC device paired and online", () -> "K562e".equals(gateway.lanDeviceName("A0B1C2D3E4FC")));
    }
}
