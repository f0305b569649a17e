package com.huawei.netopen.homenetwork.home;

import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.ListView;

import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.main.PluginUpgradeActivity;
import com.huawei.netopen.homenetwork.ont.systemsetting.NetworkSettingActivity;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;

/** The plugin update prompt's "Always allow" is kept: My > Plugin update shows both switches on, the next login asks no more. */
public class PluginDownloadChoiceTest extends AppTestBase {
    @Test
    public void alwaysAllowTurnsBothSwitchesOnAndTheNextLoginUpgradesWithoutAsking() {
        HomeActivity home = open(HomeActivity.class, loginToCloud());
        windowShowing(home, "New or updated plugins are available. Download them now?");
        ListView choices = (ListView) view(home, R.id.lv_select_items);
        // Row 1 is "Always allow". Position and id are both 1.
        choices.performItemClick(choices.getChildAt(1), 1, 1); // "Always allow"
        click(home, R.id.positive_btn);
        started(PluginUpgradeActivity.class);

        click(home, R.id.rb_my);
        click(home, R.id.rl_plugin_update);
        NetworkSettingActivity settings = next(NetworkSettingActivity.class);
        assertTrue(((CompoundButton) view(settings, R.id.switch_wifi_setting)).isChecked());
        assertTrue(((CompoundButton) view(settings, R.id.switch_network_setting)).isChecked());

        // A second login with the choice kept must start the upgrade at once, with no prompt
        // first.
        open(HomeActivity.class, loginToCloud());
        started(PluginUpgradeActivity.class); // the plugins still to install are fetched at once, no prompt
    }
}
