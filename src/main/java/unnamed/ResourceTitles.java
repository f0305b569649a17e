package unnamed;

import android.text.TextUtils;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.entity.ToolItem;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.LanguageResources;
import com.huawei.netopen.homenetwork.linkquality.LinkQualityActivity;
import com.huawei.netopen.homenetwork.ont.htmlshowtop.TopologyActivity;
import com.huawei.netopen.homenetwork.ont.wifisetting.NetworkConfigActivity;
import com.huawei.netopen.homenetwork.ont.wifisetting.WifiManagementActivity;
import com.huawei.netopen.homenetwork.plugin.NetworkReportActivity;
import com.huawei.netopen.homenetwork.plugin.NetworkSpeedTestActivity;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.AppMeta;
import com.huawei.wefttr.assistant.R;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * Turns installed plugin apps into the tool items the home and tools screens show, with their
 * titles in the app's language. Speed-test plugins are also grouped under speedTestRoot and
 * report plugins under reportRoot, keyed by app name.
 */
public final class ResourceTitles {
    private static final String TAG = ResourceTitles.class.getSimpleName();

    /**
     * Plugins with these names go under speedTestRoot instead of the plain plugin list.
     */
    private static final List<String> SPEED_TEST_APPS = Arrays.asList("segmentTestSpeed", "segmentTestSpeedv2");

    private static final List<String> REPORT_APPS = Arrays.asList("LINK_QUALITY", "wifidisturbReport");

    /**
     * Also listed in REPORT_APPS, so a plugin of this name is grouped. build() adds a built-in
     * item under the same key when an AP is present.
     */
    private static final String LINK_QUALITY = "LINK_QUALITY";

    /**
     * Shared across builds: build() clears and refills its children each time, so a root returned
     * earlier changes with the next build.
     */
    public static final ToolItem speedTestRoot = new ToolItem("NETWORK_SPEED_TEST", "",
        R.drawable.ic_home_tool_speed_test, false, NetworkSpeedTestActivity.class);

    public static final ToolItem reportRoot = new ToolItem("NETWORK_REPORT", "", R.drawable.ic_home_tool_report,
        false, NetworkReportActivity.class);

    /**
     * Every plugin item made, one per name. Like the roots, it is cleared at the start of build().
     */
    private static final List<ToolItem> toolItems = new ArrayList<>();

    static {
        // The child maps are made on the first add; making them now lets callers put into them at once.
        speedTestRoot.addChildToolItem(new ToolItem());
        speedTestRoot.clearChildToolItem();
        reportRoot.addChildToolItem(new ToolItem());
        reportRoot.clearChildToolItem();
    }

    private ResourceTitles() {
    }

    /**
     * The home page's tools, made afresh from the installed plugins: network topology, Wi-Fi
     * settings and AP installation (and the camera search in a local login); the speed-test and report groups when they hold something
     * (link quality joins the reports when a supported AP is online); network configuration when
     * the gateway allows it;
     * then the plugins that belong to no group.
     */
    public static synchronized List<ToolItem> build(boolean hasApDeviceType, boolean supportsNetworkConfig) {
        // Clearing first drops items of plugins no longer installed; createToolItem refills all
        // three.
        toolItems.clear();
        speedTestRoot.clearChildToolItem();
        reportRoot.clearChildToolItem();
        List<ToolItem> plugins = new ArrayList<>();
        for (AppMeta app : ModuleFactory.getSDKService().getAppList()) {
            ToolItem item = createToolItem(app);
            // Grouped plugins are skipped here because createToolItem already put them under their
            // root.
            if (!SPEED_TEST_APPS.contains(item.getName()) && !REPORT_APPS.contains(item.getName())) {
                plugins.add(item);
            }
        }
        if (hasApDeviceType) {
            // putIfAbsent keeps a link quality plugin added in the loop above instead of replacing
            // it with the built-in page.
            reportRoot.getChildToolItems().putIfAbsent(LINK_QUALITY,
                new ToolItem(LINK_QUALITY, text(R.string.home_tool_link_quality), 0, false, LinkQualityActivity.class));
        } else {
            // Without an AP, this also removes a LINK_QUALITY plugin item from the report group.
            reportRoot.getChildToolItems().remove(LINK_QUALITY);
        }
        // The order of the adds below is the order of the returned list.
        List<ToolItem> tools = new ArrayList<>();
        tools.add(new ToolItem("NETWORK_TOPO", text(R.string.home_tool_topology), R.drawable.ic_home_tool_topology,
            false, TopologyActivity.class));
        tools.add(new ToolItem("WIFI_SETTING", text(R.string.home_tool_wifi), R.drawable.ic_home_tool_wifi, false,
            WifiManagementActivity.class));
        tools.add(new ToolItem("INSTALL_DEVICE", text(R.string.ap_install), R.drawable.public_waiting_ap_install_icon, false,
            ActivityLauncher.getInstallEntryClass()));
        if (CommonUtil2.isLocalLogin()) {
            // the camera search works on the gateway's LAN (LOCAL_ONT_MAC); the home tab opens it on a click
            tools.add(new ToolItem("CAMERA_FIND", text(R.string.home_tool_camera_find), R.drawable.device_camera, false,
                null));
        }
        // A group is shown only when it holds at least one child. Its title is read again on each
        // build, so the current language applies.
        if (!speedTestRoot.getChildToolItems().isEmpty()) {
            speedTestRoot.setTitle(text(R.string.home_tool_speed_test));
            tools.add(speedTestRoot);
        }
        if (!reportRoot.getChildToolItems().isEmpty()) {
            reportRoot.setTitle(text(R.string.home_tool_report));
            tools.add(reportRoot);
        }
        if (supportsNetworkConfig) {
            tools.add(new ToolItem("NETWORK_CONFIG", text(R.string.home_tool_network_config),
                R.drawable.ic_home_tool_network_config, false, NetworkConfigActivity.class));
        }
        // Ungrouped plugins come last, in the order the SDK listed them.
        tools.addAll(plugins);
        return tools;
    }

    private static String text(int resId) {
        return BaseApplication.getInstance().getString(resId);
    }

    /**
     * The tool items made so far, in the order they were made.
     */
    public static synchronized List<ToolItem> getToolItems() {
        // Returns a copy, so callers cannot change the list and a later build does not alter what
        // they hold.
        return new ArrayList<>(toolItems);
    }

    /**
     * A plugin tool item for the app; it replaces an earlier item of the same name.
     */
    public static synchronized ToolItem createToolItem(AppMeta app) {
        // No drawable resource (0); the plugin's own icon path is set below.
        ToolItem item = new ToolItem(app.getName(), resolve(app.getResourcePath(), app.getTitle()), 0, true, null);
        item.setPluginEntry(app.getEntry());
        item.setPluginIconPath(app.getIcon());
        // Removes by name first, so calling this twice for one app keeps a single entry, moved to
        // the end.
        toolItems.removeIf(old -> TextUtils.equals(old.getName(), item.getName()));
        toolItems.add(item);
        if (SPEED_TEST_APPS.contains(app.getName())) {
            speedTestRoot.addChildToolItem(item);
        } else if (REPORT_APPS.contains(app.getName())) {
            reportRoot.addChildToolItem(item);
        }
        return item;
    }

    public static ToolItem toToolItem(AppMeta app) {
        return createToolItem(app);
    }

    /**
     * The title is a key in the plugin's language file under resourcePath; a missing file or key
     * leaves the title as given.
     */
    public static String resolve(String resourcePath, String title) {
        if (TextUtils.isEmpty(resourcePath) || TextUtils.isEmpty(title)) {
            return title;
        }
        // A locale such as "zh_CN" splits into language and country. Without a country part, an
        // empty country is passed.
        String[] locale = LanguageResources.getCurrentResourceLocale().split("_");
        // The file name found is appended to resourcePath as is.
        String file = resourcePath + LanguageResources.findResourceFile(resourcePath, locale[0],
            locale.length > 1 ? locale[1] : "");
        Properties properties = new Properties();
        // Read through a UTF-8 Reader; Properties.load with an InputStream would assume ISO-8859-1
        // and garble non-Latin titles.
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (IOException e) {
            Logger.warn(TAG, "no language file for %s", title);
            return title;
        }
        // When the key is missing from the file, the key itself is returned as the title.
        return properties.getProperty(title, title);
    }

    public static String getTitle(String resourcePath, String title) {
        return resolve(resourcePath, title);
    }
}
