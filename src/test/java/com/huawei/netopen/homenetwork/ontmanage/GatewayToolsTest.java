/*
 * Drives the gateway's tool screens under Robolectric with the AppTestBase helpers. Each test
 * first sets state on the simulated gateway or cloud, then opens a screen and waits for its
 * asynchronous data. It checks both what the screen shows and what the gateway or cloud recorded.
 * The @Before step leaves every test logged in with a gateway chosen, and the @After step stops
 * the static log-status poller. Two private helpers flatten views into text: texts walks the whole
 * window, and rows renders each adapter row and marks values drawn in the abnormal colour with
 * "!".
 */
package com.huawei.netopen.homenetwork.ontmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.common.view.SwitchButton;
import com.huawei.wefttr.assistant.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.DeviceContext;
import unnamed.PreferenceStore;
import unnamed.SystemInfoManager;

/**
 * The gateway's tools opened from its management screen: WAN information, optical module, running report, radio
 * bands, log collection, backup and restore.
 */
public class GatewayToolsTest extends AppTestBase {
    /**
     * Runs before every test. It logs in first and then chooses the gateway, so each screen opens
     * for a current gateway.
     */
    @Before
    public void gatewayChosen() {
        loginToCloud();
        chooseGateway();
    }

    @After
    public void stopLogPolling() {
        // The poller is reached only through static calls, so closing a test's activities does not
        // reset it. Stopping it here keeps a poll started by a log-collection test from firing
        // during the next test.
        LogCollectStatusPoller.stopQuery();
    }

    @Test
    public void wanInformationListsEachWan() {
        // Adds a second WAN with a name the default data lacks, so seeing it proves the list came
        // from the gateway's current answer.
        gateway.setWan(2, "2_VOIP_R_VID_20", "Disconnected", "Unconfigured");
        WanInfoActivity wan = open(WanInfoActivity.class);
        // The rows load after the screen opens, so the test polls the window's visible text until
        // the added WAN appears, and only then checks the other WAN.
        waitFor("the WAN rows", () -> texts(wan).contains("2_VOIP_R_VID_20"));
        assertTrue(texts(wan).contains("1_INTERNET_R_VID_10"));
        assertEquals("WAN information", text(wan, R.id.iv_top_title));
    }

    @Test
    public void opticalModuleShowsAPlaceholderForAnUnreadableVoltage() {
        // With "-inf" for SupplyVottage, the voltage row shows "--" but keeps its "mV" unit.
        // rows() then adds "!" because the value is drawn in the abnormal colour.
        gateway.setOptical("SupplyVottage", "-inf");
        OpticalModuleActivity optical = open(OpticalModuleActivity.class);
        waitFor("the uplink figures", () -> view(optical, R.id.gv_optocal_module).isShown());
        assertTrue(rows((ListView) view(optical, R.id.gv_optocal_module)).contains("Operating voltage --mV!"));
    }

    @Test
    public void opticalModuleShowsFiguresAndMarksBadOnes() {
        // An unreadable receive power and a transmit power of 7.5 both come out marked abnormal.
        // The other three rows keep the gateway's own values.
        gateway.setOptical("RXPower", "-inf");
        gateway.setOptical("TXPower", "7.5");
        OpticalModuleActivity optical = open(OpticalModuleActivity.class);
        waitFor("the uplink figures", () -> view(optical, R.id.gv_optocal_module).isShown());
        List<String> uplink = rows((ListView) view(optical, R.id.gv_optocal_module));
        // The expected list fixes both the row order and each exact text. Note that the unreadable
        // receive power drops its unit and shows only "--!".
        assertEquals(List.of("Transmit optical power 7.5dBm!", "Receive optical power --!", "Operating voltage 3290.0mV",
            "Working current 12mA", "Temperature 45 °C"), uplink);
        waitFor("the LAN PON port", () -> view(optical, R.id.pon_module).isShown());
        // Builds the first port row straight from the adapter, with the window's decor view as
        // parent, so the check does not depend on the list laying out its children.
        View port = ((ListView) view(optical, R.id.pon_module)).getAdapter().getView(0, null, (ViewGroup) optical.getWindow().getDecorView());
        assertEquals("Optical module of LAN PON port 1", ((TextView) port.findViewById(R.id.tv_pon_title)).getText().toString());
        assertFalse(view(optical, R.id.tv_ont_support).isShown());

        // an AP on the LAN PON port: its fibre page, for the gateway the dashboard has read
        gateway.addLanDevice("ap-fibre", "A0B1C2D3E4FA", "192.168.1.32", "PON1", true, true);
        // The fibre page needs the gateway SN in DeviceContext. The test loads the system info and
        // waits for the SN before opening the page.
        SystemInfoManager.getInstance().loadDefaultIfAbsent();
        waitFor("the gateway's system info", () -> DeviceContext.getInstance().getGatewaySn() != null);
        // The MAC is passed here in colon form, while addLanDevice used the bare form. connectType
        // matches the PON1 port the device was added on.
        Activity fibre = open(ApOpticalFiberContentActivity.class,
            new Intent().putExtra("apMac", "A0:B1:C2:D3:E4:FA").putExtra("connectType", "PON1"));
        waitFor("the fibre details", () -> ((ListView) view(fibre, R.id.lv_optical_fiber_access_content)).getAdapter() != null);
        List<String> details = rows((ListView) view(fibre, R.id.lv_optical_fiber_access_content));
        // containsAll lets other rows appear too. The rows are given as the message so a failure
        // shows what the page listed.
        assertTrue(details.toString(), details.containsAll(List.of("SN SNA0B1C2D3E4FA", "Run state Online", "ONT distance 120m")));
    }

    @Test
    public void runningReportShowsTheGatewaysTraffic() {
        Activity report = open(RunningReportActivity.class, new Intent().putExtra("SHOW_TIP", false));
        assertEquals("Traffic report", text(report, R.id.iv_top_title));
        assertEquals("Today", text(report, R.id.tv_pager_title_day));
        // The day tab's title is set at once, but tv_date reads "Today" only after the day's data
        // has been shown. The test waits for it before checking that the traffic value and unit
        // are filled.
        waitFor("today's traffic", () -> "Today".equals(text(report, R.id.tv_date)));
        assertFalse(text(report, R.id.tv_downstream_traffic).isEmpty());
        assertFalse(text(report, R.id.tv_downstream_unit).isEmpty());
    }

    @Test
    public void radioBandTurnsOffAfterConfirming() {
        FrequencySwitchActivity bands = open(FrequencySwitchActivity.class);
        SwitchButton band5g = (SwitchButton) view(bands, R.id.sBtnFrequencyChannel5G);
        // The 5G band starts enabled, so the switch must be both shown and checked before it is
        // tapped.
        waitFor("the 5G switch", () -> band5g.isShown() && band5g.isChecked());
        // turning it off asks first: cancelled, the band stays on
        band5g.performClick();
        // Tapping a checked switch does not change the gateway yet. It opens a confirmation dialog
        // with this message.
        assertEquals("Turn off the 5G band? Devices on it will go offline.", text(bands, R.id.tv_message));
        click(bands, R.id.negative_btn);
        waitFor("the switch back on", band5g::isChecked);
        // After Cancel, the gateway's 5G radio must still be enabled, which proves no change was
        // sent.
        assertTrue(gateway.radio(GATEWAY_MAC, "5G").getBooleanValue("Enable"));

        band5g.performClick();
        click(bands, R.id.positive_btn);
        // After confirming, the test waits on the gateway's own radio state rather than on the
        // switch.
        waitFor("the band off", () -> !gateway.radio(GATEWAY_MAC, "5G").getBooleanValue("Enable"));
        // SSID 5 keeps channel 36 after the band is turned off.
        assertEquals("36", gateway.ssid(5).getString("Channel"));
        // A fresh screen reads the switches again from the gateway, so the 5G switch reads off and
        // the other band's switch stays on.
        FrequencySwitchActivity again = open(FrequencySwitchActivity.class);
        waitFor("the switches read again", () -> view(again, R.id.rLBtnFrequencyChannel24G).isShown());
        assertFalse(((SwitchButton) view(again, R.id.sBtnFrequencyChannel5G)).isChecked());
        assertTrue(((SwitchButton) view(again, R.id.sBtnFrequencyChannel)).isChecked());
    }

    @Test
    public void logCollectionRunsUntilDone() {
        OntManageActivity manage = open(OntManageActivity.class);
        waitFor("the log collection entry", () -> view(manage, R.id.ll_log_collect).isShown());
        // The entry asks for confirmation first. Nothing starts until the positive button is
        // pressed.
        click(manage, R.id.ll_log_collect);
        assertEquals("Collect the logs of the gateway and its online access points now? They are sent to the management server.",
            text(manage, R.id.tv_message));
        click(manage, R.id.positive_btn);
        LogCollectActivity collect = next(LogCollectActivity.class);
        // The cloud received one request that listed one AP MAC.
        assertEquals(List.of("A0B1C2D3E4F7"), cloud.logCollectAps());
        assertTrue(view(collect, R.id.ll_log_collect_start).isShown());
        // The start layout is shown first and is replaced by the complete layout once polling
        // reports the collection done.
        waitFor("the logs collected", () -> view(collect, R.id.layout_log_collect_complete).isShown());
        assertFalse(view(collect, R.id.ll_log_collect_start).isShown());
    }

    @Test
    public void logCollectionAlreadyRunningOpensItsProgress() {
        // A collection already running on the cloud, with no APs, makes the app's new request get
        // a "running" answer. The app shows a toast and still opens the progress screen.
        cloud.startLogCollect(List.of());
        OntManageActivity manage = open(OntManageActivity.class);
        click(manage, R.id.ll_log_collect);
        click(manage, R.id.positive_btn);
        waitForToast("Log collection is already running.");
        next(LogCollectActivity.class);
    }

    @Test
    public void logCollectionFailingAfterTheScreenIsLeftStopsWithoutADialogOnTheClosedScreen() {
        cloud.startLogCollect(List.of());
        // Builds the screen directly so the test can drive its lifecycle. It taps the back arrow,
        // then pauses, stops and destroys the activity.
        ActivityController<LogCollectActivity> screen = Robolectric.buildActivity(LogCollectActivity.class,
            new Intent(app, LogCollectActivity.class)).setup();
        click(screen.get(), R.id.iv_top_left);
        screen.pause().stop().destroy();
        // With a start time of 0, the elapsed time is counted from the epoch, so the next poll
        // finds the limit long passed and ends the collection as failed.
        PreferenceStore.saveLong("QUERY_LOG_STATUS_START_TIME", 0L); // the collection's 30 minutes are over
        waitFor("the polling stopped", LogCollectStatusPoller::isStopped);
        // After polling stops, the test idles 200 ms so any UI work posted by the failure runs. It
        // then checks that no window, such as a dialog, is attached to the destroyed activity's
        // token.
        idle(200);
        assertTrue(WindowManagerGlobal.getInstance().getRootViews(screen.get().getActivityToken()).isEmpty());
    }

    @Test
    public void backupIsKeptAndRestored() {
        OntManageActivity manage = open(OntManageActivity.class);
        waitFor("the backup button", () -> view(manage, R.id.bt_backup_and_restore).isShown());
        click(manage, R.id.bt_backup_and_restore);
        OntBackupAndRecoveryActivity records = next(OntBackupAndRecoveryActivity.class);
        // With no backups yet, the records screen shows its empty layout, and the add button in it
        // starts a backup after confirmation.
        waitFor("no backups yet", () -> view(records, R.id.empty_layout).isShown());
        click(records, R.id.bt_empty_backup_add);
        click(records, R.id.positive_btn);
        OntBackupActivity backup = next(OntBackupActivity.class);
        waitFor("the backup done", () -> view(backup, R.id.backup_result).isShown());
        assertEquals("Backup complete.", text(backup, R.id.backup_result));
        // Exactly one backup time is stored on the cloud, and the restore below must use that one.
        assertEquals(1, cloud.backupTimes().size());

        // Changes SSID 1 on the gateway after the backup, so the restore has something visible to
        // undo.
        gateway.handle(new JSONObject(Map.of("CmdType", "SET_WIFI_INFO", "SSIDIndex", "1", "SSID", "Changed")));
        OntBackupAndRecoveryActivity again = open(OntBackupAndRecoveryActivity.class);
        waitFor("the backup listed", () -> view(again, R.id.bt_recovery).isShown());
        click(again, R.id.bt_recovery);
        click(again, R.id.positive_btn);
        OntRecoveryActivity restore = next(OntRecoveryActivity.class);
        waitFor("the restore done", () -> view(restore, R.id.recovery_result).isShown());
        assertEquals("Restored.", text(restore, R.id.recovery_result));
        // The cloud restored the backup taken above, and SSID 1 is back to its backed-up name.
        assertEquals(cloud.backupTimes().get(0), cloud.restoredBackup());
        assertEquals("Home-2.4G", gateway.ssid(1).getString("SSID"));
    }

    /** The visible texts of the screen's window, joined by new lines. */
    private String texts(Activity activity) {
        // The texts are collected depth-first in tree order, one per line, so contains() on the
        // result finds any shown text.
        StringBuilder all = new StringBuilder();
        collect(activity.getWindow().getDecorView(), all);
        return all.toString();
    }

    private void collect(View view, StringBuilder all) {
        // Only TextViews that are actually shown count. Hidden rows and views in hidden parents
        // are skipped.
        if (view instanceof TextView && view.isShown()) {
            all.append(((TextView) view).getText()).append('\n');
        }
        // The instanceof check in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), all);
        }
    }

    /** Each row of a list as its adapter shows it: its texts joined by spaces, "!" after a value marked abnormal. */
    private List<String> rows(ListView list) {
        // Resolves the abnormal colour once, then compares each value's current text colour to it.
        int abnormal = app.getColor(R.color.optical_abnormal);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convert view inflates a fresh row each time. The row's root must
            // be a ViewGroup, and only its direct TextView children are read.
            ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
            StringBuilder text = new StringBuilder();
            for (int j = 0; j < row.getChildCount(); j++) {
                if (row.getChildAt(j) instanceof TextView) {
                    TextView child = (TextView) row.getChildAt(j);
                    // Joins the texts with single spaces. For example, the label "Transmit optical
                    // power" and the value "7.5dBm" give "Transmit optical power 7.5dBm".
                    text.append(text.length() > 0 ? " " : "").append(child.getText());
                    // Only children after the first one can be marked, so the label never gets "!"
                    // even if it shares the abnormal colour. An abnormal 7.5dBm value yields
                    // "...7.5dBm!".
                    text.append(j > 0 && child.getCurrentTextColor() == abnormal ? "!" : "");
                }
            }
            rows.add(text.toString());
        }
        return rows;
    }
}
