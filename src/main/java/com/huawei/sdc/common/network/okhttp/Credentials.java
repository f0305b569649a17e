package com.huawei.sdc.common.network.okhttp;

/**
 * User name and password for HTTP digest authentication; the password is set again before each
 * request because it belongs to the device in use.
 */
public class Credentials {
    private final String userName;

    /**
     * Not final, unlike userName: one instance is reused while the password changes per device.
     */
    private String password;

    public Credentials(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
