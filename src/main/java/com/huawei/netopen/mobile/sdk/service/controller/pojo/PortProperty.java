/*
 * Holds the IPTV uplink port name and a list of port names. The accessors store and return the
 * list as given, and every field is null until set.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import java.util.List;

/**
 * 端口属性
 */

public class PortProperty {

    private String iptvUpPort;

    private List<String> mutiServicePort;

    public String getIptvUpPort() {
        return this.iptvUpPort;
    }

    public List<String> getMutiServicePort() {
        return this.mutiServicePort;
    }

    public void setIptvUpPort(String iptvUpPort) {
        this.iptvUpPort = iptvUpPort;
    }

    public void setMutiServicePort(List<String> mutiServicePort) {
        this.mutiServicePort = mutiServicePort;
    }

}
