/*
 * Base for replies carrying an error code as text; isSuccess compares with "0" exactly, so a null
 * code or "00" counts as failure.
 */
package com.huawei.sdc.common.pojo;

/*
 * Description: 接口返回值基类，errorCode "0" 表示成功
 */
public class BaseResult {
    // 错误码
    private String errorCode;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public boolean isSuccess() {
        return "0".equals(errorCode);
    }
}
