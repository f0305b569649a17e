/*
 * Groups the servers registered on one interface: an interface index and a list of ServerInfo
 * entries, each with primary and backup addresses.
 */
package com.huawei.sdc.common.pojo;

import java.util.List;

/*
 * Description: 注册信息
 */
public class RegisterInfo {
    private int interfaceIndex;

    private List<ServerInfo> serverInfo;

    public int getInterfaceIndex() {
        return interfaceIndex;
    }

    public List<ServerInfo> getServerInfo() {
        return serverInfo;
    }

    public void setInterfaceIndex(int interfaceIndex) {
        this.interfaceIndex = interfaceIndex;
    }

    public void setServerInfo(List<ServerInfo> serverInfo) {
        this.serverInfo = serverInfo;
    }
}
