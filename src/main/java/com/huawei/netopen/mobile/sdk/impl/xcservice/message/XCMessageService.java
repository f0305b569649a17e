/*
 * Sends JSON queries to the XC platform for a session's messages, followed users and the session
 * list, turns each JSON reply into a list of result objects, and hands that list to the caller's
 * Callback. Three queries go through sendXcRequest, which adds token and clientId headers read
 * from baseSharedPreferences and queues an XCHttpJsonRequest on the injected OkHttpQueue. The two
 * sendQueryMsgReqInner overloads instead build a Request for the message queries path and pass it
 * to the inherited sendRequest. Incoming websocket messages are parsed by messageHelper, have
 * account IDs swapped for member nicknames when userSDKCache holds a member list, and are then
 * passed to mHandle.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.message;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.XCRestUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.message.MessageService;
import com.huawei.netopen.mobile.sdk.network.OkHttpQueue;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.http.HttpJsonRequest;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.network.http.XCHttpJsonRequest;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageData;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageQueryParam;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageType;
import com.huawei.netopen.mobile.sdk.service.message.pojo.OmuserResult;
import com.huawei.netopen.mobile.sdk.service.message.pojo.SessionInfo;
import com.huawei.netopen.mobile.sdk.service.message.pojo.UnregisterMessageResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.MemberInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.NonNull;

import unnamed.Checked;
import unnamed.FailedInQuiet;
import javax.inject.Inject;

public class XCMessageService extends MessageService {
    private static final String TAG = XCMessageService.class.getName();
    /**
     * sendXcRequest adds every request it builds to this queue.
     */
    @NonNull
    private final OkHttpQueue okHttpQueue;
    /**
     * Passed to each HttpJsonRequestBuilder in sendXcRequest; the factory injects the base class's
     * RestUtil field separately.
     */
    @NonNull
    private final RestUtil restUtil;

    @Inject
    public XCMessageService(@NonNull OkHttpQueue okHttpQueue, @NonNull RestUtil restUtil) {
        // These checks run despite the annotations, so a missing dependency fails here with
        // IllegalArgumentException rather than later when a request is sent.
        if (okHttpQueue == null) {
            throw new IllegalArgumentException("okHttpQueue is marked non-null but is null");
        }
        if (restUtil == null) {
            throw new IllegalArgumentException("restUtil is marked non-null but is null");
        }
        this.okHttpQueue = okHttpQueue;
        this.restUtil = restUtil;
    }

    /**
     * Builds one OmuserResult per element of the userList array, copying account, phoneNumber and
     * nickName. A missing or empty array yields an empty list. An element that throws
     * JSONException is logged and skipped, so the callback receives a list that may be shorter
     * than the array.
     */
    final void callbackQueryOmuser(JSONObject response, Callback<List<OmuserResult>> callback) {
        List<OmuserResult> omuserList = new ArrayList<>();
        JSONArray responseArray = JsonUtil.getArrayParameter(response, "userList");
        if (responseArray != null && responseArray.size() > 0) {
            int length = responseArray.size();
            for (int i = 0; i < length; i++) {
                try {
                    JSONObject result = responseArray.getJSONObject(i);
                    // 解析
                    OmuserResult omusertemp = new OmuserResult();
                    String account = JsonUtil.getParameter(result, "account");
                    String phoneNumber = JsonUtil.getParameter(result, "phoneNumber");
                    String nickName = JsonUtil.getParameter(result, "nickName");
                    omusertemp.setAccount(account);
                    omusertemp.setPhoneNumber(phoneNumber);
                    omusertemp.setNickName(nickName);
                    omuserList.add(omusertemp);
                } catch (JSONException e1) {
                    Logger.error(TAG, "Error to parse response.");
                }
            }
        }
        callback.handle(omuserList);
    }

    /**
     * Follows the same pattern as callbackQueryOmuser for the sessionList array. Each element is
     * turned back into text and reparsed by parerSessioninfo, and elements that fail are logged
     * and left out. For example, with three elements of which the second is malformed, the
     * callback gets two SessionInfo entries.
     */
    final void callbackSessionList(JSONObject response, Callback<List<SessionInfo>> callback) {
        List<SessionInfo> sessionList = new ArrayList<>();
        JSONArray responseArray = JsonUtil.getArrayParameter(response, "sessionList");
        if (responseArray != null && responseArray.size() > 0) {
            int length = responseArray.size();
            for (int i = 0; i < length; i++) {
                try {
                    SessionInfo sessionTemp = parerSessioninfo(responseArray.get(i).toString());
                    sessionList.add(sessionTemp);
                } catch (JSONException e1) {
                    Logger.error(TAG, "Error to parse response.");
                }
            }
        }
        callback.handle(sessionList);
    }

    /**
     * Parses one session's JSON text and copies sessionId, destAccount and destAccountID into a
     * new SessionInfo. A JSONException from parsing propagates to the caller's loop, which skips
     * that element.
     */
    private static SessionInfo parerSessioninfo(String session) throws JSONException {
        SessionInfo sessionTemp = new SessionInfo();
        JSONObject jsonTemp = FastJsonAdapter.parseObject(session);
        String sessionIdTemp = JsonUtil.getParameter(jsonTemp, "sessionId");
        String destAccountTemp = JsonUtil.getParameter(jsonTemp, "destAccount");
        String destAccountIDTemp = JsonUtil.getParameter(jsonTemp, "destAccountID");
        sessionTemp.setSessionId(sessionIdTemp);
        sessionTemp.setDestAccount(destAccountTemp);
        sessionTemp.setDestAccountId(destAccountIDTemp);
        return sessionTemp;
    }

    // 根据会话id查询会话消息
    @Checked
    @FailedInQuiet
    @Override
    public void queryMessageBySessionId(String sessionId, MessageQueryParam messageQueryParam,
            Callback<List<MessageData>> callback) {

        // A null session ID is reported as an ActionException with code -5, and no request is
        // sent.
        if (sessionId == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The body comes from messageWrapper. The reply goes through callbackQueryMessage, which
        // in this class passes messageHelper's list straight to the callback.
        JSONObject requestBody = messageWrapper.createQueryMsgByIdPacket(sessionId, messageQueryParam);
        sendXcRequest(XCRestUtil.Method.getQueryMessageUrl(), HttpMethod.POST, requestBody, new Response.Listener<JSONObject>() {

            @Override
            public void onError(ActionException exception) {
                callback.exception(exception);

            }

            @Override
            public void onSuccess(JSONObject response) {

                callbackQueryMessage(response, callback);
            }
        });

    }

    // 查询关注用户
    @Checked
    @FailedInQuiet
    @Override
    public void queryOmuserList(String mac, Callback<List<OmuserResult>> callback) {
        // The MAC is the only request parameter; the token and clientId travel in the headers that
        // sendXcRequest adds.
        JSONObject requestBody = new JSONObject();
        requestBody.put("mac", mac);
        sendXcRequest("rest/app/consumer/v1/omuser-list?", HttpMethod.GET, requestBody, new Response.Listener<JSONObject>() {

            @Override
            public void onError(ActionException exception) {
                callback.exception(exception);

            }

            @Override
            public void onSuccess(JSONObject response) {

                callbackQueryOmuser(response, callback);
            }
        });

    }

    // 查询会话列表
    @Checked
    @FailedInQuiet
    @Override
    public void querySessionList(Callback<List<SessionInfo>> callback) {
        JSONObject requestBody = new JSONObject();
        // The token and clientId go into the parameters here and into the headers again in
        // sendXcRequest. The account type is fixed to omuser.
        requestBody.put("token", baseSharedPreferences.getString("token"));
        requestBody.put("clientId", baseSharedPreferences.getString("clientId"));
        requestBody.put("accountType", "omuser");

        sendXcRequest("rest/app/msgpush/v1/user/account-list", HttpMethod.GET, requestBody, new Response.Listener<JSONObject>() {

            @Override
            public void onError(ActionException exception) {
                callback.exception(exception);

            }

            @Override
            public void onSuccess(JSONObject response) {

                callbackSessionList(response, callback);
            }
        });

    }

    /**
     * Builds the request from path, method, body and listener, then queues it and returns. The
     * caller's callback is reached later, only through the listener's onSuccess or onError.
     */
    private void sendXcRequest(String path, HttpMethod method, JSONObject requestBody, Response.Listener<JSONObject> listener) {
        HttpJsonRequest.HttpJsonRequestBuilder builder = new HttpJsonRequest.HttpJsonRequestBuilder(restUtil);
        builder.path(path);
        builder.method(method);
        builder.parameters(requestBody);
        builder.listener(listener);

        // Header values are read from baseSharedPreferences on every call, so a token stored after
        // an earlier request is picked up by the next one.
        Map<String, String> headers = new HashMap<>();
        headers.put("token", baseSharedPreferences.getString("token"));
        headers.put("clientId", baseSharedPreferences.getString("clientId"));
        builder.headers(headers);
        XCHttpJsonRequest xcHttpJsonRequest = new XCHttpJsonRequest(builder);
        okHttpQueue.add(xcHttpJsonRequest);
    }

    @Checked
    @FailedInQuiet
    @Override
    public void unregisterMessageHandle(Callback<UnregisterMessageResult> callback) {
        // The member list is cleared before the inherited unregister runs, so later messages are
        // not rewritten with nicknames from the old list.
        userSDKCache.setMemberList(null);
        super.unregisterMessageHandle(callback);
    }

    /**
     * Goes through the members in list order and replaces every occurrence of each member's
     * account ID in the message content and the source name with that member's nickname. For
     * example, content "1001 joined" with member 1001 nicknamed "Guest" becomes "Guest joined".
     */
    private void updateMessageData(MessageData msgData, List<MemberInfo> memberList) {
        for (MemberInfo memberInfo : memberList) {
            if (msgData.getMessageContent().contains(memberInfo.getAccountId())) {
                msgData.setMessageContent(msgData.getMessageContent().replace(memberInfo.getAccountId(), memberInfo.getNickname()));
            }

            if (msgData.getMsgSrcName().contains(memberInfo.getAccountId())) {
                msgData.setMsgSrcName(msgData.getMsgSrcName().replace(memberInfo.getAccountId(), memberInfo.getNickname()));
            }
        }
    }

    @Override
    protected void callbackHandleMessage(String wsMessage) {
        try {
            // A JSONException from parsing is caught below and only logged, so the handler is not
            // called for that message.
            MessageData msgData = messageHelper.parerMessage(wsMessage);
            List<MemberInfo> memberList = userSDKCache.getMemberList();
            // Nickname substitution happens before the handler sees the message and is skipped
            // when no member list is cached.
            if (memberList != null && !memberList.isEmpty()) {
                updateMessageData(msgData, memberList);
            }

            // With no handler registered, the parsed message is dropped.
            if (mHandle != null) {
                mHandle.handleMessage(msgData);
            }
        } catch (JSONException e) {
            Logger.error(TAG, "callbackHandleMessage failed");
        }
    }

    @Override
    protected void callbackQueryMessage(JSONObject response, Callback<List<MessageData>> callback) {
        List<MessageData> messageDatalist;

        // The list from messageHelper is passed on unchanged, with no nickname substitution,
        // unlike pushed messages.
        messageDatalist = messageHelper.getMsgList(response);

        callback.handle(messageDatalist);
    }

    @Override
    protected void sendQueryMsgReqInner(List<String> accountIdArray, MessageType messageType, Callback<List<MessageData>> callback) {
        // Queries by a list of account IDs and a message type, posting to the message queries path
        // with service number 4002 through the inherited sendRequest.
        JSONObject body = messageWrapper.createQueryMsgPacket(messageType, accountIdArray);

        Request<List<MessageData>> request = new Request<>(this, Request.Method.POST,
                "rest/app/msgpush/v1/message/queries",
                body, callback).addServiceNumber(4002);
        sendRequest(request);

    }

    @Override
    public String getName() {
        return XCMessageService.class.getName();
    }

    @Override
    public String getDescription() {
        return "XC Message Service";
    }

    @Override
    protected void sendQueryMsgReqInner(String targetAccountId,MessageQueryParam messageQueryParam, Callback<List<MessageData>> callback, MessageType orgsTid, long sendSn) {
        // This single-account overload takes the current sn and direction from messageQueryParam,
        // and the type and sendSn from the caller. It uses the same path and service number as the
        // list overload.
        JSONObject body = messageWrapper.createQueryMsgPacketSafe(orgsTid, messageQueryParam.getCurrentSn(),sendSn,messageQueryParam.getDirection(),
                targetAccountId);
        Request<List<MessageData>> request = new Request<>(this, Request.Method.POST,
                "rest/app/msgpush/v1/message/queries",
                body, callback).addServiceNumber(4002);
        sendRequest(request);
    }
}
