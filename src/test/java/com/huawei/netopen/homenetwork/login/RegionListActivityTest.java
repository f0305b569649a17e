/*
 * Tests the first-run region list: the privacy dialog that must be agreed to, choosing a region
 * with its server-certificate prompt, the server-address screen, and a region's site list.
 * agreePrivacy ticks the consent box and confirms; tapRegion clicks the row whose name matches and
 * fails the test when none does. Success is judged by the login screen opening and by the server
 * address kept in PreferenceStore under SERVERIP.
 */
package com.huawei.netopen.homenetwork.login;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.main.TrustServerCertificationDialogActivity;
import com.huawei.netopen.homenetwork.region.SettingServerIpActivity;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;

import unnamed.PreferenceStore;

/** The region list with its privacy dialog, a region's server, the server-address screen. */
public class RegionListActivityTest extends AppTestBase {
    @Test
    public void agreeingAndTappingARegionOpensTheLoginScreenOnThatRegionsServer() {
        RegionListActivity regions = open(RegionListActivity.class);
        assertEquals("Privacy statement", text(regions, R.id.tv_title));
        agreePrivacy(regions);
        // The first tap brings up the server-certificate prompt. Once the certificate is trusted,
        // the region is tapped again and this time asks for confirmation.
        tapRegion(regions, "China");
        click(next(TrustServerCertificationDialogActivity.class), R.id.btn_positive);
        tapRegion(regions, "China");
        assertEquals("Use the region China?", text(regions, R.id.tv_message));
        click(regions, R.id.positive_btn);
        // The privacy dialog comes again after the region is confirmed.
        agreePrivacy(regions);

        next(LoginActivityV3.class);
        assertEquals("127.0.0.1", PreferenceStore.getString("SERVERIP"));
    }

    @Test
    public void theServerAddressScreenFromTheRegionListRefusesAnEmptyAddressAndTakesOne() {
        RegionListActivity regions = open(RegionListActivity.class);
        agreePrivacy(regions);
        click(regions, R.id.tv_enter_trial_version);
        SettingServerIpActivity server = next(SettingServerIpActivity.class);
        // Next with an empty field must be refused with a toast before any address is typed.
        click(server, R.id.btn_region_next_step);
        assertEquals("Enter a value.", toast());

        type(server, R.id.et_region_edit_ip_address, "127.0.0.1");
        click(server, R.id.btn_region_next_step);
        agreePrivacy(server);
        next(LoginActivityV3.class);
        assertEquals("127.0.0.1", PreferenceStore.getString("SERVERIP"));
    }

    @Test
    public void theSiteListShowsEachInitialsHeaderOnItsFirstRow() {
        // Two sites are added to the same region in this order. The list must show two rows, with
        // the initials header shown on the first row and hidden on the second.
        cloud.addPlatform("127.0.0.1", "2nd site", "CN");
        cloud.addPlatform("127.0.0.1", "1st site", "CN");
        RegionListActivity regions = open(RegionListActivity.class);
        agreePrivacy(regions);
        tapRegion(regions, "China");
        click(next(TrustServerCertificationDialogActivity.class), R.id.btn_positive);
        tapRegion(regions, "China");

        ViewGroup sites = (ViewGroup) view(next(RegionSecondListActivity.class), R.id.area_listView);
        assertEquals(2, sites.getChildCount());
        assertEquals(View.VISIBLE, sites.getChildAt(0).findViewById(R.id.item_area_txtLetter).getVisibility());
        assertEquals(View.GONE, sites.getChildAt(1).findViewById(R.id.item_area_txtLetter).getVisibility());
    }

    private void agreePrivacy(Activity activity) {
        click(activity, R.id.agree_checked);
        click(activity, R.id.positive_btn);
    }

    /**
     * Scans only the rows the list view has created, so a region further down would not be found
     * and the test fails with an AssertionError.
     */
    private void tapRegion(RegionListActivity regions, String name) {
        ViewGroup list = (ViewGroup) view(regions, R.id.area_listView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.item_area_txtAreaName)).getText().toString())) {
                // The row's item_area_lLArea layout is clicked, not the row itself; the 200 ms
                // idle lets what it starts happen.
                item.findViewById(R.id.item_area_lLArea).performClick();
                idle(200);
                return;
            }
        }
        throw new AssertionError("no region " + name);
    }
}
