/*
 * Holds an SDK registration status reply in two levels: a list of SdkRegisterStatus entries, each
 * with an int access type and its own list of AccessInfoes. Each AccessInfoes entry gives an
 * access number, IP, port and status code. Reading one connection means walking the outer list and
 * then each inner list.
 */
package com.huawei.sdc.bean;

import java.util.List;

public class RGetSdkRegStatusRespBean {

    /**
     * Null until set, and each inner accessInfoes list can also be null, so both levels need a
     * null check.
     */
    private List<SdkRegisterStatus> sdkRegisterStatus;

    public List<SdkRegisterStatus> getSdkRegisterStatus() {
        return sdkRegisterStatus;
    }

    public void setSdkRegisterStatus(List<SdkRegisterStatus> sdkRegisterStatus) {
        this.sdkRegisterStatus = sdkRegisterStatus;
    }

    /**
     * Non-static inner class, so it needs an enclosing RGetSdkRegStatusRespBean instance.
     */
    public class SdkRegisterStatus {
        private int accessType;
        private List<AccessInfoes> accessInfoes;

        public int getAccessType() {
            return accessType;
        }

        public void setAccessType(int accessType) {
            this.accessType = accessType;
        }

        public List<AccessInfoes> getAccessInfoes() {
            return accessInfoes;
        }

        public void setAccessInfoes(List<AccessInfoes> accessInfoes) {
            this.accessInfoes = accessInfoes;
        }
    }

    /**
     * Declared beside SdkRegisterStatus rather than inside it, but reached through
     * SdkRegisterStatus.getAccessInfoes; it is also non-static.
     */
    public class AccessInfoes {
        private int accessNo;
        private String accessIp;
        private int accessPort;
        /**
         * Numeric status code with no mapping here; it reads 0 when absent.
         */
        private int accessStatus;

        public int getAccessNo() {
            return accessNo;
        }

        public void setAccessNo(int accessNo) {
            this.accessNo = accessNo;
        }

        public String getAccessIp() {
            return accessIp;
        }

        public void setAccessIp(String accessIp) {
            this.accessIp = accessIp;
        }

        public int getAccessPort() {
            return accessPort;
        }

        public void setAccessPort(int accessPort) {
            this.accessPort = accessPort;
        }

        public int getAccessStatus() {
            return accessStatus;
        }

        public void setAccessStatus(int accessStatus) {
            this.accessStatus = accessStatus;
        }
    }

}
