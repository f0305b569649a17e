/*
 * Shows the AP replacement tasks for the gateway whose MAC is stored under "mac". loadReplaceList
 * asks the maintenance SDK for the tasks, rebuilds the wrapped items newest first and redraws
 * through refreshViews, which also reports the count to ApListActivity. It runs when the view is
 * created, on each resume and on pull-to-refresh. removeTask lets a row drop a task locally
 * without a new query. A failed query shows the empty tip instead of the previous items.
 */
package com.huawei.netopen.homenetwork.ontmanage.aplist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.RefreshRecyclerView;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.EmptyItem;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.HeaderAdapter;
import com.huawei.netopen.homenetwork.ontmanage.ApListActivity;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.ReplaceEdgeOntInfo;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

/**
 * AP替换列表界面
 *
 */
public class ApReplaceListFragment extends Fragment {
    private static final String TAG = ApReplaceListFragment.class.getSimpleName();
    /**
     * Package-visible list of row wrappers. Each is built with this fragment, so a row can call
     * removeTask.
     */
    List<ReplaceApAdapter> items = new ArrayList<>();
    private HeaderAdapter adapter;
    private RefreshRecyclerView recyclerView;

    private void refreshViews() {
        // The host count is updated only when the fragment sits in ApListActivity. The adapter is
        // always updated, so onCreateView must have run first.
        if (getActivity() instanceof ApListActivity) {
            ((ApListActivity) getActivity()).setReplaceCount(items.size());
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * 根据taskId移除任务
     *
     */
    public void removeTask(String taskId) {
        // Iterator.remove allows removal while looping and drops every task with this id.
        // TextUtils.equals accepts a null id on either side.
        for (Iterator<ReplaceApAdapter> i = items.iterator(); i.hasNext(); ) {
            ReplaceEdgeOntInfo replaceInfo = i.next().getReplaceInfo();
            if (TextUtils.equals(replaceInfo.getTaskId(), taskId)) {
                i.remove();
            }
        }
        refreshViews();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The empty state uses the replace-list tip and the no_record image.
        adapter = new HeaderAdapter(new EmptyItem(R.string.ap_change_list_empty_tip, R.drawable.no_record));
        View rootView = inflater.inflate(R.layout.fragment_replace_ap_list, container, false);
        recyclerView = rootView.findViewById(R.id.lv_ap_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        recyclerView.setOnRefreshListener(ApReplaceListFragment.class.getSimpleName(), () -> loadReplaceList(true));

        // Loads here and again in onResume, so the first display queries twice.
        loadReplaceList(false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadReplaceList(false);
    }

    private void updateItems(List<ReplaceEdgeOntInfo> replaceList) {
        items.clear();
        if (null != replaceList) {
            for (ReplaceEdgeOntInfo replaceInfo : replaceList) {
                ReplaceApAdapter adapterInfo = new ReplaceApAdapter(replaceInfo, this);
                items.add(adapterInfo);
            }
        }
        // Newest createTime comes first: left 5 and right 9 gives 1, which places left after
        // right.
        Collections.sort(items, (left, right) -> right.getReplaceInfo().getCreateTime() > left.getReplaceInfo().getCreateTime() ? 1 : -1);
        refreshViews();
    }

    private void loadReplaceList(final boolean isRefresh) {
        // The gateway MAC is read from PreferenceStore under "mac", and the second argument is an
        // empty list.
        ModuleFactory.getMaintenanceSDKService().queryReplaceApState(PreferenceStore.getString("mac"), Collections.emptyList(),
                new Callback<List<ReplaceEdgeOntInfo>>() {
                    @Override
                    public void handle(List<ReplaceEdgeOntInfo> output) {
                        // The gateway answers the replace commands: an offline AP may be replaced.
                        PreferenceStore.saveBoolean(PreferenceStore.SUPPORT_AP_REPLACE_CMD, true);
                        updateItems(output);
                        if (isRefresh) {
                            recyclerView.finishRefresh();
                        }
                    }

                    @Override
                    public void exception(ActionException exception) {
                        Logger.error(TAG, "queryReplaceList exception: %s ", exception.toString());
                        // A failure clears the list, so old tasks disappear and the reported count
                        // becomes zero.
                        updateItems(Collections.emptyList());
                        if (isRefresh) {
                            recyclerView.finishRefresh();
                        }
                    }
                });
    }
}
