/*
 * Hosts a two-page traffic statistics screen, with day and week pages. Each page is a
 * RunningReportFragment built from this activity's intent extras. The title shows the DEVICE_NAME
 * extra, or a default text when it is empty. Two title views act as tabs: they are bound to a
 * PagerTitleIndicator, a tap switches the page, and a page listener recolors them. The TAB_
 * constants are shared with the fragment, which checks them to choose its page.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.ont.device.ui.PagerTitleIndicator;
import com.huawei.wefttr.assistant.R;

import unnamed.StatusBarUtil;

/**
 * 流量统计主页面
 */
public class RunningReportActivity extends UIActivity {

    /**
     * Keys of the intent extras. They are read each time the pager adapter builds a page.
     */
    public static final String EXTRA_STA_DEVICE_MAC = "STA_DEVICE_MAC";

    public static final String EXTRA_SHOW_TIP = "SHOW_TIP";

    public static final String EXTRA_DEVICE_NAME = "DEVICE_NAME";

    /**
     * Page type set by the fragment's no-argument constructor. When the fragment sees it, it
     * closes the activity.
     */
    public static final int TAB_NONE = -1;

    public static final int TAB_DAY = 0;

    public static final int TAB_WEEK = 1;

    /**
     * Pager positions 0 and 1 equal TAB_DAY and TAB_WEEK, so getItem passes the position straight
     * through as the page type.
     */
    public static final int TAB_COUNT = 2;

    private class RunningReportPagerAdapter extends FragmentPagerAdapter {

        RunningReportPagerAdapter(@NonNull FragmentManager fm) {
            // Behavior 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
            // the visible page reaches the resumed state.
            super(fm, 1);
        }

        // 天/周统计页面
        @Override
        public @NonNull
        Fragment getItem(int position) {
            // Reads the intent extras again for each page, so both pages get the same station MAC
            // and tip flag.
            return new RunningReportFragment(
                    getIntent().getStringExtra(EXTRA_STA_DEVICE_MAC), position,
                    getIntent().getBooleanExtra(EXTRA_SHOW_TIP, false));
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }

    }

    private ViewPager viewPager;

    private TextView dayTitleView;

    private TextView weekTitleView;

    @Override
    protected void setupStatusBar(int color, boolean isUseDarkFont,
                                  boolean isShowStatusBar) {
        // Ignores all three arguments and always sets activity_gray_bg_v3.
        StatusBarUtil.setStatusBarColor(this,
                getColor(R.color.activity_gray_bg_v3), true);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        findViewById(R.id.iv_top_left).setOnClickListener((view) -> finish());
        // 根据 EXTRA_DEVICE_NAME 显示当前设备名，如果未传入则显示统计报表
        TextView titleView = findViewById(R.id.iv_top_title);
        String deviceName = getIntent().getStringExtra(EXTRA_DEVICE_NAME);
        if (!TextUtils.isEmpty(deviceName)) {
            titleView.setText(deviceName);
        } else {
            titleView.setText(R.string.stat_report);
        }
        viewPager = findViewById(R.id.vp_running_report);
        PagerTitleIndicator indicator = findViewById(R.id.pti_running_report);
        dayTitleView = findViewById(R.id.tv_pager_title_day);
        weekTitleView = findViewById(R.id.tv_pager_title_week);
        indicator.bindPager(viewPager, dayTitleView, weekTitleView);
        dayTitleView.setOnClickListener((view) -> {
            // Switches only when another page is showing, so tapping the current tab does nothing.
            if (viewPager.getCurrentItem() != TAB_DAY) {
                viewPager.setCurrentItem(TAB_DAY);
            }
        });
        weekTitleView.setOnClickListener((view) -> {
            if (viewPager.getCurrentItem() != TAB_WEEK) {
                viewPager.setCurrentItem(TAB_WEEK);
            }
        });
        viewPager.setAdapter(new RunningReportPagerAdapter(
                getSupportFragmentManager()));
        // ViewPager does not call onPageSelected for the first page shown after setAdapter, so the
        // first title colors are whatever the views already have. Any position other than TAB_DAY
        // highlights the week title.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == TAB_DAY) {
                    dayTitleView.setTextColor(getResources()
                            .getColor(R.color.text_color_v3));
                    weekTitleView.setTextColor(getResources()
                            .getColor(R.color.text_black_40_v3));
                } else {
                    dayTitleView.setTextColor(getResources()
                            .getColor(R.color.text_black_40_v3));
                    weekTitleView.setTextColor(getResources()
                            .getColor(R.color.text_color_v3));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ont_running_report;
    }
}
