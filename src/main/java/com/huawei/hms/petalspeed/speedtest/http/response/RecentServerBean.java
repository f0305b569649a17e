/*
 * Response wrapper for recent servers, holding a status code, a message and a data object whose
 * list holds the servers.
 */
package com.huawei.hms.petalspeed.speedtest.http.response;

import com.huawei.hms.petalspeed.speedtest.model.EditableSpeedTestServer;

import java.util.List;

public class RecentServerBean {
    public String code;
    public Servers data;
    public String msg;

    public String getCode() {
        return this.code;
    }

    public Servers getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(Servers servers) {
        this.data = servers;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Extra level of nesting, so the list is reached as getData().getServers().
     */
    public static class Servers {
        public List<EditableSpeedTestServer> servers;

        public List<EditableSpeedTestServer> getServers() {
            return this.servers;
        }

        /**
         * Stores the given list reference as is.
         */
        public void setServers(List<EditableSpeedTestServer> list) {
            this.servers = list;
        }
    }
}
