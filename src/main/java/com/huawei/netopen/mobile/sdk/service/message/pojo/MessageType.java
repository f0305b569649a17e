/*
 * Message categories with lowercase keys, plus a lookup from a key string back to its constant.
 */
package com.huawei.netopen.mobile.sdk.service.message.pojo;

import org.apache.commons.lang3.StringUtils;

/**
 * 消息类型
 */
public enum MessageType {

    ALARM("alarm"),

    CHAT("chat"),

    EVENT("event");

    private String value;
    
    /**
     * 构造方法
     */
    MessageType(String value) {
        this.value = value;
    }
    
    /**
     * 根据关键字查询改枚举类
     * @param messageValue
     * @return MessageType
     */
    public static MessageType createMessageType(String messageValue){
        // Null or empty input returns null. Otherwise the key is matched ignoring case, so "CHAT"
        // gives CHAT, while an unknown key such as "news" also gives null.
        if(StringUtils.isEmpty(messageValue)){
            return null;
        }
        
        for (MessageType messageType : MessageType.values()) {
            if (messageType.getValue().equalsIgnoreCase(messageValue)) {
                return messageType;
            }
        }
        
        return null;
    }
    
    public String getValue(){
        return this.value;
    }
    
}
