package com.huawei.sdc.bean;

/**
 * Device reply to a multicast set-IP request; errorcode 0 means the address was taken.
 */
public class SetIPRespBean {
    /**
     * MAC and sn identify which device replied, since one multicast request can be answered by
     * several.
     */
    private String MAC;
    private int errorcode;
    private String sn;

    public String getMAC() {
        return MAC;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
