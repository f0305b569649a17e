/*
 * Zeroes, copies and tests char arrays such as passwords without turning them into Strings.
 */
package com.huawei.netopen.homenetwork.common.utils;

import java.util.Arrays;

/**
 * 处理char[]型数据的工具
 *
 */
public final class PasswordCharUtils {
    private PasswordCharUtils() {
    }
    
    /**
     * 清空数组
     * @param values 待清空的数组
     */
    public static void clear(char[] values) {
        if (values == null) {
            return;
        }
        
        // Overwrites in place, so every holder of this array reference sees the zeros.
        Arrays.fill(values, '\0');
    }
    
    /**
     * 复制数组
     * @param values 待复制的数组
     * @return 复制后的数组
     */
    public static char[] copy(char[] values) {
        if (values == null || values.length == 0) {
            // Null and empty arrays come back as the same reference. Only non-empty arrays are
            // cloned, so clearing the copy leaves the source intact.
            return values;
        }
        
        return values.clone();
    }
    
    public static boolean isEmpty(char[] values){
        return values == null || values.length == 0;
    }
}
