package com.huawei.netopen.mobile.sdk.service.user.pojo;

import lombok.Getter;
import lombok.Setter;

/**
 * <p>
 * 是否需要强制更新结果
 * </p>
 * 
 */
@Getter
@Setter
public class IsNeedForceUpdateResult {
    
    /**
     * 是否需要强制更新
     */
    private boolean isNeedForceUpdate;
    
    /**
     * 应用强制升级标注
     */
    private String appForceUpgradeFlag;
    
    /**
     * Android强更APP版本
     */
    private String appForceUpgradeAndroidAppVersion;
    
    /**
     * Android强更SDK版本
     */
    private String appForceUpgradeAndroidSdkVersion;
    
    /**
     * 下载APK安装包的地址
     */
    private String apkDownloadUrl;
    
}
