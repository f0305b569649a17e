package com.huawei.netopen.homenetwork.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.home.HomeActivity;
import com.huawei.netopen.homenetwork.main.MainActivity;
import com.huawei.netopen.homenetwork.mainpage.MyFamilyNetworkFragmentNew;
import com.huawei.netopen.homenetwork.main.TrustServerCertificationDialogActivity;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.PreferenceStore;

/**
 * Local gateway login: admin / gateway-pass on the gateway's own socket opens the local-mode home.
 */
public class LocalLoginActivityTest extends AppTestBase {
    @Test
    public void localLoginOpensTheLocalHomeAndItsTokenIsReused() {
        chooseGateway();
        // Without its cloud link the gateway is reachable only on its own socket, which is why the
        // local-login entry appears.
        gateway.setOnline(false); // the gateway lost its cloud connection: the cloud relays nothing to it
        // its home, pulled to refresh, shows it offline with the local-login entry
        HomeActivity start = next(HomeActivity.class);
        // Pulling to refresh reloads from the gateway, so the page sees the offline state instead
        // of a cached answer.
        pullToRefresh(start);
        waitFor("the local-login entry shown", () -> view(start, R.id.local_login).isShown());
        assertEquals(app.getString(R.string.ont_offline_desc), text(start, R.id.tv_dev_status));
        // untilStarted trusts a first-contact certificate and taps again until the local login
        // form is started.
        LocalLoginActivity login = open(LocalLoginActivity.class,
            untilStarted(LocalLoginActivity.class, () -> click(start, R.id.local_login)));
        type(login, R.id.et_account, "admin");
        type(login, R.id.et_pw, "gateway-pass");
        MainActivity home = open(MainActivity.class, untilStarted(MainActivity.class, () -> click(login, R.id.button_login)));
        // the local home shows the family network page in its container (its counts come from the dashboard's own queries)
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container) instanceof MyFamilyNetworkFragmentNew);
        // Written by the local login. The default 0 would mean it was never stored.
        assertEquals(5, PreferenceStore.getIntWithDefault("5gSsidIndex", 0));
        assertTrue(BaseApplication.getInstance().isLoggedIn()); // the gateway's tools no longer refuse

        // back on the gateway's home, its local-login entry again: the stored token is checked (QUERY_CPU_INFO), no login form
        click(start, R.id.local_login);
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
        // The first try may stop at a certificate prompt, so any toast at all marks it as
        // answered.
        waitFor("the first try answered", () -> toast() != null);
        Intent intent;
        // Drains every started screen and trusts each certificate prompt, so the retry reaches the
        // gateway.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (TrustServerCertificationDialogActivity.class.getName().equals(intent.getComponent().getClassName())) {
                click(open(TrustServerCertificationDialogActivity.class, intent), R.id.btn_positive);
            }
        }
        // Clears the first try's toast, so the one awaited below comes from the retry.
        ShadowToast.reset();
        click(login, R.id.button_login);
        waitForToast(app.getString(R.string.account_pw_wrong));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The login form as ActivityLauncher.startLocalLogin opens it. */
    private LocalLoginActivity openLocalLogin() {
        // The same extras ActivityLauncher.startLocalLogin puts in: password and account, not
        // pending, then the local home.
        return open(LocalLoginActivity.class, new Intent().putExtra("isOnlyPwdAuth", false).putExtra("isPending", false)
            .putExtra("targetClassName", MainActivity.class.getName()));
    }

    /** The user's pull down on the home's page, which reloads it from the gateway (no cached answer). */
    private void pullToRefresh(HomeActivity home) {
        View page = view(home, R.id.lv_top);
        // Every event shares this down time and event time. Only the action and y change.
        long t = android.os.SystemClock.uptimeMillis();
        // Pairs of action and y. x stays at 100, and the finger drags 1200 pixels down before
        // lifting.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_MOVE, 800},
            {MotionEvent.ACTION_MOVE, 1200}, {MotionEvent.ACTION_UP, 1200}}) {
            page.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 100, step[1], 0));
        }
        idle(200);
    }

    /** Does what the user does (again after trusting a certificate at first contact) until the screen starts. */
    private Intent untilStarted(Class<?> screen, Runnable tap) {
        tap.run();
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] started = new Intent[1];
        waitFor(screen.getSimpleName() + " started", () -> {
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                // An intent with no component never matches a screen.
                String name = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
                if (TrustServerCertificationDialogActivity.class.getName().equals(name)) {
                    click(open(TrustServerCertificationDialogActivity.class, intent), R.id.btn_positive);
                    // The attempt that raised the prompt does not go on, so the tap is repeated
                    // after trusting.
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
