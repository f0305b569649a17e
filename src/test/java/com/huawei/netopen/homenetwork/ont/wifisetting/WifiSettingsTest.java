package com.huawei.netopen.homenetwork.ont.wifisetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.ont.wifisetting.pojo.BarType;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import unnamed.PreferenceStore;

/** Jobs 23-25: the Wi-Fi tool's hub and its screens, against the gateway stand-in through the cloud relay. */
public class WifiSettingsTest extends AppTestBase {
    /** Opens the hub as the home tab's Wi-Fi tool does (ToolItemLauncher: a null system_info). */
    private WifiManagementActivity openHub() {
        loginToCloud();
        chooseGateway();
        // the cloud's feature builtInHouseCoverageSimulation, as the login keeps it: Wi-Fi names and passwords shown
        PreferenceStore.saveBoolean("builtInHouseCoverageSimulation", true);
        return open(WifiManagementActivity.class, new Intent().putExtra("system_info", (android.os.Parcelable) null));
    }

    @Test
    public void wifiSettingsShowBothBandsAndSaveNameAndPassword() {
        WifiManagementActivity hub = openHub();
        click(hub, R.id.rl_wifi_info);
        WifiSettingNewActivity settings = next(WifiSettingNewActivity.class);
        waitFor("both bands' bars", () -> texts(settings.findViewById(R.id.ll_wifi_info)).contains("5 GHz Wi-Fi"));
        List<String> bars = texts(settings.findViewById(R.id.ll_wifi_info));
        assertTrue(bars.toString(), bars.containsAll(List.of("2.4 GHz Wi-Fi", "Wi-Fi name and password", "Hide Wi-Fi", "Channel", "6")));

        settings.findViewById(R.id.ll_wifi_info).findViewWithTag(BarType.PASSWORD_24G).performClick();
        WifiPwdSettingActivity pwd = next(WifiPwdSettingActivity.class);
        assertEquals("Home-2.4G", text(pwd, R.id.etwc_ssid));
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
}
