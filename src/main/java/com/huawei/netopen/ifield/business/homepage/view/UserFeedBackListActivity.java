/*
 * Two-tab screen of work orders, unsolved and solved, each shown by a UserFeedBackFragment in a
 * ViewPager. applyExitAnimation builds the title bar, tabs, pager and both fragments with
 * descending time order, and must run before applyEnterAnimation, which uses the viewPager it
 * assigns. applyEnterAnimation restyles the tabs on each page change. The top-right icon opens a
 * choice dialog whose pick is pushed to every fragment, so both lists reload in the new order.
 */
package com.huawei.netopen.ifield.business.homepage.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.view.ChoiceDialog;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.ont.device.ui.PagerTitleIndicator;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackQueryType;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackTimeOrder;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.FeedbackPagerAdapter;
import unnamed.PermissionManager;

/**
 * 派单工单界面
 *
 */
public class UserFeedBackListActivity extends UIActivity {
    
    /**
     * Pager contents: index 0 is the unsolved list and index 1 the solved list, matching the tab
     * indexes used below.
     */
    private List<Fragment> fragments;
    
    private TextView unfinishedTab;
    
    private TextView completedTab;
    
    private ViewPager viewPager;
    
    /**
     * Current order; its ordinal also preselects the matching item in the dialog.
     */
    private FeedbackTimeOrder timeOrder;
    
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        applyExitAnimation();
        applyEnterAnimation();
    }
    
    @Override
    protected void setupStatusBar(int statusBarColorResId, boolean shouldFillStatusBar,
        boolean shouldChangeTextColorToBlack) {
        // Keeps the caller's flags but always uses the gray background colour.
        super.setupStatusBar(R.color.activity_gray_bg_v3, shouldFillStatusBar, shouldChangeTextColorToBlack);
    }
    
    private void applyExitAnimation() {
        ((ImageView) findViewById(R.id.iv_top_left)).setOnClickListener((v) -> finish());
        ((TextView) findViewById(R.id.iv_top_title)).setText(R.string.my_work_order);
        ImageView rightImage = findViewById(R.id.iv_top_right);
        rightImage.setImageResource(R.drawable.ic_screen);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener((v -> showTimeOrderDialog()));

        //未解决标签
        unfinishedTab = findViewById(R.id.tv_unfinished);

        //已完成标签
        completedTab = findViewById(R.id.tv_completed);

        viewPager = findViewById(R.id.viewpager);
        fragments = new ArrayList<>();

        //默认时间倒序排列
        timeOrder = FeedbackTimeOrder.DESC;

        // Adding order fixes the pages: position 0 unsolved, position 1 solved.
        fragments.add(new UserFeedBackFragment(FeedbackQueryType.UNSOLVED, timeOrder));
        fragments.add(new UserFeedBackFragment(FeedbackQueryType.SOLVED, timeOrder));

        viewPager.setAdapter(new FeedbackPagerAdapter(getSupportFragmentManager(), fragments));
        
        // 页面指示器
        PagerTitleIndicator pageIndicator = findViewById(R.id.pti_pager_indicator_line);
        // Binds the indicator to the pager and the two tab labels.
        pageIndicator.bindPager(viewPager, unfinishedTab, completedTab);
        
        unfinishedTab.setOnClickListener(view -> {
            // Switches page only when the tapped tab is not already showing.
            if (viewPager.getCurrentItem() != 0) {
                viewPager.setCurrentItem(0);
            }
        });
        
        completedTab.setOnClickListener(view -> {
            if (viewPager.getCurrentItem() != 1) {
                viewPager.setCurrentItem(1);
            }
        });
    }
    
    private void applyEnterAnimation() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Array index i matches pager position i; the selected tab gets a medium font and
                // the theme colour, the other plain text and gray.
                TextView[] tabs = new TextView[] {unfinishedTab, completedTab};
                Typeface semibold = Typeface.create("sans-serif-medium", Typeface.NORMAL);
                for (int i = 0; i < tabs.length; i++) {
                    TextView tabView = tabs[i];
                    if (position == i) {
                        tabView.setTypeface(semibold);
                        tabView.setTextColor(getColor(R.color.theme_color_v3));
                    } else {
                        tabView.setTypeface(Typeface.DEFAULT);
                        tabView.setTextColor(getColor(R.color.text_gray_v3));
                    }
                }
                
            }
        });
    }
    
    private void showTimeOrderDialog() {

        // The chosen index is used directly as a position in FeedbackTimeOrder.values(), so these
        // labels must stay in the same order as the enum constants.
        String[] timeOrderNames = {
                getString(R.string.earliest_report_time),
                getString(R.string.latest_report_time)
        };

        new ChoiceDialog.Builder(this).setItemListener(new CommonDialog.DialogChoiceListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void onItemSelected(int index) {
                // Ignores an index beyond the labels.
                if (timeOrderNames.length > index) {
                    timeOrder = FeedbackTimeOrder.values()[index];
                    // Every fragment gets the new order, so both tabs reload, not just the visible
                    // one. They are taken from the fragment manager: after a restore the pager shows
                    // the fragments made anew, not those in the list.
                    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                        ((UserFeedBackFragment) fragment).setTimeOrder(timeOrder);
                    }
                }
            }
        }).setItems(timeOrderNames, timeOrder.ordinal()).setDismissOnSelect(true).setTitle(R.string.general_user)
            .setNegativeText(getString(R.string.cancel)).setCancelable(true).create().show();

    }

    /**
     * Starts this screen from any Context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserFeedBackListActivity.class);
        context.startActivity(intent);
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the outcome so PermissionManager can call back any listener waiting on it.
        PermissionManager.getInstance().handlePermissionsResult(requestCode, permissions, this);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_work_order;
    }
    
}
