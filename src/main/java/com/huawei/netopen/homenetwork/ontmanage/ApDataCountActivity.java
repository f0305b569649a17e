/*
 * Shows day and week pages for the access point whose MAC arrives in the launching intent. The
 * title views and a PagerTitleIndicator are bound to the ViewPager, tapping a title jumps to its
 * page, and each page is an ApDataCountFragment built from the MAC and its position.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.ont.device.ui.PagerTitleIndicator;
import com.huawei.netopen.homenetwork.ontmanage.fragment.ApDataCountFragment;
import com.huawei.wefttr.assistant.R;

/**
 * Traffic report of one access point (MAC in extra "apMac"), by day and by week.
 */
public class ApDataCountActivity extends UIActivity {
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        findViewById(R.id.iv_top_left).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.iv_top_title)).setText(R.string.stat_report);
        // Null when the extra is absent; it is passed to every page as is.
        String apMac = getIntent().getStringExtra(ApManageActivity.AP_MAC_KEY);
        ViewPager viewPager = findViewById(R.id.vp_running_report);
        TextView dayTitleView = findViewById(R.id.tv_pager_title_day);
        TextView weekTitleView = findViewById(R.id.tv_pager_title_week);
        ((PagerTitleIndicator) findViewById(R.id.pti_running_report)).bindPager(viewPager, dayTitleView, weekTitleView);
        // The tab constants of RunningReportActivity are the page positions, so this adapter's
        // pages line up with them.
        dayTitleView.setOnClickListener(view -> viewPager.setCurrentItem(RunningReportActivity.TAB_DAY));
        weekTitleView.setOnClickListener(view -> viewPager.setCurrentItem(RunningReportActivity.TAB_WEEK));
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), apMac));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ont_running_report;
    }

    private static class PagerAdapter extends FragmentPagerAdapter {
        private final String apMac;

        PagerAdapter(FragmentManager fm, String apMac) {
            // Only the visible page reaches the resumed state; the pages beside it stay started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.apMac = apMac;
        }

        @Override
        public @NonNull Fragment getItem(int position) {
            // The position tells the fragment which period to show.
            return new ApDataCountFragment(apMac, position);
        }

        @Override
        public int getCount() {
            // The page count is RunningReportActivity's tab count, so both screens stay in step.
            return RunningReportActivity.TAB_COUNT;
        }
    }
}
