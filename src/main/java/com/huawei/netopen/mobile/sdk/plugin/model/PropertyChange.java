/*
 * Pairs a fixed property name with an expression string and exports the pair as metadata, as a
 * one-entry model-data object, or as a Parcel. Only the expression can change after construction.
 */
package com.huawei.netopen.mobile.sdk.plugin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.IMetadata;

/**
 * A <em>propertyChange</em> entry pairs a property name with the expression its value is matched against.
 *
 */
public class PropertyChange implements IModelData, IMetadata, Parcelable {
    public static final Parcelable.Creator<PropertyChange> CREATOR = new Parcelable.Creator<PropertyChange>() {
        @Override
        public PropertyChange createFromParcel(Parcel in) {
            return new PropertyChange(in);
        }

        @Override
        public PropertyChange[] newArray(int size) {
            return new PropertyChange[size];
        }
    };

    private String expression;

    private final String name;

    public String getExpression() {
        return expression;
    }

    @Override
    public JSONObject getMetadata() {
        JSONObject json = new JSONObject();
        json.put("name", name);
        json.put("expression", expression);
        return json;
    }

    /**
     * Uses the name itself as the key, so name temp with expression >30 gives {"temp": ">30"}.
     */
    @Override
    public JSONObject getModelData() {
        JSONObject json = new JSONObject();
        json.put(name, expression);
        return json;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name goes before the expression, and the private constructor reads them in that
        // order. Both are strings, so a mismatch would swap them without any error.
        dest.writeString(name);
        dest.writeString(expression);
    }

    public PropertyChange(String name, String expression) {
        this.name = name;
        this.expression = expression;
    }

    private PropertyChange(Parcel in) {
        name = in.readString();
        expression = in.readString();
    }
}
