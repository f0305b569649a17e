/*
 * Wraps a common status reply in one ResponseStatus that carries the request URL, a numeric status
 * code and status text.
 */
package com.huawei.sdc.bean;

public class RCommonRespBean {
    /**
     * The field and the inner type share a name, so the accessors name the type as
     * RCommonRespBean.ResponseStatus, and the bare name in the setter refers to the field.
     */
    private ResponseStatus ResponseStatus;

    public RCommonRespBean.ResponseStatus getResponseStatus() {
        return ResponseStatus;
    }

    public void setResponseStatus(RCommonRespBean.ResponseStatus responseStatus) {
        ResponseStatus = responseStatus;
    }

    /**
     * Non-static inner class, so building one needs an enclosing RCommonRespBean instance.
     */
    public class ResponseStatus {
        private String RequestURL;
        private int StatusCode;
        private String StatusString;

        public String getRequestURL() {
            return RequestURL;
        }

        public void setRequestURL(String requestURL) {
            RequestURL = requestURL;
        }

        public int getStatusCode() {
            return StatusCode;
        }

        public void setStatusCode(int statusCode) {
            StatusCode = statusCode;
        }

        public String getStatusString() {
            return StatusString;
        }

        public void setStatusString(String statusString) {
            StatusString = statusString;
        }
    }
}
