/*
 * Signs the user out by marking the app as logged out, asking the server to log out, clearing
 * stored login data, stopping background services and opening the login screen. The server request
 * is asynchronous and its result is only logged, so local cleanup goes ahead whether or not that
 * request succeeds.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.content.Context;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LogoutResult;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;
import unnamed.ServiceUtils;

/**
 * 登出退出工具类<br/>
 */
 
public final class LogoutHelper {
    private static final String TAG = "com.huawei.netopen.homenetwork.common.utils.z0";

    private static final LogoutHelper INSTANCE = new LogoutHelper();

    private LogoutHelper() {
        // do nothing
    }

    public static LogoutHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 超级终端登出
     */
 
    private static void logoutFromServer() {
        // Both callbacks only log; no later step of logOut waits for them.
        ModuleFactory.getSDKService().logout(new Callback<LogoutResult>() {
            @Override
            public void handle(LogoutResult result) {
                Logger.info(TAG, "response =%s", result.isSuccess());
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, e.toString());
            }
        });
    }

    /**
     * 关闭WebSocket Service
     *
     * @param context 上下文
     */
 
    private static void stopWebSocketService(Context context) {
        ServiceUtils.stopService(context, "com.huawei.netopen.homenetwork.common.service.WEBSOCKETSERVICE");
    }

    /**
     * 登出、回收资源，跳转login界面
     */
 
    public void logOut(Context context) {
        Logger.debug(TAG, "logOut, set USER_UNLOGIN");
        // 1: USER_UNLOGIN
        BaseApplication.getInstance().setLoginState(1);
        logoutFromServer();
        PreferenceStore.clearLogin();
        BaseApplication.getInstance().setLoggedIn(false);
        // 关闭webSocketService
        stopWebSocketService(context);
        ModuleFactory.getSDKService().unregisterMessageHandle(new Callbacks.HandlerCallback<>());
        ActivityLauncher.redirectToLoginV3(context);
        BaseApplication.getInstance().stopServices();
    }
}
