package com.huawei.sdc.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * PTZ command: the request path it is sent to, the operation code and two speed parameters.
 */
public class RPtzReqBean {
    /**
     * Request path; not part of the body.
     */
    @JSONField(serialize = false)
    private String url;
    /**
     * opCode selects the action, and param1 and param2 carry its two speeds. Primitive fields that
     * are not set go into the body as 0.
     */
    private int opCode;
    private int param1;
    private int param2;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getOpCode() {
        return opCode;
    }

    public void setOpCode(int opCode) {
        this.opCode = opCode;
    }

    public int getParam1() {
        return param1;
    }

    public void setParam1(int param1) {
        this.param1 = param1;
    }

    public int getParam2() {
        return param2;
    }

    public void setParam2(int param2) {
        this.param2 = param2;
    }
}
