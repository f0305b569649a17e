package com.huawei.netopen.homenetwork.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.home.HomeActivity;
import com.huawei.netopen.homenetwork.home.WifiNavigator;
import com.huawei.netopen.homenetwork.main.MainActivity;
import com.huawei.netopen.homenetwork.mainpage.MyFamilyNetworkFragmentNew;
import com.huawei.netopen.homenetwork.main.TrustServerCertificationDialogActivity;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.PreferenceStore;

/**
 * Job 5, local gateway login: admin / gateway-pass on the gateway's own socket opens the local-mode home.
 */
public class LocalLoginActivityTest extends AppTestBase {
    @Test
    public void localLoginOpensTheLocalHomeAndItsTokenIsReused() {
        PreferenceStore.saveString("mac", GATEWAY_MAC); // the gateway this phone chose in an earlier session
        // the home tab's local-login entry, on the home screen the login screen's "Local login" link opens
        HomeActivity start = open(HomeActivity.class);
        LocalLoginActivity login = open(LocalLoginActivity.class,
            untilStarted(LocalLoginActivity.class, () -> WifiNavigator.checkAndConnect(start)));
        type(login, R.id.et_account, "admin");
        type(login, R.id.et_pw, "gateway-pass");
        MainActivity home = open(MainActivity.class, untilStarted(MainActivity.class, () -> click(login, R.id.button_login)));
        // the local home shows the family network page in its container (its counts come from the dashboard's own queries)
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container) instanceof MyFamilyNetworkFragmentNew);
        assertEquals(5, PreferenceStore.getIntWithDefault("5gSsidIndex", 0));
        assertTrue(BaseApplication.getInstance().isLoggedIn()); // the gateway's tools no longer refuse

        // the home tab's local-login entry: the stored token is checked (QUERY_CPU_INFO), no login form
        WifiNavigator.checkAndConnect(home);
        waitFor("local home opened again", () -> {
            Intent intent = shadowOf(app).getNextStartedActivity();
            return intent != null && MainActivity.class.getName().equals(intent.getComponent().getClassName());
        });
    }

    @Test
    public void wrongGatewayPasswordShowsItsMessage() {
        LocalLoginActivity login = openLocalLogin();
        type(login, R.id.et_account, "admin");
        type(login, R.id.et_pw, "wrong-pass");
        click(login, R.id.button_login);
        waitFor("the first try answered", () -> toast() != null);
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (TrustServerCertificationDialogActivity.class.getName().equals(intent.getComponent().getClassName())) {
                click(open(TrustServerCertificationDialogActivity.class, intent), R.id.btn_positive);
            }
        }
        ShadowToast.reset();
        click(login, R.id.button_login);
        waitForToast(app.getString(R.string.account_pw_wrong));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The login form as ActivityLauncher.startLocalLogin opens it. */
    private LocalLoginActivity openLocalLogin() {
        return open(LocalLoginActivity.class, new Intent().putExtra("isOnlyPwdAuth", false).putExtra("isPending", false)
            .putExtra("targetClassName", MainActivity.class.getName()));
    }

    /** Does what the user does (again after trusting a certificate at first contact) until the screen starts. */
    private Intent untilStarted(Class<?> screen, Runnable tap) {
        tap.run();
        Intent[] started = new Intent[1];
        waitFor(screen.getSimpleName() + " started", () -> {
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                String name = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
                if (TrustServerCertificationDialogActivity.class.getName().equals(name)) {
                    click(open(TrustServerCertificationDialogActivity.class, intent), R.id.btn_positive);
                    tap.run();
                } else if (screen.getName().equals(name) && started[0] == null) {
                    started[0] = intent;
                }
            }
            return started[0] != null;
        });
        return started[0];
    }
}
