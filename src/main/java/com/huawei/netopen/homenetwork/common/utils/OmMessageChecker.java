/*
 * Fetches up to 100 OM messages from offset 0 through the SDK, stores them in OmMessageCache and
 * then reports through the callback whether any unread messages exist. When the remote query
 * fails, it falls back to the locally known unread messages. When the query returns null or an
 * empty list, it only logs, and the callback is not invoked at all.
 */
package com.huawei.netopen.homenetwork.common.utils;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.user.pojo.OMMessage;
import com.huawei.netopen.mobile.sdk.service.user.pojo.QueryOMMessageParam;

import java.util.List;

import com.huawei.netopen.common.util.Logger;
import unnamed.MessageManager;
import unnamed.OmMessageCache;

public final class OmMessageChecker {
    private static final String TAG = "f1";

    private OmMessageChecker() {
    }

    private static final int QUERY_LIMIT = 100;
    private static final int QUERY_OFFSET = 0;


    public static void checkUnreadOmMessages(Callbacks.HandlerCallback<Boolean> callback) {
        QueryOMMessageParam param = new QueryOMMessageParam();
        param.setLimit(OmMessageChecker.QUERY_LIMIT);
        param.setOffset(OmMessageChecker.QUERY_OFFSET);

        ModuleFactory.getSDKService().queryOMMessage(param, new Callback<List<OMMessage>>() {
            @Override
            public void handle(List<OMMessage> omMessages) {
                if (omMessages == null || omMessages.isEmpty()) {
                    Logger.error(TAG, "queryOmMessage,omMessages == null or omMessages isEmpty.");
                } else {
                    // The unread query starts only after saveMessages signals completion, so the
                    // check covers the messages just saved; a null or empty result reports false.
                    OmMessageCache.saveMessages(omMessages, () -> MessageManager.queryUnreadMessages(demoMessages -> callback.handle(demoMessages != null && !demoMessages.isEmpty())));
                }
            }

            @Override
            public void exception(ActionException e) {
                MessageManager.queryUnreadMessages(localMessages -> callback.handle(localMessages != null && !localMessages.isEmpty()));
                Logger.error(TAG, "queryOmMessage,", e);
            }
        });
    }

}
