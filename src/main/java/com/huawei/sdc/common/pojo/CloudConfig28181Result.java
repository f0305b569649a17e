/*
 * Result of a GB28181 access configuration request, adding to BaseResult the requested URL, a
 * numeric status code and a status string, all stored without validation.
 */
package com.huawei.sdc.common.pojo;

/*
 * Description: GB28181 接入配置返回值
 */
public class CloudConfig28181Result extends BaseResult {
    // 请求URL
    private String requestURL;

    // 请求返回代码
    private int statusCode;

    // 状态字符串
    private String statusString;

    public String getRequestURL() {
        return requestURL;
    }

    /**
     * Returns 0 when never set, since the field is a primitive int.
     */
    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusString() {
        return statusString;
    }

    public void setRequestURL(String requestURL) {
        this.requestURL = requestURL;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }
}
