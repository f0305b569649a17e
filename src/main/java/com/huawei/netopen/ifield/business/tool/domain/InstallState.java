package com.huawei.netopen.ifield.business.tool.domain;

/**
 * Lifecycle of a tool app on the device; ToolApp moves between these only through install, upgrade
 * and uninstall.
 */
public enum InstallState {
    // 未安装
    NOT_INSTALLED,
    // 下载中
    INSTALLING,
    // 已安装
    INSTALLED,
    // 有更新
    HAS_UPDATE,
    // 升级中
    UPDATING,
    ;
}
