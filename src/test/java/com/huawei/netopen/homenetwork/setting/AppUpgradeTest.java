/*
 * Checks the app's upgrade paths. When the cloud offers a newer version, the My tab leads to the
 * update screen and a download service, and the downloaded APK is refused because it lacks the
 * app's certificate. With no newer version, the update button stays disabled. The download's SSL
 * sockets enable exactly the cipher suites named in the REST properties. The first test fixes the
 * package's signature before login, so the certificate check compares against a known certificate.
 */
package com.huawei.netopen.homenetwork.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.appupgrade.SslUtils;
import com.huawei.netopen.homenetwork.appupgrade.UpdateVerActivity;
import com.huawei.netopen.homenetwork.appupgrade.service.UpdateService;
import com.huawei.netopen.homenetwork.home.fragment.MyFragment;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.impl.DaggerComponentRegister;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.server.StandInTls;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.SSLSocket;

/**
 * The newest version from app-info, its download from the server, the APK refused by the certificate check.
 */
public class AppUpgradeTest extends AppTestBase {
    @Test
    public void newerVersionDownloadsAndUnsignedApkIsRefused() throws Exception {
        // The cloud offers version "2.0" with release notes and serves the bytes of unsignedApk()
        // as the download.
        cloud.setLatestApp("2.0", 2, "Faster gateway search", unsignedApk());
        // the installed app's signing certificate, as the device reports it
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
            new Signature[] {new Signature(StandInTls.certificate().getEncoded())};
        loginToCloud();
        FragmentActivity home = showTab(new MyFragment());
        waitFor("the new version shown", () -> "New version found".equals(text(home, R.id.tv_new_version)));
        click(home, R.id.rl_version_info);

        UpdateVerActivity update = next(UpdateVerActivity.class);
        assertEquals("2.0", text(update, R.id.tv_update_ver_name));
        assertEquals("A new version is available.", text(update, R.id.tv_update_ver_find_new_version_tip));
        assertTrue(view(update, R.id.btn_update_ver_to_update).isEnabled());
        // Storage permission is granted before the tap, so no permission prompt comes between the
        // tap and the download.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(update, R.id.btn_update_ver_to_update);
        // The service may start at once. If not, a mobile-data confirmation is showing, and its
        // positive button starts the download.
        Intent download = shadowOf(app).getNextStartedService();
        if (download == null) {
            click(update, R.id.positive_btn); // on mobile data: download anyway
            download = shadowOf(app).getNextStartedService();
        }
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        // Robolectric does not run started services on its own. The test builds the service from
        // the captured intent and runs one start command with flags 0 and start id 1.
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        waitForToast("Download failed");
        // After the refusal, the update button is visible again so the user can retry, and the Apk
        // directory holds no file.
        assertEquals(View.VISIBLE, view(update, R.id.btn_update_ver_to_update).getVisibility());
        File apkDir = new File(app.getFilesDir(), "Apk");
        assertEquals(0, apkDir.list().length);
    }

    @Test
    public void noNewerVersionShowsLatest() {
        loginToCloud();
        FragmentActivity home = showTab(new MyFragment());
        // Gives the version check a fixed second to answer before the latest-version text is read.
        idle(1000);
        assertEquals("This is the latest version.", text(home, R.id.tv_new_version));
        click(home, R.id.rl_version_info);
        UpdateVerActivity update = next(UpdateVerActivity.class);
        assertEquals("This is the latest version.", text(update, R.id.tv_update_ver_find_new_version_tip));
        // With nothing newer, the update button on the update screen is disabled.
        assertFalse(view(update, R.id.btn_update_ver_to_update).isEnabled());
    }

    @Test
    public void downloadSocketsUseOnlyTheConfiguredCipherSuites() throws Exception {
        // the context the SDK keeps from its start, whose assets hold the trusted certificates
        MobileSDKInitialCache sdk = DaggerComponentRegister.getRegisteredComponent().coreComponent().mobileSdkInitialCache();
        // The SDK's stored context is swapped for the app and restored in finally, so later tests
        // get the original context back even when the assertion fails.
        Context started = sdk.getCtx();
        sdk.setCtx(app);
        // The property holds the suites as one comma-separated string.
        String[] configured = ModuleFactory.getSDKService().getRestUtil().getProperty("cipherSuites").split(",");
        // A loopback server socket on a free port, with a backlog of 1, only gives createSocket
        // something to connect to. The enabled suites can be read without any handshake.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             SSLSocket socket = (SSLSocket) SslUtils.createSslSocketFactory().createSocket("127.0.0.1", server.getLocalPort())) {
            // Comparing sets ignores order, so the socket must enable each configured suite and no
            // other.
            assertEquals(Set.of(configured), Set.of(socket.getEnabledCipherSuites()));
        } finally {
            sdk.setCtx(started);
        }
    }

    /** An APK the stand-in serves: a manifest entry, not signed with the app's certificate. */
    private static byte[] unsignedApk() throws Exception {
        // The zip holds one AndroidManifest.xml entry of 2048 zero bytes and no signature entries,
        // so the certificate check has nothing to match.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(new byte[2048]);
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
