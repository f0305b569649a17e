/*
 * Single-method click callback taking the clicked item's position, so it can be written as a
 * lambda.
 */
package com.huawei.sdc.adapter;

/**
 * 列表项点击回调
 */
public interface OnRecycleItemClick {
    void onItemClick(int position);
}
