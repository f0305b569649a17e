package com.huawei.netopen.homenetwork.login.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.huawei.wefttr.assistant.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.AndroidCAStoreStandIn;
import stubs.server.AndroidKeyStoreStandIn;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /** The device's key stores, which the SDK's trust managers read when the Application starts. */
    @BeforeClass
    public static void deviceKeyStores() {
        AndroidKeyStoreStandIn.install();
        AndroidCAStoreStandIn.install();
    }

    @Test
    public void startedFromTheLauncherWithoutTheReleaseCertificateShowsTheTamperedNotice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String launcher = launch.resolveActivity(app.getPackageManager()).getClassName();
        assertEquals(WelcomeActivity.class.getName(), launcher);

        Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch).setup();

        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals(app.getString(R.string.app_tampered_tip),
                ((TextView) notice.findViewById(R.id.tv_message)).getText().toString());
    }
}
