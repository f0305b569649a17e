/*
 * Exercises the home screen after a cloud login: switching its four bottom tabs, the back-key exit
 * hint, the tab swap after a gateway is chosen, start-up prompts driven by cloud settings, and the
 * notice shown once the cloud ends the session. The shown helper finds a tab's fragment among
 * those the activity's fragment manager holds and reports whether it is visible.
 */
package com.huawei.netopen.homenetwork.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.home.fragment.KnowledgeFragment;
import com.huawei.netopen.homenetwork.home.fragment.MyFragment;
import com.huawei.netopen.homenetwork.home.fragment.ToolsFragment;
import com.huawei.netopen.homenetwork.login.LoginActivityV3;
import com.huawei.netopen.homenetwork.main.InvalidDialogActivity;
import com.huawei.netopen.homenetwork.mainpage.MyFamilyNetworkFragmentNew;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;

/** The home shell (tabs, start checks, exit hint) and the end of the session. */
public class HomeActivityTest extends AppTestBase {
    /**
     * After the four tab clicks, the return to Home is checked only by My no longer being visible.
     * A single back press must then give the exit hint as a toast.
     */
    @Test
    public void theFourTabsSwitchAndBackOnceShowsTheExitHint() {
        HomeActivity home = open(HomeActivity.class, loginToCloud());

        click(home, R.id.rb_tools);
        assertTrue(shown(home, ToolsFragment.class));
        click(home, R.id.rb_knowledge);
        assertTrue(shown(home, KnowledgeFragment.class));
        click(home, R.id.rb_my);
        assertTrue(shown(home, MyFragment.class));
        click(home, R.id.rb_home);
        assertTrue(!shown(home, MyFragment.class));

        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("Press back again to leave the app.", toast());
    }

    /**
     * Two home screens are opened from one login intent, and both are on the My tab when a gateway
     * is chosen. One returns through the Home tab and the other through onNewIntent; both must
     * then show MyFamilyNetworkFragmentNew in place of MyFragment.
     */
    @Test
    public void aGatewayChosenWhileMyTabShowsReplacesThatTabOnTheHomeTabAndOnANewIntent() {
        Intent start = loginToCloud();
        HomeActivity tapped = open(HomeActivity.class, start);
        HomeActivity renewed = open(HomeActivity.class, start);
        click(tapped, R.id.rb_my);
        click(renewed, R.id.rb_my);
        chooseGateway();

        click(tapped, R.id.rb_home);
        renewed.onNewIntent(new Intent());
        // Gives the work that onNewIntent starts 200 ms to run before the fragments are checked.
        idle(200);
        for (HomeActivity home : new HomeActivity[] {tapped, renewed}) {
            assertTrue(shown(home, MyFamilyNetworkFragmentNew.class));
            assertFalse(shown(home, MyFragment.class));
        }
    }

    /**
     * A minimum version of 99.0 is above the app's, so the forced-upgrade dialog must show, along
     * with the download prompt for the single plugin the cloud offers.
     */
    @Test
    public void atStartAForcedUpgradeAndNewPluginsFromTheCloudAreShown() {
        cloud.setFeature("supportAppForcibleUpgrade", "true");
        cloud.setForcedUpdate("auto", "", "99.0");
        cloud.addPlugin("1001", "Wi-Fi tools", "com.example.wifitools", "1.0.0", new byte[] {1, 2, 3});

        HomeActivity home = open(HomeActivity.class, loginToCloud());

        windowShowing(home, app.getString(R.string.app_force_update_with_url));
        windowShowing(home, "New or updated plugins are available. Download them now?");
    }

    @Test
    public void aMinimumVersionWithMorePartsThanTheAppsForcesTheUpgrade() {
        cloud.setFeature("supportAppForcibleUpgrade", "true");
        cloud.setForcedUpdate("auto", "", "1.0.0.1"); // the app is 1.0

        HomeActivity home = open(HomeActivity.class, loginToCloud());

        windowShowing(home, app.getString(R.string.app_force_update_with_url));
    }

    /**
     * The session is ended after the home screen has opened. The next tab round trip must bring up
     * InvalidDialogActivity, whose button leads back to the login screen.
     */
    @Test
    public void aSessionTheServerEndedShowsTheNoticeAndItsButtonReturnsToLogin() {
        HomeActivity home = open(HomeActivity.class, loginToCloud());
        cloud.endSessions("installer");

        click(home, R.id.rb_tools);
        click(home, R.id.rb_home);
        InvalidDialogActivity notice = next(InvalidDialogActivity.class);
        assertEquals("Your session has ended: the account logged in on another device, or the login expired. "
                + "Log in again.", text(notice, R.id.tv_invalid_session));
        assertEquals("Log in again", text(notice, R.id.negative_btn));
        click(notice, R.id.negative_btn);
        started(LoginActivityV3.class);
    }

    /**
     * Returns the visibility of the first fragment of that class, or false when none has been
     * added.
     */
    private static boolean shown(HomeActivity home, Class<? extends Fragment> tab) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.isVisible();
            }
        }
        return false;
    }
}
