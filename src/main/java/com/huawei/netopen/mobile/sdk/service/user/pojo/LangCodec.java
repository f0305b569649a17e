/*
 * Lets fastjson read and write ThirdAuthParam.Lang values. deserialze parses the next JSON value
 * and converts its text with Lang.convert, while write emits the value returned by getValue.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.io.IOException;
import java.lang.reflect.Type;

import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

public class LangCodec implements ObjectSerializer, ObjectDeserializer {

    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        Object value = parser.parse();
        // A JSON null gives a null field rather than a call to convert.
        if (value == null) {
            return null;
        }
        return (T) ThirdAuthParam.Lang.convert(value.toString());
    }

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features)
            throws IOException {
        serializer.write(((ThirdAuthParam.Lang) object).getValue());
    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }
}
