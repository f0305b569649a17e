/*
 * Hosts the link quality screen: a two-page ViewPager with the abnormal and normal fragments, tab
 * titles showing counts, and a waiting screen. On creation it sets pendingRequests to 2, shows the
 * loading screen, builds the views and starts a load through the activity-scoped
 * OpticalDataViewModel. Each emission writes the counts and closes the waiting screen at once when
 * the data is entirely empty. Both fragments observe the same ViewModel and release pending pages
 * as they finish. A pull in either fragment calls back onRefresh, which requests the next page.
 */
package com.huawei.netopen.homenetwork.linkquality;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.homenetwork.RefreshScrollView;
import com.huawei.netopen.homenetwork.ont.device.ui.PagerTitleIndicator;
import com.huawei.wefttr.assistant.R;

import java.util.concurrent.atomic.AtomicInteger;

import com.huawei.netopen.common.util.Logger;
import unnamed.OpticalData;

/**
 * 链路质量页面
 */
public class LinkQualityActivity extends UIActivity implements ViewPager.OnPageChangeListener, RefreshScrollView.OnRefreshListener {

    /**
     * 尚未加载完成的页面数，归零时关闭等待框
     */
    public static final AtomicInteger pendingRequests = new AtomicInteger(0);

    /**
     * 异常结果
     */
    private static final int TAB_ABNORMAL = 0;

    /**
     * 正常结果
     */
    private static final int TAB_NORMAL = 1;
    private static final String TAG = LinkQualityActivity.class.getSimpleName();

    /**
     * Only the array's length is used, giving the pager two pages. The order matches TAB_ABNORMAL
     * and TAB_NORMAL.
     */
    private static final Class<? extends Fragment>[] FRAGMENT_CLASSES = new Class[] {
            AbnormalFragment.class, NormalFragment.class
    };

    private final Resources resources = BaseApplication.getInstance().getResources();

    /**
     * Both fragments are created with the activity. The pager adapter hands back these same
     * instances for their positions instead of creating new ones.
     */
    private final NormalFragment normalFragment = new NormalFragment();

    private final AbnormalFragment abnormalFragment = new AbnormalFragment();

    private TextView abnormalName;

    private TextView normalName;

    private TextView abnormalNum;

    private TextView normalNum;

    private ViewPager viewPager;

    private OpticalDataViewModel viewModel;

    private OpticalData opticalData;

    private void initView() {
        // 设置标题
        ((TextView) findViewById(R.id.iv_top_title)).setText(resources.getString(R.string.link_quality));
        // 标题名称和数量
        abnormalName = findViewById(R.id.abnormal_name);
        normalName = findViewById(R.id.normal_name);
        abnormalNum = findViewById(R.id.abnormal_num);
        normalNum = findViewById(R.id.normal_num);
        // 切换标签视图
        viewPager = findViewById(R.id.vp_typed_ap_pager);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(new LinkQualityPagerAdapter(getSupportFragmentManager()));
        // With two pages and a limit of 1, both fragments are kept created. Each can then render
        // and release its pending page without the user opening the second tab.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);
        PagerTitleIndicator iPagerTitleIndicator = findViewById(R.id.pti_pager_indicator_line);
        LinearLayout abnormalTitleLayout = findViewById(R.id.ll_abnormal_title);
        LinearLayout normalTitleLayout = findViewById(R.id.ll_normal_title);
        iPagerTitleIndicator.bindPager(viewPager, abnormalTitleLayout, normalTitleLayout);
        // Tapping a tab title switches page only when that tab is not already showing.
        abnormalTitleLayout.setOnClickListener(view -> {
            if (viewPager.getCurrentItem() != TAB_ABNORMAL) {
                viewPager.setCurrentItem(TAB_ABNORMAL);
            }
        });
        normalTitleLayout.setOnClickListener(view -> {
            if (viewPager.getCurrentItem() != TAB_NORMAL) {
                viewPager.setCurrentItem(TAB_NORMAL);
            }
        });
        // 后退按钮
        findViewById(R.id.iv_top_left).setOnClickListener(v -> finish());
    }

    /**
     * Writes both counts into the tab titles, showing 0 until the first data arrives.
     */
    private void applyExitAnimation() {
        abnormalNum.setText(
                opticalData != null ? String.valueOf(opticalData.getAbnormalCount()) : String.valueOf(0));
        normalNum.setText(
                opticalData != null ? String.valueOf(opticalData.getNormalCount()) : String.valueOf(0));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Index i in both arrays matches page i. The selected tab's name and count get the medium font
     * and theme colour, and the other tab's get the default font and gray. For example, position 1
     * highlights the normal tab and grays the abnormal one.
     */
    @Override
    public void onPageSelected(int position) {
        TextView[] nameList = {abnormalName, normalName};
        TextView[] numList = {abnormalNum, normalNum};
        Typeface typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        for (int index = 0; index < nameList.length; index++) {
            TextView name = nameList[index];
            TextView num = numList[index];
            if (position == index) {
                name.setTypeface(typeface);
                name.setTextColor(getColor(R.color.theme_color_v3));
                num.setTypeface(typeface);
                num.setTextColor(getColor(R.color.theme_color_v3));
            }
            else {
                name.setTypeface(Typeface.DEFAULT);
                name.setTextColor(getColor(R.color.gray_b3));
                num.setTypeface(Typeface.DEFAULT);
                num.setTextColor(getColor(R.color.gray_b3));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void setupStatusBar(int llEmptyHeader, boolean lightStatusBar, boolean withoutToolBar) {
        // Ignores the passed colour and light flag: it always uses bg_gray_gateway with a light
        // status bar, forwarding only withoutToolBar.
        super.setupStatusBar(R.color.bg_gray_gateway, true, withoutToolBar);
    }

    @Override
    protected void onCreateContent(Bundle bundle) {
        Logger.info(TAG, "init");
        // One pending page per tab. The count is set before the load starts so that the fragments'
        // releases count down from 2.
        pendingRequests.set(2);
        showLoadingScreen();
        initView();

        viewModel = new ViewModelProvider(this).get(OpticalDataViewModel.class);
        viewModel.getLiveData().observe(this, opticalData -> {
            this.opticalData = opticalData;
            applyExitAnimation();
            // Entirely empty data closes the waiting screen here without waiting for the
            // fragments.
            if (isEmptyData(this.opticalData)) {
                dismissWaitingScreen();
            }
        });

        // The first load uses loadPreviousPage; later pulls go through loadNextPage in onRefresh.
        viewModel.loadPreviousPage();
    }

    @Override
    public void onRefresh() {
        viewModel.loadNextPage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_quality;
    }

    /**
     * True only with no gateway info and both lists empty. Assumes non-null data and non-null
     * lists.
     */
    private boolean isEmptyData(OpticalData opticalData) {
        return opticalData.getOntInfo() == null && opticalData.getAbnormalList().isEmpty()
                && opticalData.getNormalList().isEmpty();
    }

    private class LinkQualityPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        LinkQualityPagerAdapter(@NonNull FragmentManager fm) {
            // The value 1 is FragmentPagerAdapter's resume-only-current-fragment behaviour, so
            // only the visible page is resumed.
            super(fm, 1);
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            // Any position other than TAB_ABNORMAL returns the normal fragment.
            if (position == TAB_ABNORMAL) {
                return abnormalFragment;
            }
            else {
                return normalFragment;
            }
        }

        @Override
        public int getCount() {
            return FRAGMENT_CLASSES.length;
        }
    }
}
