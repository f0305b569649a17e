/*
 * Shows the Wi-Fi settings screen as two swipeable pages, a dual-band settings page and a custom
 * Wi-Fi list, with two tappable titles that are restyled and followed by an indicator line as the
 * page changes. onCreateContent builds the views first and then subscribes to a WifiStateNotifier
 * view model, whose loading flag drives the waiting screen and whose error data shows a failure
 * toast. Data is requested once at start and again each time the state listener reports Wi-Fi
 * enabled. A 2001 result from a child opened with code 1001 is passed back to this screen's
 * caller.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.ont.device.ui.PagerTitleIndicator;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;
import com.huawei.wefttr.assistant.R;

import com.huawei.netopen.common.util.Logger;
import unnamed.StatusBarUtil;
import unnamed.WifiStateNotifier;

/**
 * WiFi Setting
 *
 */
public class WifiSettingsWeFttrActivity extends UIActivity {

    private static final String TAG = WifiSettingsWeFttrActivity.class.getSimpleName();

    /**
     * Page order: index 0 is PAGE_DEFAULT and index 1 is PAGE_CUSTOM, and getCount uses this
     * array's length, so the title array in onPageSelected and these constants must keep the same
     * order.
     */
    private static final Class<? extends Fragment>[] PAGE_FRAGMENT_CLASSES = new Class[] { DualBandWifiSettingFragment.class, CustomWifiListFragment.class, };

    private static final int PAGE_DEFAULT = 0;

    private static final int PAGE_CUSTOM = 1;

    private ViewPager viewPager;

    private TextView defaultTitleView;

    private TextView customTitleView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_settings_wefttr;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        initViews();
        observeViewModel();
    }

    private void observeViewModel() {
        // Scoped to this activity through ViewModelProvider, so the instance survives
        // configuration changes and is shared with anything else that asks for it with this
        // activity as owner.
        WifiStateNotifier viewModel = new ViewModelProvider(this).get(WifiStateNotifier.class);
        viewModel.getLoadingData().observe(this, loading -> {
            if (loading) {
                showLoadingScreen();
            } else {
                dismissWaitingScreen();
            }
        });

        // Only a switch to enabled triggers a reload; a disabled report is ignored.
        WifiStateNotifier.addStateListener(this, isEnabled -> {
            if (isEnabled) {
                viewModel.requestData(true);
            }
        });

        viewModel.getErrorData().observe(this, e -> SingleToastUtils.showToast(this, getString(R.string.get_data_fail)));
        // Initial load, issued after every observer is attached so the first loading and error
        // values are seen.
        viewModel.requestData(true);
    }

    private void initViews() {
        ImageView backView = findViewById(R.id.iv_top_left);
        backView.setOnClickListener(v -> finish());

        TextView titleView = findViewById(R.id.iv_top_title);
        titleView.setText(R.string.wifi_setting);

        defaultTitleView = findViewById(R.id.tv_default_title);
        customTitleView = findViewById(R.id.tv_custom_title);

        viewPager = findViewById(R.id.vp_pager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                // Position i highlights titleViews[i] and resets the other, so this array must
                // follow the same order as PAGE_FRAGMENT_CLASSES.
                TextView[] titleViews = new TextView[]{defaultTitleView, customTitleView};
                Typeface selectedTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);

                for (int i = 0; i < titleViews.length; i++) {
                    TextView titleView = titleViews[i];
                    if (position == i) {
                        titleView.setTypeface(selectedTypeface);
                        titleView.setTextColor(getColor(R.color.theme_color_v3));
                    } else {
                        titleView.setTypeface(Typeface.DEFAULT);
                        titleView.setTextColor(getColor(R.color.text_gray_v3));
                    }
                }
            }
        });
        viewPager.setAdapter(new WifiSettingsPagerAdapter(getSupportFragmentManager()));
        // A limit of 2 covers both pages, so neither fragment is destroyed while the other is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(PAGE_DEFAULT);

        View defaultTab = findViewById(R.id.ll_default);
        View customTab = findViewById(R.id.ll_custom);
        PagerTitleIndicator pager = findViewById(R.id.pti_pager_indicator_line);
        // The indicator line is tied to the pager and to the two tab views in page order.
        pager.bindPager(viewPager, defaultTab, customTab);

        defaultTab.setOnClickListener(v -> {
            // Skips setCurrentItem when the tab's page is already showing.
            if (viewPager.getCurrentItem() != PAGE_DEFAULT) {
                viewPager.setCurrentItem(PAGE_DEFAULT);
            }
        });
        customTab.setOnClickListener(v -> {
            if (viewPager.getCurrentItem() != PAGE_CUSTOM) {
                viewPager.setCurrentItem(PAGE_CUSTOM);
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the same request code start uses; a 2001 result is forwarded to this activity's
        // caller and this screen closes as well, so the result can unwind several screens in a
        // row.
        if (requestCode == 1001 && resultCode == 2001) {
            setResult(2001);
            finish();
        }
    }

    /**
     * 启动 WiFi设置
     *
     * @param activity   Activity
     * @param systemInfo 系统信息
     */
    public static void start(final Activity activity, SystemInfo systemInfo) {
        Intent intent = new Intent(activity, WifiSettingsWeFttrActivity.class);
        // The SystemInfo travels under the key system_info, and the launch always asks for a
        // result with code 1001.
        intent.putExtra("system_info", systemInfo);
        activity.startActivityForResult(intent, 1001);
    }

    private static class WifiSettingsPagerAdapter extends FragmentPagerAdapter {

        WifiSettingsPagerAdapter(@NonNull FragmentManager fm) {
            // resume only the current fragment
            super(fm, 1);
        }

        @Override
        public int getCount() {
            return PAGE_FRAGMENT_CLASSES.length;
        }

        @NonNull
        @Override
        public Fragment getItem(final int position) {
            try {
                // An index at or past the array length, or a class that cannot be created
                // reflectively, falls through to a new DualBandWifiSettingFragment, so getItem
                // never returns null.
                if (position < PAGE_FRAGMENT_CLASSES.length) {
                    // Reflective creation needs each listed fragment class to have an accessible
                    // no-argument constructor.
                    return PAGE_FRAGMENT_CLASSES[position].newInstance();
                }
            } catch (IllegalAccessException | InstantiationException e) {
                Logger.error(TAG, "Fail to get fragment item", e);
            }
            return new DualBandWifiSettingFragment();
        }
    }

    @Override
    protected void setupStatusBar(final int statusColor, final boolean full, final boolean dark) {
        // The passed color and flags are ignored: the bar always gets the gray activity background
        // color with the dark flag set to true.
        StatusBarUtil.setStatusBarColor(this, getColor(R.color.activity_gray_bg_v3), true);
    }
}
