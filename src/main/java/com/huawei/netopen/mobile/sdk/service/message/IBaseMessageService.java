package com.huawei.netopen.mobile.sdk.service.message;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.NSNotification;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageData;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageQueryParam;
import com.huawei.netopen.mobile.sdk.service.message.pojo.OmuserResult;
import com.huawei.netopen.mobile.sdk.service.message.pojo.SessionInfo;
import com.huawei.netopen.mobile.sdk.service.message.pojo.UnregisterMessageResult;

import java.util.List;

/**
 * 
 * IBaseMessageService
 * 
 */
public interface IBaseMessageService extends Service {
    /**
     * 查询消息会话列表
     * 
     * @param callback callback
     */
    void querySessionList(Callback<List<SessionInfo>> callback);
    
    /**
     * 查询装置管理员列表
     * 
     * @param threadID threadID
     * @param callback callback
     */
    void queryOmuserList(String threadID, Callback<List<OmuserResult>> callback);
    
    /**
     * registerMessageHandle
     * 
     * @param messageHandle messageHandle
     */
    void registerMessageHandle(MessageHandle messageHandle);
    
    /**
     * registerErrorMessageHandle
     * 
     * @param mRequestErrorNotificationHandle 请求失败通知处理
     */
    void registerErrorMessageHandle(NSNotification mRequestErrorNotificationHandle);
    
    /**
     * 根据wameid查询消息
     * 
     * @param messageQueryParam messageQueryParam
     * @param callback callback
     */
    void queryMessage(MessageQueryParam messageQueryParam, Callback<List<MessageData>> callback);
    
    /**
     * 根据threadid查询消息
     * 
     * @param threadID threadID
     * @param messageQueryParam messageQueryParam
     * @param callback callback
     */
    void queryMessage(String threadID, MessageQueryParam messageQueryParam, Callback<List<MessageData>> callback);
    
    /**
     * 根据sessionId查询消息
     * 
     * @param sessionId sessionId
     * @param messageQueryParam messageQueryParam
     * @param callback callback
     */
    void queryMessageBySessionId(String sessionId, MessageQueryParam messageQueryParam,
        Callback<List<MessageData>> callback);
    
    /**
     * queryMessage
     * 
     * @param messageQueryParam messageQueryParam
     * @param userIds userIds
     * @param callback callback
     */
    void queryMessage(MessageQueryParam messageQueryParam, List<String> userIds, Callback<List<MessageData>> callback);
    
    /**
     * unregisterMessageHandle
     * 
     * @param callback callback
     */
    void unregisterMessageHandle(Callback<UnregisterMessageResult> callback);
}
