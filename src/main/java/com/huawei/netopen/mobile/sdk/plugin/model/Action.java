/*
 * Holds one device action (its name, title, description, two display strings and a map of
 * parameters) and turns it into JSON in two shapes or into a Parcel. getMetadata describes the
 * action itself, with the parameters' metadata gathered by CommonUtil. getModelData yields the
 * current parameter values nested under the action name. writeToParcel and the private Parcel
 * constructor must keep the same field order, since a Parcel is read back strictly in the order it
 * was written.
 */
package com.huawei.netopen.mobile.sdk.plugin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.IMetadata;

import java.util.HashMap;
import java.util.Map;

/**
 * An <em>action</em> represents an item the device can perform, optionally taking <em>parameters</em>.
 *
 */
public class Action implements IModelData, IMetadata, Parcelable {
    /**
     * Parcelable requires this static creator; createFromParcel hands the Parcel to the private
     * constructor.
     */
    public static final Parcelable.Creator<Action> CREATOR = new Parcelable.Creator<Action>() {
        @Override
        public Action createFromParcel(Parcel in) {
            return new Action(in);
        }

        @Override
        public Action[] newArray(int size) {
            return new Action[size];
        }
    };

    private static final String TAG = Action.class.getName();

    private String name;

    private String title;

    private String description;

    /**
     * Starts as an empty map, so getModelData and getMetadata can iterate before any setter runs;
     * setParameters replaces it with the caller's map as is.
     */
    private Map<String, Parameter> parameters = new HashMap<>();

    private String rendered;

    private String renderedIcon;

    public String getDescription() {
        return description;
    }

    @Override
    public JSONObject getMetadata() {
        JSONObject json = new JSONObject();
        json.put("name", name);
        json.put("title", title);
        json.put("description", description);
        json.put("parameter", CommonUtil.getMetadata(parameters.values()));
        return json;
    }

    /**
     * Builds {name: {description, paramName: value, ...}}; for example, action turnOn with
     * parameter level valued 5 gives {"turnOn": {"description": ..., "level": "5"}}. A parameter
     * named description replaces the description entry, because the later put wins.
     */
    @Override
    public JSONObject getModelData() {
        JSONObject json = new JSONObject();
        JSONObject content = new JSONObject();
        content.put("description", description);
        json.put(name, content);
        for (Parameter parameter : parameters.values()) {
            content.put(parameter.getName(), parameter.getValue());
            json.put(name, content);
        }

        return json;
    }

    public String getName() {
        return name;
    }

    public Map<String, Parameter> getParameters() {
        return parameters;
    }

    public String getRendered() {
        return rendered;
    }

    public String getRenderedIcon() {
        return renderedIcon;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParameters(Map<String, Parameter> parameters) {
        this.parameters = parameters;
    }

    public void setRendered(String rendered) {
        this.rendered = rendered;
    }

    public void setRenderedIcon(String renderedIcon) {
        this.renderedIcon = renderedIcon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(rendered);
        dest.writeString(renderedIcon);
        // Written after the five strings, so the constructor must read it last as well.
        dest.writeMap(parameters);
    }

    private Action(Parcel in) {
        name = in.readString();
        title = in.readString();
        description = in.readString();
        rendered = in.readString();
        renderedIcon = in.readString();
        // The class loader lets the Parameter values be rebuilt, and the result is a HashMap
        // whatever map type was written.
        parameters = in.readHashMap(Parameter.class.getClassLoader());
    }

    public Action(String name, String description) {
        super();

        this.name = name;
        this.description = description;
    }

    /**
     * Leaves every field except parameters null until setters run.
     */
    public Action() {
    }
}
