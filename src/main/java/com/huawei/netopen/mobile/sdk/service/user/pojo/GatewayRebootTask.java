package com.huawei.netopen.mobile.sdk.service.user.pojo;

import lombok.Data;

/**
 * 网关定时自动重启任务
 */
@Data
public class GatewayRebootTask {
    
    /**
     * 待配置网关MAC
     */
    private String mac;
    
    /**
     * 是否开启定时自动重启 false：关闭 true：开启
     */
    private boolean enable;
    
    /**
     * Cron表达式
     */
    private String cron;
}
