/*
 * Gathers the settings needed to start identity cloud authentication: server address and port,
 * domain id, context, locale, an event handler and the app type, all exposed through Lombok
 * accessors. appType starts as GENERIC, and because it is @NonNull, its generated setter rejects
 * null.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.content.Context;

import com.huawei.netopen.mobile.sdk.AppType;
import com.huawei.netopen.mobile.sdk.IEplusHandler;

import java.util.Locale;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

/**
 * 华为身份云衣认证入参
 * 
 */
@Getter
@Setter
public class HwAuthInitParam {
    
    /**
     * 域名或IP
     */
    private String netopenServer;
    
    /**
     * 端口
     */
    private int port;
    
    /**
     * 域ID
     */
    private String domainId;
    
    private Context ctx;
    
    /**
     * 界面语言
     */
    private Locale locale;
    
    /**
     * 用于三方App接收华为身份云SDK的事件通知
     */
    private IEplusHandler iEplusHandler;
    
    /**
     * 应用类型，默认通用版 {@link AppType}
     */
    @NonNull
    private AppType appType = AppType.GENERIC;
    
}
