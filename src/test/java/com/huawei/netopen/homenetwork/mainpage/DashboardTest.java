/*
 * With the cloud logged in and a gateway chosen, the test seeds the gateway's rates and two LAN
 * devices and opens HomeActivity. It checks the dashboard's online status, PPPoE account, AP and
 * station counts and up and down rates. It then clicks the gateway image and the first two tool
 * tiles and checks which screen each one starts.
 */
package com.huawei.netopen.homenetwork.mainpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.home.HomeActivity;
import com.huawei.netopen.homenetwork.ont.htmlshowtop.TopologyActivity;
import com.huawei.netopen.homenetwork.ont.wifisetting.WifiManagementActivity;
import com.huawei.netopen.homenetwork.ontmanage.OntManageActivity;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;

/** The chosen gateway's dashboard on the home tab, its figures from the gateway and its tiles. */
public class DashboardTest extends AppTestBase {
    @Test
    public void dashboardShowsTheGatewayItsApsDevicesAndRatesAndOpensItsScreens() {
        loginToCloud();
        chooseGateway();
        // The first figure is upload and the second is download: 8000 is shown as 8.00 Mbps down
        // and 2000 as 2.00 up.
        gateway.setRates(2000, 8000);
        gateway.addLanDevice("ap-bedroom", "A0B1C2D3E4F8", "192.168.1.31", "SSID1", false, true);
        gateway.addLanDevice("tablet", "A0B1C2D3E4F9", "192.168.1.22", "SSID1", true, false);
        HomeActivity home = open(HomeActivity.class);
        // The status comes back asynchronously, so the later asserts wait on it first.
        waitFor("the gateway online", () -> "Online".equals(text(home, R.id.tv_ont_status)));
        assertEquals(gateway.getPppoeAccount(), text(home, R.id.tv_mac_info));
        assertEquals("1/2", text(home, R.id.tv_ap_num));
        // Four stations is more than the two devices added here, so the count also covers devices
        // the gateway already had.
        assertEquals("4", text(home, R.id.tv_sta_num));
        waitFor("the rates", () -> "8.00".equals(text(home, R.id.ont_speed_down)));
        assertEquals("Mbps", text(home, R.id.tv_download_unit));
        assertEquals("2.00", text(home, R.id.ont_speed_up));

        click(home, R.id.img_ont);
        started(OntManageActivity.class);
        RecyclerView tiles = (RecyclerView) view(home, R.id.plugin_manage_recyclerview);
        // Tiles are bound asynchronously, and the test needs the first two, so it waits for at
        // least that many children.
        waitFor("the tool tiles", () -> tiles.getChildCount() >= 2);
        View topology = tiles.getChildAt(0);
        assertEquals("Network topology", ((TextView) topology.findViewById(R.id.net_manage_title)).getText().toString());
        topology.performClick();
        started(TopologyActivity.class);
        View wifi = tiles.getChildAt(1);
        assertEquals("Wi-Fi settings", ((TextView) wifi.findViewById(R.id.net_manage_title)).getText().toString());
        wifi.performClick();
        started(WifiManagementActivity.class);
        assertNotEquals("No gateway is connected. Log in to a gateway first.", toast()); // the searched gateway counts
    }
}
