package com.huawei.netopen.mobile.sdk.service.smarthome;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.PluginUpgradeProgressInfo;

/**
 * 智能家居场景需要使用的一些扩展接口，建议仅家庭插件使用
 */
public interface ISmarthomeEngineService extends IBaseEngineService {
    /**
     * 插件升级类型
     */
    enum UpgradeType {
        /**
         * 不需要升级
         */
        NOTNEED,

        /**
         * 需要初始化
         */
        INIT,

        /**
         * 需要升级
         */
        UPGRADE
    }

    /**
     * 检查网关侧插件是否需要升级
     *
     * @param pluginName 插件标识符
     * @param callback  检查升级结果回调
     */
    @Deprecated
    void isNeededUpgrade(String pluginName, Callback<UpgradeType> callback);

    /**
     * 检查APP侧插件是否需要升级
     *
     * @param callback  检查升级结果回调
     */
    void isAppNeedUpgrade(Callback<UpgradeType> callback);

    /**
     * 检查ONT侧插件是否需要升级
     *
     * @param ontSn      插件名称
     * @param callback  检查升级结果回调
     */
    void isOntNeedUpgrade(String ontSn, Callback<UpgradeType> callback);

    /**
     * 升级网关侧插件
     *
     * @param pluginName 网关角色名称
     * @param callback  插件升级回调，返回插件升级进度信息
     */
    void upgradeAppPlugin(String pluginName, Callback<PluginUpgradeProgressInfo> callback);

    /**
     * 升级ONT插件
     *
     * @param ontSn      网关角色名称
     * @param callback  插件升级回调，返回插件升级进度信息
     */
    void upgradeOntPlugin(String ontSn, Callback<PluginUpgradeProgressInfo> callback);
}
