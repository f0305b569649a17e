/*
 * Reads Android system properties by reflecting on the hidden SystemProperties.get(String) method.
 * The Method is looked up once, kept in a volatile field and reused for every later read.
 */
package com.huawei.netopen.homenetwork.common.utils.root;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedAction;

import com.huawei.netopen.common.util.Logger;

/**
 * <p>
 * 获取系统属性
 * </p>
 *
 */
class SystemPropertyReader {
    private static final String TAG = "d";

    private static volatile Method getMethod = null;

    private SystemPropertyReader() {
    }

    /**
     * 获取属性值
     */
    static String getSystemProperty(String name) {
        // Any of the reflection exceptions is logged and turned into an empty string, so callers
        // get no checked exception and RootRule treats the property as unmatched.
        String value;
        try {
            ensureGetMethod();
            // Invoked as a static method with a null receiver; the returned object is cast to
            // String.
            value = (String) getMethod.invoke(null, name);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException
                | IllegalAccessException e) {
            Logger.error(TAG, "get system properties failed");
            value = "";
        }
        return value;
    }

    /**
     * 初始化反射属性方法
     * @throws ClassNotFoundException 找不到系统属性类
     * @throws NoSuchMethodException 找不到get属性方法
     */
    private static void ensureGetMethod() throws ClassNotFoundException, NoSuchMethodException {
        // Double-checked locking, as in the detector: after the first successful lookup the
        // volatile read returns without taking the lock.
        if (getMethod != null) {
            return;
        }

        synchronized (SystemPropertyReader.class) {
            if (getMethod == null) {
                // 反射获取系统属性类
                Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");

                // 反射获取方法
                getMethod = systemPropertiesClass.getDeclaredMethod("get", String.class);

                // 允许反射访问受限方法
                AccessController.doPrivileged((PrivilegedAction<Object>) () -> {
                    getMethod.setAccessible(true);
                    return null;
                });
            }
        }
    }
}
