/*
 * Describes one tool entry: a name, title and icon resource, a plugin flag with a target class or
 * a plugin entry and icon path, an edit flag, tip strings and named child entries. Per the
 * constructor documentation, the target class is the Activity to open when the entry is not a
 * plugin. The class is Serializable, so the tree of child ToolItem objects is serialized along
 * with it.
 */
package com.huawei.netopen.homenetwork.common.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ToolItem implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 3548384570256412203L;

    private String name;

    private String title;

    private int iconResourceId;

    private boolean isPluginFlag;

    private Class targetCls;

    /**
     * Keyed by each child's name; the map is created lazily by the first addChildToolItem, so it
     * is null until then.
     */
    private Map<String, ToolItem> childToolItems;

    private boolean isEdit;

    private String pluginEntry;

    private String pluginIconPath;

    private Map<String, String> tips;

    public ToolItem() {
    }

    /**
     * 构建项目对象
     *
     * @param name       项目名称
     * @param title      项目标题
     * @param resourceId 项目图片资源ID
     * @param isPlugin   是否插件
     * @param targetCls  如果不是插件，为目标Activity的Class
     */
    public ToolItem(String name, String title, int resourceId, boolean isPlugin, Class targetCls) {
        this.name = name;
        this.title = title;
        iconResourceId = resourceId;
        isPluginFlag = isPlugin;
        this.targetCls = targetCls;
    }

    public void addChildToolItem(ToolItem toolItem) {
        if (childToolItems == null) {
            childToolItems = new HashMap<>();
        }
        // Adding a child whose name is already present replaces the earlier child under that key.
        childToolItems.put(toolItem.getName(), toolItem);
    }

    public void clearChildToolItem() {
        // Empties the map but keeps it, so after clearing, getChildToolItems returns an empty map
        // rather than null; before any add it stays null.
        if (null != childToolItems) {
            childToolItems.clear();
        }
    }

    public Map<String, ToolItem> getChildToolItems() {
        return childToolItems;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public String getName() {
        return name;
    }

    public String getPluginEntry() {
        return pluginEntry;
    }

    public String getPluginIconPath() {
        return pluginIconPath;
    }

    public Class getTargetCls() {
        return targetCls;
    }

    public Map<String, String> getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIsEdit() {
        return isEdit;
    }

    public boolean isPlugin() {
        return isPluginFlag;
    }

    public void setEdit(boolean edit) {
        this.isEdit = edit;
    }

    public void setIconResourceId(int iconResourceId) {
        this.iconResourceId = iconResourceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPluginEntry(String pluginEntry) {
        this.pluginEntry = pluginEntry;
    }

    public void setPluginFlag(boolean isPluginFlag) {
        this.isPluginFlag = isPluginFlag;
    }

    public void setPluginIconPath(String pluginIconPath) {
        this.pluginIconPath = pluginIconPath;
    }

    public void setTargetCls(Class targetCls) {
        this.targetCls = targetCls;
    }

    public void setTips(Map<String, String> tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
