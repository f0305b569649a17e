/*
 * Holds a per-channel PTZ capability reply: each Param gives a channel number, a support flag and
 * a uuid.
 */
package com.huawei.sdc.bean;

import java.util.List;

public class RGetPtzCapabilityRespBean {
    /**
     * Null until set, so callers must check before iterating.
     */
    private List<Param> param;

    public List<Param> getParam() {
        return param;
    }

    public void setParam(List<Param> param) {
        this.param = param;
    }

    /**
     * Non-static inner class, so each Param needs an enclosing RGetPtzCapabilityRespBean instance.
     */
    public class Param {
        private int channelNo;
        /**
         * False when absent, so a missing flag reads as unsupported.
         */
        private boolean support;
        private String uuid;

        public int getChannelNo() {
            return channelNo;
        }

        public void setChannelNo(int channelNo) {
            this.channelNo = channelNo;
        }

        public boolean isSupport() {
            return support;
        }

        public void setSupport(boolean support) {
            this.support = support;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
