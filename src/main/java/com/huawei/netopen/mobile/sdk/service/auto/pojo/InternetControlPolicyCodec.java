/*
 * Converts InternetControlPolicy to and from its string value for Fastjson. Reading uses the same
 * lookup as BaseInternetControlConfig, and writing uses getValue().
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.io.IOException;
import java.lang.reflect.Type;

import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

public class InternetControlPolicyCodec implements ObjectDeserializer, ObjectSerializer {
    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        // Parses whatever token comes next. A non-null value is turned into text, so an unknown
        // string or a number maps to DEFAULT, while JSON null leaves the field null.
        Object object = parser.parse();
        if (object == null) {
            return null;
        }
        return (T) BaseInternetControlConfig.InternetControlPolicy.getInternetControlPolicyByValue(object.toString());
    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        // Writes the policy's wire string; for example, BLOCK_ALL is written as "BlockAll".
        serializer.write(((BaseInternetControlConfig.InternetControlPolicy) object).getValue());
    }
}
