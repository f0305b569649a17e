/*
 * Second-level list of domestic server sites, opened by the migration check with its site models
 * in the "data" extra. It fills the base list from those models plus entries read from a bundled
 * JSON asset. Every entry is visible and uses the default country code, and a tap goes straight to
 * the confirm dialog. Leaving without a successful switch re-initializes the SDK with the previous
 * address passed as "oldIp". goToMain sets skipHwAuth to prevent that restore.
 */
package com.huawei.netopen.homenetwork.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.homenetwork.common.utils.JsonUtils;
import com.huawei.netopen.homenetwork.common.utils.RegionUtils;
import com.huawei.netopen.homenetwork.main.entity.RegionEntry;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.system.pojo.HwMigrateModel;
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthResult;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.List;

import com.huawei.netopen.common.util.Logger;
import unnamed.LoginHelper;
import unnamed.PreferenceStore;

/**
 * 二级国内区域选择
 */
public class RegionSecondListActivity extends RegionListActivity {
    /**
     * Set only by goToMain, so finish can tell a completed switch from backing out.
     */
    private Boolean skipHwAuth = false;
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // The base setup reads isFromLogin and builds the list; the base privacy dialog is skipped
        // for this class by its instanceof check.
        super.onCreateContent(savedInstanceState);
        findViewById(R.id.tv_enter_trial_version).setVisibility(View.GONE);
        // Carries the first list's manual or test address mode into this screen.
        fromSettingIp = getIntent().getBooleanExtra("isSelfAndTestIp", false);
        isFromLogin = getIntent().getBooleanExtra("isFromLogin", false);
        // 显示返回键
        ((ImageView) findViewById(R.id.iv_top_left)).setVisibility(View.VISIBLE);
    }

    @Override
    public void finish() {
        // After a completed switch, finishing must not re-initialize the SDK with the old address.
        if (skipHwAuth) {
            super.finish();
            return;
        }
        // 使用原来的服务器地址重新初始化SDK
        String oldIP = getIntent().getStringExtra("oldIp");
        // Re-initialization runs without waiting: finish continues at once, and the result is only
        // logged.
        LoginHelper.initHwAuth(oldIP, new Callback<HwAuthResult>() {
            @Override
            public void handle(HwAuthResult result) {
                Logger.info(RegionListActivity.TAG, "init SDK success");
            }

            @Override
            public void exception(ActionException e) {
                Logger.warn(RegionListActivity.TAG, "init SDK error", new Object[]{e});
            }
        });
        super.finish();
    }

    @Override
    protected void handleOnItemClick(int position) {
        super.handleOnItemClick(position);
        // Set after the base handler has cleared it. The confirm dialog opened by the base handler
        // runs later, so saveRegionAndProceed sees true and connects to the site address even
        // without a URL table entry.
        fromSettingIp = true;
    }

    @Override
    protected void applyExitAnimation() {
        // Goes straight to the confirm dialog, bypassing the default-code privacy and migration
        // branch.
        applyEnterAnimation();
    }

    @Override
    protected void goToMain() {
        // Stores the chosen site name for later screens, then marks the switch as done before
        // finishing.
        PreferenceStore.saveString("ServerName", selectedRegion.getName());
        skipHwAuth = true;
        ActivityLauncher.openLoginAndFinish(RegionSecondListActivity.this);
    }

    @Override
    protected List<RegionEntry> loadRegionList() {
        Intent intent = getIntent();
        if (null == intent) {
            Logger.info(RegionListActivity.TAG, "empty intent");
            return new ArrayList<>();
        }
        // Without an intent or a site list, the result is empty and the asset entries are not
        // added either.
        List<HwMigrateModel> list = intent.getParcelableArrayListExtra("data");
        if (list == null) {
            Logger.info(RegionListActivity.TAG, "empty HwMigrateModel list");
            return new ArrayList<>();
        }
        List<RegionEntry> entries = new ArrayList<>();
        for (HwMigrateModel model : list) {
            RegionEntry entry = new RegionEntry();
            entry.setParentCode(DEFAULT_COUNTRY_CODE);
            entry.setName(model.getName());
            entry.setShortName("CN");
            entry.setVisible(true);
            entry.setLevel(model.getIp());
            // Site entries use the upper-cased initial of the name as their index letter.
            entry.setCode(RegionUtils.getInitial(entry.getName()).toUpperCase());
            entries.add(entry);
        }

        // Entries from the bundled asset are appended and sorted together with the site entries.
        List<HwMigrateModel> listForTest = com.alibaba.fastjson.JSON.parseArray(JsonUtils.readAssetJson(this,
                "china_url_data.json"), HwMigrateModel.class);
        for (HwMigrateModel model : listForTest) {
            RegionEntry entry = new RegionEntry();
            entry.setParentCode(DEFAULT_COUNTRY_CODE);
            entry.setShortName("CN");
            entry.setVisible(true);
            entry.setName(model.getName());
            entry.setLevel(model.getIp());
            entry.setCode(RegionUtils.getInitial(entry.getName()));
            entries.add(entry);
        }
        RegionUtils.sortRegions(entries);
        return entries;
    }
}
