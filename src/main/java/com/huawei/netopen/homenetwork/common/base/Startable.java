/*
 * Contract for objects that can be started and stopped.
 */
package com.huawei.netopen.homenetwork.common.base;

/**
 * 可启动接口
 *
 */
public interface Startable {

    void start();

    void stop();

}
