/*
 * Single-method factory for LockView instances, so a lambda can supply them.
 */
package com.huawei.netopen.homenetwork.login.gesturelogin;

public interface LockViewProvider {

    LockView getLockView();

}
