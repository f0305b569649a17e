package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import lombok.Getter;

import unnamed.JsonName;

/**
 * Getters come from Lombok, while each setter carries the JSON key it is bound to, so only setters
 * map response fields.
 */
@Getter
public class IperfServerInfo {

    private String failReason;

    private String serverIP;

    /**
     * An absent ServerPort leaves this at 0.
     */
    private int serverPort;

    private String taskID;

    @JsonName(name = "FailReason")
    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    @JsonName(name = "ServerIP")
    public void setServerIP(String serverIP) {
        this.serverIP = serverIP;
    }

    @JsonName(name = "ServerPort")
    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    @JsonName(name = "TaskID")
    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }
}
