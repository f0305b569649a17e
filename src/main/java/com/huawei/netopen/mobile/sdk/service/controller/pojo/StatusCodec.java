/*
 * Custom fastjson codec for EthernetInfo.Status. It writes a status as its getValue result and
 * reads any JSON value back by passing that value's string form to getStatusByValue.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.lang.reflect.Type;

import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

public class StatusCodec implements ObjectSerializer, ObjectDeserializer {

    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        Object value = parser.parse();

        // A JSON null gives null. Any other value is turned into text first, so the number 1 and
        // the string "1" resolve alike.
        return value == null ? null : (T) EthernetInfo.Status.getStatusByValue(value.toString());
    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) {
        // The unchecked cast means only Status values may be routed to this codec, and any other
        // type throws ClassCastException.
        serializer.write(((EthernetInfo.Status) object).getValue());
    }
}
