/*
 * Mutable bean with Lombok accessors pairing an app's id and name with image data.
 */
package com.huawei.netopen.mobile.sdk.service.app.pojo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AppIcon {
    private String appId;
    private String appName;
    private String imageAbstract;
    private String imageString;
}
