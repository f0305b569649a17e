/*
 * Builds fastjson request bodies for message queries: one from a ready query-parameter object and
 * session ID, and others from a message type, sequence number, count and direction, or from an ID
 * list. The poll builders share createMesModeJson, which writes the query mode and reference
 * sequence number for the direction, then add the count and type. Token and clientId are read from
 * the injected preferences on each call. The ID-list builder takes the family ID from the cached
 * login data.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.service.message.pojo.Direction;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageQueryMode;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageQueryParam;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageType;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

/**
 * 消息包装类
 */
@AllArgsConstructor(onConstructor = @__({@Inject}))
public class MessageWrapper {
    private static final String TAG = MessageWrapper.class.getName();

    private static final String QUERY_MODE = "queryMode";

    private static final String GROUP_ID = "groupID";

    // Lombok's @NonNull makes the injected constructor throw NullPointerException on a null
    // argument, so both dependencies are used below without checks.
    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @NonNull
    private final UserSDKCache userSDKCache;

    /**
     * 根据索引方向设置不同的查询模式给后台
     *
     * @param lastMsgSN
     *            消息序列号，-1表示无参考序列号
     * @param direction
     *            查询方向
     * @param json
     *            待填充的json
     */
    private void createMesModeJson(long lastMsgSN, Direction direction, JSONObject json) {
        // Only BACK with a real sequence number uses mode ONE. For example, BACK with -1 gives
        // queryMode ZERO and no referenceSN, and BACK with 120 gives ONE with referenceSN 120.
        if (Direction.BACK == direction) {
            if (-1L == lastMsgSN) {
                json.put(QUERY_MODE, MessageQueryMode.ZERO.getValue());
            } else {
                json.put(QUERY_MODE, MessageQueryMode.ONE.getValue());
                json.put("referenceSN", lastMsgSN);
            }
        } else {
            // Any other direction, null included, gets mode ZERO and always carries referenceSN,
            // even when it is -1.
            json.put(QUERY_MODE, MessageQueryMode.ZERO.getValue());
            json.put("referenceSN", lastMsgSN);
        }
    }

    /**
     * 构建按条件查询消息的POST参数
     *
     * @param sessionId
     *            会话
     * @param messageQueryParam
     *            查询参数
     * @return 返回查询消息POST参数
     */
    public JSONObject createQueryMsgByIdPacket(String sessionId, MessageQueryParam messageQueryParam) {
        // Copies each field as given, with no defaults; getQueryMode() must be non-null or
        // getValue() throws NullPointerException.
        JSONObject json = new JSONObject();
        json.put("sessionId", sessionId);
        json.put(GROUP_ID, messageQueryParam.getGroupId());
        json.put(QUERY_MODE, messageQueryParam.getQueryMode().getValue());
        json.put("referenceSN", messageQueryParam.getReferenceSn());
        json.put("maxNum", Long.valueOf(messageQueryParam.getMaxCount()));
        json.put("startSN", messageQueryParam.getStartSn());
        json.put("endSN", messageQueryParam.getEndSN());
        json.put("snList", messageQueryParam.getSnList());
        return json;
    }

    /**
     * 构建轮询查询新消息的json数据
     *
     * @param messageType
     *            消息类型
     * @param lastMsgSN
     *            最后一条消息序列号
     * @param maxCount
     *            请求消息上限
     * @param direction
     *            查询消息方向
     * @param familyId
     *            家庭ID
     * @return 返回查询消息POST参数
     */
    public JSONObject createQueryMsgPacket(MessageType messageType, long lastMsgSN, long maxCount, Direction direction,
        String familyId) {
        JSONObject json = new JSONObject();
        // Read from preferences on every call, so values stored later are picked up by the next
        // packet.
        json.put("token", this.baseSharedPreferences.getString("token"));
        json.put("clientId", this.baseSharedPreferences.getString("clientId"));
        // A null or empty familyId becomes "", so the key is always present with a string value.
        json.put("familyId", StringUtils.isEmpty(familyId) ? "" : familyId);

        // 根据索引方向设置不同的查询模式给后台
        createMesModeJson(lastMsgSN, direction, json);

        json.put("maxNum", maxCount);

        json.put("msgType", messageType.toString());
        return json;
    }


    /**
     * 构建轮询查询新消息的json数据
     *
     * @param messageType
     *            消息类型
     * @param lastMsgSN
     *            最后一条消息序列号
     * @param maxCount
     *            请求消息上限
     * @param direction
     *            查询消息方向
     * @param groupId
     *            群组ID
     * @return 返回查询消息POST参数
     */
    public JSONObject createQueryMsgPacketSafe(MessageType messageType, long lastMsgSN, long maxCount,
        Direction direction, String groupId) {
        // Unlike createQueryMsgPacket, no token, clientId or familyId is added. The group ID is
        // the only scoping key and is set to "" when null or empty.
        JSONObject json = new JSONObject();
        json.put(GROUP_ID, StringUtils.isEmpty(groupId) ? "" : groupId);

        // 根据索引方向设置不同的查询模式给后台
        createMesModeJson(lastMsgSN, direction, json);

        json.put("maxNum", maxCount);
        json.put("msgType", messageType.toString());
        return json;
    }

    /**
     * 构建按消息ID集合查询消息的json数据
     *
     * @param messageType
     *            消息类型
     * @param snList
     *            消息ID集合
     * @return 返回查询消息POST参数
     */
    public JSONObject createQueryMsgPacket(MessageType messageType, List<String> snList) {
        JSONObject json = new JSONObject();
        json.put("token", this.baseSharedPreferences.getString("token"));
        json.put("clientId", this.baseSharedPreferences.getString("clientId"));
        // getLoginBean() must not return null here; the family ID comes from the cache rather than
        // from a parameter.
        String familyId = this.userSDKCache.getLoginBean().getFamilyId();
        json.put("familyId", StringUtils.isEmpty(familyId) ? "" : familyId);

        // 按消息ID集合查询
        json.put(QUERY_MODE, MessageQueryMode.TWO.getValue());

        json.put("msgType", messageType.toString());

        json.put("snList", snList);

        return json;
    }

}
