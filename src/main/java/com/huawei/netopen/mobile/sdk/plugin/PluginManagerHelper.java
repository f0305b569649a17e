/*
 * Turns plugin folders on disk into Plugin objects. parseOtherXml builds each folder's path and
 * META-INF path and keeps only folders whose META-INF holds matching XML files. parsePlugin then
 * parses the first apps XML that fits the current app type with AppsXmlParser. Every resulting App
 * also receives the key-value pairs from the folder's MANIFEST.MF. getAppList flattens the apps of
 * already parsed plugins into one list.
 */
package com.huawei.netopen.mobile.sdk.plugin;

import androidx.annotation.VisibleForTesting;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.AppType;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.plugin.model.app.App;
import com.huawei.netopen.mobile.sdk.plugin.model.app.Apps;
import com.huawei.netopen.mobile.sdk.plugin.model.app.CardWidgest;
import com.huawei.netopen.mobile.sdk.plugin.model.xml.AppsXmlParser;
import com.huawei.netopen.mobile.sdk.plugin.model.xml.LinkHomeXmlParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import javax.inject.Inject;

/**
 * <p>Title: PluginManagerHelper</p>
 * <p>Description: 页面缓存管理类实现</p>
 */
@AllArgsConstructor(onConstructor_ = {@Inject})
public class PluginManagerHelper {
    private static final String TAG = PluginManagerHelper.class.getName();

    private static final String MF_MANIFEST = "MANIFEST.MF";

    // Subfolder of each plugin that holds its descriptor XML files and MANIFEST.MF.
    public static final String XML_PATH = "META-INF";

    // Matched anywhere in a file name, while the product and protocol names must be prefixes.
    private static final String XML_APPS = "app";

    private static final String XML_PRODUCTS = "product";

    private static final String XML_PROTOCOL = "protocol";

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @NonNull
    private final MobileSDKInitialCache mobileSDKInitialCache;

    /**
     * 解析MANIFEST.MF文件，将其中的数据转换成Map格式
     *
     * @param metaInfoPath 插件中META-INF路径
     * @return 插件的简单信息
     */
    private Map<String, String> parseManifest(String metaInfoPath) {
        // metaInfoPath already ends with a separator, so this resolves to
        // ".../META-INF/MANIFEST.MF".
        File mf = new File(new StringBuilder().append(metaInfoPath).append(MF_MANIFEST).toString());
        Map<String, String> mfAttrMap = new HashMap<>();
        try (FileInputStream manifestStream = new FileInputStream(mf)) {
            Properties pro = new Properties();
            // Properties accepts "key=value", "key: value" or "key value" lines, so "Bundle-Name:
            // Light" becomes the entry Bundle-Name -> Light.
            pro.load(manifestStream);
            for (String key : pro.stringPropertyNames()) {
                mfAttrMap.put(key, pro.getProperty(key));
            }
        } catch (IOException exception) {
            // Entries are copied only after load succeeds, so a missing or unreadable manifest
            // yields an empty map, never null.
            Logger.error(TAG, "parseManifest error:");
        }

        return mfAttrMap;
    }

    // Returns null when the file can't be opened; otherwise it returns whatever AppsXmlParser
    // produced for the file, with pluginPath as its base.
    private Apps parserApps(String pluginPath, File appFile) {
        Apps appsTmp = null;
        try (InputStream stream = new FileInputStream(appFile)) {
            appsTmp = new AppsXmlParser(pluginPath, stream, new LinkHomeXmlParser()).parser();
        } catch (FileNotFoundException exp) {
            Logger.error(TAG, "parseOtherXml FileNotFoundException");
        } catch (IOException ex1) {
            Logger.error(TAG, "Failed to close steam.");
        }

        return appsTmp;
    }

    // The manifest is read once per call, and every App from the file shares that same map
    // instance.
    private void setManifestInfo(String metaInfoPath, List<App> appList) {
        // 读取MANIFEST.MF文件配置信息，并传入到appInfo中
        Map<String, String> mfInfo = parseManifest(metaInfoPath);
        for (App appBean : appList) {
            appBean.setManifestInfo(mfInfo);
        }
    }

    /**
     * 获取app列表数据
     *
     * @param pluginList 插件列表
     * @return app列表
     */
    public List<App> getAppList(List<Plugin> pluginList) {
        // Always returns a new list; null or empty input, plugins without Apps and plugins with
        // null or empty app lists add nothing.
        List<App> appList = new ArrayList<>();
        if (pluginList == null || pluginList.isEmpty()) {
            return appList;
        }
        for (Plugin plugin : pluginList) {
            Apps apps = plugin.getApps();
            if (apps == null) {
                continue;
            }
            List<App> appsTmp = apps.getAppList();
            if (appsTmp == null || appsTmp.isEmpty()) {
                continue;
            }
            appList.addAll(appsTmp);
        }
        return appList;
    }

    // A null name array, which a missing root folder gives, yields an empty list; otherwise
    // plugins keep the order of the array.
    public List<Plugin> parseOtherXml(@NonNull File root, String[] pluginDirectoryArray) {
        List<Plugin> smartHomePlugin = new ArrayList<>();
        if (pluginDirectoryArray == null) {
            return smartHomePlugin;
        }
        for (String pluginName : pluginDirectoryArray) {
            // Root ".../smarthome" and name "light" give ".../smarthome/light/" and
            // ".../smarthome/light/META-INF/".
            String pluginPath = new StringBuilder().append(root.getPath()).append(File.separator).append(pluginName)
                    .append(File.separator).toString();
            String metaInfoPath = new StringBuilder().append(pluginPath).append(XML_PATH).append(File.separator)
                    .toString();
            Plugin plugin = new Plugin();
            plugin.setSymbolicName(pluginName);
            plugin.setPluginPath(pluginPath);

            File files = new File(metaInfoPath);
            // "apps.xml", "om-apps.XML" and "product_a.xml" pass; "readme.txt" fails, and ".xml"
            // fails because its only dot is at index 0; listFiles returns null when META-INF is
            // missing.
            File[] xmls = files.listFiles((file, name) -> {
                // 找出名称包含app或以product、protocol开头的xml
                return name.lastIndexOf('.') > 0
                        && ".xml".equalsIgnoreCase(name.substring(name.lastIndexOf('.')))
                        && (name.contains(XML_APPS) || name.startsWith(XML_PRODUCTS) || name.startsWith(XML_PROTOCOL));
            });
            // Folders lacking META-INF or any matching XML are left out of the result entirely.
            if (xmls == null || xmls.length == 0) {
                continue;
            }
            parsePlugin(pluginPath, metaInfoPath, plugin, xmls);
            smartHomePlugin.add(plugin);
        }
        return smartHomePlugin;
    }

    // Product and protocol files pass the filter but are not parsed here, and products is always
    // set to an empty list. Candidates are tried in listFiles order, which the JDK does not
    // define.
    @VisibleForTesting
    protected void parsePlugin(String pluginPath, String metaInfoPath, Plugin plugin, File[] xmls) {
        Apps apps = new Apps();
        List<App> appList = new ArrayList<>();
        List<CardWidgest> widgestList = new ArrayList<>();

        for (File xml : xmls) {
            String xmlName = xml.getName();
            // "om-apps.xml" does not start with "apps", so generic apps ignore maintenance
            // descriptors and the reverse.
            if ((AppType.GENERIC.equals(mobileSDKInitialCache.getAppType()) && xmlName.startsWith("apps")) ||
                    (AppType.MAINTENANCE.equals(mobileSDKInitialCache.getAppType()) && xmlName
                            .startsWith("om-apps"))) {
                Apps appsTmp = parserApps(pluginPath, xml);
                if (appsTmp != null && appsTmp.getAppList() != null) {
                    setManifestInfo(metaInfoPath, appsTmp.getAppList());
                    appList.addAll(appsTmp.getAppList());
                    widgestList.addAll(appsTmp.getWidgets());
                    // Only the first file that yields an app list is used; later matching files
                    // are skipped.
                    break;
                } else {
                    // A failed or empty parse falls through to the next candidate file.
                    Logger.error(TAG, "appsTmp.getAppList() is null");
                }
            }
        }

        // Even when nothing matched, the plugin gets a non-null Apps with empty lists, so
        // getAppList and widget collection see empty lists rather than null.
        apps.setAppList(appList);
        apps.setWidgets(widgestList);
        plugin.setApps(apps);
        plugin.setProducts(new ArrayList<>());
    }
}
