/*
 * Gives each of the four WebActivityCallback methods here a body that only logs a warning with the
 * method name under TAG, so a subclass overrides only the ones it needs.
 */
package com.huawei.netopen.homenetwork.home.fragment;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.homenetwork.common.view.dsbridge.CompletionHandler;
import com.huawei.netopen.homenetwork.ont.htmlshowtop.WebActivityCallback;

import com.huawei.netopen.common.util.Logger;

/**
 * 默认空实现，仅记录日志
 */
public abstract class DefaultHtmlPageCallback implements WebActivityCallback {

    private static final String TAG = "e0";

    @Override
    public void openPage(String pagePath, String param) {
        Logger.warn(TAG, "openPage");
    }

    @Override
    public void selectPicture(CompletionHandler<JSONObject> handler) {
        Logger.warn(TAG, "selectPicture");
    }

    @Override
    public void closePage() {
        Logger.warn(TAG, "closePage");
    }

    @Override
    public void onRefresh() {
        Logger.warn(TAG, "onRefresh");
    }

}
