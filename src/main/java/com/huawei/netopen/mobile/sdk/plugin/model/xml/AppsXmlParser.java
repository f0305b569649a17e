/*
 * Turns the app data collected by a LinkHomeXmlParser into an Apps with exactly one App and no
 * widgets, with the App's entry, icon and resource paths rooted at the plugin's directory.
 */
package com.huawei.netopen.mobile.sdk.plugin.model.xml;

import com.huawei.netopen.mobile.sdk.plugin.model.app.App;
import com.huawei.netopen.mobile.sdk.plugin.model.app.Apps;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 本类用于 将插件描述XML的解析结果组装为Apps
 */
public class AppsXmlParser extends AbstractXmlParser {

    private final String parentPath;

    private final LinkHomeXmlParser linkHomeXmlParser;

    public AppsXmlParser(String parentPath, InputStream ins,
        LinkHomeXmlParser linkHomeXmlParser) {
        super(ins, linkHomeXmlParser);
        this.parentPath = parentPath;
        this.linkHomeXmlParser = linkHomeXmlParser;
    }

    /**
     * @return Apps
     */
    public Apps parser() {
        if (null == linkHomeXmlParser) {
            return new Apps();
        }
        String resource = linkHomeXmlParser.getResource();
        Apps apps = new Apps();
        apps.setResource(resource);
        App app = linkHomeXmlParser.getApp();
        // parentPath is joined by plain concatenation, so it must end with a separator: with "/p/"
        // and entry "index.html" the entry becomes "/p/index.html". The App belongs to the handler
        // and is changed in place, so a second call would add the prefix again.
        app.setResourcePath(parentPath + "resource" + File.separator);
        app.setEntry(parentPath + app.getEntry());
        app.setIcon(parentPath + app.getIcon());
        List<App> list = new ArrayList<>();
        list.add(app);
        apps.setAppList(list);
        apps.setWidgets(new ArrayList<>());
        return apps;
    }

}
