/*
 * Converts LanEdgeOntInfoConfigStateType to and from its JSON text for fastjson, as named on the
 * configState field.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.lang.reflect.Type;

import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

public class LanEdgeOntInfoConfigStateTypeCodec implements ObjectDeserializer, ObjectSerializer {
    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) {
        // Assumes a constant of this enum and emits its text as a JSON string, so NORMAL is
        // written as "normal".
        serializer.write(((LanEdgeOntInfoConfigStateType) object).getValue());
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        // Parses whatever JSON value comes next and matches its string form, so a number such as 3
        // becomes "3" and maps to null.
        Object value = parser.parse();
        return value == null ? null : (T) LanEdgeOntInfoConfigStateType.createLanEdgeOntInfoConfigState(value.toString());
    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }
}
