/*
 * Represents one port mapping rule: index, enable flag, external and internal port, protocol and
 * internal client. It is built either empty and filled through setters, or directly from a
 * fastjson JSONObject by the second constructor.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;

/**
 * 端口映射信息
 */

public class PortMapping {

    private int portMappingIndex;

    private boolean enable;

    private int externalPort;

    private int internalPort;

    private String portMappingProtocol;

    private String internalClient;

    public PortMapping() {
        super();
    }

    public int getExternalPort() {
        return this.externalPort;
    }

    public String getInternalClient() {
        return this.internalClient;
    }

    public int getInternalPort() {
        return this.internalPort;
    }

    public int getPortMappingIndex() {
        return this.portMappingIndex;
    }

    public String getPortMappingProtocol() {
        return this.portMappingProtocol;
    }

    public boolean isEnable() {
        return this.enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setExternalPort(int externalPort) {
        this.externalPort = externalPort;
    }

    public void setInternalClient(String internalClient) {
        this.internalClient = internalClient;
    }

    public void setInternalPort(int internalPort) {
        this.internalPort = internalPort;
    }

    public void setPortMappingIndex(int portMappingIndex) {
        this.portMappingIndex = portMappingIndex;
    }

    public void setPortMappingProtocol(String portMappingProtocol) {
        this.portMappingProtocol = portMappingProtocol;
    }

    /**
     * Reads each field from its key. fastjson's getIntValue gives 0 when a key is missing or null,
     * so the index and ports default to 0.
     */
    public PortMapping(JSONObject jsonObject) {
        this.portMappingIndex = jsonObject.getIntValue("PortMappingIndex");
        // The rule is enabled only when the parameter equals "TRUE" ignoring case. For example,
        // "true" gives true, while "1", other text or null gives false.
        this.enable = "TRUE".equalsIgnoreCase(JsonUtil.getParameter(jsonObject, "PortMappingEnabled"));
        this.externalPort = jsonObject.getIntValue("ExternalPort");
        this.internalPort = jsonObject.getIntValue("InternalPort");
        this.portMappingProtocol = JsonUtil.optString(jsonObject, "PortMappingProtocol");
        this.internalClient = JsonUtil.optString(jsonObject, "InternalClient");
    }

}
