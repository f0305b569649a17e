/*
 * Carries the four string fields of an action request (action, applicationName, parameters,
 * serviceName), with Lombok generating a getter and setter for each.
 */
package com.huawei.netopen.mobile.sdk.service.app.pojo;

import lombok.Getter;
import lombok.Setter;

/**
 * @Package: com.huawei.netopen.mobile.sdk.service.app.pojo
 * @ClassName: ApplicationDoActionParam
 * @Description: 插件操作请求参数
 */
@Getter
@Setter
public class ApplicationDoActionParam {
    private String action;

    private String applicationName;

    private String parameters;

    private String serviceName;
}
