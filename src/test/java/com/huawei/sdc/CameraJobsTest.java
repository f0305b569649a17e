package com.huawei.sdc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.sdc.activity.SDCMainActivity;
import com.huawei.sdc.activity.SDCPwdActiveActivity;
import com.huawei.sdc.activity.SDCPwdSetIpActivity;
import com.huawei.sdc.customview.CustomEtIp;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** The camera part's jobs (46-51) against the stand-in camera on the gateway's LAN. */
public class CameraJobsTest extends AppTestBase {
    private static final String PWD = "Camera@2026x";

    /** Job 46: discovery lists the camera; activation with the password twice; set IP; mistakes on the way. */
    @Test
    public void discoverActivateAndSetIp() {
        SDCMainActivity main = open(SDCMainActivity.class);
        waitFor("camera listed", () -> "Total 1, select 0".equals(text(main, R.id.tv_sdc_account)));
        assertEquals("127.0.0.2", text(main, R.id.tv_device_ip));
        assertEquals(camera().getMac(), text(main, R.id.tv_device_mac));
        assertEquals("Not activated", text(main, R.id.tv_device_activated));
        click(main, R.id.tv_active);
        waitFor("nothing-selected toast", () -> main.getString(R.string.sdc_main_acti_tip).equals(shownToast()));

        check(main, R.id.cb_select_status);
        click(main, R.id.tv_active);
        ShadowActivity.IntentForResult request = shadowOf(main).peekNextStartedActivityForResult();
        SDCPwdActiveActivity pwd = next(SDCPwdActiveActivity.class);
        click(pwd, R.id.tv_tbn_submit);
        type(pwd, R.id.et_active_pwd, PWD);
        type(pwd, R.id.et_active_pwd_2, PWD + "y");
        click(pwd, R.id.tv_tbn_submit);
        assertFalse(pwd.isFinishing());
        assertEquals(View.VISIBLE, view(pwd, R.id.tv_pd_tip2).getVisibility());
        type(pwd, R.id.et_active_pwd_2, PWD);
        click(pwd, R.id.tv_tbn_submit);
        assertTrue(pwd.isFinishing());
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(pwd).getResultIntent());
        waitFor("activated", () -> "Activated".equals(text(main, R.id.tv_device_activated)));
        waitFor("count dialog", () -> "All 1 devices were activated successfully".equals(text(main, R.id.tv_count)));
        assertEquals(PWD, camera().getPassword());

        click(main, R.id.tv_set_ip);
        request = shadowOf(main).peekNextStartedActivityForResult();
        SDCPwdSetIpActivity setIp = next(SDCPwdSetIpActivity.class);
        ((CustomEtIp) view(setIp, R.id.cus_set_ip_s_ip)).setText("127.0.0.3");
        click(setIp, R.id.tv_set_ip_btn);
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(setIp).getResultIntent());
        waitFor("IP set", () -> main.getString(R.string.sdc_main_set_ip_success).equals(text(main, R.id.tv_mul_result)));
        assertEquals("127.0.0.3", camera().getIp());
    }

    /** The text of the last toast (the part's toasts are custom views). */
    private String shownToast() {
        java.util.List<Toast> shown = shadowOf(app).getShownToasts();
        return shown.isEmpty() ? null : texts(shown.get(shown.size() - 1).getView());
    }

    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }
}
