/*
 * Lombok @Data holder describing one plugin folder: its folder name, path with trailing separator,
 * parsed app data, version and product list, as PluginManagerHelper.parseOtherXml fills it.
 */
package com.huawei.netopen.mobile.sdk.plugin;

import com.huawei.netopen.mobile.sdk.plugin.model.app.Apps;
import com.huawei.netopen.mobile.sdk.plugin.model.product.Products;

import java.util.List;

import lombok.Data;

/**
 * <p>Title: Plugin</p>
 * <p>Description: 页面提供的APP相关信息实体</p>
 */
@Data
public class Plugin {
    private String symbolicName;

    private String pluginPath;

    private Apps apps;

    private String pluginVersion;

    private List<Products> products;
}
