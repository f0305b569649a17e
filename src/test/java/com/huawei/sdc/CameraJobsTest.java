/*
 * Drives the camera screens under Robolectric against the camera from camera() and the gateway
 * object. Each test opens an activity, types into and clicks its views, waits for either the UI or
 * the camera's stored resources to change, and asserts on both. Screens started for a result are
 * joined by hand: the test peeks the started intent, takes the next activity, and feeds that
 * activity's result intent back with receiveResult. Most tests start from hubIntent, which
 * activates the camera and stores its encrypted live password before building the hub's intent.
 * The batch tests write a two-sheet .xls with Apache POI and return its Uri as the picked file.
 */
package com.huawei.sdc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.home.HomeActivity;
import com.huawei.netopen.homenetwork.home.WifiNavigator;
import com.huawei.netopen.homenetwork.login.LocalLoginActivity;
import com.huawei.netopen.homenetwork.main.MainActivity;
import com.huawei.netopen.homenetwork.ont.device.ConnectedDeviceActivity;
import com.huawei.netopen.homenetwork.sdc.SdcInteractService;
import com.huawei.netopen.homenetwork.sta.StaDetailActivity;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.sdc.activity.DefaultParamUpdateActivity;
import com.huawei.sdc.activity.RegionSelectActivity;
import com.huawei.sdc.activity.SDCConfig1Activity;
import com.huawei.sdc.activity.SDCConfig2OSDActivity;
import com.huawei.sdc.activity.SDCConfig3VideoActivity;
import com.huawei.sdc.activity.SDCConfig4CloudPlatformActivity;
import com.huawei.sdc.activity.SDCConfig4CloudPlatformBatchActivity;
import com.huawei.sdc.activity.SDCLiveLandscapeActivity;
import com.huawei.sdc.activity.SDCMainActivity;
import com.huawei.sdc.activity.SDCPwdActiveActivity;
import com.huawei.sdc.activity.SDCPwdLiveActivity;
import com.huawei.sdc.activity.SDCPwdSetIpActivity;
import com.huawei.sdc.bean.DiscoveredDeviceBean;
import com.huawei.sdc.common.network.OkHttpQueue;
import com.huawei.sdc.common.network.http.HttpJsonRequest;
import com.huawei.sdc.common.network.http.Response;
import com.huawei.sdc.customview.CustomEtIp;
import com.huawei.sdc.service.impl.SdcService;
import com.huawei.sdc.utils.CertUtils;
import com.huawei.sdc.utils.EncryUtils;
import com.huawei.sdc.utils.SharedPrefUtils;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubs.server.StandInCamera;
import unnamed.ExpiringCache;
import unnamed.LanDeviceList;
import unnamed.LanDeviceService;
import unnamed.PreferenceStore;

/** The camera part's jobs (46-51) against the stand-in camera on the gateway's LAN. */
public class CameraJobsTest extends AppTestBase {
    /**
     * The single password used for activation, for the live password and in hubIntent. The
     * activation test appends "y" to it to make the confirmation field differ.
     */
    private static final String PWD = "Camera@2026x";

    /** Discovery lists the camera; activation with the password twice; set IP; mistakes on the way. */
    @Test
    public void discoverActivateAndSetIp() {
        SDCMainActivity main = open(SDCMainActivity.class);
        // "Total 1, select 0" means discovery listed exactly one camera and none is selected yet.
        // That is why the first activation tap below must produce the nothing-selected toast.
        waitFor("camera listed", () -> "Total 1, select 0".equals(text(main, R.id.tv_sdc_account)));
        assertEquals("127.0.0.2", text(main, R.id.tv_device_ip));
        assertEquals(camera().getMac(), text(main, R.id.tv_device_mac));
        assertEquals("Not activated", text(main, R.id.tv_device_activated));
        click(main, R.id.tv_active);
        waitFor("nothing-selected toast", () -> main.getString(R.string.sdc_main_acti_tip).equals(shownToast()));

        // Selecting the camera's checkbox is what lets the second activation tap open the password
        // screen instead of the toast.
        check(main, R.id.cb_select_status);
        click(main, R.id.tv_active);
        // The request is captured before the password screen is taken. Its intent is needed later
        // to deliver that screen's result back to main with receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(main).peekNextStartedActivityForResult();
        SDCPwdActiveActivity pwd = next(SDCPwdActiveActivity.class);
        // This submit happens with both fields still empty. No assertion follows it; the mismatch
        // case below is the one that is checked.
        click(pwd, R.id.tv_tbn_submit);
        type(pwd, R.id.et_active_pwd, PWD);
        // The confirmation differs only by a trailing "y". The screen must stay open and show
        // tv_pd_tip2 instead of finishing.
        type(pwd, R.id.et_active_pwd_2, PWD + "y");
        click(pwd, R.id.tv_tbn_submit);
        assertFalse(pwd.isFinishing());
        assertEquals(View.VISIBLE, view(pwd, R.id.tv_pd_tip2).getVisibility());
        type(pwd, R.id.et_active_pwd_2, PWD);
        click(pwd, R.id.tv_tbn_submit);
        assertTrue(pwd.isFinishing());
        // Hands the finished password screen's result intent to main as a RESULT_OK answer. Only
        // after this does main show "Activated" and the count dialog.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(pwd).getResultIntent());
        waitFor("activated", () -> "Activated".equals(text(main, R.id.tv_device_activated)));
        waitFor("count dialog", () -> "All 1 devices were activated successfully".equals(text(main, R.id.tv_count)));
        // Checks the camera itself now holds PWD, not just the screen's text.
        assertEquals(PWD, camera().getPassword());

        click(main, R.id.tv_set_ip);
        request = shadowOf(main).peekNextStartedActivityForResult();
        SDCPwdSetIpActivity setIp = next(SDCPwdSetIpActivity.class);
        ((CustomEtIp) view(setIp, R.id.cus_set_ip_s_ip)).setText("127.0.0.3");
        click(setIp, R.id.tv_set_ip_btn);
        // The same peek-and-receive hand-off as for activation, this time for the set-IP screen's
        // result.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(setIp).getResultIntent());
        waitFor("IP set", () -> main.getString(R.string.sdc_main_set_ip_success).equals(text(main, R.id.tv_mul_result)));
        assertEquals("127.0.0.3", camera().getIp());
    }

    /** The camera hub shows the zoom; zoom and PTZ move the camera; rename (empty, bad name) and restart. */
    @Test
    public void hubZoomPtzRenameRestart() {
        SDCConfig1Activity hub = open(SDCConfig1Activity.class, hubIntent());
        // A touch at (1, 1) inside the zoom-in control. The tip's "Optical1.5x" and the camera's
        // stored Zoom10 of 15 agree as tenths: 1.5 × 10 = 15.
        touch(view(hub, R.id.rl_zoom_in), 1, 1);
        waitFor("zoom shown", () -> text(hub, R.id.tv_zoom_tip).startsWith("Optical1.5x"));
        assertEquals(15, camera().resource("V1.0/Ptz/Position").getIntValue("Zoom10"));
        View pad = view(hub, R.id.rl_ptz_4);
        // getLocationOnScreen gives the pad's screen origin. The touch lands at the horizontal
        // centre and one eighth of the height down, in the pad's upper part. For example, a 200 ×
        // 200 pad at (100, 400) is touched at (200, 425). The camera's Tilt is then expected to
        // reach 2.
        int[] at = new int[2];
        pad.getLocationOnScreen(at);
        touch(pad, at[0] + pad.getWidth() / 2f, at[1] + pad.getHeight() / 8f);
        waitFor("camera tilted up", () -> camera().resource("V1.0/Ptz/Position").getIntValue("Tilt") == 2);

        // Opens the rename dialog by calling the context menu handler directly, without a long
        // press.
        hub.onContextItemSelected(new RoboMenuItem(R.id.menu_rename));
        click(hub, R.id.tv_tbn_submit);
        waitFor("empty-name toast", () -> hub.getString(R.string.rename_device_tip).equals(shownToast()));
        // "Porch:1" must be refused with rename_device_tip2. Plain "Porch" is accepted right after
        // it, and the camera's name changes.
        type(hub, R.id.et_rename_device, "Porch:1");
        click(hub, R.id.tv_tbn_submit);
        waitFor("bad-name toast", () -> hub.getString(R.string.rename_device_tip2).equals(shownToast()));
        type(hub, R.id.et_rename_device, "Porch");
        click(hub, R.id.tv_tbn_submit);
        waitFor("renamed", () -> "Porch".equals(camera().getDeviceName()));

        hub.onContextItemSelected(new RoboMenuItem(R.id.menu_reboot));
        // Confirming the reboot dialog must show reboot_suc, and the camera must count exactly one
        // reboot.
        click(hub, R.id.positive_btn);
        waitFor("restarting", () -> hub.getString(R.string.reboot_suc).equals(shownToast()));
        assertEquals(1, camera().getReboots());
    }

    /** The OSD screen reads the camera's text, a changed text is saved and kept by the camera. */
    @Test
    public void osdReadChangeSave() {
        SDCConfig1Activity hub = open(SDCConfig1Activity.class, hubIntent());
        click(hub, R.id.rl_config_osd);
        SDCConfig2OSDActivity osd = next(SDCConfig2OSDActivity.class);
        // Typing starts only after the camera's OSD text has been shown on the screen.
        waitFor("OSD text read", () -> "Front door".equals(text(osd, R.id.tv_osd_region_top_left)));
        type(osd, R.id.tv_region_config_top_left_content, "Back yard");
        click(osd, R.id.bt_save_osd_config);
        waitFor("saved", () -> osd.getString(R.string.setting_succeed).equals(shownToast()));
        // Checks the camera's stored OSD JSON, so the save is proven on the camera and not only by
        // the toast.
        assertTrue(camera().resource("V1.0/OsdIaas/Channels/Osd").toJSONString().contains("Back yard"));
    }

    /** A typed OSD text not yet saved: going back asks first. */
    @Test
    public void osdUnsavedTextAsksBeforeLeaving() {
        SDCConfig1Activity hub = open(SDCConfig1Activity.class, hubIntent());
        click(hub, R.id.rl_config_osd);
        SDCConfig2OSDActivity osd = next(SDCConfig2OSDActivity.class);
        waitFor("OSD text read", () -> "Front door".equals(text(osd, R.id.tv_osd_region_top_left)));
        type(osd, R.id.tv_region_config_top_left_content, "Back yard");
        // The title's back arrow is tapped with unsaved text. The screen must not finish and must
        // show a window with config_un_save.
        click(osd, R.id.img_title_left);
        assertFalse(osd.isFinishing());
        windowShowing(osd, osd.getString(R.string.config_un_save));
    }

    /** Video encoding read, an invalid frame interval refused, a valid one saved and kept by the camera. */
    @Test
    public void videoReadCheckSave() {
        SDCConfig1Activity hub = open(SDCConfig1Activity.class, hubIntent());
        click(hub, R.id.rl_config_video);
        SDCConfig3VideoActivity video = next(SDCConfig3VideoActivity.class);
        // 50 is the interval read from the camera. The test then types 0, which must be refused
        // with a toast containing the frame_interval label, and then 60, which must be saved.
        waitFor("frame interval read", () -> "50".equals(text(video, R.id.tv_frame_interval)));
        type(video, R.id.tv_frame_interval, "0");
        click(video, R.id.bt_save_video_config);
        // String.valueOf turns a missing toast (null) into "null", so contains can be called
        // before any toast is shown.
        waitFor("range tip", () -> String.valueOf(shownToast()).contains(video.getString(R.string.frame_interval)));
        type(video, R.id.tv_frame_interval, "60");
        click(video, R.id.bt_save_video_config);
        waitFor("saved", () -> video.getString(R.string.setting_succeed).equals(shownToast()));
        // Lowercasing lets the key match regardless of its case in the JSON. The check expects 60
        // as an unquoted number.
        assertTrue(camera().resource("V1.0/VideoIaas/ChannelsCfg").toJSONString().toLowerCase().contains("iframeinterval\":60"));
    }

    /** The OSD text typed in the region's dialog is kept when its location entry is tapped again. */
    @Test
    public void osdDialogKeepsTypedText() {
        SDCConfig1Activity hub = open(SDCConfig1Activity.class, hubIntent());
        click(hub, R.id.rl_config_osd);
        SDCConfig2OSDActivity osd = next(SDCConfig2OSDActivity.class);
        waitFor("OSD text read", () -> "Front door".equals(text(osd, R.id.tv_osd_region_top_left)));
        // Opens the top-left region's dialog, where the text is typed before a location item is
        // chosen.
        click(osd, R.id.ll_region_top_left);
        type(osd, R.id.tv_dialog_sub_title, "Back yard");
        ListView items = (ListView) view(osd, R.id.lv_select_items);
        // Clicks the list's second item (position 1, id 1). idle then lets work posted by the
        // click run before the dialog is confirmed.
        items.performItemClick(items.getChildAt(1), 1, 1);
        idle(200);
        click(osd, R.id.positive_btn);
        assertEquals("Back yard", text(osd, R.id.tv_osd_region_top_left));
    }

    /** Single camera: GB/T28181 typed in (an invalid device ID refused first), then SDK access. */
    @Test
    public void cloudPlatformSingle() {
        SDCConfig1Activity hub = open(SDCConfig1Activity.class, hubIntent());
        click(hub, R.id.rl_config_cloud);
        SDCConfig4CloudPlatformActivity gb = next(SDCConfig4CloudPlatformActivity.class);
        waitFor("platform read", () -> "3600".equals(text(gb, R.id.tv_registry_valid_period)));
        // A 10-digit device ID, shorter than the 20-digit IDs used below. It must be refused with
        // a toast containing device_id_error_tips.
        type(gb, R.id.tv_user_certificate_id, "3402000000");
        click(gb, R.id.bt_save_osd_config);
        waitFor("device ID tip", () -> String.valueOf(shownToast()).contains(gb.getString(R.string.device_id_error_tips)));
        check(gb, R.id.sw_enable_28181);
        type(gb, R.id.tv_user_certificate_id, "34020000001320000001");
        type(gb, R.id.tv_sip_password, "Sip@12345");
        type(gb, R.id.tv_confirm_password, "Sip@12345");
        type(gb, R.id.tv_sip_user_name, "34020000001320000001");
        type(gb, R.id.tv_sip_server_id, "34020000002000000001");
        type(gb, R.id.tv_sip_server_domain, "3402000000");
        type(gb, R.id.tv_sip_server_address, "10.0.0.20");
        click(gb, R.id.bt_save_osd_config);
        waitFor("saved", () -> gb.getString(R.string.setting_succeed).equals(shownToast()));
        JSONObject platform = camera().resource("V1.0/Gbt28181/PlatformParam");
        // The platform record must hold an alarm channel the test never typed, and enable 1. The
        // SDK enable status below must stay 0 after this 28181 save.
        assertEquals("34020000001340000001", platform.getJSONArray("alarmInId").getJSONObject(0).getString("channelId"));
        assertEquals(1, platform.getIntValue("enable"));
        assertEquals(0, camera().resource("V1.0/JVSDK/EnableStatus").getIntValue("enableStatus"));

        // Reopening the cloud screen from the same hub must show the saved SIP address. The test
        // then switches the screen to SDK access.
        click(hub, R.id.rl_config_cloud);
        SDCConfig4CloudPlatformActivity sdk = next(SDCConfig4CloudPlatformActivity.class);
        waitFor("platform read", () -> "10.0.0.20".equals(text(sdk, R.id.tv_sip_server_address)));
        click(sdk, R.id.ll_config_hw_sdk);
        type(sdk, R.id.tv_access_number, "34020000001320000001");
        type(sdk, R.id.tv_access_ip, "10.0.0.21");
        type(sdk, R.id.tv_access_port, "5062");
        click(sdk, R.id.bt_save_osd_config);
        // Here the save is confirmed by the screen finishing, not by a toast.
        waitFor("saved", () -> sdk.isFinishing());
        JSONObject server = camera().resource("V1.0/Sdk/Configuration").getJSONArray("registerInfo").getJSONObject(0)
            .getJSONArray("serverInfo").getJSONObject(0);
        assertEquals("10.0.0.21:5062:1", server.getString("serverAddr") + ":" + server.get("serverPort") + ":" + server.get("clientCertNeeded"));
    }

    /** Batch: save without a file refused; the SDK sheet of an .xls chosen and written to the camera. */
    @Test
    public void cloudPlatformBatch() throws Exception {
        SDCConfig4CloudPlatformBatchActivity batch = openBatch();
        click(batch, R.id.bt_save_osd_config);
        waitFor("no-file toast", () -> batch.getString(R.string.choose_excel_file_tip).equals(shownToast()));
        // The GB28181 sheet holds a single cell with no data row, so the SDK sheet's one row, with
        // device ID 34020000001320000009, is the configuration expected on the camera.
        saveBatchFile(batch, new String[][] {{"Device"}}, new String[][] {{"No.", "Name", "Server IP", "Server port", "Device ID"},
            {"1", "Door", "10.0.0.21", "5061", "34020000001320000009"}});
        JSONObject server = camera().resource("V1.0/Sdk/Configuration").getJSONArray("registerInfo").getJSONObject(0)
            .getJSONArray("serverInfo").getJSONObject(0);
        assertEquals("34020000001320000009:10.0.0.21:1", server.getString("deviceId") + ":" + server.getString("serverAddr") + ":" + server.get("enable"));
    }

    /** Batch for one camera: a GB28181 sheet of a header and one row is read as GB28181 and written to the camera. */
    @Test
    public void cloudPlatformBatchOne28181Row() throws Exception {
        // The reverse of the previous test: the GB28181 sheet has a header and one row, and the
        // SDK sheet only a "No." cell. The camera's GB28181 record must take the row's device ID
        // and server IP, with enable set.
        saveBatchFile(openBatch(), new String[][] {
            {"No.", "Name", "Domain", "Server ID", "Server IP", "Server port", "Password", "Device ID", "Channel ID", "User"},
            {"1", "Door", "3402000000", "34020000002000000001", "10.0.0.20", "5060", "Sip@12345", "34020000001320000001",
                "34020000001310000001", "34020000001320000001"}}, new String[][] {{"No."}});
        JSONObject platform = camera().resource("V1.0/Gbt28181/PlatformParam");
        assertEquals("34020000001320000001:10.0.0.20:1", platform.getString("deviceID") + ":" + platform.getString("serverIp") + ":" + platform.get("enable"));
    }

    /** The batch screen for the hub camera, reached after the camera list has stored the camera's root key. */
    private SDCConfig4CloudPlatformBatchActivity openBatch() {
        CertUtils.setRPK(app); // as the camera list, the batch screen's way in, does
        Bundle list = new Bundle();
        // hubIntent is called here also for its side effects: it activates the camera and stores
        // the password. Its DiscoveredDeviceBean is copied into an ArrayList so the list can be
        // put in the Bundle as Serializable under OPERATION_LIST.
        list.putSerializable("OPERATION_LIST", new ArrayList<>(java.util.List.of(hubIntent().getSerializableExtra("sdc_item"))));
        return open(SDCConfig4CloudPlatformBatchActivity.class, new Intent().putExtras(list));
    }

    /** Chooses an .xls of the two sheets' rows, saves, and waits for the count dialog. */
    private void saveBatchFile(SDCConfig4CloudPlatformBatchActivity batch, String[][] gb28181, String[][] sdk) throws Exception {
        click(batch, R.id.tv_choose_file);
        // Takes the file picker intent the screen started. That intent is matched when the picked
        // file's result is delivered below.
        Intent pick = shadowOf(batch).getNextStartedActivityForResult().intent;
        // The workbook goes to a fixed name in the app's cache directory, so each call overwrites
        // the previous file.
        File xls = new File(app.getCacheDir(), "platforms.xls");
        // Both the workbook and the stream are closed by try-with-resources after book.write. The
        // file is therefore complete before its Uri is handed to the screen.
        try (HSSFWorkbook book = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(xls)) {
            // The GB28181 sheet is created first and the SDK sheet second, each filled from its
            // own array.
            writeRows(book.createSheet("GB28181"), gb28181);
            writeRows(book.createSheet("SDK"), sdk);
            book.write(out);
        }
        // Delivers the file's Uri as the picker's RESULT_OK answer, as if the user had chosen it.
        shadowOf(batch).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(xls)));
        click(batch, R.id.bt_save_osd_config);
        waitFor("count dialog", () -> "All 1 devices were configured successfully".equals(text(batch, R.id.tv_count)));
    }

    private static void writeRows(HSSFSheet sheet, String[][] rows) {
        // Fills row r and column col from zero, each value as a string cell, so numbers such as
        // "5061" go in as text. An empty array leaves the sheet empty. Rows may have different
        // lengths.
        for (int r = 0; r < rows.length; r++) {
            HSSFRow row = sheet.createRow(r);
            for (int col = 0; col < rows[r].length; col++) {
                row.createCell(col).setCellValue(rows[r][col]);
            }
        }
    }

    /** From the cloud platform screen, province and carrier fill the defaults; an empty SIP server ID refused; saved. */
    @Test
    public void defaultParamTemplates() {
        click(open(SDCConfig1Activity.class, hubIntent()), R.id.rl_config_cloud);
        // The default-parameter screen is reached through the cloud screen's title-right button.
        click(next(SDCConfig4CloudPlatformActivity.class), R.id.rl_title_right);
        DefaultParamUpdateActivity defaults = next(DefaultParamUpdateActivity.class);
        click(defaults, R.id.ll_province);
        ShadowActivity.IntentForResult request = shadowOf(defaults).peekNextStartedActivityForResult();
        RegionSelectActivity regions = next(RegionSelectActivity.class);
        ListView list = (ListView) view(regions, R.id.area_listView);
        // The region list must be laid out with children, or getChildAt(1) below would return
        // null.
        assertTrue(list.getHeight() > 0 && list.getChildCount() > 0);
        list.getChildAt(1).findViewById(R.id.item_area_lLArea).performClick();
        // The region screen's own result code and intent are passed back unchanged.
        shadowOf(defaults).receiveResult(request.intent, shadowOf(regions).getResultCode(), shadowOf(regions).getResultIntent());
        click(defaults, R.id.ll_carrier);
        click(defaults, R.id.positive_btn);
        // After picking region item 1 and confirming the carrier dialog, the three texts must join
        // to "Beijing Mobile 5060".
        assertEquals("Beijing Mobile 5060", text(defaults, R.id.tv_province) + " " + text(defaults, R.id.tv_carrier) + " "
            + text(defaults, R.id.tv_sip_server_port));
        type(defaults, R.id.tv_sip_server_domain, "3402000000");
        type(defaults, R.id.tv_sip_server_address, "10.0.0.20");
        type(defaults, R.id.tv_access_ip, "10.0.0.21");
        type(defaults, R.id.tv_access_port, "5061");
        // The SIP server ID is left empty. Saving must show a toast containing sip_server_id, and
        // after it is typed the save must succeed.
        click(defaults, R.id.bt_save_config);
        waitFor("SIP server ID tip", () -> String.valueOf(shownToast()).contains(defaults.getString(R.string.sip_server_id)));
        type(defaults, R.id.tv_sip_server_id, "34020000002000000001");
        click(defaults, R.id.bt_save_config);
        waitFor("saved", () -> defaults.getString(R.string.setting_succeed).equals(shownToast()));
        // The saved template is a file in cloudConfig under the parent of the external cache
        // directory.
        assertTrue(new File(app.getExternalCacheDir().getParentFile(), "cloudConfig/beijing_28181_mobile.json").exists());
    }

    /**
     * A camera activated elsewhere has no live password here: the player refuses, the password screen
     * (empty refused) stores it and the preview starts; the landscape live screen plays and zooms the camera.
     * In NATIVE graphics, as the app's host runs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void livePasswordAndLandscape() {
        Intent intent = hubIntent();
        // hubIntent has just stored the encrypted PWD for this MAC. This line then overwrites it
        // with an empty password, so the hub opens with no live password. Reversing the two lines
        // would leave a password in place.
        SharedPrefUtils.getInstance(app).setDeviceLivePd(camera().getMac(), "");
        // A running task with SDCConfig1Activity on top is registered with the ActivityManager
        // shadow before the hub opens. Any query of the running tasks then reports the hub as the
        // top activity.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, SDCConfig1Activity.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(java.util.List.of(task));
        SDCConfig1Activity hub = open(SDCConfig1Activity.class, intent);
        ShadowActivity.IntentForResult request = shadowOf(hub).peekNextStartedActivityForResult();
        SDCPwdLiveActivity pwd = next(SDCPwdLiveActivity.class);
        // While the password screen is open, the hub shows player_err_1.
        assertEquals(hub.getString(R.string.player_err_1), text(hub, R.id.tv_live_err));
        click(pwd, R.id.tv_tbn_submit);
        waitFor("empty-password toast", () -> pwd.getString(R.string.sdc_main_tip_input_pwd).equals(shownToast()));
        type(pwd, R.id.et_rtsp_pwd, PWD);
        click(pwd, R.id.tv_tbn_submit);
        shadowOf(hub).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(pwd).getResultIntent());
        // The hub is resumed by hand after receiving the result, because the preview is expected
        // to start there and hide rl_live_error.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(hub);
        waitFor("preview playing", () -> view(hub, R.id.rl_live_error).getVisibility() == View.GONE);
        // The stored value decrypts back to PWD, so the password screen saved what was typed, in
        // encrypted form.
        assertEquals(PWD, EncryUtils.getInstance().decrypt(SharedPrefUtils.getInstance(app).getDeviceLivePd(camera().getMac())));

        click(hub, R.id.rl_live_land_port);
        SDCLiveLandscapeActivity live = next(SDCLiveLandscapeActivity.class);
        waitFor("live playing", () -> view(live, R.id.sv_live).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(live, R.id.rl_live_error).getVisibility());
        // The landscape zoom-in must move the camera's Zoom10 to 15, the same value as on the hub.
        touch(view(live, R.id.rl_zoom_in_land), 1, 1);
        waitFor("zoomed in", () -> camera().resource("V1.0/Ptz/Position").getIntValue("Zoom10") == 15);
    }

    /** A camera request given its own read timeout (HttpRequestBuilder.readTimeout) fails at it when the camera answers later. */
    @Test
    public void requestKeepsItsOwnReadTimeout() {
        // Called only for its side effects: activating the camera and storing the password. The
        // returned intent is unused.
        hubIntent();
        CertUtils.setRPK(app);
        // The camera answers after 1500 ms while the request's read timeout is 500 ms, leaving a
        // 1000 ms margin for the timeout to fire first.
        camera().setAnswerDelay(1500);
        HttpJsonRequest.HttpJsonRequestBuilder builder = new HttpJsonRequest.HttpJsonRequestBuilder();
        builder.path("https://" + camera().getIp() + "/SDCAPI/V1.0/System/DeviceName");
        builder.headers(new java.util.HashMap<>(java.util.Map.of(SdcService.HEADER_MAC, camera().getMac())));
        builder.readTimeout(500);
        // A one-element array lets the anonymous listener store whichever answer arrives, since a
        // captured local cannot be reassigned.
        Object[] answer = new Object[1];
        builder.listener(new Response.Listener<>() {
            @Override
            public void onError(com.huawei.sdc.common.network.ActionException error) {
                answer[0] = error;
            }

            @Override
            public void onSuccess(org.json.JSONObject response) {
                answer[0] = response;
            }
        });
        OkHttpQueue.getInstance().add(builder.build());
        waitFor("the answer", () -> answer[0] != null);
        // The answer's text is the failure message, so a success shows the JSON that arrived.
        assertTrue(String.valueOf(answer[0]), answer[0] instanceof com.huawei.sdc.common.network.ActionException);
    }

    /** The app's entry: a rename on the camera hub reaches the gateway's name for the camera (SdcInteractService's callback). */
    @Test
    public void hubRenameReachesGateway() {
        loginToCloud();
        chooseGateway();
        // The gateway's MAC is stored under LOCAL_ONT_MAC, and the camera is added to the gateway
        // as a LAN device, before the hub opens.
        PreferenceStore.saveString("LOCAL_ONT_MAC", GATEWAY_MAC);
        gateway.addLanDevice("Camera-Door", camera().getMac(), camera().getIp(), "LAN3", true, false);
        // The returned instance is discarded. The call only makes sure SdcInteractService exists
        // before the rename.
        SdcInteractService.getInstance();
        SDCConfig1Activity hub = open(SDCConfig1Activity.class, hubIntent());
        hub.onContextItemSelected(new RoboMenuItem(R.id.menu_rename));
        type(hub, R.id.et_rename_device, "Porch");
        click(hub, R.id.tv_tbn_submit);
        // The new name must reach both the gateway's entry for the camera's MAC and the camera
        // itself.
        waitFor("gateway renamed", () -> "Porch".equals(gateway.lanDeviceName(camera().getMac())));
        assertEquals("Porch", camera().getDeviceName());
    }

    /** The app's entries from the home tab: the local home finds the gateway's camera not activated and asks; yes (or the
     * camera tile) opens the camera search, or a notice while the gateway's IoT device control is on. */
    @Test
    public void homeTabPromptOpensCameraSearchUnlessIotControlOn() {
        // With IoT device control on, answering yes to the prompt must lead to the
        // camera_find_disable_tips notice rather than the search.
        gateway.setIotDevControl(true);
        MainActivity home = localHomeWithCamera();
        String prompt = app.getString(R.string.camera_find_dialog_content);
        // the home asks as it opens, unless the camera's answer came before the home was shown: the code then skips
        // the prompt until a pull to refresh
        waitFor("camera state known", () -> SdcInteractService.getInstance().getCameraStatus(
            camera().getMac().replace(":", "")) != null);
        ArrayList<View> asked = new ArrayList<>();
        // The prompt is searched for in every root window tied to the home's token, since a dialog
        // sits in its own window rather than in the activity's view tree.
        for (ViewRootImpl window : WindowManagerGlobal.getInstance().getRootViews(home.getActivityToken())) {
            window.getView().findViewsWithText(asked, prompt, View.FIND_VIEWS_WITH_TEXT);
        }
        if (asked.isEmpty()) {
            pullToRefresh(home);
        }
        windowShowing(home, prompt);
        click(home, R.id.positive_btn);
        windowShowing(home, app.getString(R.string.camera_find_disable_tips));
        click(home, R.id.positive_btn);

        // With the control turned off, a refresh asks again. Yes must then start SDCMainActivity
        // with INACTIVATED_ONLY set to "1".
        gateway.setIotDevControl(false);
        pullToRefresh(home);
        windowShowing(home, prompt);
        click(home, R.id.positive_btn);
        assertEquals("1", started(SDCMainActivity.class).getStringExtra("INACTIVATED_ONLY"));

        // back on the home, its camera tile opens the same search (the tool grid laid out whole, as the screen scrolls to it)
        idle(600);
        View tools = view(home, R.id.plugin_manage_recyclerview);
        // The height spec 0 is MeasureSpec.UNSPECIFIED, so the grid measures to its full content
        // height. The layout that follows then creates every tile, not only those within the
        // visible height.
        tools.measure(View.MeasureSpec.makeMeasureSpec(tools.getWidth(), View.MeasureSpec.EXACTLY), 0);
        tools.layout(0, 0, tools.getMeasuredWidth(), tools.getMeasuredHeight());
        ArrayList<View> tile = new ArrayList<>();
        tools.findViewsWithText(tile, app.getString(R.string.home_tool_camera_find), View.FIND_VIEWS_WITH_TEXT);
        ((View) tile.get(0).getParent()).performClick();
        assertEquals("WeFTTR", started(SDCMainActivity.class).getStringExtra("CALLER"));
    }

    /** The app's entries for an activated camera: its device list row opens its cloud platform settings, its device's
     * page its management (the hub), unless the gateway's IoT device control keeps the camera in its safe box. */
    @Test
    public void deviceEntriesOpenCloudSettingsAndHubUnlessInSafeBox() {
        // Activating the camera first is what lets its device list row offer the cloud platform
        // settings.
        camera().activate(PWD);
        gateway.setIotDevControl(true);
        localHomeWithCamera();
        // The MAC without colons, the form used for getCameraStatus, translate_mac and the safe
        // box.
        String mac = camera().getMac().replace(":", "");
        waitFor("camera state known", () -> SdcInteractService.getInstance().getCameraStatus(mac) != null);
        // the device list's row of the activated camera offers its cloud platform settings
        ArrayList<View> cloudEntry = new ArrayList<>();
        String cloud = app.getString(R.string.cloud_config_title);
        // The view that windowShowing returns for the cloud title is searched for the entry to
        // click. The settings screen must then receive the camera's IP as ipv4_ip.
        windowShowing(open(ConnectedDeviceActivity.class), cloud).findViewsWithText(cloudEntry, cloud, View.FIND_VIEWS_WITH_TEXT);
        cloudEntry.get(0).performClick();
        assertEquals(camera().getIp(), started(SDCConfig4CloudPlatformActivity.class).getStringExtra("ipv4_ip"));

        // its device page, as the row opens it
        StaDetailActivity page = open(StaDetailActivity.class, new Intent().putExtra("translate_mac", mac));
        waitFor("camera entry shown", () -> view(page, R.id.ll_camera_manage).isShown());
        click(page, R.id.ll_camera_manage);
        Intent hub = started(SDCConfig1Activity.class);
        assertEquals(camera().getMac(), hub.getStringExtra("MAC"));
        // The hub intent must carry the camera's MAC with colons and its model.
        assertEquals(StandInCamera.MODEL, hub.getStringExtra("device_mode"));

        // Once the camera is in the safe box, the same click must show camera_find_disable_tips
        // instead of opening the hub.
        gateway.putInSafeBox(mac);
        click(page, R.id.ll_camera_manage);
        windowShowing(page, app.getString(R.string.camera_find_disable_tips));
    }

    /** The gateway lists the camera; the user logs in to it locally (admin / gateway-pass) and its home opens. */
    private MainActivity localHomeWithCamera() {
        gateway.addCamera(camera().getDeviceName(), camera().getMac(), camera().getIp(), StandInCamera.MODEL);
        chooseGateway();
        // the list is read afresh, as by a new app process (the device list service outlives a test, with its cache)
        boolean[] listed = new boolean[1];
        // The final argument true asks for a fresh query. The callback only records whether the
        // colon-free MAC is listed. Exceptions are ignored, so a failed query shows up only as the
        // wait below never seeing listed set.
        LanDeviceService.getInstance().queryLanDevices(new ExpiringCache.FlaggedCallback<LanDeviceList>("test") {
            @Override
            public void deliver(LanDeviceList devices, boolean isFromCache, boolean isExpiredCache) {
                listed[0] = devices.findByMac(camera().getMac().replace(":", "")) != null;
            }

            @Override
            public void exception(ActionException e) {
            }
        }, true);
        waitFor("the camera listed", () -> listed[0]);
        // Connecting from the home screen must lead to LocalLoginActivity, where the gateway's
        // local account is typed.
        WifiNavigator.checkAndConnect(open(HomeActivity.class));
        LocalLoginActivity login = next(LocalLoginActivity.class);
        type(login, R.id.et_account, "admin");
        type(login, R.id.et_pw, "gateway-pass");
        click(login, R.id.button_login);
        return next(MainActivity.class);
    }

    /** The hub's intent as the camera list sends it, for the activated camera (its password kept, as activation leaves it). */
    private Intent hubIntent() {
        // Activates the camera and stores the encrypted PWD on every call. The intent therefore
        // always describes an activated camera with a known live password, unless a caller
        // overwrites it afterwards, as the live password test does.
        camera().activate(PWD);
        SharedPrefUtils.getInstance(app).setDeviceLivePd(camera().getMac(), EncryUtils.getInstance().encrypt(PWD));
        DiscoveredDeviceBean item = new DiscoveredDeviceBean();
        item.setSn("2102SDC0001");
        item.setMAC(camera().getMac());
        item.setIpv4_ip(camera().getIp());
        item.setDevice_type("SDC");
        item.setDevice_name(camera().getDeviceName());
        item.setActivated(true);
        // The serial number, type "SDC" and activated flag fill the bean the hub expects; CALLER
        // marks the request as coming from the app's own list.
        return new Intent().putExtra("sdc_item", item).putExtra("CALLER", "SELF");
    }

    /** The home's list pulled down and let go. */
    private void pullToRefresh(MainActivity home) {
        View pull = view(home, R.id.lv_top);
        // Sends DOWN at y 0, then MOVE at y 500, 1000 and 1500, all at x 10. Each event's time
        // equals its y, for four events in total.
        for (int y = 0; y <= 1500; y += 500) {
            pull.onTouchEvent(MotionEvent.obtain(0, y, y == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        // Lifts at y 1500 with event time 2000, ending a 1500-pixel pull down.
        pull.onTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 10, 1500, 0));
    }

    /** A finger pressed and lifted at a screen point of the view. */
    private void touch(View v, float x, float y) {
        // DOWN and UP at the same point with event times 0 and 300, a 300 ms press. idle after
        // each lets handlers posted by the view run before the next step.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(300);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, x, y, 0));
        idle(300);
    }

    /** The text of the last toast (the part's toasts are custom views). */
    private String shownToast() {
        java.util.List<Toast> shown = shadowOf(app).getShownToasts();
        // Returns null when no toast has been shown yet, so equals checks against a string simply
        // fail until one appears.
        return shown.isEmpty() ? null : texts(shown.get(shown.size() - 1).getView());
    }

    private static String texts(View v) {
        // A TextView returns its own text. Any other view yields the texts of its descendants
        // joined depth-first in child order.
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder b = new StringBuilder();
        // The instanceof test in the loop condition stops at once for a view that is neither a
        // TextView nor a ViewGroup, which yields "". For example, a toast layout holding an
        // ImageView and a TextView "Saved" gives "Saved".
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }
}
