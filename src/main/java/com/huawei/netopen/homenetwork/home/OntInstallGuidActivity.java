/*
 * Shows a help screen with sample images for finding the modem's Wi-Fi or its account and
 * password, based on two intent extras. onCreateContent reads the extras, binds views, registers
 * the back and tab listeners, then adds the three operator tabs and sets the first image. The
 * "from" extra picks the title and which hidden section is revealed, and "isPwdAuth" picks between
 * the one and two image variants. Operator tabs are visible only in a simplified-Chinese locale;
 * elsewhere a single tip image is shown.
 */
package com.huawei.netopen.homenetwork.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.OfflineReasonUtil;
import com.huawei.wefttr.assistant.R;

/**
 * 光猫安装指引
 *
 */
public class OntInstallGuidActivity extends UIActivity {
    /**
     * 来源
     */
    public static final String EXTRA_FROM = "from";

    /**
     * 连接wifi
     */
    public static final String EXTRA_CONNECT_WIFI = "connect_wifi";

    /**
     * 查询密码/账号
     */
    public static final String EXTRA_QUERY_PASSWORD = "query_password";

    /**
     * The tab positions must match the order of TAB_TITLES, because showOperatorImage switches on
     * the selected tab's position.
     */
    private static final int INDEX_TELECOM = 0;

    private static final int INDEX_MOBILE = 1;

    private static final int INDEX_UNICOM = 2;

    private static final int[] TAB_TITLES = {R.string.telecom, R.string.mobile, R.string.unicom};

    /**
     * The fields are bound in initView and must be set before the listener and tab setup run.
     */
    private ImageView backImage;

    private ImageView image;

    private TabLayout tabLayout;

    // 是不输入用户名密码，页面里面只有密码标题
    private boolean isPassword;

    // 进入页面的场景
    private String from;

    /**
     * 页面填充
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ont_wifi_not_find;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Extras must be read first, because initView and the image choice both depend on from and
        // isPassword.
        readIntent();
        initView();
        // Listeners are registered before tabs are added, so the selection of the first added tab
        // reaches showOperatorImage.
        applyEnterAnimation();
        applyExitAnimation();
    }

    private void readIntent() {
        Intent intent = getIntent();
        isPassword = intent.getBooleanExtra("isPwdAuth", false);
        from = intent.getStringExtra(EXTRA_FROM);
    }

    private void initView() {
        ((TextView) findViewById(R.id.iv_top_title))
                .setText(EXTRA_CONNECT_WIFI.equals(from) ? R.string.not_found_ont_tip : R.string.not_found_ont_tip1);
        backImage = findViewById(R.id.iv_top_left);
        image = findViewById(R.id.iv_example_image);
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setVisibility(OfflineReasonUtil.isSimplifiedChinese() ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.not_found_ont_tip_title))
                .setText(CommonUtil2.isFeatureEnabled() ? R.string.we_fttr_connect_ont_tip : R.string.connect_ont_tip);
        // Exactly one of the three sections is made visible: two Wi-Fi variants switched by the
        // feature flag, or the password section.
        if (EXTRA_CONNECT_WIFI.equals(from)) {
            if (CommonUtil2.isFeatureEnabled()) {
                findViewById(R.id.ll_find_wifi_we_fttr).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.ll_find_wifi).setVisibility(View.VISIBLE);
            }
        } else {
            findViewById(R.id.ll_find_pwd).setVisibility(View.VISIBLE);
        }
    }

    private void applyEnterAnimation() {

        backImage.setOnClickListener(v -> finish());

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showOperatorImage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void applyExitAnimation() {
        // Each tab is created empty, appended, then read back by index to set its title, so index
        // i matches TAB_TITLES[i].
        for (int i = 0; i < TAB_TITLES.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.getTabAt(i).setText(TAB_TITLES[i]);
        }
        int imageId = isPassword ? R.drawable.telecom_two : R.drawable.telecom_one;
        int tip = isPassword ? R.drawable.password_tip : R.drawable.account_tip;
        // With isPassword true in a simplified-Chinese locale this gives telecom_two, the same
        // image as tab 0; in other locales the tip drawable replaces it.
        setImage(image, OfflineReasonUtil.isSimplifiedChinese() ? imageId : tip);
    }

    private void showOperatorImage(int index) {
        switch (index) {
            case INDEX_TELECOM:
                setImage(image, isPassword ? R.drawable.telecom_two : R.drawable.telecom_one);
                break;
            case INDEX_MOBILE:
                setImage(image, isPassword ? R.drawable.mobile_two : R.drawable.mobile_one);
                break;
            case INDEX_UNICOM:
                setImage(image, isPassword ? R.drawable.unicom_two : R.drawable.unicom_one);
                break;
            // Positions outside 0 to 2 leave the current image unchanged.
            default:
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setImage(ImageView iv, int imagId) {
        // A null theme resolves the drawable without theme attributes.
        iv.setImageDrawable(getResources().getDrawable(imagId, null));
    }
}
