/*
 * Carries the inputs for app authentication: the UI context, locale, server address and port, user
 * name and app type, all reached through Lombok getters and setters.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.content.Context;

import com.huawei.netopen.mobile.sdk.AppType;

import java.util.Locale;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

@Setter
@Getter
public class AppAuthParam {
    /**
     * 用户界面上下文
     */
    private Context ctx;

    /**
     * 语言环境对象，如：{@code Locale.US} 或 {@code Locale.getDefault()}
     */
    private Locale locale;

    /**
     * Netopen服务器地址
     */
    private String netopenServer;

    /**
     * Netopen服务端口
     */
    private int port;

    /**
     * 用户名
     */
    private String userName;

    /**
     * APP类型
     */
    @NonNull
    private AppType appType = AppType.GENERIC;
}
