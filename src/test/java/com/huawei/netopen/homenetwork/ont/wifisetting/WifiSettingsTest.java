/*
 * Tests the Wi-Fi tool's hub and the screens it opens, reaching a gateway through the cloud relay;
 * each test sets and reads back the gateway's Wi-Fi, radios, guest network and features. openHub
 * performs the login, the gateway choice and the feature read that the home screen does, then
 * opens WifiManagementActivity. openOptimisation opens the optimisation page once its list holds a
 * header and four radios. Tests drive the screens with clicks and typing, wait for results with
 * waitFor and waitForToast, and check outcomes on the gateway, not only on screen.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.homenetwork.ont.guestnetwork.NetworkVisitorShowActivity;
import com.huawei.netopen.homenetwork.ont.wifisetting.detail.WifiDetailActivity;
import com.huawei.netopen.homenetwork.ont.wifisetting.newwifioptimize.WifiOptimizeActivity;
import com.huawei.netopen.homenetwork.ont.wifisetting.newwifioptimize.WifiOptimizeISettingActivity;
import com.huawei.netopen.homenetwork.ont.wifisetting.pojo.BarType;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
import com.huawei.netopen.mobile.sdk.service.controller.IWiFiControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiInfoListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.wefttr.assistant.R;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.ConfigManager;
import unnamed.PreferenceStore;

/** The Wi-Fi tool's hub and its screens, against the gateway stand-in through the cloud relay. */
public class WifiSettingsTest extends AppTestBase {
    /**
     * Static so the count carries across the tests of the class, giving each test a later clock
     * than the one before.
     */
    private static int sessions;

    /**
     * The app's caches of the gateway (kept in memory for seconds to a day) are from an earlier session: days have
     * passed (the clock starts anew each test, so each test starts later than the one before).
     */
    @Before
    public void daysLater() {
        // ++sessions runs before the multiplication: the first test idles 2 days, the second 4,
        // the third 6.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(2L * ++sessions));
    }

    /** Opens the hub as the home tab's Wi-Fi tool does (ToolItemLauncher: a null system_info), after the home screen's start. */
    private WifiManagementActivity openHub() {
        loginToCloud();
        chooseGateway();
        // the cloud's feature builtInHouseCoverageSimulation, as the login keeps it: Wi-Fi names and passwords shown
        PreferenceStore.saveBoolean("builtInHouseCoverageSimulation", true);
        // the home screen's start reads the gateway's features (TopoInfoController.checkNetworkConfigSupport)
        boolean[] read = new boolean[1];
        ConfigManager.getInstance().refresh(new Callbacks.HandlerCallback<Boolean>() {
            @Override
            public void handle(Boolean refreshed) {
                read[0] = true;
            }
        });
        // Blocks until the callback has run, whatever Boolean it received.
        waitFor("the gateway's features read", () -> read[0]);
        // The null system_info extra is cast to Parcelable to select that putExtra overload.
        return open(WifiManagementActivity.class, new Intent().putExtra("system_info", (android.os.Parcelable) null));
    }

    /**
     * Checks the band bars, then the name-and-password screen's two validation toasts before a
     * valid save; the saved values are read from SSID index 1 on the gateway.
     */
    @Test
    public void wifiSettingsShowBothBandsAndSaveNameAndPassword() {
        WifiManagementActivity hub = openHub();
        click(hub, R.id.rl_wifi_info);
        WifiSettingNewActivity settings = next(WifiSettingNewActivity.class);
        // The bars fill in after the gateway answers, so the 5 GHz bar is awaited before the list
        // is read.
        waitFor("both bands' bars", () -> texts(settings.findViewById(R.id.ll_wifi_info)).contains("5 GHz Wi-Fi"));
        List<String> bars = texts(settings.findViewById(R.id.ll_wifi_info));
        assertTrue(bars.toString(), bars.containsAll(List.of("2.4 GHz Wi-Fi", "Wi-Fi name and password", "Hide Wi-Fi", "Channel", "6")));

        // Bars are found by their BarType tag, not by view id.
        settings.findViewById(R.id.ll_wifi_info).findViewWithTag(BarType.PASSWORD_24G).performClick();
        WifiPwdSettingActivity pwd = next(WifiPwdSettingActivity.class);
        assertEquals("Home-2.4G", text(pwd, R.id.etwc_ssid));
        // An empty name and then a five-character password must each be refused with its own
        // toast.
        type(pwd, R.id.etwc_ssid, "");
        click(pwd, R.id.iv_top_right);
        waitForToast("The Wi-Fi name is empty");
        type(pwd, R.id.etwc_ssid, "Attic");
        type(pwd, R.id.etwc_password, "short");
        click(pwd, R.id.iv_top_right);
        waitForToast("The password must have 8 to 64 characters");
        type(pwd, R.id.etwc_password, "attic-pass-1");
        click(pwd, R.id.iv_top_right);
        click(pwd, R.id.positive_btn);
        // the phone is on this gateway's Wi-Fi: found again after the change, the screen closes
        waitFor("the password screen closed", pwd::isFinishing);
        assertEquals("Attic", gateway.ssid(1).getString("SSID"));
        assertEquals("attic-pass-1", gateway.ssid(1).getString("PWD"));
    }

    /**
     * Turning on dual-band offers to keep one band's settings; once confirmed, index 1 must hold
     * the 5 GHz name.
     */
    @Test
    public void bothBandsAreCombinedAndTheGatewayKeepsIt() {
        WifiManagementActivity hub = openHub();
        click(hub, R.id.rl_wifi_info);
        WifiSettingNewActivity settings = next(WifiSettingNewActivity.class);
        waitFor("the dual-band row", () -> settings.findViewById(R.id.ll_sphy_switch).isShown());
        click(settings, R.id.ssv_sphy_switch);
        // the 5G Wi-Fi's settings kept (the choice offered first)
        click(settings, R.id.positive_btn);
        waitForToast("Setting saved.");
        // read again from the gateway: combined, one name and password row for both bands
        waitFor("the shared name row", () -> settings.findViewById(R.id.rl_pwd_setting).isShown());
        assertEquals("Home-5G", gateway.ssid(1).getString("SSID"));
    }

    /**
     * With SUPPORT_WEFTTR the hub opens WifiSettingsWeFttrActivity. The combine switch is
     * cancelled and only the 2.4 GHz name is changed, so SSID 5 must still be Home-5G.
     */
    @Test
    public void bandSavedAfterCancellingTheCombineLeavesTheOtherBandAlone() {
        gateway.setFeature("SUPPORT_WEFTTR", "true");
        WifiManagementActivity hub = openHub();
        click(hub, R.id.rl_wifi_info);
        WifiSettingsWeFttrActivity settings = next(WifiSettingsWeFttrActivity.class);
        click(settings, R.id.sb_sphy_switch);
        click(settings, R.id.negative_btn);
        click(settings, R.id.ll_ssid_name);
        WifiDetailActivity band = next(WifiDetailActivity.class);
        type(band, R.id.et_ssid_name, "Home-Main");
        click(band, R.id.iv_top_right);
        click(band, R.id.positive_btn);
        waitFor("the 2.4G name saved", () -> "Home-Main".equals(gateway.ssid(1).getString("SSID")));
        assertEquals("Home-5G", gateway.ssid(5).getString("SSID"));
    }

    @Test
    public void singleBandPageLeftBeforeItsDeviceQueryAnswers() {
        gateway.setFeature("SUPPORT_WEFTTR", "true");
        chooseGateway();
        SystemInfo singleBand = new SystemInfo();
        singleBand.setWiFiBands("2.4G");
        // the page asks for the LAN devices as it opens; the gateway, busy, answers only after the user has left, and
        // by then it has gone offline: the query fails
        synchronized (gateway) {
            org.robolectric.Robolectric.buildActivity(WifiSettingsWeFttrActivity.class, new Intent(app, WifiSettingsWeFttrActivity.class)
                .putExtra("system_info", singleBand)).setup().pause().stop().destroy();
            gateway.setOnline(false);
        }
        // There is no assertion: the test fails only if the late failure, delivered during this
        // idle, throws on the destroyed page.
        idle(2000);
    }

    /**
     * Calls the Wi-Fi controller service directly, without any screen.
     */
    @Test
    public void aWifiListWhoseSetFailsIsNotReportedAsSuccess() {
        chooseGateway();
        // the gateway has SSID 1 but no SSID 3: one set succeeds, the other fails, and the list answers once for both
        WifiInfo home = new WifiInfo();
        home.setSsidIndex(1);
        home.setSsid("Home-renamed");
        home.setEncrypt(EncryptMode.WPA_PSK2);
        home.setPassword("home-pass-1");
        WifiInfo missing = new WifiInfo();
        missing.setSsidIndex(3);
        missing.setSsid("Attic");
        missing.setEncrypt(EncryptMode.WPA_PSK2);
        missing.setPassword("attic-pass-1");
        // A one-element holder that handle fills; exception leaves it null, so a failure shows up
        // as a timeout of the wait below.
        SetWifiInfoListResult[] result = new SetWifiInfoListResult[1];
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiControllerService.class)
            .setWifiInfoList(GATEWAY_MAC, List.of(home, missing), new Callback<SetWifiInfoListResult>() {
                @Override
                public void handle(SetWifiInfoListResult r) {
                    result[0] = r;
                }

                @Override
                public void exception(ActionException e) {
                }
            });
        waitFor("the list's result", () -> result[0] != null);
        // One success and one failure must make isSuccess false overall, while the successful set
        // is still applied on the gateway.
        assertEquals(1, result[0].getSuccessList().size());
        assertEquals(1, result[0].getFailList().size());
        assertFalse(result[0].isSuccess());
        assertEquals("Home-renamed", gateway.ssid(1).getString("SSID"));
    }

    /**
     * Creates a Wi-Fi, which is expected at SSID index 6 on the gateway, finds its row in the
     * list, and deletes it from its detail screen.
     */
    @Test
    public void weFttrGatewayAddsAndDeletesAWifi() {
        gateway.setFeature("SUPPORT_WEFTTR", "true");
        WifiManagementActivity hub = openHub();
        click(hub, R.id.rl_wifi_info);
        WifiSettingsWeFttrActivity settings = next(WifiSettingsWeFttrActivity.class);
        click(settings, R.id.ll_custom);
        click(settings, R.id.btn_add);
        WifiDetailActivity create = next(WifiDetailActivity.class);
        type(create, R.id.et_ssid_name, "Attic-IoT");
        type(create, R.id.et_wifi_pazz, "attic-iot-pass");
        click(create, R.id.iv_top_right);
        click(create, R.id.positive_btn);
        waitForToast("Created");
        assertEquals("Attic-IoT", gateway.ssid(6).getString("SSID"));

        RecyclerView list = (RecyclerView) view(settings, R.id.rv_wifi_list);
        View[] row = new View[1];
        waitFor("the new Wi-Fi listed", () -> {
            // Position 0 is not checked. Each later position is scrolled to and measured so its
            // holder exists before it is read, and the loop stops once the row is found.
            for (int i = 1; i < list.getAdapter().getItemCount() && row[0] == null; i++) {
                list.scrollToPosition(i);
                list.measure(0, 0);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && "Attic-IoT".equals(text(holder.itemView, R.id.tv_ssid_name))) {
                    row[0] = holder.itemView;
                }
            }
            return row[0] != null;
        });
        row[0].findViewById(R.id.ll_ssid_name).performClick();
        WifiDetailActivity existing = next(WifiDetailActivity.class);
        click(existing, R.id.iv_top_right);
        click(existing, R.id.positive_btn);
        // Deletion counts as done only when the gateway has no index 6 and the detail screen's
        // title reads Deleted.
        waitFor("the Wi-Fi deleted", () -> gateway.ssid(6) == null && "Deleted".equals(text(existing, R.id.tv_title)));
    }

    @Test
    public void deletingTheVlanIdsLeadingDigitKeepsTheLastValidId() {
        // SUPPORT_SSID_VLAN is what makes the VLAN switch and field available on the detail
        // screen.
        gateway.setFeature("SUPPORT_WEFTTR", "true");
        gateway.setFeature("SUPPORT_SSID_VLAN", "true");
        WifiManagementActivity hub = openHub();
        click(hub, R.id.rl_wifi_info);
        WifiSettingsWeFttrActivity settings = next(WifiSettingsWeFttrActivity.class);
        click(settings, R.id.ll_custom);
        click(settings, R.id.btn_add);
        WifiDetailActivity create = next(WifiDetailActivity.class);
        click(create, R.id.hs_vlan_id);
        type(create, R.id.et_vlan_id, "100");
        EditText vlan = (EditText) view(create, R.id.et_vlan_id);
        // the cursor after the leading 1, deleted: "00" is out of range 1-4094, the last valid id comes back
        vlan.setSelection(1);
        vlan.getText().delete(0, 1);
        assertEquals("100", vlan.getText().toString());
        // The cursor must stay at 0, where the deletion happened, rather than jumping to the end
        // of the restored text.
        assertEquals(0, vlan.getSelectionStart());
    }

    /**
     * Sets the through-wall power level and checks it on reopening, sets the steering sensitivity,
     * then sets channel 11 on the 2.4 GHz band through its Channel bar.
     */
    @Test
    public void powerSteeringAndChannelAreSetAndShownOnReopening() {
        WifiManagementActivity hub = openHub();
        click(hub, R.id.rl_wifi_power_level);
        WifiSignalStrengthModeActivity power = next(WifiSignalStrengthModeActivity.class);
        ListView levels = (ListView) view(power, R.id.lv_wifi_signal_mode);
        waitFor("the current level checked", () -> checked(levels, 1));
        // Row 1 is checked on opening; clicking row 2 and confirming must leave the gateway at
        // Strong.
        levels.performItemClick(null, 2, 2);
        click(power, R.id.positive_btn);
        waitFor("the through-wall level set", () -> "Strong".equals(gateway.transmitPowerLevel()));
        // Closed by hand so the hub's row opens a new screen that reads the level afresh.
        power.finish();
        click(hub, R.id.rl_wifi_power_level);
        ListView reopened = (ListView) view(next(WifiSignalStrengthModeActivity.class), R.id.lv_wifi_signal_mode);
        waitFor("the through-wall level checked on reopening", () -> checked(reopened, 2) && !checked(reopened, 1));

        waitFor("the steering row shown", () -> hub.findViewById(R.id.rl_wifi_sensitivity).isShown());
        click(hub, R.id.rl_wifi_sensitivity);
        WifiSensitivityActivity steering = next(WifiSensitivityActivity.class);
        ListView sensitivities = (ListView) view(steering, R.id.lv_wifi_switch_sensitivity);
        waitFor("medium checked", () -> checked(sensitivities, 1));
        sensitivities.performItemClick(null, 2, 2);
        click(steering, R.id.positive_btn);
        // Gateway sensitivity 2 must match list row 2 being checked.
        waitFor("high sensitivity set", () -> gateway.steeringSensitivity() == 2 && checked(sensitivities, 2));

        // the hub's own channel row is for builds without WeFttr mode: the band's Channel bar sets it here
        click(hub, R.id.rl_wifi_info);
        WifiSettingNewActivity settings = next(WifiSettingNewActivity.class);
        waitFor("the bars", () -> settings.findViewById(R.id.ll_wifi_info).findViewWithTag(BarType.CHANNEL_24G) != null);
        settings.findViewById(R.id.ll_wifi_info).findViewWithTag(BarType.CHANNEL_24G).performClick();
        WifiDetailSettingActivity channel = next(WifiDetailSettingActivity.class);
        RadioGroup channels = (RadioGroup) view(channel, R.id.rg_info);
        // Index 11 must exist before it is checked; the test expects that choice to save channel
        // 11.
        waitFor("the channel choices", () -> channels.getChildCount() > 11);
        ((RadioButton) channels.getChildAt(11)).setChecked(true);
        click(channel, R.id.tv_save);
        click(channel, R.id.positive_btn);
        waitFor("channel 11 set", () -> "11".equals(gateway.ssid(1).getString("Channel")));
    }

    /**
     * Runs an optimisation with option 4 of the selection list. It expects 4 radios optimised, the
     * gateway's 2.4 GHz radio on channel 11 and the AP's 5 GHz radio on 44, then moves the AP's
     * 2.4 GHz radio from 11 to 1 on its own screen.
     */
    @Test
    public void optimisationMovesRadiosToQuietChannelsAndARadioIsSet() {
        WifiOptimizeActivity optimize = openOptimisation();
        RecyclerView radios = (RecyclerView) view(optimize, R.id.rv_optimize_device_list);
        click(optimize, R.id.btn_optimize);
        ((ListView) view(optimize, R.id.lv_select_items)).performItemClick(null, 4, 4);
        click(optimize, R.id.positive_btn);
        waitFor("the result", () -> "4".equals(text(optimize, R.id.wifi_optimized_sum_num)));
        assertEquals("11", gateway.radio(GATEWAY_MAC, "2.4G").getString("Channel"));
        assertEquals("44", gateway.radio("A0B1C2D3E4F7", "5G").getString("Channel"));

        click(optimize, R.id.positive_btn);
        // below the list's header, rows by MAC: the gateway's two radios, then the AP's 2.4 GHz and 5 GHz
        radios.scrollToPosition(3);
        // Waiting for the row's channel range ensures the figures read next come from after the
        // optimisation.
        waitFor("the AP's row reloaded", () -> radios.findViewHolderForAdapterPosition(3) != null
            && "Channel 1 to 11".equals(text(radios.findViewHolderForAdapterPosition(3).itemView, R.id.tv_optimize_result)));
        View apRow = radios.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("ap-livingroom 2.4G Channel 11", text(apRow, R.id.tv_ap_name) + " " + text(apRow, R.id.tv_radio_type)
            + " " + text(apRow, R.id.tv_channel));
        apRow.performClick();
        WifiOptimizeISettingActivity radio = next(WifiOptimizeISettingActivity.class);
        assertEquals("11", text(radio, R.id.tv_channel));
        click(radio, R.id.ll_channel);
        ((ListView) view(radio, R.id.lv_select_items)).performItemClick(null, 1, 1);
        click(radio, R.id.positive_btn);
        waitForToast("Setting saved.");
        assertEquals("1", gateway.radio("A0B1C2D3E4F7", "2.4G").getString("Channel"));
    }

    /**
     * An AP radio on automatic channel selection is given transmit power row 1, stored as 80, and
     * AutoChannelEnable must stay true.
     */
    @Test
    public void aRadioOnAutomaticChannelKeepsItWhenItsPowerIsSet() {
        WifiOptimizeActivity optimize = openOptimisation();
        RecyclerView radios = (RecyclerView) view(optimize, R.id.rv_optimize_device_list);
        radios.scrollToPosition(3);
        waitFor("the AP's 2.4 GHz row", () -> radios.findViewHolderForAdapterPosition(3) != null);
        radios.findViewHolderForAdapterPosition(3).itemView.performClick();
        WifiOptimizeISettingActivity radio = next(WifiOptimizeISettingActivity.class);
        assertEquals("Auto", text(radio, R.id.tv_channel_selection_mode));
        click(radio, R.id.ll_wifi_scenario_transmitpower);
        ((ListView) view(radio, R.id.lv_select_items)).performItemClick(null, 1, 1);
        click(radio, R.id.positive_btn);
        waitForToast("Setting saved.");
        assertEquals("80", gateway.radio("A0B1C2D3E4F7", "2.4G").getString("TransmitPower"));
        assertTrue(gateway.radio("A0B1C2D3E4F7", "2.4G").getBooleanValue("AutoChannelEnable"));
    }

    /**
     * The guest network is turned on, its name checks are made (empty and too short are refused),
     * it is renamed, its one device is listed, it is opened for a day and then turned off; each
     * step is checked on the gateway's guest SSID.
     */
    @Test
    public void guestNetworkIsOpenedRenamedAndListsItsDevices() {
        // A LAN device on SSID2 is added before the hub opens, so it appears in the guest list.
        gateway.addLanDevice("guest-tablet", "A0B1C2D3E4A1", "192.168.1.40", "SSID2", true, false);
        WifiManagementActivity hub = openHub();
        waitFor("the guest network row shown", () -> hub.findViewById(R.id.ll_guest_network).isShown());
        click(hub, R.id.ll_guest_network);
        NetworkVisitorShowActivity guest = next(NetworkVisitorShowActivity.class);
        CompoundButton on = (CompoundButton) view(guest, R.id.open_guest_network);
        waitFor("the guest network shown off", () -> !on.isChecked() && "Home-Guest".equals(text(guest, R.id.edit_create_guest_network_ssid)));
        // Toggling the switch alone sends the change; no save is clicked.
        on.setChecked(true);
        waitFor("the guest network on", () -> "1".equals(gateway.guestSsid().getString("Enable")));

        type(guest, R.id.edit_create_guest_network_ssid, "");
        click(guest, R.id.iv_top_right);
        waitForToast("Enter the network name");
        type(guest, R.id.edit_create_guest_network_ssid, "abc");
        click(guest, R.id.iv_top_right);
        waitForToast("The network name must have 6 to 32 characters");
        type(guest, R.id.edit_create_guest_network_ssid, "Guests-Attic");
        click(guest, R.id.iv_top_right);
        click(guest, R.id.positive_btn);
        waitFor("the new name kept", () -> "Guests-Attic".equals(gateway.guestSsid().getString("SSID")));
        waitFor("its device listed", () -> "1".equals(text(guest, R.id.tv_connect_device_num)));
        // Row 0 is built directly from the adapter rather than read from the on-screen list.
        assertEquals("guest-tablet", text(((ListView) view(guest, R.id.lv_network_visitor_show_devicelist)).getAdapter()
            .getView(0, null, null), R.id.item_network_visitor_devicelist_phone_name));

        // open for a day: a finger on the option's word taps its row
        click(guest, R.id.set_wifi_open_time);
        TextView oneDay = (TextView) view(guest, R.id.btn_duration_one_day);
        assertEquals("1 day", oneDay.getText().toString());
        ((View) oneDay.getParent()).performClick();
        // The activated state must appear on the word itself after its parent row is clicked.
        assertTrue(oneDay.isActivated());
        click(guest, R.id.duration_choose_positive);
        click(guest, R.id.positive_btn);
        // One day is kept as 1440, the minutes in 24 hours.
        waitFor("open for a day", () -> "1440".equals(gateway.guestSsid().getString("Duration")));

        on.setChecked(false);
        waitFor("the guest network off", () -> "0".equals(gateway.guestSsid().getString("Enable")));
    }

    private static String text(View row, int id) {
        // Throws a NullPointerException when no view has the id, and a ClassCastException when
        // that view is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Whether the list's row at this position shows its radio button checked. */
    private static boolean checked(ListView list, int position) {
        // Builds the row from the adapter on each call, so rows that are not laid out on screen
        // can be read too.
        View row = list.getAdapter().getView(position, null, list);
        return ((RadioButton) row.findViewById(R.id.rd_is_checked)).isChecked();
    }

    /**
     * Collects the texts of a view and its descendants depth-first. A view that is not VISIBLE
     * hides its whole subtree, and empty TextViews are skipped.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The Wi-Fi hub's optimisation page, its list showing the gateway's and the AP's radios. */
    private WifiOptimizeActivity openOptimisation() {
        // The feature that brings up the hub's optimisation row, which is awaited below.
        gateway.setFeature("SUPPORT_RADIO_OPTIMIZE", "1");
        WifiManagementActivity hub = openHub();
        waitFor("the optimisation row shown", () -> hub.findViewById(R.id.rl_wifi_optimize).isShown());
        click(hub, R.id.rl_wifi_optimize);
        WifiOptimizeActivity optimize = next(WifiOptimizeActivity.class);
        RecyclerView radios = (RecyclerView) view(optimize, R.id.rv_optimize_device_list);
        // One header row plus four radios, two on the gateway and two on the AP.
        waitFor("the gateway's and the AP's radios", () -> radios.getAdapter().getItemCount() == 1 + 4);
        return optimize;
    }
}
