/*
 * Paged list of user feedback work orders for one query type and time order. The two values live
 * in the fragment arguments and are read back in onCreate, so they survive the fragment being
 * recreated. onCreateView inflates once, then builds the adapter, listeners and presenter and
 * starts the first load; the presenter answers through showFeedbacks and onLoadFinished. pageIndex
 * is shared by refresh, load-more and setTimeOrder: page 0 replaces the list, later pages append
 * to it.
 */
package com.huawei.netopen.ifield.business.homepage.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.netopen.homenetwork.common.base.BaseFragment;
import com.huawei.netopen.homenetwork.common.utils.DialUtils;
import com.huawei.netopen.homenetwork.common.view.XListView;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackQueryType;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackTimeOrder;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedback;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.FeedbackContract;
import unnamed.FeedbackListAdapter;
import unnamed.FeedbackPresenter;

/**
 * 工单Fragment
 *
 */
public class UserFeedBackFragment extends BaseFragment implements FeedbackContract.View2 {
    private static final String QUERY_TYPE_KEY = "queryType";
    
    private static final String TIME_ORDER_KEY = "timeOrder";
    
    private FeedbackQueryType queryType;
    
    private FeedbackTimeOrder timeOrder;
    
    /**
     * Rows per request, and also the threshold for deciding whether another page may exist.
     */
    private static final int PAGE_SIZE = 10;
    
    private XListView feedbackListView;
    
    private View rootView;
    
    private List<UserFeedback> feedbackList;
    
    private FeedbackListAdapter feedbackAdapter;
    
    private FeedbackContract.Presenter presenter;
    
    /**
     * Zero-based page counter, reset to 0 by refresh and by setTimeOrder.
     */
    private int pageIndex;
    
    /**
     * No-argument constructor the framework uses when it recreates the fragment; the values then
     * come from the saved arguments.
     */
    public UserFeedBackFragment() {
    }
    
    UserFeedBackFragment(FeedbackQueryType queryType, FeedbackTimeOrder timeOrder) {
        // Kept in the arguments, which the framework restores when it makes the fragment anew.
        Bundle arguments = new Bundle();
        arguments.putSerializable(QUERY_TYPE_KEY, queryType);
        arguments.putSerializable(TIME_ORDER_KEY, timeOrder);
        setArguments(arguments);
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.queryType = (FeedbackQueryType) requireArguments().getSerializable(QUERY_TYPE_KEY);
        this.timeOrder = (FeedbackTimeOrder) requireArguments().getSerializable(TIME_ORDER_KEY);
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // Set-up runs only on the first call; later calls return the cached view, so the list
        // keeps its rows and no second presenter or load is started.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_user_feedback, container, false);
            initViews(rootView);
            bindListeners();
            initPresenter();
        }
        return rootView;
    }
    
    private void initPresenter() {
        presenter = new FeedbackPresenter(this);
        // The loading dialog stays up until the presenter calls onLoadFinished.
        showLoadingDialog();
        loadFeedbacks();
    }
    
    private void loadFeedbacks() {
        presenter.queryFeedbacks(queryType, pageIndex, PAGE_SIZE, timeOrder);
    }
    
    private void bindListeners() {
        // 下拉刷新与加载下一页
        feedbackListView.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                loadFeedbacks();
            }
            
            @Override
            public void onLoadMore() {
                pageIndex += 1;
                loadFeedbacks();
            }
        });
        
        // 跳转工单详情 (the pull header and the load-more footer are rows too, and open nothing)
        feedbackListView.setOnItemClickListener(((parent, view, position, id) -> {
            // Row positions are shifted by one for the header: position 1 opens item 0, and the
            // footer at size + 1 is ignored.
            if (position > 0 && position <= feedbackList.size()) {
                WorkOrderDetailActivity.start(getActivity(), feedbackList.get(position - 1));
            }
        }));

        
        // A phone number tapped inside a row is handed to the dialer.
        feedbackAdapter.setOnPhoneClickListener(phone -> DialUtils.dialPhoneNumber(getActivity(), phone));
    }
    
    private void initViews(View rootView) {
        feedbackListView = rootView.findViewById(R.id.lv_dealed_work_order);
        feedbackList = new ArrayList<>();
        feedbackAdapter = new FeedbackListAdapter(getActivity(), feedbackList, R.layout.item_user_feedack);
        
        feedbackListView.setAdapter(feedbackAdapter);
    }
    
    @Override
    public void onLoadFinished() {
        feedbackListView.stopRefresh();
        feedbackListView.stopLoadMore();
        dismissLoadingDialog();
    }
    
    @Override
    public void showFeedbacks(List<UserFeedback> userFeedbacks) {
        
        if (userFeedbacks == null || userFeedbacks.isEmpty()) {    //无工单数据
            // An empty response means no further pages, so load-more is turned off.
            feedbackListView.setPullLoadEnable(false);
            feedbackListView.stopLoadMore();
            // Only on the first page is the list emptied; an empty later page leaves the rows
            // already shown.
            if (pageIndex == 0) {
                feedbackList.clear();
                feedbackAdapter.notifyDataSetChanged();
            }
            rootView.findViewById(R.id.no_record).setVisibility(View.VISIBLE);
        } else {    //有工单数据
            // Load-more stays on only after a full page: 10 rows enables it, 7 rows marks the last
            // page.
            feedbackListView.setPullLoadEnable(userFeedbacks.size() >= PAGE_SIZE);
            // Page 0 replaces the list, so a refresh or a new order does not duplicate rows.
            if (pageIndex == 0) {
                feedbackList.clear();
            }
            feedbackList.addAll(userFeedbacks);
            feedbackAdapter.notifyDataSetChanged();
            rootView.findViewById(R.id.no_record).setVisibility(View.GONE);
        }
    }
    
    /**
     * Applies a new time order and reloads from the first page.
     */
    public void setTimeOrder(FeedbackTimeOrder timeOrder) {
        this.timeOrder = timeOrder;
        // Also written to the arguments so a recreated fragment starts with the new order.
        requireArguments().putSerializable(TIME_ORDER_KEY, timeOrder);
        this.pageIndex = 0;
        loadFeedbacks();
    }
    
}
