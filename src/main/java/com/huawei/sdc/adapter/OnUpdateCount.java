package com.huawei.sdc.adapter;

/**
 * 列表中选中数量变化回调
 */
public interface OnUpdateCount {
    /**
     * @param number 当前选中的项数
     */
    void onUpdateCount(int number);
}
