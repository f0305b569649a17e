package com.huawei.sdc.bean;

/**
 * Activation status reply; status 1 means the device is activated.
 */
public class RActivateStatusRespBean {
    /**
     * 0 until set, which is not the activated value 1.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
