/*
 * Holds one process-wide RootComponent that other classes reach through getRegisteredComponent.
 * The first getInstance call builds it with ServiceComponentImpl.create(). The test setter can
 * swap the component afterwards, and every later lookup returns the swapped one.
 */
package com.huawei.netopen.mobile.sdk.impl;

import androidx.annotation.VisibleForTesting;

import lombok.Setter;

import unnamed.RootComponent;
import unnamed.ServiceComponentImpl;

/**
 * Dagger组件
 *
 */
public class DaggerComponentRegister {

    private static volatile DaggerComponentRegister INSTANCE;

    @lombok.Getter
    @Setter(onMethod_ = {@VisibleForTesting})
    private RootComponent serviceSDKComponent;

    private DaggerComponentRegister() {
        this(ServiceComponentImpl.create());
    }

    private DaggerComponentRegister(RootComponent serviceSDKComponent) {
        this.serviceSDKComponent = serviceSDKComponent;
    }

    /**
     * 获取单例实例
     *
     * @return DaggerComponentRegister
     */
    public static DaggerComponentRegister getInstance() {
        // Double-checked locking: the volatile field lets this unlocked check see a fully built
        // instance, and the second check inside the lock stops two racing threads from each
        // creating a register.
        if (INSTANCE == null) {
            synchronized (DaggerComponentRegister.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DaggerComponentRegister();
                }
            }
        }
        return INSTANCE;
    }

    public static RootComponent getRegisteredComponent() {
        return getInstance().getServiceSDKComponent();
    }
}
