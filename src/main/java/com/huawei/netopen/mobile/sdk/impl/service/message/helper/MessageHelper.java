/*
 * Converts message JSON from a server response into MessageData objects, keeping no state between
 * calls. getMsgList walks the msgList array and passes each element's text to parerMessage. That
 * method peels three layers: the wrapper's parameter object, the msgContent string inside it
 * parsed as a second object, and that object's params string parsed as a third. processMessage
 * then chooses the serial number and category. setMessageCommonProperty copies source, time and
 * display fields, plus image urls that getImg cuts from the content text.
 */
package com.huawei.netopen.mobile.sdk.impl.service.message.helper;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageData;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.NoArgsConstructor;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

@NoArgsConstructor(onConstructor = @__(@Inject))
public class MessageHelper {
    private static final String TAG = MessageHelper.class.getName();

    private static final String DEFAULT_MSGID = "-1";

    /**
     * Copies every key of the object as the string JsonUtil.getParameter returns for it; a null
     * object gives an empty, writable map instead of null.
     */
    @NonNull
    private Map<String, Object> getDataMap(JSONObject data) {
        Map<String, Object> result = new HashMap<>();
        if (data == null) {
            return result;
        }
        for (String name : data.keySet()) {
            result.put(name, JsonUtil.getParameter(data, name));
        }
        return result;
    }

    /**
     * Collects each piece of text between start and end, with backslashes and double quotes
     * removed; content must not be null. For content a thumb-url="t.jpg"/> with start thumb-url=
     * and end />, the piece is "t.jpg", which becomes t.jpg.
     */
    private List<String> getImg(String content, String start, String end) {
        List<String> pics = new ArrayList<>();
        if (!content.contains(start)) {
            return pics;
        }

        int i = 0;
        while (i > -1) {
            i = content.indexOf(start, 0);
            int picStart = i + start.length();
            int picEnd = content.indexOf(end, picStart);
            // A start marker with no end marker after it stops the scan and drops that last piece.
            if (picEnd < 0) {
                break;
            }
            String pic = content.substring(picStart, picEnd).replaceAll("\\\\", "").replaceAll("\"", "");
            pics.add(pic);
            // Cutting at the end marker, not after it, makes the next search begin there; the loop
            // ends once no start marker remains.
            content = content.substring(picEnd);
            i = content.indexOf(start);
        }
        return pics;
    }

    private void processMessage(String message, MessageData messageData, JSONObject jobParam) {
        // The key is searched for in the whole raw message text. A value of -1 means no account
        // message, so such a message keeps the serial number and category sent in the parameter
        // object.
        if (message.contains("accountMsgId") && !DEFAULT_MSGID.equals(JsonUtil.getParameter(jobParam, "accountMsgId"))) {
            messageData.setSn(JsonUtil.getParameter(jobParam, "accountMsgId"));
            messageData.setCategoryType("SERVICE_MESSAGE");
            messageData.setCategoryNameID("SERVICE_MESSAGE");
            messageData.setCategoryName("SERVICE_MESSAGE");
        } else {
            messageData.setSn(JsonUtil.getParameter(jobParam, "sn"));
            messageData.setCategoryType(JsonUtil.getParameter(jobParam, "categoryType"));
            messageData.setCategoryNameID(JsonUtil.getParameter(jobParam, "categoryNameID"));
            messageData.setCategoryName(JsonUtil.getParameter(jobParam, "categoryName"));
        }
        // group messages are shown as family messages
        if ("group".equals(messageData.getCategoryType())) {
            messageData.setCategoryType("FAMILYMESSAGE");
        }
        // push messages without a category type become FAMILYMESSAGE
        if (jobParam.containsKey("cmdType")) {
            // The literal text null counts the same as an empty category.
            if ("PUSH_MESSAGE".equals(JsonUtil.getParameter(jobParam, "cmdType"))
                    && (StringUtils.isEmpty(messageData.getCategoryType()) || messageData.getCategoryType().equals("null"))) {
                messageData.setCategoryType("FAMILYMESSAGE");
            }
        }
    }

    private void setMessageCommonProperty(MessageData messageData, JSONObject jobParam, JSONObject jobContent) {
        messageData.setMsgSrcType(JsonUtil.getParameter(jobParam, "msgSrcType"));
        messageData.setMsgSrc(JsonUtil.getParameter(jobParam, "msgSrc"));
        messageData.setMsgSrcName(JsonUtil.getParameter(jobParam, "msgSrcName"));
        messageData.setMsgTime(JsonUtil.getParameter(jobParam, "msgTime"));
        String content = JsonUtil.getParameter(jobContent, "content");
        // Thumbnails lie between thumb-url= and />, and full images or videos lie between src= and
        // the next thumb-url=, so a src= with no thumb-url= after it yields nothing.
        messageData.setThumbImageArray(getImg(content, "thumb-url=", "/>"));
        messageData.setImageOrVideoArray(getImg(content, "src=", "thumb-url="));
        messageData.setMsgEvent(JsonUtil.getParameter(jobContent, "msgEvent"));
        messageData.setTitle(JsonUtil.getParameter(jobContent, "title"));
        messageData.setSymbolicName(JsonUtil.getParameter(jobContent, "symbolicName"));
        messageData.setAppName(JsonUtil.getParameter(jobContent, "appName"));
        messageData.setDetailView(JsonUtil.getParameter(jobContent, "detailView"));
    }

    /**
     * Parses every entry of the msgList array; entries that fail to parse are skipped.
     *
     * @param data response object holding msgList
     * @return parsed messages
     */
    public List<MessageData> getMsgList(JSONObject data) {
        List<MessageData> messageDataList = new ArrayList<>();
        JSONArray messageArray = JsonUtil.getArrayParameter(data, "msgList");
        // A missing or empty array gives an empty list.
        if (messageArray != null && messageArray.size() > 0) {
            for (int i = 0; i < messageArray.size(); i++) {
                try {
                    // Each element is turned back into text and parsed again. Only JSONException
                    // is caught, so any other runtime error from one entry stops the whole call.
                    messageDataList.add(parerMessage(messageArray.get(i).toString()));
                } catch (JSONException e) {
                    Logger.error(TAG, "Error to parse response.");
                }
            }
        }
        return messageDataList;
    }

    /**
     * Parses a single message JSON string into a MessageData.
     *
     * @param message message JSON
     * @return MessageData
     * @throws JSONException JSONException
     */
    public MessageData parerMessage(String message) throws JSONException {
        MessageData messageData = new MessageData();
        JSONObject jobWrapper = FastJsonAdapter.parseObject(message);
        JSONObject jobParam = JsonUtil.getJobParam(jobWrapper, "parameter");
        // msgContent holds JSON as a string, so it needs its own parse on top of the wrapper's.
        JSONObject jobContent = FastJsonAdapter.parseObject(JsonUtil.getParameter(jobParam, "msgContent"));
        String params = JsonUtil.getParameter(jobContent, "params");
        JSONObject jobParams = new JSONObject();
        // Missing, empty or literal null params leave jobParams as an empty object, so paramDic
        // comes out empty and ontMac is read from an object with no keys.
        if ("null".equals(params) || !StringUtils.isNotEmpty(params)) {
            Logger.error(TAG, "params is empty");
        } else {
            jobParams = FastJsonAdapter.parseObject(params);
        }

        MessageType messageType = MessageType.createMessageType(JsonUtil.getParameter(jobParam, "msgType"));
        // A null from createMessageType falls back to EVENT, so messageType is never left null.
        messageData.setMessageType(messageType == null ? MessageType.EVENT : messageType);
        messageData.setMessageName(JsonUtil.getParameter(jobParam, "msgName"));
        messageData.setMessageContent(JsonUtil.getParameter(jobContent, "content"));
        messageData.setData(getDataMap(jobParam));

        processMessage(message, messageData, jobParam);
        setMessageCommonProperty(messageData, jobParam, jobContent);
        messageData.setParamDic(getDataMap(jobParams));
        messageData.setMsgContentDic(getDataMap(jobContent));
        messageData.setOntMac(JsonUtil.getParameter(jobParams, "ontMac"));

        return messageData;
    }
}
