/*
 * Mutable bean with Lombok accessors for an app's detail text, developer, file size, installed
 * version and version.
 */
package com.huawei.netopen.mobile.sdk.service.app.pojo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AppDetail {
    private String detail;
    private String developer;
    private int fileSize;
    private String installedVersion;
    private String version;
}
