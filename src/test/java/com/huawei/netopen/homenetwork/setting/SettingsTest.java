/*
 * Covers settings paths opened from the My tab and elsewhere. Choosing a language stores its code
 * and restarts home, and screens opened after that use the new locale. The open-source notice
 * loads from the bundled assets. A late plugin-list answer from the server still reaches the user.
 * The area list returns the tapped area as its result.
 */
package com.huawei.netopen.homenetwork.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.homenetwork.home.HomeActivity;
import com.huawei.netopen.homenetwork.home.fragment.MyFragment;
import com.huawei.netopen.homenetwork.main.AreaListActivity;
import com.huawei.netopen.homenetwork.main.entity.AreaEntity;
import com.huawei.netopen.homenetwork.ont.systemsetting.LanguageActivity;
import com.huawei.netopen.homenetwork.ont.systemsetting.NetworkSettingActivity;
import com.huawei.netopen.homenetwork.ont.systemsetting.RegionActivity;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import unnamed.PreferenceStore;

/**
 * The language change restarting home in that language, the legal pages from the app's assets, the area list.
 */
public class SettingsTest extends AppTestBase {
    @Test
    public void languageChangeRestartsHomeAndLegalPagesLoad() throws Exception {
        loginToCloud();
        FragmentActivity home = showTab(new MyFragment());
        click(home, R.id.rl_language);
        LanguageActivity languages = next(LanguageActivity.class);
        ListView list = (ListView) view(languages, R.id.lv_language_set_main);
        // Position 2 in the language list is Simplified Chinese, which the next assertion checks
        // before clicking it.
        int chinese = 2;
        assertEquals("Simplified Chinese", ((TextView) list.getAdapter().getView(chinese, null, list)
            .findViewById(R.id.tv_lauage)).getText().toString());
        list.performItemClick(null, chinese, chinese);
        // Each poll takes one started intent, so intents started before home are skipped until
        // HomeActivity's comes up.
        waitFor("the home screen restarted", () -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            return started != null && HomeActivity.class.getName().equals(started.getComponent().getClassName());
        });
        assertEquals("zh", PreferenceStore.getString("LanguageType"));
        click(home, R.id.rl_region);
        RegionActivity region = next(RegionActivity.class);
        // The region screen opened after the restart runs in the chosen "zh" locale.
        assertEquals("zh", region.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("127.0.0.1", text(region, R.id.tv_address));

        click(home, R.id.rl_open_source);
        OpenCodeLicenseActivity licence = next(OpenCodeLicenseActivity.class);
        String page = shadowOf((WebView) view(licence, R.id.hwv_show_license)).getLastLoadedUrl();
        // The page is loaded from the asset URL, so the test opens the same asset directly to
        // check its content.
        assertEquals("file:///android_asset/opensourcesoftwarenotice/license.html", page);
        try (InputStream asset = app.getAssets().open("opensourcesoftwarenotice/license.html")) {
            assertTrue(new String(asset.readAllBytes(), StandardCharsets.UTF_8).contains("Apache License 2.0"));
        }
    }

    @Test
    public void pluginCheckShowsTheServersAnswerWhenItComesLate() {
        loginToCloud();
        // the stand-in's plugins are not installed: the answer is that updates are available
        cloud.setAnswerDelay("rest/omapp/plugin/v1/app-list", 3000);
        NetworkSettingActivity settings = open(NetworkSettingActivity.class);
        click(settings, R.id.ll_plugin_update);
        // The update dialog shows once the late answer arrives, and no "already latest" toast is
        // shown before it.
        windowShowing(settings, app.getString(R.string.version_update_tip));
        assertNotEquals(app.getString(R.string.plugin_update_lastest), toast());
    }

    @Test
    public void areaListReturnsTheChosenArea() {
        // A plain Activity acts as the caller, so the result goes back to a screen with no logic
        // of its own.
        Activity caller = open(Activity.class);
        ActivityLauncher.startAreaList(caller, "+86");
        AreaListActivity areas = next(AreaListActivity.class);
        ListView list = (ListView) view(areas, R.id.area_listView);
        // Taps the first row's layout, which sets the result and finishes the list.
        list.getAdapter().getView(0, null, list).findViewById(R.id.item_area_lLArea).performClick();
        Intent result = shadowOf(areas).getResultIntent();
        // The chosen area comes back as a parcelable under "selected_area_result" and must have a
        // name.
        AreaEntity chosen = result.getParcelableExtra("selected_area_result");
        assertTrue(areas.isFinishing());
        assertTrue(chosen.getName().length() > 0);
    }
}
