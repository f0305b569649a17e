/*
 * Walks the gateway management screen in one test. It waits for the gateway's name and online
 * state, toggles the status lights, and renames the gateway after a blank name is refused. It sets
 * a nickname that the cloud keeps and a fresh screen reads back, restarts the gateway, and opens
 * the detail and connected-device screens. texts collects every TextView string on a screen for
 * the last two checks.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;

/** The gateway's management page: status lights, name, nickname, restart, details, its devices. */
public class OntManageTest extends AppTestBase {
    @Test
    public void lightsNameNicknameRestartDetailsAndDevices() {
        loginToCloud();
        chooseGateway();
        OntManageActivity manage = open(OntManageActivity.class);
        waitFor("the gateway", () -> "home-gateway".equals(text(manage, R.id.tv_ont_name)));
        assertEquals("Online", text(manage, R.id.tv_ont_online_state));

        click(manage, R.id.sb_led_control);
        // The toggle is confirmed on the gateway stub's LED state, not on the switch.
        waitFor("the status lights off", () -> "OFF".equals(gateway.getLedStatus()));

        click(manage, R.id.ll_ont_name);
        // A single space is refused with the same toast as an empty name.
        type(manage, R.id.et_name, " ");
        click(manage, R.id.positive_btn);
        waitForToast("Enter a device name");
        type(manage, R.id.et_name, "hall-gateway");
        click(manage, R.id.positive_btn);
        waitFor("the new name", () -> "hall-gateway".equals(text(manage, R.id.tv_ont_name)));
        assertEquals("hall-gateway", gateway.getDevName());

        click(manage, R.id.ll_ont_nickname);
        type(manage, R.id.et_name, "Living room");
        click(manage, R.id.positive_btn);
        waitFor("the nickname as title", () -> "Living room".equals(text(manage, R.id.iv_top_title)));
        // The nickname is kept by the cloud under the gateway's MAC; the gateway's own name is
        // unchanged by this step.
        assertEquals("Living room", cloud.memoName(GATEWAY_MAC));
        // A second screen shows the nickname comes from the cloud rather than from the first
        // screen's view.
        OntManageActivity reopened = open(OntManageActivity.class);
        waitFor("the nickname read back", () -> "Living room".equals(text(reopened, R.id.tv_ont_nickname)));
        assertEquals("Living room", text(reopened, R.id.iv_top_title));

        // Later steps go on using the first screen, not the reopened one.
        click(manage, R.id.rl_restart);
        click(manage, R.id.positive_btn);
        waitForToast("The gateway is restarting.");
        assertEquals(1, gateway.getReboots());
        // An uptime under 5 s shows the stub actually restarted, not just counted the request.
        assertTrue(gateway.getUptimeSeconds() < 5);

        click(manage, R.id.rl_device_info);
        OntDetailActivity detail = next(OntDetailActivity.class);
        assertTrue(texts(detail).contains("hall-gateway"));
        click(manage, R.id.rl_connect_device);
        OntConnectDevActivity devices = next(OntConnectDevActivity.class);
        waitFor("the connected devices", () -> texts(devices).contains("phone"));
    }

    /** The texts of the screen's views. */
    private static java.util.List<String> texts(android.app.Activity activity) {
        // Breadth-first walk from the decor view, using a queue. A TextView, including subclasses
        // such as Button and EditText, adds its text and is not descended. Other ViewGroups
        // enqueue their children. There is no visibility check, so hidden views count too.
        java.util.List<String> texts = new java.util.ArrayList<>();
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            android.view.View view = views.poll();
            if (view instanceof android.widget.TextView) {
                texts.add(((android.widget.TextView) view).getText().toString());
            } else if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) view).getChildAt(i));
                }
            }
        }
        return texts;
    }
}
