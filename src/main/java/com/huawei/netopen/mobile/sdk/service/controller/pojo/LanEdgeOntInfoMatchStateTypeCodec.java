/*
 * Converts LanEdgeOntInfoMatchStateType to and from its JSON text for fastjson, as named on the
 * matchState field.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.lang.reflect.Type;

import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

public class LanEdgeOntInfoMatchStateTypeCodec implements ObjectSerializer, ObjectDeserializer {
    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) {
        // Casts to this enum and writes only its wire text, so MISMATCH becomes "mismatch".
        serializer.write(((LanEdgeOntInfoMatchStateType) object).getValue());
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        // Any JSON value is accepted and turned into text before lookup, so true becomes "true",
        // which matches nothing and yields null.
        Object value = parser.parse();
        return value == null ? null : (T) LanEdgeOntInfoMatchStateType.createLanEdgeOntInfoMatchState(value.toString());
    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }
}
