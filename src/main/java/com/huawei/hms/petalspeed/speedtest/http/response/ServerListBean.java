/*
 * Response wrapper for a paged server list: a status code, a message and a data object with the
 * current page, the servers on it and the overall totals.
 */
package com.huawei.hms.petalspeed.speedtest.http.response;

import com.huawei.hms.petalspeed.speedtest.model.EditableSpeedTestServer;

import java.util.List;

public class ServerListBean {
    public String code;
    public ServerListData data;
    public String msg;

    public String getCode() {
        return this.code;
    }

    public ServerListData getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(ServerListData serverListData) {
        this.data = serverListData;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One page of results; totalNum counts servers across all pages, while totalPage counts pages.
     */
    public static class ServerListData {
        public int currentPage;
        public List<EditableSpeedTestServer> servers;
        public int totalNum;
        public int totalPage;

        public int getCurrentPage() {
            return this.currentPage;
        }

        /**
         * getList and setList read and write the field named servers.
         */
        public List<EditableSpeedTestServer> getList() {
            return this.servers;
        }

        public int getTotalNum() {
            return this.totalNum;
        }

        public int getTotalPage() {
            return this.totalPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        /**
         * Stores the given list reference as is.
         */
        public void setList(List<EditableSpeedTestServer> list) {
            this.servers = list;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }
    }
}
