/*
 * Converts LanEdgeOntInfoRunStateType to and from its JSON text for fastjson, as named on the
 * runState field.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.lang.reflect.Type;

import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

public class LanEdgeOntInfoRunStateTypeCodec implements ObjectSerializer, ObjectDeserializer {
    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) {
        // Casts to this enum and writes only its wire text, so OFF_LINE becomes "offline", not the
        // constant name.
        serializer.write(((LanEdgeOntInfoRunStateType) object).getValue());
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        // The next JSON value is parsed in any form and stringified, and only "offline" or
        // "online" in any case resolves to a constant.
        Object value = parser.parse();
        return value == null ? null : (T) LanEdgeOntInfoRunStateType.createLanEdgeOntInfoRunState(value.toString());
    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }
}
