/*
 * Contract for receiving an integer action code together with an untyped parameter object.
 */
package com.huawei.netopen.homenetwork.plugin;

public interface JsActionHandler {
    void handle(int action, Object params);
}
