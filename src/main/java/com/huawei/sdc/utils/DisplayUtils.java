package com.huawei.sdc.utils;

import android.content.Context;

/**
 * 尺寸换算工具类
 */
public class DisplayUtils {
    /**
     * dp 转 px，四舍五入
     *
     * @param context 上下文
     * @param dpValue dp 值
     * @return px 值
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds half up for positive values, e.g. 3 dp at density
        // 1.5 gives 4.5 + 0.5, so 5 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
