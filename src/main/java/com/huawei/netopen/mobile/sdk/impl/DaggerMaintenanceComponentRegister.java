/*
 * Keeps one process-wide SdkComponent for the maintenance SDK. It is built lazily by
 * SdkComponentImpl.create() on the first getInstance call and handed out by
 * getRegisteredComponent. The public setter can replace it at any time, so a caller that kept an
 * earlier result of getRegisteredComponent still holds the old component.
 */
package com.huawei.netopen.mobile.sdk.impl;

import lombok.Setter;

import unnamed.SdkComponent;
import unnamed.SdkComponentImpl;

/**
 * 运维SDK依赖注册类
 *
 */
public class DaggerMaintenanceComponentRegister {
    private static volatile DaggerMaintenanceComponentRegister instance;
    /**
     * Not final, because the public setter may swap the component after construction; reads
     * through the getter take no lock.
     */
    @lombok.Getter
    @Setter
    private SdkComponent maintenanceServiceSDKComponent;

    private DaggerMaintenanceComponentRegister() {
        this(SdkComponentImpl.create());
    }

    private DaggerMaintenanceComponentRegister(SdkComponent maintenanceServiceSDKComponent) {
        this.maintenanceServiceSDKComponent = maintenanceServiceSDKComponent;
    }

    /**
     * 获取单例实例
     *
     * @return DaggerMaintenanceComponentRegister 注册后的组件对象
     */
    public static DaggerMaintenanceComponentRegister getInstance() {
        // Double-checked locking on the volatile instance field, so concurrent first callers end
        // up sharing one register.
        if (instance == null) {
            synchronized (DaggerMaintenanceComponentRegister.class) {
                if (instance == null) {
                    instance = new DaggerMaintenanceComponentRegister();
                }
            }
        }
        return instance;
    }

    /**
     * 根据依赖注入组件获取注册后的组件对象
     *
     * @return {@link SdkComponent}
     */
    public static SdkComponent getRegisteredComponent() {
        return getInstance().getMaintenanceServiceSDKComponent();
    }
}
