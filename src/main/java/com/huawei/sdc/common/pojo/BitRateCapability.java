/*
 * Holds one bit-rate capability read from JSON: whether adjustment is supported, a range from
 * begin to end, and a default value. Java cannot name a field default, so fastjson reads and
 * writes defaultValue under the key "default" instead.
 */
package com.huawei.sdc.common.pojo;

import com.alibaba.fastjson.annotation.JSONField;

/*
 * Description: 码率能力的相关信息
 */
public class BitRateCapability {
    /**
     * Lower end of the bit-rate range; begin, end and the default are stored as given, with no
     * check of their order.
     */
    private int begin;

    // 默认码率
    @JSONField(name = "default")
    private int defaultValue;

    /**
     * Upper end of the range; 0 until set.
     */
    private int end;

    // 是否支持码率调节
    private boolean support;

    public int getBegin() {
        return begin;
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    public int getEnd() {
        return end;
    }

    public boolean isSupport() {
        return support;
    }

    public void setBegin(int begin) {
        this.begin = begin;
    }

    public void setDefaultValue(int defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }
}
