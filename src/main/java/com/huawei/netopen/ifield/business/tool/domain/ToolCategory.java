/*
 * Holds a titled group of tools. The constructor sorts the given list in place by app id as
 * Strings, so the caller's list is reordered, and "app10" sorts before "app2".
 */
package com.huawei.netopen.ifield.business.tool.domain;

import java.util.Collections;
import java.util.List;

public class ToolCategory {

    private int titleRes;

    private List<ToolApp> apps;

    public ToolCategory(int titleRes, List<ToolApp> apps) {
        this.titleRes = titleRes;
        this.apps = apps;
        Collections.sort(apps, (tool1, tool2) -> tool1.getAppId().compareTo(tool2.getAppId()));
    }

    public int getAppCount() {
        return apps.size();
    }

    public List<ToolApp> getApps() {
        return apps;
    }

    public int getTitleRes() {
        return titleRes;
    }

}
