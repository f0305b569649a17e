package unnamed;

import android.text.TextUtils;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.homenetwork.common.entity.ToolItem;
import com.huawei.netopen.homenetwork.common.utils.LanguageResources;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.AppMeta;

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

    private static final List<String> SPEED_TEST_APPS = Arrays.asList("segmentTestSpeed", "segmentTestSpeedv2");

    private static final List<String> REPORT_APPS = Arrays.asList("LINK_QUALITY", "wifidisturbReport");

    public static final ToolItem speedTestRoot = new ToolItem("SPEED_TEST", "", 0, false, null);

    public static final ToolItem reportRoot = new ToolItem("NETWORK_REPORT", "", 0, false, null);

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
     * The tool items made so far, in the order they were made.
     */
    public static synchronized List<ToolItem> getToolItems() {
        return new ArrayList<>(toolItems);
    }

    /**
     * A plugin tool item for the app; it replaces an earlier item of the same name.
     */
    public static synchronized ToolItem createToolItem(AppMeta app) {
        ToolItem item = new ToolItem(app.getName(), resolve(app.getResourcePath(), app.getTitle()), 0, true, null);
        item.setPluginEntry(app.getEntry());
        item.setPluginIconPath(app.getIcon());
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
        String[] locale = LanguageResources.getCurrentResourceLocale().split("_");
        String file = resourcePath + LanguageResources.findResourceFile(resourcePath, locale[0],
            locale.length > 1 ? locale[1] : "");
        Properties properties = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (IOException e) {
            Logger.warn(TAG, "no language file for %s", title);
            return title;
        }
        return properties.getProperty(title, title);
    }

    public static String getTitle(String resourcePath, String title) {
        return resolve(resourcePath, title);
    }
}
