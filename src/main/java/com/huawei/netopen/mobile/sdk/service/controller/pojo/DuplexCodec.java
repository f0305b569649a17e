/*
 * Lets fastjson read and write EthernetInfo.Duplex as its text value. Reading parses the raw token
 * and looks it up by string, and writing emits getValue.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.lang.reflect.Type;

/**
 * Converts EthernetInfo.Duplex to and from its text value in JSON.
 */
public class DuplexCodec implements ObjectSerializer, ObjectDeserializer {

    @SuppressWarnings("unchecked")
    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        Object value = parser.parse();
        // A JSON null stays null. Any other value, numbers included, is turned into text before
        // the lookup.
        return value == null ? null : (T) EthernetInfo.Duplex.getDuplexByValue(value.toString());
    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) {
        // The object must be a non-null Duplex, since the cast fails for any other value.
        serializer.write(((EthernetInfo.Duplex) object).getValue());
    }
}
