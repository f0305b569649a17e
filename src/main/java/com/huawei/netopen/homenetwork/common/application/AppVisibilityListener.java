/*
 * Both callbacks default to no-ops, so subclasses override only what they need.
 */
package com.huawei.netopen.homenetwork.common.application;

public abstract class AppVisibilityListener {
    public void onForeground() {
    }

    public void onBackground() {
    }
}
