/*
 * Runs on Robolectric without the shared test base. The device key stores are installed once,
 * before the Application that reads them starts. One test starts the launcher's activity as the
 * home screen would and expects the tampered-app notice. The other seeds a version-10 database and
 * checks that initDatabase upgrades it to version 12.
 */
package com.huawei.netopen.homenetwork.login.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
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
        // Resolving the launch intent through the package manager tests the manifest's launcher
        // entry rather than a class named in the test.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String launcher = launch.resolveActivity(app.getPackageManager()).getClassName();
        assertEquals(WelcomeActivity.class.getName(), launcher);

        // setup() takes the activity through create, start and resume with the real launch intent
        // attached.
        Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch).setup();

        // getLatestDialog returns the most recently shown dialog, which must be the notice.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals(app.getString(R.string.app_tampered_tip),
                ((TextView) notice.findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void theAppOpensTheDatabaseAnEarlierVersionLeft() {
        Application app = RuntimeEnvironment.getApplication();
        // Deleting the file first stops a database left by an earlier test from changing the
        // starting version.
        app.deleteDatabase("linkhome.db");
        // The try block closes the seeded handle before the app opens the same file.
        try (SQLiteDatabase earlier = app.openOrCreateDatabase("linkhome.db", 0, null)) {
            earlier.execSQL("CREATE TABLE TB_PRODUCT (id TEXT, userAndIp TEXT, realPrice TEXT, PRIMARY KEY(id, userAndIp))");
            earlier.execSQL("CREATE TABLE TB_SCHEME (id TEXT, userAndIp TEXT, title TEXT, PRIMARY KEY(id, userAndIp))");
            // Two tables and version 10 make up the schema the upgrade path has to start from.
            earlier.setVersion(10);
        }

        BaseApplication.getInstance().initDatabase(); // as at every start

        try (SQLiteDatabase upgraded = app.openOrCreateDatabase("linkhome.db", 0, null)) {
            // Only the version number is checked; the upgraded tables are not inspected.
            assertEquals(12, upgraded.getVersion());
        }
    }
}
