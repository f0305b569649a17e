/*
 * Tests the home screen's gateway search against the test cloud under Robolectric. Each test logs
 * in and builds HomeActivity through search(), types into the search field, taps go or a list row,
 * then checks toasts, list rows, or the chosen gateway MAC held by BaseApplication and
 * PreferenceStore. The controller is kept in a field so the @After method can tear down the same
 * activity each test built, which is why every test calls search() first. GATEWAY_MAC, cloud and
 * app are inherited from AppTestBase.
 */
package com.huawei.netopen.homenetwork.home.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.home.HomeActivity;
import com.huawei.wefttr.assistant.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.PreferenceStore;

/** The home screen's gateway search finds the gateway on the cloud and chooses it. */
public class GatewaySearchTest extends AppTestBase {
    private ActivityController<HomeActivity> home;

    /**
     * Logs in before the activity exists so HomeActivity starts with a session; setup() takes it
     * through create, start and resume, and idle(200) follows so tests begin on a settled screen.
     */
    private ActivityController<HomeActivity> search() {
        loginToCloud();
        home = Robolectric.buildActivity(HomeActivity.class, new Intent().setClass(app, HomeActivity.class)).setup();
        idle(200);
        return home;
    }

    /** The home screen closed, as the user leaves the app: its search no longer listens for results. */
    @After
    public void closeHome() {
        // Robolectric needs the lifecycle steps in this order, so the activity is paused and
        // stopped before it is destroyed.
        home.pause().stop().destroy();
    }

    @Test
    public void macFindsTheGatewayWhoseDashboardOpensAndHistoryRunsItAgain() {
        ActivityController<HomeActivity> controller = search();
        HomeActivity home = controller.get();
        type(home, R.id.search_src_text, "00:E0:FC:12:34:56");
        click(home, R.id.search_go_btn);
        started(HomeActivity.class);
        // A successful search must store the chosen MAC in two places, the application singleton
        // and the "mac" preference.
        assertEquals(GATEWAY_MAC, BaseApplication.getInstance().getGatewayMac());
        assertEquals(GATEWAY_MAC, PreferenceStore.getString("mac"));
        // started() only records the relaunch intent, so it is delivered by hand to the existing
        // activity, which then loads the dashboard.
        controller.newIntent(new Intent().setClass(app, HomeActivity.class));
        waitFor("the dashboard", () -> "Online".equals(text(home, R.id.tv_ont_status)));

        // back on the search: the history row searches once more
        click(home, R.id.iv_switch_ont);
        ListView history = (ListView) view(home, R.id.lv_search_his);
        View row = history.getAdapter().getView(0, null, history);
        assertEquals("MAC", ((TextView) row.findViewById(R.id.type)).getText().toString());
        assertEquals("00:E0:FC:12:34:56", ((TextView) row.findViewById(R.id.result)).getText().toString());
        // Clearing the MAC means the wait below can pass only if the history row really chooses
        // the gateway again.
        BaseApplication.getInstance().setGatewayMac("");
        // Fires the list's item listener for position 0 without a row view, as a tap on the first
        // history entry would.
        history.performItemClick(null, 0, 0);
        waitFor("the gateway chosen again", () -> GATEWAY_MAC.equals(BaseApplication.getInstance().getGatewayMac()));
    }

    @Test
    public void emptyQueryNotAMacAndAnUnknownGatewayAreSaid() {
        // Three failures in a row on one screen: empty query, an account no gateway has, and a
        // colon-less MAC the cloud does not know.
        HomeActivity home = search().get();
        click(home, R.id.search_go_btn);
        waitForToast("Enter what to search for.");
        type(home, R.id.search_src_text, "somebody@isp");
        click(home, R.id.search_go_btn);
        waitForToast("No gateway has this account. Enter the gateway's MAC address.");
        type(home, R.id.search_src_text, "00E0FC654321");
        click(home, R.id.search_go_btn);
        waitForToast("No gateway found");
        // None of the three searches chose a gateway, so the MAC stays empty.
        assertEquals("", BaseApplication.getInstance().getGatewayMac());
    }

    /** Subnet mode (cloud feature supportFuzzySearch): a typed word lists the matching gateways. */
    @Test
    public void subnetModeListsTheGatewayOfATypedWordWhichIsChosen() {
        // Must be set before search() builds the home screen, so the screen reads the feature when
        // it starts.
        cloud.setFeature("supportFuzzySearch", "true");
        HomeActivity home = search().get();
        type(home, R.id.search_src_text, "user001");
        ListView results = (ListView) view(home, R.id.search_result);
        // Waits for more than two rows; the gateway's own data is then read from the row at index
        // 1.
        waitFor("the gateway listed", () -> results.getVisibility() == View.VISIBLE && results.getAdapter().getCount() > 2);
        View row = results.getAdapter().getView(1, null, results);
        assertEquals("user001@isp", ((TextView) row.findViewById(R.id.account_ppoe)).getText().toString());
        assertEquals("00:E0:FC:12:34:56", ((TextView) row.findViewById(R.id.account_mac)).getText().toString());
        assertEquals("Online", ((TextView) row.findViewById(R.id.online_status)).getText().toString());
        // The tap goes to the row's inner layout, not to the ListView item listener.
        row.findViewById(R.id.result_item_layout).performClick();
        waitFor("the gateway chosen", () -> GATEWAY_MAC.equals(BaseApplication.getInstance().getGatewayMac()));
    }
}
