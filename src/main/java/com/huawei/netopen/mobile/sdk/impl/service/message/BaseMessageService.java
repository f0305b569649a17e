/*
 * Receives pushed messages and queries stored family messages. registerMessageHandle binds to
 * WebsocketService; once connected, the AIDL binder gets auth data and a callback stub, and each
 * pushed string is parsed and passed to the current MessageHandle. The query methods send GET
 * requests tagged with a service number, and processResult uses that number to route each response
 * to the matching callback builder. The error NSNotification handle is static, so one registration
 * is shared by every instance. unregisterMessageHandle unbinds the service and drops both the
 * handle and the binder.
 */
package com.huawei.netopen.mobile.sdk.impl.service.message;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.NotificationUtil;
import com.huawei.netopen.common.util.XCRestUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.impl.service.message.helper.MessageHelper;
import com.huawei.netopen.mobile.sdk.network.NSNotification;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.message.IBaseMessageService;
import com.huawei.netopen.mobile.sdk.service.message.ITaskBinder;
import com.huawei.netopen.mobile.sdk.service.message.ITaskCallback;
import com.huawei.netopen.mobile.sdk.service.message.MessageHandle;
import com.huawei.netopen.mobile.sdk.service.message.WebsocketService;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageData;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageQueryParam;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageType;
import com.huawei.netopen.mobile.sdk.service.message.pojo.NotificationMessage;
import com.huawei.netopen.mobile.sdk.service.message.pojo.OmuserResult;
import com.huawei.netopen.mobile.sdk.service.message.pojo.SendMessageResult;
import com.huawei.netopen.mobile.sdk.service.message.pojo.SessionInfo;
import com.huawei.netopen.mobile.sdk.service.message.pojo.UnregisterMessageResult;
import com.huawei.netopen.mobile.sdk.wrapper.MessageWrapper;

import java.util.List;

import unnamed.ExceptionHandledAnnotation;
import unnamed.Checked;
import javax.inject.Inject;

/**
 * Every Request built here passes this as its owner, which is why responses come back through
 * processResult.
 */
public abstract class BaseMessageService extends BaseDelegateService implements IBaseMessageService {
    /**
     * 通知家庭消息业务编号
     */
    protected static final int NOTIFY_MSG_TO_FAMILY = 4001;

    /**
     * 通知家庭消息并返回发送结果的业务编号
     */
    protected static final int NOTIFY_MSG_TO_FAMILY_EX = 4005;

    /**
     * 查询业务编号
     */
    protected static final int QUERY_NEW_FAMILY_NEWS = 4002;

    /**
     * Static field: setNotificationHandle writes it under the class lock, while
     * isErrorMessageRegistered, callbackHandleNotificationMessage and unregisterErrorMessageHandle
     * read or clear it without that lock.
     */
    private static NSNotification notificationHandle;

    private static final String TAG = BaseMessageService.class.getName();

    /**
     * 用于与推送服务建立连接的回调
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Logger.info(TAG, "onServiceConnected");
            // asInterface wraps the raw IBinder so the AIDL methods below can be called on it.
            binder = ITaskBinder.Stub.asInterface(iBinder);

            try {
                // Credentials are passed before the callback is registered; if initXCAuth throws
                // RemoteException, registerCallback is skipped and no pushes arrive on this
                // connection.
                String token = baseSharedPreferences.getString("token");
                String clientId = baseSharedPreferences.getString("clientId");
                binder.initXCAuth(xcRestUtil.getXcWebSocketPath(), token, clientId);
                binder.registerCallback(mCallback);
            } catch (RemoteException e) {
                Logger.error(TAG, "RemoteException", e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.info(TAG, "onServiceDisconnected");
            // Clearing the flag makes a later unregisterMessageHandle skip unbindService.
            bindFlag = false;

            try {
                // binder may already be null here because unregisterMessageHandle clears it.
                if (null != binder) {
                    binder.unRegisterCallback(mCallback);
                    binder = null;
                }
            } catch (RemoteException e) {
                Logger.error(TAG, "RemoteException", e);
            }

        }
    };

    /**
     * 消息回调接口
     */
    private final ITaskCallback mCallback = new ITaskCallback.Stub() {

        @Override
        public void notifyMessage(String message) throws RemoteException {
            callbackHandleMessage(message);
        }
    };

    /**
     * websocket连接标识
     */
    private boolean bindFlag;

    @Inject
    protected MessageHelper messageHelper;

    @Inject
    protected UserSDKCache userSDKCache;

    @Inject
    protected MessageWrapper messageWrapper;

    @Inject
    protected XCRestUtil xcRestUtil;

    /**
     * 消息处理回调
     */
    protected MessageHandle mHandle;

    /**
     * 消息推送AIDL接口对象
     */
    private ITaskBinder binder;

    /**
     * 处理发送消息响应。
     *
     * @param json     JSONObject
     * @param callback Callback
     */
    private void callbackSendMessage(JSONObject json, Callback<SendMessageResult> callback) {
        // The response has already succeeded when this runs, so success is set unconditionally;
        // fastjson's getLongValue yields 0 when "sn" or "msgID" is absent.
        SendMessageResult result = new SendMessageResult();
        result.setSuccess(true);
        result.setMessageSn(json.getLongValue("sn"));
        result.setMsgId(json.getLongValue("msgID"));
        callback.handle(result);
    }

    /**
     * 处理单条消息推送
     *
     * @param message Message
     */
    protected void callbackHandleMessage(String message) {
        try {
            // Malformed JSON is logged and dropped. If no MessageHandle is registered, the parsed
            // message is discarded.
            MessageData messageData = messageHelper.parerMessage(message);
            if (null != mHandle) {
                mHandle.handleMessage(messageData);
            }
        } catch (JSONException e) {
            Logger.error(TAG, "parse json error");
        }
    }

    /**
     * 错误码和错误内容推送
     */
    @SuppressWarnings("WeakerAccess")
    public void callbackHandleNotificationMessage(String errorCode) {
        NotificationMessage notificationMessage = new NotificationMessage();
        notificationMessage.setErrorCode(errorCode);
        // The text is looked up from the code, so the listener gets both the code and its message.
        notificationMessage.setErrorMessage(ErrorCode.getErrorMessage(errorCode));
        // Copies the static field to a local first, so the null check and the call use the same
        // reference even if the field is cleared in between.
        NSNotification notification = notificationHandle;
        if (null != notification) {
            notification.handleMessage(notificationMessage);
        }
    }

    /**
     * 家庭消息查询回调。
     *
     * @param json     JSONObject
     * @param callback Callback
     */
    protected void callbackQueryMessage(JSONObject json, Callback<List<MessageData>> callback) {
        // Converts the response body to MessageData items with the helper and hands over the whole
        // list in one call.
        List<MessageData> list = messageHelper.getMsgList(json);
        callback.handle(list);
    }

    /**
     * 判断错误消息是否已注册。
     *
     * @return true:已注册/false:未注册
     */
    @SuppressWarnings("all")
    public boolean isErrorMessageRegistered() {
        return null != notificationHandle;
    }

    @Override
    public void processResult(Request request, JSONObject json, Callback callback) {
        // The number is the one attached through addServiceNumber when the request was built; for
        // example, 4002 routes to callbackQueryMessage. Unknown numbers fall to default, and the
        // callback is never invoked.
        int messageNo = request.getServiceNumber();
        switch (messageNo) {
            case NOTIFY_MSG_TO_FAMILY: {
                // For 4001 the response body is not read; the caller only gets true.
                callback.handle(true);
                break;
            }
            case QUERY_NEW_FAMILY_NEWS: {
                callbackQueryMessage(json, callback);
                break;
            }
            case NOTIFY_MSG_TO_FAMILY_EX: {
                callbackSendMessage(json, callback);
                break;
            }
            default: {
                break;
            }
        }
    }


    /**
     * 查询当前用户关联家庭产生的消息。
     * <ul>
     * <li>按当前登录用户的家庭ID查询消息。
     * </ul>
     *
     * @param messageQueryParam MessageQueryParam
     * @param callback          Callback
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryMessage(MessageQueryParam messageQueryParam, Callback<List<MessageData>> callback) {
        // Uses the family of the logged-in user; the family lookup depends on a populated login
        // bean.
        queryMsg(userSDKCache.getLoginBean().getFamilyId(), messageQueryParam, callback);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryMessageBySessionId(String sessionId, MessageQueryParam messageQueryParam, Callback<List<MessageData>> callback) {
        //暂不支持该功能
        callback.exception(new ActionException("-8"));
    }

    /**
     * 按家庭ID查询消息，每次最多查询100条。
     *
     * @param familyId          String
     * @param messageQueryParam MessageQueryParam
     * @param callback          Callback
     */
    protected void queryMsg(String familyId, MessageQueryParam messageQueryParam, Callback<List<MessageData>> callback) {
        // A null parameter object or a null direction fails with "-5", and no request is sent.
        if (messageQueryParam == null || messageQueryParam.getDirection() == null) {
            callback.exception(new ActionException("-5"));
            return;
        }

        MessageType messageType = messageQueryParam.getMessageType();
        // With no type given, the query defaults to EVENT messages.
        if (messageType == null) {
            messageType = MessageType.EVENT;
        }

        long maxCount = messageQueryParam.getMaxCount();

        // Caps the count at 100: maxCount 250 sends 100 and 30 sends 30. Zero or negative values
        // are passed through unchanged.
        sendQueryMsgReqInner(familyId, messageQueryParam, callback, messageType,
            (100L < maxCount) ? 100L : maxCount);
    }

    /**
     * 查询Omuser列表，当前不支持。
     *
     * @param ontMac   String
     * @param callback Callback
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryOmuserList(String ontMac, Callback<List<OmuserResult>> callback) {
        callback.exception(new ActionException("-8"));
    }

    /**
     * 查询所有消息会话列表，当前不支持。
     *
     * @param callback Callback
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void querySessionList(Callback<List<SessionInfo>> callback) {
        callback.exception(new ActionException("-8"));
    }

    /**
     * 注册错误消息获取
     *
     * @param nsNotification NSNotification
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void registerErrorMessageHandle(NSNotification nsNotification) {
        // The handle is kept statically and also given to NotificationUtil;
        // unregisterErrorMessageHandle clears only the static copy.
        setNotificationHandle(nsNotification);
        NotificationUtil.getInstance().init(nsNotification);
    }


    /**
     * 注册消息处理回调,建立起websocke 服务
     *
     * @param messageHandle MessageHandle
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void registerMessageHandle(MessageHandle messageHandle) {
        // The intent is limited to the app's own package, and BIND_AUTO_CREATE starts the service
        // if needed. Binding is asynchronous, so setting mHandle after the call still happens
        // before any push can reach callbackHandleMessage through onServiceConnected.
        Context ctx = mobileSDKInitialCache.getCtx();
        Intent intent = new Intent(ctx, WebsocketService.class);
        intent.setPackage(ctx.getPackageName());
        bindFlag = ctx.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        mHandle = messageHandle;
    }

    /**
     * 查询家庭消息查询公共类。
     *
     * @param familyId          String
     * @param messageQueryParam MessageQueryParam
     * @param callback          Callback
     * @param type              MessageType
     * @param maxCount          long
     */
    protected void sendQueryMsgReqInner(String familyId, MessageQueryParam messageQueryParam,
                                        Callback<List<MessageData>> callback, MessageType type, long maxCount) {
        // The packet carries the type, starting SN, capped count, direction and family ID. Tagging
        // with QUERY_NEW_FAMILY_NEWS makes processResult parse the reply with
        // callbackQueryMessage.
        JSONObject params = messageWrapper
            .createQueryMsgPacket(type, messageQueryParam.getCurrentSn(), maxCount,
                messageQueryParam.getDirection(), familyId);
        sendRequest(new Request<>(this, Request.Method.GET, "rest/queryNewFamilyNews?", params,
            callback).addServiceNumber(QUERY_NEW_FAMILY_NEWS));

    }

    /**
     * 清除错误消息。
     */
    public void unregisterErrorMessageHandle() {
        // Only the static field is reset; the NotificationUtil registration made at register time
        // is left as is.
        if (null != notificationHandle) {
            notificationHandle = null;
        }
    }

    /**
     * 取消注册websocket服务
     *
     * @param callback Callback
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void unregisterMessageHandle(Callback<UnregisterMessageResult> callback) {
        Context ctx = mobileSDKInitialCache.getCtx();

        // Unbinds only when bindService succeeded and no disconnect has cleared the flag since.
        if (bindFlag) {
            ctx.unbindService(serviceConnection);
            bindFlag = false;
        }

        mHandle = null;

        // The binder is dropped directly; callback unregistration happens only in
        // onServiceDisconnected.
        binder = null;

        // The callback always receives a success result, synchronously, whether or not a binding
        // existed.
        UnregisterMessageResult unregisterMessageResult = new UnregisterMessageResult();
        unregisterMessageResult.setSuccess(true);
        callback.handle(unregisterMessageResult);
    }

    /**
     * Synchronized on the class, so concurrent registrations from different instances are
     * serialized.
     */
    private static synchronized void setNotificationHandle(NSNotification nsNotification) {
        BaseMessageService.notificationHandle = nsNotification;
    }

    /**
     * 按设备SN列表查询消息。
     *
     * @param messageQueryParam MessageQueryParam
     * @param snList            List<String>
     * @param callback          Callback
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryMessage(MessageQueryParam messageQueryParam, List<String> snList,
                             Callback<List<MessageData>> callback) {
        // Unlike queryMsg, direction is not checked and maxCount is not used; only a null
        // parameter object or a null list fails with "-5".
        if (messageQueryParam == null || snList == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        MessageType type = messageQueryParam.getMessageType();
        if (type == null) {
            type = MessageType.EVENT;
        }

        sendQueryMsgReqInner(snList, type, callback);
    }

    /**
     * 查询当前用户关联家庭产生的消息。
     * <ul>
     * <li>根据传入的设备ID查询其产生的消息</li>
     * </ul>
     *
     * @param deviceId          String
     * @param messageQueryParam MessageQueryParam
     * @param callback          Callback
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryMessage(String deviceId, MessageQueryParam messageQueryParam,
                             Callback<List<MessageData>> callback) {

        // Resolves the family owning the given device and then follows the same validation and
        // capping path as the family-wide query.
        queryMsg(userSDKCache.getLoginBean().getFamilyIdByDeviceId(deviceId), messageQueryParam, callback);
    }

    /**
     * 查询家庭消息查询公共类。
     *
     * @param messageType MessageType
     * @param snList      List<String>
     * @param callback    Callback
     */
    protected void sendQueryMsgReqInner(List<String> snList, MessageType messageType,
                                        Callback<List<MessageData>> callback) {
        // Builds the packet from the type and SN list only, but it uses the same endpoint and
        // service number, so replies are parsed by callbackQueryMessage like family queries.
        JSONObject params = messageWrapper.createQueryMsgPacket(messageType, snList);
        sendRequest(new Request<>(this, Request.Method.GET, "rest/queryNewFamilyNews?", params,
            callback).addServiceNumber(QUERY_NEW_FAMILY_NEWS));

    }

}
