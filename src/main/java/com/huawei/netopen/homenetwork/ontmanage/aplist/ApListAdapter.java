/*
 * Section adapter for the AP lists. It has two section headers, manageable then unmanageable, and
 * an empty-state item that shows the caller's tip text with the no_record image. It keeps the
 * owning fragment so row holders can start activities from its host.
 */
package com.huawei.netopen.homenetwork.ontmanage.aplist;

import android.app.Activity;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.EmptyItem;
import com.huawei.wefttr.assistant.R;

import java.util.Arrays;

import unnamed.SectionAdapter;

/**
 * 设备页面adapter
 *
 */
public class ApListAdapter extends SectionAdapter<ApListItem> {
    private final ApListFragment fragment;

    /**
     * 构造函数
     *
     */
    public ApListAdapter(ApListFragment fragment, int emptyTextRes) {
        super(Arrays.asList(BaseApplication.getInstance().getString(R.string.ap_manageable), BaseApplication.getInstance()
                .getString(R.string.ap_unmanageable)), new EmptyItem(emptyTextRes, R.drawable.no_record));
        this.fragment = fragment;
    }

    public Activity getHostActivity() {
        // Null when no fragment was given or the fragment is not attached to an activity.
        return null == fragment ? null : fragment.getActivity();
    }
}
