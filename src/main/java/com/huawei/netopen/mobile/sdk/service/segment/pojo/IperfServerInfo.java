/*
 * Holds what fastjson reads back for an iperf server request: a failure reason, the server IP and
 * port, and a task ID. Each setter is annotated with the capitalized JSON key it binds, and Lombok
 * generates the getters.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import lombok.Getter;

import com.alibaba.fastjson.annotation.JSONField;

@Getter
public class IperfServerInfo {

    private String failReason;

    private String serverIP;

    /**
     * This is a primitive int, so it stays 0 when the JSON has no ServerPort key.
     */
    private int serverPort;

    private String taskID;

    @JSONField(name = "FailReason")
    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    @JSONField(name = "ServerIP")
    public void setServerIP(String serverIP) {
        this.serverIP = serverIP;
    }

    @JSONField(name = "ServerPort")
    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    @JSONField(name = "TaskID")
    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }
}
