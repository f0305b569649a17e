/*
 * Sets each injected field of BaseSystemService by direct assignment, one static method per field.
 * The annotation on each method names the field it writes. The assignments only compile while
 * those fields stay visible to this package, so making one private breaks this class.
 */
package com.huawei.netopen.mobile.sdk.impl.service.system;

import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.LoginBeanUtil;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.wrapper.SystemWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of BaseSystemService; subclass injectors call these for the base part.
 */
@DaggerGenerated
public final class BaseSystemService_MembersInjector {
    /**
     * Only static methods are offered, and no instance is ever created.
     */
    private BaseSystemService_MembersInjector() {
    }

    @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.service.system.BaseSystemService.systemWrapper")
    public static void injectSystemWrapper(BaseSystemService instance, SystemWrapper systemWrapper) {
        // Plain assignment: a later call replaces the earlier value, and null is stored as given.
        instance.systemWrapper = systemWrapper;
    }

    @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.service.system.BaseSystemService.fileUtil")
    public static void injectFileUtil(BaseSystemService instance, FileUtil fileUtil) {
        instance.fileUtil = fileUtil;
    }

    @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.service.system.BaseSystemService.loginBeanUtil")
    public static void injectLoginBeanUtil(BaseSystemService instance, LoginBeanUtil loginBeanUtil) {
        instance.loginBeanUtil = loginBeanUtil;
    }

    @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.service.system.BaseSystemService.userSDKCache")
    public static void injectUserSDKCache(BaseSystemService instance, UserSDKCache userSDKCache) {
        instance.userSDKCache = userSDKCache;
    }
}
