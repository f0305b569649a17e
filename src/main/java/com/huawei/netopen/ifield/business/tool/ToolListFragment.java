/*
 * Shows the tools of one category, chosen by index, either as a list or as an empty view. The list
 * comes from the ToolListViewModel scoped to the host activity, so every page shares the data the
 * activity refreshes. Tapping a row opens ToolDetailActivity for that tool's app id.
 */
package com.huawei.netopen.ifield.business.tool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.netopen.homenetwork.common.base.BaseFragment;
import com.huawei.netopen.ifield.business.tool.domain.ToolCategory;
import com.huawei.wefttr.assistant.R;

import java.util.List;

public class ToolListFragment extends BaseFragment {

    private static final String INDEX_KEY = "index";

    private ToolListViewModel viewModel;

    private int index;

    private ToolListAdapter adapter;

    private ListView listView;

    private LinearLayout emptyView;

    public static ToolListFragment newInstance(int index) {
        ToolListFragment fragment = new ToolListFragment();
        // The index is kept in a field rather than in arguments. onSaveInstanceState stores it,
        // and onCreateView restores it after recreation.
        fragment.index = index;
        return fragment;
    }

    private void observeTools() {
        // Scoping to the activity returns the same ViewModel instance ToolListActivity uses, so no
        // separate query is made here.
        viewModel = new ViewModelProvider(getActivity()).get(ToolListViewModel.class);
        viewModel.observeTools(getActivity(), this::updateList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt(INDEX_KEY);
        }
        View view = inflater.inflate(R.layout.fragment_tool_list, container, false);
        initViews(view);
        observeTools();
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(INDEX_KEY, index);
    }

    private void initViews(View contentView) {
        emptyView = contentView.findViewById(R.id.ll_no_tool);
        adapter = new ToolListAdapter(getContext());
        listView = contentView.findViewById(R.id.appListView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> ToolDetailActivity
                .start(getActivity(), adapter.getItem(position).getAppId()));
    }

    private void updateList(List<ToolCategory> category) {
        // A null list or a category with zero apps shows the empty view; for example, index 1 with
        // a second category whose count is 0 hides the list.
        if (category == null || category.get(index).getAppCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // The category's apps replace whatever the adapter showed before.
            adapter.setItems(category.get(index).getApps());
        }
    }
}
