package com.huawei.sdc.bean;

import java.util.List;

/**
 * GB28181 platform online status reply, one entry per platform; status code 4 means online.
 */
public class RPlatformOnlineStatusRespBean {
    private List<Status> status;

    public List<Status> getStatus() {
        return status;
    }

    public void setStatus(List<Status> status) {
        this.status = status;
    }

    /**
     * Non-static inner class. statusCode defaults to 0, which is not the online code 4.
     */
    public class Status {
        private int statusCode;

        public int getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(int statusCode) {
            this.statusCode = statusCode;
        }
    }
}
