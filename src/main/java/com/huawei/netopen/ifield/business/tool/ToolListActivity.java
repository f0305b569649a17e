/*
 * Hosts the tool list screen: a horizontal strip of category tabs (ToolStatusAdapter) above a
 * ViewPager with one ToolListFragment page per category. Both are fed by the activity-scoped
 * ToolListViewModel. Its category list sets the tab items and the page count, and each fragment
 * reads the same list by its index. Tapping a tab moves the pager and swiping the pager moves the
 * tab highlight, so the selected position stays in step both ways. Leaving by the top-left button
 * or the back key finishes with RESULT_OK.
 */
package com.huawei.netopen.ifield.business.tool;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.wefttr.assistant.R;

import unnamed.StatusBarUtil;

public class ToolListActivity extends UIActivity {

    private ViewPager pager;

    private ToolPagerAdapter pagerAdapter;

    private ToolStatusAdapter statusAdapter;

    private void initView() {
        findViewById(R.id.iv_top_left).setOnClickListener(v -> applyEnterAnimation());
        ((TextView) findViewById(R.id.iv_top_title)).setText(R.string.tool_manage);
        // Builds the status strip before the pager, because the page change listener added in
        // setupPager calls statusAdapter.
        applyExitAnimation();
        setupPager();
    }

    private void applyEnterAnimation() {
        setResult(RESULT_OK);
        finish();
    }

    private void applyExitAnimation() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView rcy = findViewById(R.id.rcy_status_num);
        rcy.setLayoutManager(linearLayoutManager);
        statusAdapter = new ToolStatusAdapter(this);
        rcy.setAdapter(statusAdapter);
        // A tab tap updates the highlight and switches the pager to the same index.
        statusAdapter.setOnPositionSelectedListener(position -> {
            statusAdapter.setSelectedPosition(position);
            pager.setCurrentItem(position);
        });
    }

    /**
     * Runs after initView because its callback uses statusAdapter and pagerAdapter. refresh asks
     * the manager to query, and the list arrives later through the observer.
     */
    private void observeTools() {
        ToolListViewModel viewModel = new ViewModelProvider(this).get(ToolListViewModel.class);
        viewModel.observeTools(this, dataViewModel -> {
            statusAdapter.setItems(dataViewModel);
            // One page per category; the page count starts at 0, so no pages exist until the first
            // list arrives.
            pagerAdapter.setCount(dataViewModel.size());
        });
        viewModel.refresh();
    }

    private void setupPager() {
        pager = findViewById(R.id.vp_app_plugin_install_pager);
        pagerAdapter = new ToolPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(0);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tab highlight in step when the user swipes.
                statusAdapter.setSelectedPosition(position);
                pager.setCurrentItem(position);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed here; every other key returns false without calling super.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            applyEnterAnimation();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        initView();
        observeTools();
    }

    @Override
    protected void setupStatusBar(int flag, boolean visibility, boolean phoneLayoutInoverlay) {
        StatusBarUtil.setStatusBarColor(this, getColor(R.color.activity_gray_bg_v3), true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tool_list;
    }

    /**
     * Despite its name, selectedIndex holds the page count, which getCount() returns.
     */
    private static class ToolPagerAdapter extends FragmentStatePagerAdapter {

        private int selectedIndex;

        ToolPagerAdapter(FragmentManager fm) {
            // 1: only the current fragment is resumed
            super(fm, 1);
        }

        @Override
        public int getCount() {
            return selectedIndex;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Each page gets only its position, which the fragment uses as an index into the
            // shared category list.
            return ToolListFragment.newInstance(position);
        }

        void setCount(int count) {
            // Notifies only on a real change, so repeated emissions with the same number of
            // categories don't rebuild the pages.
            if (selectedIndex != count) {
                selectedIndex = count;
                notifyDataSetChanged();
            }
        }
    }
}
