/*
 * Carries the three values passed to a login call: account, password and app version, all plain
 * strings stored and returned unchanged.
 */
package com.huawei.sdc.common.pojo;

/*
 * Description: 登陆接口参数对象
 */
public class LoginParam {
    private String account;

    private String appVersion;

    /**
     * Held as a plain String for the object's lifetime.
     */
    private String password;

    public String getAccount() {
        return account;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getPassword() {
        return password;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
